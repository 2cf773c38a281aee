package cn.meltavik.creditquery;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.databinding.CompanyHistoryItemBindingImpl;
import cn.meltavik.creditquery.databinding.CompanyInfoItemBindingImpl;
import cn.meltavik.creditquery.databinding.MineItemBindingImpl;
import cn.meltavik.creditquery.databinding.MoreSettingsActivityBindingImpl;
import cn.meltavik.creditquery.databinding.PersonHistoryItemBindingImpl;
import cn.meltavik.creditquery.databinding.ReportItemBindingImpl;

/**
 * Layout-to-binding mapper: the binding for a view just inflated from one of the app's
 * data-binding layouts. Each binding's Impl is XxxBindingImpl beside its abstract class, made
 * with (DataBindingComponent, View).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch (layoutId) {
      case R.layout.company_history_item:
        return new CompanyHistoryItemBindingImpl(bindingComponent, view);
      case R.layout.company_info_item:
        return new CompanyInfoItemBindingImpl(bindingComponent, view);
      case R.layout.mine_item:
        return new MineItemBindingImpl(bindingComponent, view);
      case R.layout.more_settings_activity:
        return new MoreSettingsActivityBindingImpl(bindingComponent, view);
      case R.layout.person_history_item:
        return new PersonHistoryItemBindingImpl(bindingComponent, view);
      case R.layout.report_item:
        return new ReportItemBindingImpl(bindingComponent, view);
    }
    return null;
  }
}
