/*
 * Gives the main screen's ViewDataBinding subclass its six view fields and a bindable
 * MainViewModel slot. A concrete subclass implements setViewModel. The static factories either
 * inflate main_activity or wrap a view already inflated from it, passing the default component
 * when none is given.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.main.MainViewModel;

/**
 * Holds the views of main_activity (the fragment container and the three tabs) and its
 * MainViewModel variable.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCompany;

  @NonNull
  public final LinearLayout layoutMine;

  @NonNull
  public final LinearLayout layoutPerson;

  /**
   * Unlike the other screens here, this slot is named viewModel rather than mViewModel. The
   * subclass's setViewModel writes it and getViewModel returns it, so it reads null until set.
   */
  @Bindable
  protected MainViewModel viewModel;

  /**
   * The six view arguments are each stored once in final fields, in the order the subclass passes
   * them.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, View divider, LinearLayout layoutBottom, LinearLayout layoutCompany,
      LinearLayout layoutMine, LinearLayout layoutPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.layoutBottom = layoutBottom;
    this.layoutCompany = layoutCompany;
    this.layoutMine = layoutMine;
    this.layoutPerson = layoutPerson;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one has been installed.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root is left unattached and gets no container layout params.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainActivityBinding>inflateInternal(inflater, R.layout.main_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from main_activity. The cast assumes that layout.
   */
  public static MainActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainActivityBinding)bind(component, view, R.layout.main_activity);
  }
}
