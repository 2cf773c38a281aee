/*
 * Gives a company_change_item row a typed binding. It keeps the row's divider view and the
 * ChangesDTO being shown. inflate builds the row from its layout, and bind wraps a view that
 * already exists. The item is read through getItem and written only through the abstract setItem,
 * whose subclass implementation schedules the views to refresh.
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

import galbedex.lib.entity.CompanyFullInfo.ChangesDTO;

/**
 * Binding for a company_change_item row, bound from one CompanyFullInfo.ChangesDTO.
 * The adapter hides the divider under the last row.
 */
public abstract class CompanyChangeItemBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor and never replaced, so callers can hold it across rebinds.
   */
  @NonNull
  public final View divider;

  @Bindable
  protected ChangesDTO mItem;

  protected CompanyChangeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ChangesDTO item);

  @Nullable
  public ChangesDTO getItem() {
    return mItem;
  }

  @NonNull
  public static CompanyChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; a non-null root with attachToRoot false only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyChangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned row is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which concrete subclass is returned.
    return ViewDataBinding.<CompanyChangeItemBinding>inflateInternal(inflater, R.layout.company_change_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompanyChangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyChangeItemBinding>inflateInternal(inflater, R.layout.company_change_item, null, false, component);
  }

  @NonNull
  public static CompanyChangeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyChangeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from company_change_item, or the cast does not hold.
    return (CompanyChangeItemBinding)bind(component, view, R.layout.company_change_item);
  }
}
