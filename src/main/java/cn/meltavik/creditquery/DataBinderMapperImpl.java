package cn.meltavik.creditquery;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.databinding.CompanyHistoryActivityBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyHistoryItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyInfoItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyPartnerItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyQueryResultActivityBindingImpl;
import cn.meltavik.creditquery.databinding.LoginPasswordActivityBindingImpl;
import cn.meltavik.creditquery.databinding.MineItemBindingImpl;
import cn.meltavik.creditquery.databinding.MoreSettingsActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PersonHistoryActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PersonHistoryItemBindingImpl;
import cn.meltavik.creditquery.databinding.PersonalFragmentBindingImpl;
import cn.meltavik.creditquery.databinding.RegisterActivityBindingImpl;
import cn.meltavik.creditquery.databinding.ReportItemBindingImpl;

/**
 * Layout-to-binding mapper: the binding for a view just inflated from one of the app's
 * data-binding layouts (galbedex.lib's layouts included). Each binding's Impl is XxxBindingImpl
 * beside its abstract class, made with (DataBindingComponent, View).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch (layoutId) {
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
      case R.layout.login_password_activity:
        return new LoginPasswordActivityBindingImpl(bindingComponent, view);
      case R.layout.mine_item:
        return new MineItemBindingImpl(bindingComponent, view);
      case R.layout.more_settings_activity:
        return new MoreSettingsActivityBindingImpl(bindingComponent, view);
      case R.layout.person_history_activity:
        return new PersonHistoryActivityBindingImpl(bindingComponent, view);
      case R.layout.person_history_item:
        return new PersonHistoryItemBindingImpl(bindingComponent, view);
      case R.layout.personal_fragment:
        return new PersonalFragmentBindingImpl(bindingComponent, view);
      case R.layout.register_activity:
        return new RegisterActivityBindingImpl(bindingComponent, view);
      case R.layout.report_item:
        return new ReportItemBindingImpl(bindingComponent, view);
    }
    return null;
  }
}
