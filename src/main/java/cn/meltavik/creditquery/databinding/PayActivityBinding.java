/*
 * Abstract binding for pay_activity that stores typed references to its identified views and a
 * nullable PayViewModel. A subclass finds the views, passes them to the constructor and implements
 * setViewModel; this class only keeps what it is given. Every inflate and bind overload hands
 * R.layout.pay_activity to the library, with either the default component or the one supplied.
 * getViewModel returns whatever was last stored, which is null before any set.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.pay.PayViewModel;

import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

/**
 * Binding for pay_activity, holding nine views plus a PayViewModel variable whose goodsLoading LiveData
 * the subclass observes.
 */
public abstract class PayActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tv;

  @NonNull
  public final RoundTextView tv2;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundButton tvOpen;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final WebView webView;

  @Bindable
  protected PayViewModel viewModel;

  /**
   * Arguments are stored unchanged in parameter order. ivBack and ivHead share a type, as do tv,
   * tvDesc and tvTitle, so a swapped argument order compiles but binds the wrong view.
   */
  protected PayActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack, AppCompatImageView ivHead, RecyclerView recyclerView,
      AppCompatTextView tv, RoundTextView tv2, AppCompatTextView tvDesc, RoundButton tvOpen,
      AppCompatTextView tvTitle, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvDesc = tvDesc;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  /**
   * Left abstract so the implementation both stores the model and marks the bindings dirty;
   * assigning the field directly would skip the rebind.
   */
  public abstract void setViewModel(@Nullable PayViewModel viewModel);

  @Nullable
  public PayViewModel getViewModel() {
    // Null until setViewModel runs, and null again after setViewModel(null).
    return viewModel;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding, and the result is cast to this abstract type.
    return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, R.layout.pay_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is neither attached nor given parent LayoutParams.
    return ViewDataBinding.<PayActivityBinding>inflateInternal(inflater, R.layout.pay_activity, null, false, component);
  }

  /**
   * Binds an existing pay_activity view. The progress bar follows goodsLoading only after a view model
   * has been set.
   */
  public static PayActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from pay_activity for this cast to hold.
    return (PayActivityBinding)bind(component, view, R.layout.pay_activity);
  }
}
