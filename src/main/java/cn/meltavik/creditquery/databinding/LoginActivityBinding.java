/*
 * Exposes the login screen's views as final typed fields and offers factories that either inflate
 * login_activity or wrap a view already built from it. No layout variable is declared, so the
 * class has no view-model field or setter, and a concrete subclass only has to supply the view
 * lookup.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;

/**
 * Binding for login_activity: the app name, the QQ and phone login buttons and the agreement
 * check box with its text. The activity wires every view itself.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnPhoneLogin;

  @NonNull
  public final AppCompatTextView btnQqLogin;

  @NonNull
  public final AppCompatCheckBox cbAgree;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * Each view argument is stored once in its final field. The subclass passes them already located
   * in the inflated tree, in this parameter order.
   */
  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnPhoneLogin, AppCompatTextView btnQqLogin, AppCompatCheckBox cbAgree,
      AppCompatTextView tvAgreement, AppCompatTextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnQqLogin = btnQqLogin;
    this.cbAgree = cbAgree;
    this.tvAgreement = tvAgreement;
    this.tvAppName = tvAppName;
  }

  /**
   * Passes the default binding component that DataBindingUtil holds, which is null unless one has
   * been installed.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no layout params from a
   * container.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that takes an explicit component. The other inflate variants route either here or to
   * the parentless form with the default component.
   */
  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  /**
   * Wraps an already inflated login_activity view. The cast assumes the view really came from that
   * layout.
   */
  @NonNull
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
