/*
 * Declares the register screen's view references and its RegisterByPasswordViewModel slot, plus
 * factory methods that build the binding from the register_activity layout. Each inflate overload
 * ends in inflateInternal, using DataBindingUtil's default component unless one is given. bind
 * wraps a view that is already inflated. The view references arrive from the subclass through the
 * protected constructor, and the subclass also implements setViewModel to store the model and
 * queue a rebind.
 */
package cn.meltavik.creditquery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;

import com.github.user.login.RegisterByPasswordViewModel;
import com.github.widget.RoundImageView;

/**
 * Five views are exposed, with btnRegister as the action button; each is assigned once in the
 * constructor.
 */
public abstract class RegisterActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnRegister;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final RoundImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvTopTip;

    /**
     * Holds the model whose phone and password LiveData the subclass's executeBindings reads; set
     * through setViewModel.
     */
    @Bindable
    protected RegisterByPasswordViewModel viewModel;

    /**
     * _localFieldCount is the number of observer slots the subclass needs; the register subclass
     * passes 2.
     */
    protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      AppCompatTextView btnRegister, AppCompatEditText etCode,
                                      AppCompatEditText etPhone, RoundImageView ivLogo,
                                      AppCompatTextView tvTopTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivLogo = ivLogo;
        this.tvTopTip = tvTopTip;
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component with no parent, so the root comes back unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the caller attaches the returned root itself.
        return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, null, false, component);
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RegisterActivityBinding>inflateInternal(inflater, R.layout.register_activity, root, attachToRoot, component);
    }

    public static RegisterActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from register_activity.
        return (RegisterActivityBinding)bind(component, view, R.layout.register_activity);
    }

    @Nullable
    public RegisterByPasswordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations store the model and request a rebind so the new model's data reaches the
     * views.
     */
    public abstract void setViewModel(@Nullable RegisterByPasswordViewModel viewModel);
}
