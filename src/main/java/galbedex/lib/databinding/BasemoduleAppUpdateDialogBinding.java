/*
 * Gives the update dialog's code typed, non-null references to the layout's views, plus the ways
 * to create them. Every inflate overload ends in inflateInternal with the dialog layout, and bind
 * attaches to a view that is already inflated. The short forms pass the default binding component.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;

/**
 * Binding for basemodule_app_update_dialog: version, size, publish time and release notes,
 * the cancel and download buttons, the download progress bar that takes the download
 * button's place, and a hidden WebView for web download pages.
 */
public abstract class BasemoduleAppUpdateDialogBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor from the matched views and never change.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvNewFeature;

  @NonNull
  public final AppCompatTextView tvPublishTime;

  @NonNull
  public final AppCompatTextView tvSize;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final WebView webView;

  /**
   * Parameters come in alphabetical order of field name, and the subclass passes its looked-up
   * views in this order. The subclass passes 0 for _localFieldCount, so no observable is tracked.
   */
  protected BasemoduleAppUpdateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnCancel, AppCompatTextView btnDownload,
      ProgressBar progressBar, AppCompatTextView tvNewFeature, AppCompatTextView tvPublishTime,
      AppCompatTextView tvSize, AppCompatTextView tvVersion, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.progressBar = progressBar;
    this.tvNewFeature = tvNewFeature;
    this.tvPublishTime = tvPublishTime;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
    this.webView = webView;
  }

  /**
   * Passing a parent lets the inflater use its layout params. With attachToRoot true, the view is
   * also added to that parent.
   */
  @NonNull
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root view
   * itself.
   */
  @NonNull
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The non-deprecated forms supply DataBindingUtil's default
   * instead.
   */
  @NonNull
  @Deprecated
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleAppUpdateDialogBinding>inflateInternal(inflater, R.layout.basemodule_app_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasemoduleAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BasemoduleAppUpdateDialogBinding>inflateInternal(inflater, R.layout.basemodule_app_update_dialog, null, false, component);
  }

  /**
   * Used for a view that was already inflated from this layout, instead of inflating a new one.
   */
  @NonNull
  public static BasemoduleAppUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleAppUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BasemoduleAppUpdateDialogBinding)bind(component, view, R.layout.basemodule_app_update_dialog);
  }
}
