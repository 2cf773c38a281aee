/*
 * Binds the register screen's two edit texts, its top text and its register button to a view model
 * in both directions. invalidateAll, setViewModel and the phone and password LiveData observers
 * collect dirty bits, and executeBindings consumes them. It copies the LiveData values into the
 * edit texts and enables btnRegister only when phone and password are both non-null and non-empty.
 * Text watchers on the edit texts write typed text back into the same LiveData through the inverse
 * listeners. This class sets no click listener on btnRegister.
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

import com.github.user.login.LoginByPasswordViewModel;
import com.github.user.login.RegisterByPasswordViewModel;
import com.github.widget.RoundImageView;

import galbedex.lib.utils.AppUtils;

public class RegisterActivityBindingImpl extends RegisterActivityBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Inverse listeners created in the constructor: etCode's writes to getPassword, and etPhone's
     * to getPhone.
     */
    private InverseBindingListener etCodeListener;
    private InverseBindingListener etPhoneListener;
    // Dirty flag bits: 1 phone, 2 password, 4 view model, 8 full rebind; higher bits record evaluated branches
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    public RegisterActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root layout, 1 tvTopTip, 2 etPhone, 3 etCode, 4 btnRegister, and 5
        // ivLogo, which the viewIds table finds by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }

    private RegisterActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 2 reserves observer slots 0 (phone) and 1 (password).
        super(bindingComponent, root, 2, (AppCompatTextView)bindings[4], (AppCompatEditText)bindings[3], (AppCompatEditText)bindings[2], (RoundImageView)bindings[5], (AppCompatTextView)bindings[1]);
        this.etCodeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The model is read from the field when the text changes, so a later setViewModel
                // takes effect without new listeners. A null model or LiveData drops the text.
                String etCodeTextString = TextViewBindingAdapter.getTextString(etCode);
                LoginByPasswordViewModel model = viewModel;
                if (model != null) {
                    MutableLiveData<String> passwordData = model.getPassword();
                    if (passwordData != null) {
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
                        // Writing the phone can come back through onPhoneFieldChange as a rebind
                        // that sets the same string on etPhone; setText ignores unchanged text, so
                        // no loop forms.
                        phoneData.setValue(etPhoneTextString);
                    }
                }
            }
        };
        // Overwritten by invalidateAll at the end of this constructor, leaving only bit 8.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings matched; ivLogo was found by id and is left alone.
        this.btnRegister.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.tvTopTip.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone is enough, since every mask tested in executeBindings includes it.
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
        // Any id but 5, the one setViewModel notifies, returns false. A value of the wrong type
        // throws ClassCastException in the cast.
        if (5 == variableId) {
            this.setViewModel((RegisterByPasswordViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterByPasswordViewModel ViewModel) {
        // Bit 4 makes the next pass rebuild from the new model, including moving both LiveData
        // observers to it.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the phone LiveData and slot 1 the password LiveData, as registered in
        // executeBindings; true requests a rebind.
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
        // fieldId BR._all means the LiveData value itself changed. Returning true schedules a rebind.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onPasswordFieldChange(MutableLiveData<String> PasswordData, int fieldId) {
        // Mirrors onPhoneFieldChange with bit 2, which reaches etCode through mask 14 and the
        // button through mask 15.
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
        long dirtyFlags = 0L;
        // Taking and zeroing the bits under the lock lets changes that arrive during this pass
        // queue the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoginByPasswordViewModel viewModel = this.viewModel;
        String topTip = null;
        if ((dirtyFlags & 8L) != 0L) {
            // Full rebind only: a fixed prefix joined to the AppUtils app name, shown in tvTopTip.
            topTip = "欢迎注册" + AppUtils.INSTANCE.getAppName();
        }

        LiveData<String> phoneData = null;
        String phone = null;
        String password = null;
        boolean passwordNotNull = false;
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 13 omits bit 2, so a password-only change does not read phone here; phone is
            // read later only on the bit-32 path.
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

            // Points observer slot 1 at the current model's password LiveData, or clears the slot
            // for a null LiveData.
            this.updateLiveDataRegistration(1, passwordData);
            if (passwordData != null) {
                password = passwordData.getValue();
            }

            passwordNotNull = password != null;
            if ((dirtyFlags & 15L) != 0L) {
                // The 128/64 bits, and the later 32/16 and 512/256 bits, go into the local copy
                // only and mark which branch this pass took.
                if (passwordNotNull) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }

        boolean passwordNotEmpty = false;
        if ((dirtyFlags & 128L) != 0L) {
            // Guarded by bit 128, so password is non-null here; "" yields false.
            passwordNotEmpty = !(password != null ? password.isEmpty() : false);
        }

        boolean passwordFilled = false;
        if ((dirtyFlags & 15L) != 0L) {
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
                // Second phone read, needed when the first was skipped; slot 0 is registered again
                // on the same LiveData.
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

            // Bit 512 implies phone is non-null here.
            phoneNotEmpty = !(phone != null ? phone.isEmpty() : false);
        }

        boolean registerEnabled = false;
        if ((dirtyFlags & 15L) != 0L) {
            // Example: password "pw" with phone "138" sets 128, 32 and 512 and enables the button.
            // With a null phone instead, 256 is set and the button stays disabled.
            registerEnabled = passwordFilledAndPhoneNotNull ? phoneNotEmpty : false;
        }

        if ((dirtyFlags & 15L) != 0L) {
            this.btnRegister.setEnabled(registerEnabled);
        }

        if ((dirtyFlags & 14L) != 0L) {
            // Runs on any password, model or full change, ahead of the watcher attachment in the
            // bit-8 block.
            TextViewBindingAdapter.setText(this.etCode, password);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Attached on full rebinds only; the listeners look up the current model themselves.
            TextViewBindingAdapter.setTextWatcher(this.etCode, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etCodeListener);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etPhoneListener);
            TextViewBindingAdapter.setText(this.tvTopTip, topTip);
        }

        if ((dirtyFlags & 13L) != 0L) {
            // Skipped when only the password changed, since phone may not have been read, and a
            // null would clear etPhone.
            TextViewBindingAdapter.setText(this.etPhone, phone);
        }

    }

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        // ivLogo is the only view placed by id, in slot 5.
        viewIds.put(R.id.ivLogo, 5);
    }
}
