/*
 * Declares the login-by-password screen's view references and view-model slot, plus the static
 * entry points that build the binding from the login_password_activity layout. The inflate
 * overloads that take no component fill in DataBindingUtil's default component and pass through to
 * the two four-argument forms, which call inflateInternal. bind wraps a view that is already
 * inflated in the same way. The concrete subclass hands in the view references through the
 * protected constructor and supplies setViewModel, which stores the model and schedules a rebind.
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

import com.github.user.login.LoginByPasswordViewModel;
import com.github.widget.RoundImageView;

/**
 * Every view field is assigned exactly once, by the constructor, from views the subclass pulls out
 * of the inflated layout.
 */
public abstract class LoginPasswordActivityBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView btnLogin;

    @NonNull
    public final AppCompatEditText etCode;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final RoundImageView ivLogo;

    @NonNull
    public final AppCompatTextView tvForget;

    @NonNull
    public final AppCompatTextView tvRegister;

    @NonNull
    public final AppCompatTextView tvTopTip;

    @Bindable
    protected LoginByPasswordViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observable sources the subclass will
     * register. The login subclass passes 2: one slot for the phone LiveData and one for the
     * password LiveData.
     */
    protected LoginPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           AppCompatTextView btnLogin, AppCompatEditText etCode, AppCompatEditText etPhone,
                                           RoundImageView ivLogo, AppCompatTextView tvForget, AppCompatTextView tvRegister,
                                           AppCompatTextView tvTopTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivLogo = ivLogo;
        this.tvForget = tvForget;
        this.tvRegister = tvRegister;
        this.tvTopTip = tvTopTip;
    }

    @NonNull
    public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, so the layout is inflated with no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned binding's root is detached, and
        // the caller must add it to a hierarchy itself.
        return ViewDataBinding.<LoginPasswordActivityBinding>inflateInternal(inflater, R.layout.login_password_activity, null, false, component);
    }

    @NonNull
    @Deprecated
    public static LoginPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LoginPasswordActivityBinding>inflateInternal(inflater, R.layout.login_password_activity, root, attachToRoot, component);
    }

    public static LoginPasswordActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginPasswordActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from login_password_activity.
        return (LoginPasswordActivityBinding)bind(component, view, R.layout.login_password_activity);
    }

    @Nullable
    public LoginByPasswordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations must store the model and request a rebind, because the views pick up model
     * data only inside executeBindings.
     */
    public abstract void setViewModel(@Nullable LoginByPasswordViewModel viewModel);
}
