/*
 * Gives typed access to the five identified views of more_settings_activity, which are an image
 * view, a plain View and three text views, plus static entry points that inflate that layout or
 * bind one already inflated. The constructor only stores views it is handed, already cast, and a
 * subclass finds them in the view tree. Every inflate overload ends in inflateInternal with
 * R.layout.more_settings_activity. No binding variables are declared, so nothing has to be set
 * before use.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;

/**
 * 更多设置
 */
public abstract class MoreSettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvCancelUser;

  @NonNull
  public final AppCompatTextView tvLogout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The arguments are stored in this exact order, so a subclass must pass them in the same order.
   * _localFieldCount goes to ViewDataBinding, which sizes its observer slots from it.
   */
  protected MoreSettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, View topView, AppCompatTextView tvCancelUser,
      AppCompatTextView tvLogout, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.topView = topView;
    this.tvCancelUser = tvCancelUser;
    this.tvLogout = tvLogout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static MoreSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoreSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated root is added to root, so root must be non-null in
    // that case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MoreSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build, and the result is cast to this
    // type.
    return ViewDataBinding.<MoreSettingsActivityBinding>inflateInternal(inflater, R.layout.more_settings_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MoreSettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MoreSettingsActivityBinding>inflateInternal(inflater, R.layout.more_settings_activity, null, false, component);
  }

  /**
   * view must be a root inflated from more_settings_activity, because that layout id selects the
   * binding.
   */
  public static MoreSettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MoreSettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MoreSettingsActivityBinding)bind(component, view, R.layout.more_settings_activity);
  }
}
