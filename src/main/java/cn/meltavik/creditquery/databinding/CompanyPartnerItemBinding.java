/*
 * Declares the binding type for the company_partner_item layout. It holds the bound PartnersDTO in
 * mItem and leaves setItem to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import galbedex.lib.entity.CompanyFullInfo;

public abstract class CompanyPartnerItemBinding extends ViewDataBinding {
  @Bindable
  protected CompanyFullInfo.PartnersDTO mItem;

  protected CompanyPartnerItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable CompanyFullInfo.PartnersDTO item);

  @Nullable
  public CompanyFullInfo.PartnersDTO getItem() {
    return mItem;
  }

  @NonNull
  public static CompanyPartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyPartnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, because the call passes a null parent and
    // false for attachToParent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyPartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; it attaches the root to parent
    // only when attachToParent is true.
    return ViewDataBinding.<CompanyPartnerItemBinding>inflateInternal(inflater, R.layout.company_partner_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CompanyPartnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyPartnerItemBinding>inflateInternal(inflater, R.layout.company_partner_item, null, false, component);
  }

  public static CompanyPartnerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyPartnerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the ViewDataBinding for this layout id, and the cast narrows it to
    // this type.
    return (CompanyPartnerItemBinding)bind(component, view, R.layout.company_partner_item);
  }
}
