/*
 * Declares the typed binding for the vip_goods_item layout: the view the item binds by tag is
 * exposed as tvOriginPrice, and the goods being shown is held in mGoods for the subclass to set
 * and read. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.vip_goods_item. The overloads without a component pass DataBindingUtil's default one.
 * The bind overloads wrap a view that was already inflated from that layout.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;

import galbedex.lib.entity.AppGoods;

/**
 * Binding for a vip_goods_item cell: name, current price and the struck-through original price
 * of one goods entry. The cell shows as selected while goods.isChecked is true.
 */
public abstract class VipGoodsItemBinding extends ViewDataBinding {
  /**
   * The only view exposed to callers; the name and current-price views stay private in the
   * subclass.
   */
  @NonNull
  public final AppCompatTextView tvOriginPrice;

  @Bindable
  protected AppGoods mGoods;

  protected VipGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvOriginPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOriginPrice = tvOriginPrice;
  }

  public abstract void setGoods(@Nullable AppGoods goods);

  @Nullable
  public AppGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated cell, and attachToRoot decides whether it
    // is added to root right away; a RecyclerView adapter passes false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the cell gets no layout params until it is added to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static VipGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<VipGoodsItemBinding>inflateInternal(inflater, R.layout.vip_goods_item, null, false, component);
  }

  @NonNull
  public static VipGoodsItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated vip_goods_item; the binding found for it is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipGoodsItemBinding)bind(component, view, R.layout.vip_goods_item);
  }
}
