/*
 * Gives typed access to the manual-download dialog layout and creates its binding. Each inflate
 * overload ends in inflateInternal with R.layout.basemodule_manual_down_pgyer_app_dialog. Each
 * bind overload returns the binding for a view already inflated from that layout. The object
 * returned is the concrete subclass, which passes the two views into this constructor. The layout
 * binds no values, so after creation callers only use btnClose and webView.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;

/**
 * Binding for basemodule_manual_down_pgyer_app_dialog: a close button (btnClose) over the WebView
 * (webView) that shows the download page.
 */
public abstract class BasemoduleManualDownPgyerAppDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; for this layout the
   * subclass passes 0 because nothing is observed.
   */
  protected BasemoduleManualDownPgyerAppDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnClose, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.webView = webView;
  }

  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any app-wide DataBindingComponent in effect without each
    // caller supplying it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleManualDownPgyerAppDialogBinding>inflateInternal(inflater, R.layout.basemodule_manual_down_pgyer_app_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasemoduleManualDownPgyerAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the caller must
    // place it in a window or parent itself.
    return ViewDataBinding.<BasemoduleManualDownPgyerAppDialogBinding>inflateInternal(inflater, R.layout.basemodule_manual_down_pgyer_app_dialog, null, false, component);
  }

  @NonNull
  public static BasemoduleManualDownPgyerAppDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleManualDownPgyerAppDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared helper returns the base ViewDataBinding type.
    return (BasemoduleManualDownPgyerAppDialogBinding)bind(component, view, R.layout.basemodule_manual_down_pgyer_app_dialog);
  }
}
