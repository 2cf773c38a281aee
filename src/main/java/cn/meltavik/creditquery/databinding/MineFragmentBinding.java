/*
 * Declares the typed handle for the mine_fragment layout: public final fields for six views, a
 * bindable viewModel field, and static inflate and bind factories. Every factory ends in
 * ViewDataBinding's inflateInternal or bind, called with the mine_fragment layout id. A concrete
 * subclass supplies setViewModel and the binding logic, and the protected constructor only stores
 * the views it is handed.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.mine.MineViewModel;

import com.github.widget.RoundImageView;
import com.github.widget.textview.RoundTextView;

public abstract class MineFragmentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout hisLayout;

  @NonNull
  public final com.github.widget.RoundImageView ivHead;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tv1;

  @NonNull
  public final com.github.widget.textview.RoundTextView tvOpenVip;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout vipLayout;

  /**
   * Protected so the subclass's setViewModel can assign it. getViewModel returns null until then.
   */
  @Bindable
  protected MineViewModel viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers, and it goes to the
   * superclass unchanged.
   */
  protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout hisLayout, RoundImageView ivHead, RecyclerView recyclerView,
      AppCompatTextView tv1, RoundTextView tvOpenVip, ConstraintLayout vipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hisLayout = hisLayout;
    this.ivHead = ivHead;
    this.recyclerView = recyclerView;
    this.tv1 = tv1;
    this.tvOpenVip = tvOpenVip;
    this.vipLayout = vipLayout;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate. When attachToRoot is false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and left unattached.
    return ViewDataBinding.<MineFragmentBinding>inflateInternal(inflater, R.layout.mine_fragment, null, false, component);
  }

  public static MineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated mine_fragment layout.
    return (MineFragmentBinding)bind(component, view, R.layout.mine_fragment);
  }

  @Nullable
  public MineViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);
}
