/*
 * Declares typed handles for the views of the personal query layout and a slot for its view model.
 * It also provides the static entry points that inflate that layout or attach to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones. Those deprecated overloads name the layout resource and call
 * ViewDataBinding.inflateInternal or bind. Storing the model and refreshing the views is left to
 * whichever class implements the abstract setViewModel.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.person.query.PersonalQueryViewModel;

import com.github.widget.textview.RoundButton;

/**
 * All twenty-three view fields are final and marked non-null, so a subclass must pass every view
 * to the constructor, and none can be replaced afterwards.
 */
public abstract class PersonalQueryActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatEditText idCardInput;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText phoneInput;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView stepTwoIcon;

  @NonNull
  public final AppCompatTextView idCardLabel;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView phoneLabel;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView agreeText;

  @NonNull
  public final AppCompatTextView originPriceText;

  @NonNull
  public final RoundButton payButton;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final RoundButton queryButton;

  @NonNull
  public final AppCompatTextView stepTwoText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webView;

  @Bindable
  protected PersonalQueryViewModel viewModel;

  /**
   * The arguments are positional and many share a type, so swapping two AppCompatTextView or
   * AppCompatImageView arguments still compiles but leaves a field pointing at the wrong view.
   * _localFieldCount is passed straight to ViewDataBinding, which uses it as the number of
   * observer slots.
   */
  protected PersonalQueryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, View dividerView, AppCompatEditText idCardInput,
      AppCompatEditText nameInput, AppCompatEditText phoneInput, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, AppCompatImageView backIcon, AppCompatImageView stepTwoIcon,
      AppCompatTextView idCardLabel, AppCompatTextView nameLabel, AppCompatTextView phoneLabel,
      LinearLayout firstLayout, LinearLayout agreeLayout, AppCompatTextView firstText,
      AppCompatTextView agreeText, AppCompatTextView originPriceText, RoundButton payButton,
      AppCompatTextView priceText, RoundButton queryButton, AppCompatTextView stepTwoText,
      AppCompatTextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.idCardInput = idCardInput;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.backIcon = backIcon;
    this.stepTwoIcon = stepTwoIcon;
    this.idCardLabel = idCardLabel;
    this.nameLabel = nameLabel;
    this.phoneLabel = phoneLabel;
    this.firstLayout = firstLayout;
    this.agreeLayout = agreeLayout;
    this.firstText = firstText;
    this.agreeText = agreeText;
    this.originPriceText = originPriceText;
    this.payButton = payButton;
    this.priceText = priceText;
    this.queryButton = queryButton;
    this.stepTwoText = stepTwoText;
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * Receives null as well as a model; the implementation shown null-checks the model everywhere it
   * reads it, so null leaves fields empty and ignores clicks.
   */
  public abstract void setViewModel(@Nullable PersonalQueryViewModel viewModel);

  @Nullable
  public PersonalQueryViewModel getViewModel() {
    return viewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static PersonalQueryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload ends here or in the other deprecated inflate, and both name the same layout
   * resource, so every binding built here is for that one layout.
   */
  @Deprecated
  @NonNull
  public static PersonalQueryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PersonalQueryActivityBinding>inflateInternal(inflater, R.layout.personal_query_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply and nothing is attached.
   */
  @NonNull
  public static PersonalQueryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, the same pair the one-argument overload implies.
   */
  @Deprecated
  @NonNull
  public static PersonalQueryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PersonalQueryActivityBinding>inflateInternal(inflater, R.layout.personal_query_activity, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static PersonalQueryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalQueryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from the personal query layout, since that is the resource
    // passed to bind.
    return (PersonalQueryActivityBinding)bind(component, view, R.layout.personal_query_activity);
  }
}
