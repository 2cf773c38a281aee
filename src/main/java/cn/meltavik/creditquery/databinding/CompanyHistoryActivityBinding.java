/*
 * Holds the view fields and the viewModel variable for the company_history_activity layout, and
 * provides static inflate and bind entry points. Each overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, and DataBindingUtil's default
 * component is used when none is given. The object returned is the concrete subclass that fills
 * these fields and implements setViewModel.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.company.history.CompanyHistoryViewModel;

public abstract class CompanyHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etKeyword;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected CompanyHistoryViewModel viewModel;

  protected CompanyHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etKeyword, AppCompatImageView ivBack, RecyclerView recyclerView,
      View topView, AppCompatTextView tvSearch, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable CompanyHistoryViewModel viewModel);

  @Nullable
  public CompanyHistoryViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CompanyHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root layout parameters are
    // not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompanyHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyHistoryActivityBinding>inflateInternal(inflater, R.layout.company_history_activity, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CompanyHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, and the binding still refers to
    // the layout's own root view.
    return ViewDataBinding.<CompanyHistoryActivityBinding>inflateInternal(inflater, R.layout.company_history_activity, root, attachToRoot, component);
  }

  public static CompanyHistoryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyHistoryActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of a company_history_activity layout, because bind
    // picks the binding class from the layout id.
    return (CompanyHistoryActivityBinding)bind(component, view, R.layout.company_history_activity);
  }
}
