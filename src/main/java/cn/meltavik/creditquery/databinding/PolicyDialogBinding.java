/*
 * Declares the typed view fields of the policy dialog layout and the static entry points that
 * inflate it or bind an existing view to it. Each overload without a component argument passes
 * DataBindingUtil's default component on to the overload that takes one. Those overloads reach
 * ViewDataBinding's inflateInternal or bind with R.layout.policy_dialog.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;

/**
 * Binding for policy_dialog: the policy text and the disagree and agree buttons.
 */
public abstract class PolicyDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAgree;

  @NonNull
  public final AppCompatTextView btnDisagree;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Only subclasses construct this. They find the three views in the layout and pass them here,
   * where the final fields are set once.
   */
  protected PolicyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAgree, AppCompatTextView btnDisagree, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvContent = tvContent;
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // dialog's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PolicyDialogBinding>inflateInternal(inflater, R.layout.policy_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PolicyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PolicyDialogBinding>inflateInternal(inflater, R.layout.policy_dialog, null, false, component);
  }

  @NonNull
  public static PolicyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PolicyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.policy_dialog being of this type.
    return (PolicyDialogBinding)bind(component, view, R.layout.policy_dialog);
  }
}
