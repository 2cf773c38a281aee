/*
 * Gives typed access to the refund-request list screen and holds its view model. Each inflate
 * overload ends in inflateInternal with R.layout.my_refund_request_activity. Each bind overload
 * returns the binding for a view already inflated from that layout. The concrete subclass fills
 * the title views and the RecyclerView through the constructor and implements setViewModel. After
 * setViewModel, the binding reads the view model's loading state on its next batch. getViewModel
 * returns whatever was last stored.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import galbedex.lib.R;
import galbedex.lib.ui.order.MyRefundRequestViewModel;

/**
 * Binding for my_refund_request_activity: the title bar (a direct child of the root
 * ConstraintLayout), the request list and a progress bar shown while viewModel.loading is true.
 */
public abstract class MyRefundRequestActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only through setViewModel in the subclass; it is null until a view model is set.
   */
  @Bindable
  protected MyRefundRequestViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; the subclass passes 1 for the loading
   * LiveData.
   */
  protected MyRefundRequestActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, ConstraintLayout layoutTitle,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.recyclerView = recyclerView;
  }

  /**
   * The implementation stores the value, marks the view-model flag dirty and schedules a rebind;
   * passing null makes the progress bar hidden on the next batch.
   */
  public abstract void setViewModel(@Nullable MyRefundRequestViewModel viewModel);

  @Nullable
  public MyRefundRequestViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component keeps any app-wide DataBindingComponent in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyRefundRequestActivityBinding>inflateInternal(inflater, R.layout.my_refund_request_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyRefundRequestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root for setContentView.
    return ViewDataBinding.<MyRefundRequestActivityBinding>inflateInternal(inflater, R.layout.my_refund_request_activity, null, false, component);
  }

  @NonNull
  public static MyRefundRequestActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyRefundRequestActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (MyRefundRequestActivityBinding)bind(component, view, R.layout.my_refund_request_activity);
  }
}
