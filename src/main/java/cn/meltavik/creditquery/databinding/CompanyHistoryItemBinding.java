/*
 * Holds the two text views and the history variable for one row of the company_history_item
 * layout, and provides static inflate and bind entry points. Each overload passes that layout id
 * to ViewDataBinding.inflateInternal or bind, and DataBindingUtil's default component is used when
 * none is given. The returned subclass implements setHistory and fills the views.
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
import cn.meltavik.creditquery.data.entity.CompanyQueryResult;

public abstract class CompanyHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  @Bindable
  protected CompanyQueryResult history;

  protected CompanyHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName, AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setHistory(@Nullable CompanyQueryResult history);

  @Nullable
  public CompanyQueryResult getHistory() {
    return history;
  }

  @NonNull
  public static CompanyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CompanyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, for example when a row view is created before it is
    // added to its list.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompanyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CompanyHistoryItemBinding>inflateInternal(inflater, R.layout.company_history_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static CompanyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CompanyHistoryItemBinding>inflateInternal(inflater, R.layout.company_history_item, root, attachToRoot, component);
  }

  public static CompanyHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CompanyHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a company_history_item layout.
    return (CompanyHistoryItemBinding)bind(component, view, R.layout.company_history_item);
  }
}
