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
import cn.meltavik.creditquery.ui.login.LoginViewModel;

/**
 * Binding for phone_login_activity: phone and SMS code fields two-way bound to the view
 * model, the get-code and login buttons calling it, and the back and forgot-password links
 * that the activity wires.
 */
public abstract class PhoneLoginActivityBinding extends ViewDataBinding {
  @Bindable
  protected LoginViewModel mViewModel;

  protected PhoneLoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneLoginActivityBinding>inflateInternal(inflater, R.layout.phone_login_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhoneLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneLoginActivityBinding>inflateInternal(inflater, R.layout.phone_login_activity, null, false, component);
  }

  @NonNull
  public static PhoneLoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneLoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneLoginActivityBinding)bind(component, view, R.layout.phone_login_activity);
  }
}
