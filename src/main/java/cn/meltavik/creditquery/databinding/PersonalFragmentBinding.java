/*
 * Abstract binding for the personal_fragment layout. It holds final references to thirteen of the
 * layout's views and a bindable PersonalViewModel. The implementation class passes the views to
 * the constructor in a fixed order and supplies setViewModel. The static inflate and bind variants
 * all resolve R.layout.personal_fragment through ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.person.PersonalViewModel;

import com.github.widget.textview.RoundButton;

public abstract class PersonalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final AppCompatImageView ivIcon2;

  @NonNull
  public final AppCompatImageView ivIcon3;

  @NonNull
  public final AppCompatImageView ivIcon4;

  @NonNull
  public final AppCompatImageView ivHistory;

  @NonNull
  public final AppCompatTextView labelReportInfo;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final RoundButton tvQuery;

  @NonNull
  public final ConstraintLayout viewHistory;

  /**
   * Set by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected PersonalViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes entries from its
   * bindings array. Swapping two arguments of the same type, such as iv1 and iv2, still compiles
   * but wires the wrong view to the field.
   */
  protected PersonalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout actionLayout, FrameLayout adContainer, AppCompatImageView iv1,
      AppCompatImageView iv2, AppCompatImageView iv3, AppCompatImageView iv4,
      AppCompatImageView ivHistory, AppCompatTextView labelReportInfo, LinearLayout layout1,
      AppCompatTextView tvAppName, AppCompatTextView tvDesc, RoundButton tvQuery,
      ConstraintLayout viewHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.adContainer = adContainer;
    // The parameters iv1 to iv4 are stored under the names ivIcon1 to ivIcon4.
    this.ivIcon1 = iv1;
    this.ivIcon2 = iv2;
    this.ivIcon3 = iv3;
    this.ivIcon4 = iv4;
    this.ivHistory = ivHistory;
    this.labelReportInfo = labelReportInfo;
    this.layout1 = layout1;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvQuery = tvQuery;
    this.viewHistory = viewHistory;
  }

  public abstract void setViewModel(@Nullable PersonalViewModel viewModel);

  @Nullable
  public PersonalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<PersonalFragmentBinding>inflateInternal(inflater, R.layout.personal_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place getRoot() itself.
    return ViewDataBinding.<PersonalFragmentBinding>inflateInternal(inflater, R.layout.personal_fragment, null, false, component);
  }

  public static PersonalFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static PersonalFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated personal_fragment layout for the cast to hold.
    return (PersonalFragmentBinding)bind(component, view, R.layout.personal_fragment);
  }
}
