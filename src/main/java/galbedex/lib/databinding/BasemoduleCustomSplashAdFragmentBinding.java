/*
 * Offers the splash ad fragment typed references to its four views and the ways to obtain them.
 * The inflate overloads all reach inflateInternal with this layout, and bind wraps a view already
 * inflated from it. The short forms supply the default binding component.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;

/**
 * Binding for basemodule_custom_splash_ad_fragment: the ad image, the ad tag, the countdown
 * close button and the detail button. All start hidden; the fragment shows them once the
 * image has loaded.
 */
public abstract class BasemoduleCustomSplashAdFragmentBinding extends ViewDataBinding {
  /**
   * These are final fields set once by the constructor, so each reference stays the same for the
   * binding's whole life.
   */
  @NonNull
  public final AppCompatTextView btnDetail;

  @NonNull
  public final AppCompatImageView ivAd;

  @NonNull
  public final AppCompatTextView tvAdTag;

  @NonNull
  public final AppCompatTextView tvClose;

  /**
   * Parameters run in alphabetical order of field name, and the subclass matches this order when
   * it passes its looked-up views.
   */
  protected BasemoduleCustomSplashAdFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnDetail, AppCompatImageView ivAd,
      AppCompatTextView tvAdTag, AppCompatTextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetail = btnDetail;
    this.ivAd = ivAd;
    this.tvAdTag = tvAdTag;
    this.tvClose = tvClose;
  }

  /**
   * With attachToRoot true, the view is added to root. With false, root only supplies layout
   * params.
   */
  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is used, so the caller attaches the returned root itself.
   */
  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated forms take an explicit component, while the others pass DataBindingUtil's
   * default.
   */
  @NonNull
  @Deprecated
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleCustomSplashAdFragmentBinding>inflateInternal(inflater, R.layout.basemodule_custom_splash_ad_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasemoduleCustomSplashAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleCustomSplashAdFragmentBinding>inflateInternal(inflater, R.layout.basemodule_custom_splash_ad_fragment, null, false, component);
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static BasemoduleCustomSplashAdFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleCustomSplashAdFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleCustomSplashAdFragmentBinding)bind(component, view, R.layout.basemodule_custom_splash_ad_fragment);
  }
}
