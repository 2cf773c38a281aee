/*
 * Abstract binding type for the cast_item layout. Its static inflate and bind methods all pass
 * R.layout.cast_item, plus DataBindingUtil's default component unless one is given, to
 * ViewDataBinding, which returns the concrete CastItemBindingImpl picked by the mapper. It holds
 * the one view that has an id and the bound case object; subclasses supply setItem.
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

import galbedex.lib.entity.PersonalCreditCase;

/**
 * Binding for a cast_item row: one court case of a personal query. The adapter sets the row
 * number into caseNoText; the case fields are bound from item.
 */
public abstract class CastItemBinding extends ViewDataBinding {
  /**
   * Filled by the Impl from slot 7, the view located by its id.
   */
  @NonNull
  public final AppCompatTextView caseNoText;

  /**
   * Written only by the Impl's setItem and returned by getItem; it is null until an item is set.
   */
  @Bindable
  protected PersonalCreditCase mItem;

  protected CastItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView caseNoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caseNoText = caseNoText;
  }

  public abstract void setItem(@Nullable PersonalCreditCase item);

  @Nullable
  public PersonalCreditCase getItem() {
    return mItem;
  }

  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only the two deprecated overloads inflate; the others only add the default component.
    return ViewDataBinding.<CastItemBinding>inflateInternal(inflater, R.layout.cast_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CastItemBinding>inflateInternal(inflater, R.layout.cast_item, null, false, component);
  }

  @NonNull
  public static CastItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CastItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a cast_item layout.
    return (CastItemBinding)bind(component, view, R.layout.cast_item);
  }
}
