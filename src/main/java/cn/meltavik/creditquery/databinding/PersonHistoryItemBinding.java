/*
 * Abstract binding for the person_history_item layout. It exposes the tvName and tvTime views and
 * a bindable PersonQueryResult history whose setter the implementation class provides. Every
 * static inflate and bind variant ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.person_history_item. The variants without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import cn.meltavik.creditquery.data.entity.PersonQueryResult;

public abstract class PersonHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @Bindable
  protected PersonQueryResult mHistory;

  protected PersonHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setHistory(@Nullable PersonQueryResult history);

  @Nullable
  public PersonQueryResult getHistory() {
    return mHistory;
  }

  @NonNull
  public static PersonHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PersonHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonHistoryItemBinding>inflateInternal(inflater, R.layout.person_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static PersonHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PersonHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<PersonHistoryItemBinding>inflateInternal(inflater, R.layout.person_history_item, null, false, component);
  }

  public static PersonHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static PersonHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated person_history_item layout for the cast to this
    // type to hold.
    return (PersonHistoryItemBinding)bind(component, view, R.layout.person_history_item);
  }
}
