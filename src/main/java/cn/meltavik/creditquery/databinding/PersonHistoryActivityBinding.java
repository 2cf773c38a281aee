/*
 * Abstract binding for person_history_activity that exposes six identified views and a nullable
 * PersonHistoryViewModel. The views are a keyword edit text, a back icon, a recycler view, a plain
 * top View, and search and title text views. A subclass finds the views, passes them to the
 * constructor and implements setViewModel; this class only keeps the references. The static
 * inflate and bind entry points all reach the library with R.layout.person_history_activity and
 * either the default component or the one supplied.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.person.his.PersonHistoryViewModel;

public abstract class PersonHistoryActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etKeyword;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvSearch;

  @NonNull
  public final AppCompatTextView tvTitle;

  @Bindable
  protected PersonHistoryViewModel mViewModel;

  /**
   * Views are stored in this parameter order, which a subclass must follow. tvSearch and tvTitle
   * share a type, so a swap would still compile.
   */
  protected PersonHistoryActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etKeyword, AppCompatImageView ivBack,
      RecyclerView recyclerView, View topView, AppCompatTextView tvSearch,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etKeyword = etKeyword;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so the implementation can both record the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable PersonHistoryViewModel viewModel);

  @Nullable
  public PersonHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and returns a root that is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PersonHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal uses the layout id to pick the binding class, and the cast narrows the
    // result to this type.
    return ViewDataBinding.<PersonHistoryActivityBinding>inflateInternal(inflater, R.layout.person_history_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PersonHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, using the given component.
    return ViewDataBinding.<PersonHistoryActivityBinding>inflateInternal(inflater, R.layout.person_history_activity, null, false, component);
  }

  public static PersonHistoryActivityBinding bind(@NonNull View view) {
    // view must be the root of a person_history_activity layout, since that layout id selects the
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonHistoryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library built a binding for this layout.
    return (PersonHistoryActivityBinding)bind(component, view, R.layout.person_history_activity);
  }
}
