/*
 * Maps a data-binding layout id to the concrete binding for a view inflated from that layout.
 * getDataBinder switches on the id and hands the component and view to the matching Impl
 * constructor. That constructor maps the view tree into binding slots and schedules the first
 * bind. The ids come from this package's R, whose merged table also holds the library package's
 * layouts, so app and library bindings share one switch.
 */
package cn.meltavik.creditquery;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.databinding.CastItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyBranchItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyFragmentBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyChangeItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyEmployeeItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyExceptionItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyHistoryActivityBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyHistoryItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyInfoItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyPartnerItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyQueryResultActivityBindingImpl;
import cn.meltavik.creditquery.databinding.FeedbackActivityBindingImpl;
import cn.meltavik.creditquery.databinding.LoginActivityBindingImpl;
import cn.meltavik.creditquery.databinding.LoginPasswordActivityBindingImpl;
import cn.meltavik.creditquery.databinding.MainActivityBindingImpl;
import cn.meltavik.creditquery.databinding.MineFragmentBindingImpl;
import cn.meltavik.creditquery.databinding.MineItemBindingImpl;
import cn.meltavik.creditquery.databinding.MoreSettingsActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PayActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PersonHistoryActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PersonHistoryItemBindingImpl;
import cn.meltavik.creditquery.databinding.PersonalFragmentBindingImpl;
import cn.meltavik.creditquery.databinding.PersonalQueryActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PhoneLoginActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PersonalQueryResultActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PolicyDialogBindingImpl;
import cn.meltavik.creditquery.databinding.PrivacySettingsActivityBindingImpl;
import cn.meltavik.creditquery.databinding.RegisterActivityBindingImpl;
import cn.meltavik.creditquery.databinding.ReportItemBindingImpl;
import cn.meltavik.creditquery.databinding.ResetPasswordActivityBindingImpl;
import cn.meltavik.creditquery.databinding.SplashActivityBindingImpl;
import cn.meltavik.creditquery.databinding.VipGoodsItemBindingImpl;
import cn.meltavik.creditquery.databinding.WebViewActivityBindingImpl;

import galbedex.lib.databinding.BasemoduleAppUpdateDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleCustomSplashAdFragmentBindingImpl;
import galbedex.lib.databinding.BasemoduleManualDownPgyerAppDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleMarketAppUpdateDialogBindingImpl;
import galbedex.lib.databinding.BasemoduleRefundActivityBindingImpl;
import galbedex.lib.databinding.MyRefundRequestActivityBindingImpl;
import galbedex.lib.databinding.RefundRequestItemBindingImpl;

/**
 * Layout-to-binding mapper: the binding for a view just inflated from one of the app's
 * data-binding layouts (galbedex.lib's layouts included). Each binding's Impl is XxxBindingImpl
 * beside its abstract class, made with (DataBindingComponent, View).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * view must be the root inflated from layoutId. CastItemBindingImpl, for one, casts the mapped
   * views by slot position, so the view has to come from the matching layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Java accepts only compile-time constants as case labels, so the R.layout fields must be
    // static final with literal values. Two layouts sharing a value would stop this file from
    // compiling.
    switch (layoutId) {
      // The first five cases build bindings from the library package. They are reached through
      // this package's R because linking merged the library's layouts into it.
      case R.layout.basemodule_app_update_dialog:
        // Every call constructs a new binding; nothing here caches one per view.
        return new BasemoduleAppUpdateDialogBindingImpl(bindingComponent, view);
      case R.layout.basemodule_custom_splash_ad_fragment:
        return new BasemoduleCustomSplashAdFragmentBindingImpl(bindingComponent, view);
      case R.layout.basemodule_manual_down_pgyer_app_dialog:
        return new BasemoduleManualDownPgyerAppDialogBindingImpl(bindingComponent, view);
      case R.layout.basemodule_market_app_update_dialog:
        return new BasemoduleMarketAppUpdateDialogBindingImpl(bindingComponent, view);
      case R.layout.basemodule_refund_activity:
        return new BasemoduleRefundActivityBindingImpl(bindingComponent, view);
      // cast_item is a list row. Its Impl maps eight slots and binds a single item variable.
      case R.layout.cast_item:
        return new CastItemBindingImpl(bindingComponent, view);
      case R.layout.company_branch_item:
        return new CompanyBranchItemBindingImpl(bindingComponent, view);
      case R.layout.company_change_item:
        return new CompanyChangeItemBindingImpl(bindingComponent, view);
      case R.layout.company_employee_item:
        return new CompanyEmployeeItemBindingImpl(bindingComponent, view);
      case R.layout.company_exception_item:
        return new CompanyExceptionItemBindingImpl(bindingComponent, view);
      case R.layout.company_fragment:
        return new CompanyFragmentBindingImpl(bindingComponent, view);
      case R.layout.company_history_activity:
        return new CompanyHistoryActivityBindingImpl(bindingComponent, view);
      case R.layout.company_history_item:
        return new CompanyHistoryItemBindingImpl(bindingComponent, view);
      case R.layout.company_info_item:
        return new CompanyInfoItemBindingImpl(bindingComponent, view);
      case R.layout.company_partner_item:
        return new CompanyPartnerItemBindingImpl(bindingComponent, view);
      case R.layout.company_query_result_activity:
        return new CompanyQueryResultActivityBindingImpl(bindingComponent, view);
      case R.layout.feedback_activity:
        return new FeedbackActivityBindingImpl(bindingComponent, view);
      case R.layout.login_activity:
        return new LoginActivityBindingImpl(bindingComponent, view);
      case R.layout.login_password_activity:
        return new LoginPasswordActivityBindingImpl(bindingComponent, view);
      case R.layout.main_activity:
        return new MainActivityBindingImpl(bindingComponent, view);
      case R.layout.mine_fragment:
        return new MineFragmentBindingImpl(bindingComponent, view);
      case R.layout.mine_item:
        return new MineItemBindingImpl(bindingComponent, view);
      case R.layout.more_settings_activity:
        return new MoreSettingsActivityBindingImpl(bindingComponent, view);
      // This case and refund_request_item also build library-package bindings, even though they
      // sit among the app's layouts. Cases are ordered by layout name, and the order has no effect
      // since every id is distinct.
      case R.layout.my_refund_request_activity:
        return new MyRefundRequestActivityBindingImpl(bindingComponent, view);
      case R.layout.pay_activity:
        return new PayActivityBindingImpl(bindingComponent, view);
      case R.layout.person_history_activity:
        return new PersonHistoryActivityBindingImpl(bindingComponent, view);
      case R.layout.person_history_item:
        return new PersonHistoryItemBindingImpl(bindingComponent, view);
      case R.layout.personal_fragment:
        return new PersonalFragmentBindingImpl(bindingComponent, view);
      case R.layout.personal_query_activity:
        return new PersonalQueryActivityBindingImpl(bindingComponent, view);
      case R.layout.personal_query_result_activity:
        return new PersonalQueryResultActivityBindingImpl(bindingComponent, view);
      case R.layout.phone_login_activity:
        return new PhoneLoginActivityBindingImpl(bindingComponent, view);
      // Dialog layouts go through the same switch, so a dialog inflated through DataBindingUtil
      // gets its binding here as well.
      case R.layout.policy_dialog:
        return new PolicyDialogBindingImpl(bindingComponent, view);
      case R.layout.privacy_settings_activity:
        return new PrivacySettingsActivityBindingImpl(bindingComponent, view);
      case R.layout.refund_request_item:
        return new RefundRequestItemBindingImpl(bindingComponent, view);
      case R.layout.register_activity:
        return new RegisterActivityBindingImpl(bindingComponent, view);
      case R.layout.report_item:
        return new ReportItemBindingImpl(bindingComponent, view);
      case R.layout.reset_password_activity:
        return new ResetPasswordActivityBindingImpl(bindingComponent, view);
      case R.layout.splash_activity:
        return new SplashActivityBindingImpl(bindingComponent, view);
      case R.layout.vip_goods_item:
        return new VipGoodsItemBindingImpl(bindingComponent, view);
      case R.layout.web_view_activity:
        return new WebViewActivityBindingImpl(bindingComponent, view);
    }
    // Any id without a case yields null, such as a layout without data binding or 0. A new
    // data-binding layout needs both an import and a case here.
    return null;
  }
}
