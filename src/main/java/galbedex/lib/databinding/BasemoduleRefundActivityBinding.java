/*
 * Gives typed access to the refund activity's title bar views and creates the binding for
 * basemodule_refund_activity. Each inflate overload ends in inflateInternal with that layout id.
 * Each bind overload returns the binding for an already inflated view of it. The concrete subclass
 * fills ivBack, layoutTitle and tvTitle once through the constructor. Nothing is bound from data,
 * so callers set the title text and the back action on these fields.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;

/**
 * Binding for basemodule_refund_activity: the title bar (layoutTitle, a direct child of the
 * root ConstraintLayout so the activity can move it below the status bar) with back button
 * and title.
 */
public abstract class BasemoduleRefundActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Typed as ConstraintLayout, so its layout params can be read as ConstraintLayout.LayoutParams
   * of the root.
   */
  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameter order is ivBack, layoutTitle, tvTitle; the subclass casts each slot to the matching
   * type in this order.
   */
  protected BasemoduleRefundActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, ConstraintLayout layoutTitle,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component keeps any app-wide DataBindingComponent in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleRefundActivityBinding>inflateInternal(inflater, R.layout.basemodule_refund_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasemoduleRefundActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root, as an activity passes to
    // setContentView.
    return ViewDataBinding.<BasemoduleRefundActivityBinding>inflateInternal(inflater, R.layout.basemodule_refund_activity, null, false, component);
  }

  @NonNull
  public static BasemoduleRefundActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleRefundActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (BasemoduleRefundActivityBinding)bind(component, view, R.layout.basemodule_refund_activity);
  }
}
