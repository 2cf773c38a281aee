/*
 * Gives a company_branch_item row a typed binding. Static inflate and bind factories produce an
 * instance from the layout or from a view already inflated. The divider view is kept as a public
 * field and the shown BranchesDTO in mItem. Writes go through the abstract setItem, which the
 * concrete subclass implements to mark the row dirty and schedule a rebind, while getItem only
 * returns the last value written.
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

import galbedex.lib.entity.CompanyFullInfo.BranchesDTO;

/**
 * Binding for a company_branch_item row, bound from one CompanyFullInfo.BranchesDTO.
 * The adapter hides the divider under the last row.
 */
public abstract class CompanyBranchItemBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it always refers to the same view of this row.
   */
  @NonNull
  public final View divider;

  @Bindable
  protected BranchesDTO mItem;

  protected CompanyBranchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
  }

  public abstract void setItem(@Nullable BranchesDTO item);

  @Nullable
  public BranchesDTO getItem() {
    return mItem;
  }

  @NonNull
  public static CompanyBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with a non-null root and attachToRoot false, the root
    // only supplies layout parameters and the row stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyBranchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned unattached and the caller must add it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns an instance of the concrete subclass registered for company_branch_item, cast to
    // this type.
    return ViewDataBinding.<CompanyBranchItemBinding>inflateInternal(inflater, R.layout.company_branch_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompanyBranchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyBranchItemBinding>inflateInternal(inflater, R.layout.company_branch_item, null, false, component);
  }

  @NonNull
  public static CompanyBranchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyBranchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is company_branch_item.
    return (CompanyBranchItemBinding)bind(component, view, R.layout.company_branch_item);
  }
}
