/*
 * Keeps the login screen's views and a LoginByPasswordViewModel in step in both directions. A
 * model swap, a full invalidation or a change in the phone or password LiveData sets a bit in
 * dirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, reads the
 * LiveData values and writes them into the two edit texts. It enables the login button only when
 * both strings are non-null and non-empty. In the other direction, text watchers on the edit texts
 * push typed text back into the same LiveData, and a tap on the login button calls the model's
 * login method.
 */
package cn.meltavik.creditquery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.generated.callback.OnClickListener;

import com.github.user.login.LoginByPasswordViewModel;
import com.github.widget.RoundImageView;

import galbedex.lib.utils.AppUtils;

/**
 * Implementing OnClickListener.Listener lets the click wrapper built in the constructor call back
 * into _internalCallbackOnClick with source id 1.
 */
public class LoginPasswordActivityBindingImpl extends LoginPasswordActivityBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Inverse listeners created in the constructor: etCode's listener writes to getPassword, and
     * etPhone's writes to getPhone.
     */
    private InverseBindingListener etCodeListener;
    private InverseBindingListener etPhoneListener;
    // Dirty flag bits: 1 phone, 2 password, 4 view model, 8 full rebind; higher bits record evaluated branches
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener;

    public LoginPasswordActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array. Slot 0 is the root layout, slots 1 to 4 are
        // tvTopTip, etPhone, etCode and btnLogin, and slots 5 to 7 come from the viewIds table for
        // views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private LoginPasswordActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as the local field count reserves observer slots 0 and 1.
        // updateLiveDataRegistration and onFieldChange use them for the phone and password
        // LiveData.
        super(bindingComponent, root, 2, (AppCompatTextView)bindings[4], (AppCompatEditText)bindings[3], (AppCompatEditText)bindings[2], (RoundImageView)bindings[5], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[1]);
        this.etCodeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The viewModel field is read when the text changes, so a model set after
                // construction is picked up. With no model or a null LiveData, the typed text is
                // dropped.
                String etCodeTextString = TextViewBindingAdapter.getTextString(etCode);
                LoginByPasswordViewModel model = viewModel;
                if (model != null) {
                    MutableLiveData<String> passwordData = model.getPassword();
                    if (passwordData != null) {
                        // Setting the value can lead back to onPasswordFieldChange and a rebind
                        // that writes the same string into etCode. TextViewBindingAdapter.setText
                        // skips unchanged text, which keeps this round trip from looping.
                        passwordData.setValue(etCodeTextString);
                    }
                }
            }
        };
        this.etPhoneListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String etPhoneTextString = TextViewBindingAdapter.getTextString(etPhone);
                LoginByPasswordViewModel model = viewModel;
                if (model != null) {
                    MutableLiveData<String> phoneData = model.getPhone();
                    if (phoneData != null) {
                        phoneData.setValue(etPhoneTextString);
                    }
                }
            }
        };
        // This -1 is replaced straight away by invalidateAll at the end of the constructor, which
        // leaves only the full-rebind bit 8 set.
        this.dirtyFlags = -1L;
        // Resets the tags that mapBindings matched on; ivLogo, tvForget and tvRegister are found
        // by id and need no reset.
        this.btnLogin.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvTopTip.setTag(null);
        this.setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; this binding has a
        // single click target, so that method does not check it.
        this.clickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 8 alone is enough: every mask tested in
            // executeBindings (15, 13, 14 and 8) includes it.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the same id setViewModel raises through notifyPropertyChanged. Any other id returns
        // false as not handled. A value of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            this.setViewModel((LoginByPasswordViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginByPasswordViewModel ViewModel) {
        // The field is written outside the lock. Bit 4, set next, makes the following
        // executeBindings read the new model and move both LiveData observers to its phone and
        // password data.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        // Informs property callbacks on this binding that the view model changed before the rebind
        // is queued.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot: 0 was registered for the phone LiveData and 1 for the
        // password LiveData. A true result tells the base class to rebind.
        switch(localFieldId) {
            case 0:
                return this.onPhoneFieldChange((MutableLiveData)object, fieldId);
            case 1:
                return this.onPasswordFieldChange((MutableLiveData)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onPhoneFieldChange(MutableLiveData<String> PhoneData, int fieldId) {
        // fieldId BR._all means the LiveData value itself changed. Returning true makes the base class
        // schedule a rebind.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Same rule as onPhoneFieldChange but marks bit 2. Through masks 14 and 15, the next pass then
     * rewrites etCode and the button state.
     */
    private boolean onPasswordFieldChange(MutableLiveData<String> PasswordData, int fieldId) {
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that lands while this method runs sets
        // a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // One read of the field keeps this whole pass on the same model even if setViewModel runs
        // meanwhile.
        LoginByPasswordViewModel viewModel = this.viewModel;
        String topTip = null;
        if ((dirtyFlags & 8L) != 0L) {
            // Computed only on a full rebind: a fixed prefix joined to the app name from AppUtils,
            // written to tvTopTip in the bit-8 block below.
            topTip = "欢迎登录" + AppUtils.INSTANCE.getAppName();
        }

        LiveData<String> phoneData = null;
        String phone = null;
        String password = null;
        boolean passwordNotNull = false;
        // Mask 15 is any of bits 1, 2, 4 and 8. Mask 13 (1, 4, 8) leaves out the password bit, so
        // a password-only change skips this first phone read, and phone stays null unless a later
        // branch fetches it.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L) {
                if (viewModel != null) {
                    phoneData = viewModel.getPhone();
                }

                this.updateLiveDataRegistration(0, phoneData);
                if (phoneData != null) {
                    phone = phoneData.getValue();
                }
            }

            LiveData<String> passwordData = null;
            if (viewModel != null) {
                passwordData = viewModel.getPassword();
            }

            // Re-registering on each pass points observer slot 1 at the current model's password
            // LiveData; a null passwordData clears the slot.
            this.updateLiveDataRegistration(1, passwordData);
            if (passwordData != null) {
                password = passwordData.getValue();
            }

            passwordNotNull = password != null;
            if ((dirtyFlags & 15L) != 0L) {
                if (passwordNotNull) {
                    // Bits 64 and 128, like 16/32 and 256/512 below, are ORed only into the local
                    // copy. They record which side of each condition was taken for this pass
                    // alone, so phone is read only when a later step needs it.
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        boolean passwordNotEmpty = false;
        if ((dirtyFlags & 128L) != 0L) {
            // Runs only with bit 128, so password is non-null here: "abc" gives true and "" gives
            // false.
            passwordNotEmpty = !(password != null ? password.isEmpty() : false);
        }

        boolean passwordFilled = false;
        if ((dirtyFlags & 15L) != 0L) {
            // True only for a non-null, non-empty password; bit 32 then gates the phone read
            // below.
            passwordFilled = passwordNotNull ? passwordNotEmpty : false;
            if ((dirtyFlags & 15L) != 0L) {
                if (passwordFilled) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
        }

        boolean phoneNotNull = false;
        if ((dirtyFlags & 32L) != 0L) {
            if (viewModel != null) {
                // Fetched again because the first phone read is skipped when only bit 2 is dirty;
                // slot 0 is registered again on the same LiveData.
                phoneData = viewModel.getPhone();
            }

            this.updateLiveDataRegistration(0, phoneData);
            if (phoneData != null) {
                phone = phoneData.getValue();
            }

            phoneNotNull = phone != null;
        }

        boolean passwordFilledAndPhoneNotNull = false;
        if ((dirtyFlags & 15L) != 0L) {
            passwordFilledAndPhoneNotNull = passwordFilled ? phoneNotNull : false;
            if ((dirtyFlags & 15L) != 0L) {
                if (passwordFilledAndPhoneNotNull) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
        }

        boolean phoneNotEmpty = false;
        if ((dirtyFlags & 512L) != 0L) {
            if (viewModel != null) {
                phoneData = viewModel.getPhone();
            }

            this.updateLiveDataRegistration(0, phoneData);
            if (phoneData != null) {
                phone = phoneData.getValue();
            }

            // Reached only through bit 512, which requires phoneNotNull, so phone is non-null
            // here.
            phoneNotEmpty = !(phone != null ? phone.isEmpty() : false);
        }

        boolean loginEnabled = false;
        if ((dirtyFlags & 15L) != 0L) {
            // Example: password "abc" with phone "" sets 128, 32 and 512, but phoneNotEmpty is
            // false, so the button stays disabled. A null password sets 64 and 16, and phone is
            // never checked.
            loginEnabled = passwordFilledAndPhoneNotNull ? phoneNotEmpty : false;
        }

        if ((dirtyFlags & 15L) != 0L) {
            this.btnLogin.setEnabled(loginEnabled);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Listeners and watchers are attached only on a full rebind; since they read the
            // viewModel field when fired, a later model swap needs no reattachment.
            this.btnLogin.setOnClickListener(this.clickListener);
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etPhoneListener);
            TextViewBindingAdapter.setText(this.tvTopTip, topTip);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // Mask 14 covers bits 2, 4 and 8, so etCode is rewritten when the password, the model
            // or everything changes, never on a phone-only change.
            TextViewBindingAdapter.setText(this.etCode, password);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // Mask 13 skips password-only passes. In such a pass phone may still be null from
            // skipped reads, and writing it would clear etPhone.
            TextViewBindingAdapter.setText(this.etPhone, phone);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Without a model the tap does nothing.
        LoginByPasswordViewModel model = this.viewModel;
        if (model != null) {
            model.login();
        }

    }

    static {
        includedLayouts = null;
        // These views are located by id and placed in slots 5 to 7 of the mapBindings array, from
        // which the constructor passes them to the base class.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivLogo, 5);
        viewIds.put(R.id.tvForget, 6);
        viewIds.put(R.id.tvRegister, 7);
    }
}
