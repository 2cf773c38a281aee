/*
 * Gives typed access to the market-update dialog layout's three text views and creates its
 * binding. Each inflate overload ends in inflateInternal with
 * R.layout.basemodule_market_app_update_dialog. Each bind overload returns the binding for a view
 * already inflated from that layout. The concrete subclass fills btnClose, tvContent and btnUpdate
 * through the constructor, and they never change afterwards. The layout has no bound variables, so
 * callers set the message text and click listeners on these fields directly.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;

/**
 * Binding for basemodule_market_app_update_dialog: the message (tvContent), the close button (btnClose) and
 * the button that opens the app market (btnUpdate).
 */
public abstract class BasemoduleMarketAppUpdateDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnClose;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView btnUpdate;

  /**
   * Parameter order is btnClose, tvContent, btnUpdate. The subclass must pass its slots in this
   * same order, and since all three share one type, a swap would not fail at run time.
   */
  protected BasemoduleMarketAppUpdateDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnClose, AppCompatTextView tvContent, AppCompatTextView btnUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvContent = tvContent;
    this.btnUpdate = btnUpdate;
  }

  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component keeps any app-wide DataBindingComponent in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BasemoduleMarketAppUpdateDialogBinding>inflateInternal(inflater, R.layout.basemodule_market_app_update_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BasemoduleMarketAppUpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root that the caller must attach
    // itself.
    return ViewDataBinding.<BasemoduleMarketAppUpdateDialogBinding>inflateInternal(inflater, R.layout.basemodule_market_app_update_dialog, null, false, component);
  }

  @NonNull
  public static BasemoduleMarketAppUpdateDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BasemoduleMarketAppUpdateDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (BasemoduleMarketAppUpdateDialogBinding)bind(component, view, R.layout.basemodule_market_app_update_dialog);
  }
}
