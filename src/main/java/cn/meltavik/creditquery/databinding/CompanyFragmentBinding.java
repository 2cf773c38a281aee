/*
 * Gives company_fragment a typed binding with nine public view fields and a CompanyViewModel
 * variable. The constructor assigns every view once, so each field refers to the same view for the
 * life of the binding. The view model is written through the abstract setViewModel, which the
 * concrete subclass implements, and getViewModel returns the stored value, which is null until it
 * is first set. The static inflate and bind overloads create an instance from the layout or from a
 * view that already exists.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.company.CompanyViewModel;

import com.github.widget.textview.RoundTextView;

/**
 * Holds the views of company_fragment and its CompanyViewModel variable.
 */
public abstract class CompanyFragmentBinding extends ViewDataBinding {
  /**
   * Public final fields let the fragment reach these views directly without findViewById.
   */
  @NonNull
  public final RoundTextView etBg;

  @NonNull
  public final RoundTextView item1;

  @NonNull
  public final RoundTextView item2;

  @NonNull
  public final RoundTextView item3;

  @NonNull
  public final RoundTextView item4;

  @NonNull
  public final ConstraintLayout queryLayout;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatButton tvQuery;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected CompanyViewModel viewModel;

  protected CompanyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView etBg, RoundTextView item1, RoundTextView item2, RoundTextView item3,
      RoundTextView item4, ConstraintLayout queryLayout, AppCompatTextView tvDesc,
      AppCompatButton tvQuery, AppCompatTextView tvTitle) {
    // The superclass takes the component, root and count of observed fields; the views are then
    // stored in the order the constructor lists them.
    super(_bindingComponent, _root, _localFieldCount);
    this.etBg = etBg;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.queryLayout = queryLayout;
    this.tvDesc = tvDesc;
    this.tvQuery = tvQuery;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete subclass, which is expected to store the value and schedule the
   * views to rebind.
   */
  public abstract void setViewModel(@Nullable CompanyViewModel viewModel);

  @Nullable
  public CompanyViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default binding component; a non-null root with attachToRoot false only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id company_fragment selects which concrete subclass is returned.
    return ViewDataBinding.<CompanyFragmentBinding>inflateInternal(inflater, R.layout.company_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CompanyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, for callers that attach the root view themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompanyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyFragmentBinding>inflateInternal(inflater, R.layout.company_fragment, null, false, component);
  }

  public static CompanyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from company_fragment.
    return (CompanyFragmentBinding)bind(component, view, R.layout.company_fragment);
  }
}
