/*
 * Gives a company_employee_item row a typed binding that holds the EmployeesDTO it shows. Unlike
 * the other item rows, it keeps no divider or other view field, so its constructor takes only the
 * component, root and field count. Rows come from the inflate overloads or from bind on an
 * existing view. The item is written through the abstract setItem and read back through getItem.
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

import galbedex.lib.entity.CompanyFullInfo.EmployeesDTO;

/**
 * Binding for a company_employee_item row, bound from one CompanyFullInfo.EmployeesDTO.
 */
public abstract class CompanyEmployeeItemBinding extends ViewDataBinding {
  @Bindable
  protected EmployeesDTO mItem;

  /**
   * No view fields to assign; the superclass keeps the component and root.
   */
  protected CompanyEmployeeItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable EmployeesDTO item);

  @Nullable
  public EmployeesDTO getItem() {
    return mItem;
  }

  @NonNull
  public static CompanyEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default binding component; with attachToRoot false the given root only shapes the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyEmployeeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached row with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass tied to company_employee_item.
    return ViewDataBinding.<CompanyEmployeeItemBinding>inflateInternal(inflater, R.layout.company_employee_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CompanyEmployeeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyEmployeeItemBinding>inflateInternal(inflater, R.layout.company_employee_item, null, false, component);
  }

  @NonNull
  public static CompanyEmployeeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyEmployeeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from company_employee_item.
    return (CompanyEmployeeItemBinding)bind(component, view, R.layout.company_employee_item);
  }
}
