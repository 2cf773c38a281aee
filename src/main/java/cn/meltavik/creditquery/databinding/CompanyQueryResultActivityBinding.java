/*
 * Declares the binding type for the company_query_result_activity layout. It exposes the layout's
 * views as public final fields, set once by the constructor from arguments the subclass supplies.
 * It holds the CompanyQueryResultViewModel in mViewModel and leaves setViewModel to the subclass.
 * The static inflate and bind overloads route to ViewDataBinding.inflateInternal and
 * ViewDataBinding.bind with the layout id, and use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.company.result.CompanyQueryResultViewModel;

import com.github.widget.textview.RoundTextView;

/**
 * Views declared here are public and final, so callers read them directly and they never change
 * after construction. tvCapital and layoutExceptions are not among them; the subclass holds those
 * privately.
 */
public abstract class CompanyQueryResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView labelLegalPersonName;

  @NonNull
  public final LinearLayout layoutChangeRecord;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewBranches;

  @NonNull
  public final RecyclerView recyclerViewChangeRecord;

  @NonNull
  public final RecyclerView recyclerViewEmployee;

  @NonNull
  public final RecyclerView recyclerViewExceptions;

  @NonNull
  public final RecyclerView recyclerViewPartner;

  @NonNull
  public final RecyclerView recyclerViewRegister;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvEstablishDate;

  @NonNull
  public final AppCompatTextView tvLegalPersonName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvQueryTime;

  @NonNull
  public final RoundTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected CompanyQueryResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the subclass
   * passes 1. The view arguments must arrive in exactly this order, because many share a type and
   * a swap would still compile but bind the wrong view.
   */
  protected CompanyQueryResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, View divider1, View divider2, AppCompatImageView ivBack,
      AppCompatTextView labelLegalPersonName, LinearLayout layoutChangeRecord,
      ProgressBar progressBar, RecyclerView recyclerViewBranches,
      RecyclerView recyclerViewChangeRecord, RecyclerView recyclerViewEmployee,
      RecyclerView recyclerViewExceptions, RecyclerView recyclerViewPartner,
      RecyclerView recyclerViewRegister, View topView, AppCompatTextView tvEstablishDate,
      AppCompatTextView tvLegalPersonName, AppCompatTextView tvName,
      AppCompatTextView tvQueryTime, RoundTextView tvStatus, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivBack = ivBack;
    this.labelLegalPersonName = labelLegalPersonName;
    this.layoutChangeRecord = layoutChangeRecord;
    this.progressBar = progressBar;
    this.recyclerViewBranches = recyclerViewBranches;
    this.recyclerViewChangeRecord = recyclerViewChangeRecord;
    this.recyclerViewEmployee = recyclerViewEmployee;
    this.recyclerViewExceptions = recyclerViewExceptions;
    this.recyclerViewPartner = recyclerViewPartner;
    this.recyclerViewRegister = recyclerViewRegister;
    this.topView = topView;
    this.tvEstablishDate = tvEstablishDate;
    this.tvLegalPersonName = tvLegalPersonName;
    this.tvName = tvName;
    this.tvQueryTime = tvQueryTime;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable CompanyQueryResultViewModel viewModel);

  @Nullable
  public CompanyQueryResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CompanyQueryResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyQueryResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CompanyQueryResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; it attaches the root to parent
    // only when attachToParent is true.
    return ViewDataBinding.<CompanyQueryResultActivityBinding>inflateInternal(inflater, R.layout.company_query_result_activity, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static CompanyQueryResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyQueryResultActivityBinding>inflateInternal(inflater, R.layout.company_query_result_activity, null, false, component);
  }

  public static CompanyQueryResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyQueryResultActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout, narrowed to this type by
    // the cast.
    return (CompanyQueryResultActivityBinding)bind(component, view, R.layout.company_query_result_activity);
  }
}
