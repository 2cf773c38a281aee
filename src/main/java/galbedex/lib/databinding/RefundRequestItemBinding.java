/*
 * Gives typed access to one refund_request_item row and holds the RefundRequest it shows. Each
 * inflate overload ends in inflateInternal with R.layout.refund_request_item. Each bind overload
 * returns the binding for a view already inflated from that layout. The concrete subclass fills
 * tvStatus and tvTime through the constructor and implements setItem. The item's other text views
 * stay private to the subclass.
 */
package galbedex.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import galbedex.lib.R;
import galbedex.lib.entity.RefundRequest;

/**
 * Binding for a refund_request_item row. The adapter fills tvTime and tvStatus; the other
 * texts are bound from item.
 */
public abstract class RefundRequestItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Written only through setItem in the subclass; it is null until an item is set.
   */
  @Bindable
  protected RefundRequest mItem;

  /**
   * Parameter order is tvStatus then tvTime, and the subclass passes its slots in this order.
   */
  protected RefundRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvStatus, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  /**
   * The implementation stores the item, marks it dirty and schedules a rebind; the texts change on
   * the next batch, not inside this call.
   */
  public abstract void setItem(@Nullable RefundRequest item);

  @Nullable
  public RefundRequest getItem() {
    return mItem;
  }

  @NonNull
  public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegating with the default component keeps any app-wide DataBindingComponent in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // In a list adapter the parent is usually the RecyclerView with attachToRoot false, so the row
    // gets the parent's layout params without being added yet.
    return ViewDataBinding.<RefundRequestItemBinding>inflateInternal(inflater, R.layout.refund_request_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RefundRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefundRequestItemBinding>inflateInternal(inflater, R.layout.refund_request_item, null, false, component);
  }

  @NonNull
  public static RefundRequestItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (RefundRequestItemBinding)bind(component, view, R.layout.refund_request_item);
  }
}
