/*
 * Gives a company_exception_item row a typed binding. It holds the row's divider view and the
 * ExceptionsDTO on display. Rows are made by inflating the layout or by binding a view that exists
 * already. The item is changed only through the abstract setItem, which the concrete subclass
 * implements to mark the row for refresh; getItem returns whatever was last set.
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

import galbedex.lib.entity.CompanyFullInfo.ExceptionsDTO;

/**
 * Binding for a company_exception_item row, bound from one CompanyFullInfo.ExceptionsDTO.
 * The adapter hides the divider under the last row.
 */
public abstract class CompanyExceptionItemBinding extends ViewDataBinding {
  /**
   * Final and set by the constructor, so the reference never changes for the life of the row.
   */
  @NonNull
  public final View divider;

  @Bindable
  protected ExceptionsDTO mItem;

  protected CompanyExceptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setItem(@Nullable ExceptionsDTO item);

  @Nullable
  public ExceptionsDTO getItem() {
    return mItem;
  }

  @NonNull
  public static CompanyExceptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot false means the root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyExceptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyExceptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the concrete subclass that comes back.
    return ViewDataBinding.<CompanyExceptionItemBinding>inflateInternal(inflater, R.layout.company_exception_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompanyExceptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyExceptionItemBinding>inflateInternal(inflater, R.layout.company_exception_item, null, false, component);
  }

  @NonNull
  public static CompanyExceptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyExceptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is company_exception_item.
    return (CompanyExceptionItemBinding)bind(component, view, R.layout.company_exception_item);
  }
}
