/*
 * Abstract binding for the privacy settings layout that exposes the layout's views as public final
 * fields and holds the PrivacySettingsViewModel a concrete subclass applies to them. The
 * constructor only stores the views it is handed, so a subclass must first resolve them from the
 * inflated tree. Callers get an instance through the static inflate or bind methods. Each of these
 * targets R.layout.privacy_settings_activity and falls back to the default binding component when
 * none is passed.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.mine.PrivacySettingsViewModel;

public abstract class PrivacySettingsActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPersonalAds;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvAdTip;

  @NonNull
  public final AppCompatTextView tvPerMgrTip;

  @NonNull
  public final AppCompatTextView tvPersonalAds;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only the subclass setter writes this field, and getViewModel returns it as is, so it stays
   * null until setViewModel is called.
   */
  @Bindable
  protected PrivacySettingsViewModel viewModel;

  protected PrivacySettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, AppCompatImageView ivBack, AppCompatImageView ivPersonalAds,
      View topView, AppCompatTextView tvAdTip, AppCompatTextView tvPerMgrTip,
      AppCompatTextView tvPersonalAds, AppCompatTextView tvTitle) {
    // The local field count tells the base class how many observable slots the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.ivPersonalAds = ivPersonalAds;
    this.topView = topView;
    this.tvAdTip = tvAdTip;
    this.tvPerMgrTip = tvPerMgrTip;
    this.tvPersonalAds = tvPersonalAds;
    this.tvTitle = tvTitle;
  }

  /**
   * PrivacySettingsActivityBindingImpl stores the model here and schedules a rebind. Passing null
   * resets the bound views to their default drawable and visibility.
   */
  public abstract void setViewModel(@Nullable PrivacySettingsViewModel viewModel);

  @Nullable
  public PrivacySettingsViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacySettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and with attachToRoot true the inflated tree is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacySettingsActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R.layout.privacy_settings_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrivacySettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrivacySettingsActivityBinding>inflateInternal(inflater, R.layout.privacy_settings_activity, null, false, component);
  }

  /**
   * The view should be the root of a privacy_settings_activity layout, and this returns the
   * binding for it.
   */
  public static PrivacySettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacySettingsActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PrivacySettingsActivityBinding)bind(component, view, R.layout.privacy_settings_activity);
  }
}
