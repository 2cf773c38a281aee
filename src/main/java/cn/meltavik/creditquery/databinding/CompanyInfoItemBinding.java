/*
 * Declares a binding for the company_info_item layout that exposes no view fields, only a CellItem
 * variable. Its inflate and bind overloads pass that layout id to ViewDataBinding.inflateInternal
 * or bind, with DataBindingUtil's default component when none is given. The returned subclass
 * implements setItem.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.entity.CellItem;

public abstract class CompanyInfoItemBinding extends ViewDataBinding {
  @Bindable
  protected CellItem item;

  protected CompanyInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CellItem item);

  @Nullable
  public CellItem getItem() {
    return item;
  }

  @NonNull
  public static CompanyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompanyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyInfoItemBinding>inflateInternal(inflater, R.layout.company_info_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CompanyInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompanyInfoItemBinding>inflateInternal(inflater, R.layout.company_info_item, root, attachToRoot, component);
  }

  public static CompanyInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a company_info_item layout.
    return (CompanyInfoItemBinding)bind(component, view, R.layout.company_info_item);
  }
}
