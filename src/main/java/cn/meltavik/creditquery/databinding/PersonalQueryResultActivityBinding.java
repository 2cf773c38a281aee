/*
 * Holds typed handles for the personal query result screen and a bindable
 * PersonalQueryResultViewModel slot. It provides static factories that inflate
 * personal_query_result_activity or wrap a view inflated from it. The placeholder image carries no
 * id, so it has no field here; the subclass keeps it privately and drives it from the view model.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.person.result.PersonalQueryResultViewModel;

/**
 * Binding for personal_query_result_activity: the back button, the query time, the personal
 * info list and the case list. The no-record placeholder follows viewModel.loading, which the
 * activity sets to true when the result holds cases.
 */
public abstract class PersonalQueryResultActivityBinding extends ViewDataBinding {
  /**
   * back, tvTime and both lists are final and set once by the constructor. This class attaches no
   * adapter or listener to them.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView caseList;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. While it is null, the
   * subclass finds no LiveData and leaves the placeholder visible.
   */
  @Bindable
  protected PersonalQueryResultViewModel mViewModel;

  /**
   * Views arrive already located by the subclass, in the parameter order back, caseList, infoList,
   * tvTime.
   */
  protected PersonalQueryResultActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, RecyclerView caseList, RecyclerView infoList,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.caseList = caseList;
    this.infoList = infoList;
    this.tvTime = tvTime;
  }

  public abstract void setViewModel(@Nullable PersonalQueryResultViewModel viewModel);

  @Nullable
  public PersonalQueryResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes the default component from DataBindingUtil, which is null unless one has been
   * installed.
   */
  @NonNull
  public static PersonalQueryResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the tree is inflated detached.
   */
  @NonNull
  public static PersonalQueryResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalQueryResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalQueryResultActivityBinding>inflateInternal(inflater, R.layout.personal_query_result_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonalQueryResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalQueryResultActivityBinding>inflateInternal(inflater, R.layout.personal_query_result_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from personal_query_result_activity. The cast assumes that
   * layout.
   */
  @NonNull
  public static PersonalQueryResultActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalQueryResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PersonalQueryResultActivityBinding)bind(component, view, R.layout.personal_query_result_activity);
  }
}
