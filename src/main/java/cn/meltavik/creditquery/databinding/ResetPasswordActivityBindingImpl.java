/*
 * Connects the reset-password screen to a ResetPasswordViewModel. The phone, code and password
 * fields are bound both ways: inverse listeners copy typed text into the view model's
 * MutableLiveData, and changes to those LiveData set dirty bits through onFieldChange so the next
 * executeBindings pass writes them back. The get-code and submit buttons are told apart by source
 * ids 1 and 2 in _internalCallbackOnClick. All binding work keys off mDirtyFlags, which setters
 * and observers update under the object lock and executeBindings takes and clears in one step.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

/**
 * Two-way binds the phone, SMS code and new password fields to the view model; the get-code
 * button calls viewModel.requestCode() and the submit button viewModel.resetPassword().
 */
public class ResetPasswordActivityBindingImpl extends ResetPasswordActivityBinding implements cn.meltavik.creditquery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views: the back image goes to slot 6 and the title to slot 7. They come after
        // the root at 0 and the five bound views at 1 to 5, which makes the eight slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Get-code button, taken from slot 3 in the constructor. Its clicks arrive as source id 1.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView btnGetCode;
    /**
     * Submit button, taken from slot 5. Its clicks arrive as source id 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView btnSubmit;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the phone field's text changes and copies that text into viewModel.getPhone().
        // With no view model, or with a null LiveData, the text is dropped and stays only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of viewModel.getPhone().getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            cn.meltavik.creditquery.ui.login.ResetPasswordViewModel viewModel = ResetPasswordActivityBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> liveData = null;

            if ((viewModel) != (null)) {
                liveData = viewModel.getPhone();
                if ((liveData) == (null)) {
                    return;
                }
                // setValue notifies the slot-0 observer, which sets flag 0x1 and schedules a
                // rebind. The setText adapter skips the write-back when the text is unchanged.
                liveData.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for the code field and viewModel.getCode(), observed in slot 1.
     */
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getCode().getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            // localize variables for thread safety
            cn.meltavik.creditquery.ui.login.ResetPasswordViewModel viewModel = ResetPasswordActivityBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> liveData = null;

            if ((viewModel) != (null)) {
                liveData = viewModel.getCode();
                if ((liveData) == (null)) {
                    return;
                }
                liveData.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same round trip for the password field and viewModel.getPassword(), observed in slot 2.
     */
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getPassword().getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            cn.meltavik.creditquery.ui.login.ResetPasswordViewModel viewModel = ResetPasswordActivityBindingImpl.this.viewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> liveData = null;

            if ((viewModel) != (null)) {
                liveData = viewModel.getPassword();
                if ((liveData) == (null)) {
                    return;
                }
                liveData.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ResetPasswordActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, five bound views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResetPasswordActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed slots: 0 is getPhone(), 1 is getCode(), 2 is getPassword().
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to locate the bound views. The
        // two buttons are cleared the same way as each is taken from its slot below.
        this.mboundView0.setTag(null);
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.etPassword.setTag(null);
        this.btnGetCode = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.btnGetCode.setTag(null);
        this.btnSubmit = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.btnSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.meltavik.creditquery.generated.callback.OnClickListener(this, 1);
        // Both listeners forward to this object. The second argument is the source id: 1 for
        // get-code, 2 for submit.
        mCallback2 = new cn.meltavik.creditquery.generated.callback.OnClickListener(this, 2);
        // Leaves only the initial-binding flag set, so the first pass attaches the listeners and
        // watchers and reads all three LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough because each field mask (0x19, 0x1a and 0x1c) includes it,
                // and it also selects the block that attaches listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. Any other id returns false so the caller can tell
        // it was not applied.
        if (cn.meltavik.creditquery.BR.viewModel == variableId) {
            setViewModel((cn.meltavik.creditquery.ui.login.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.meltavik.creditquery.ui.login.ResetPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 0x8 is part of all three field masks. A new model therefore causes each field
            // to be reread and its LiveData registration to be moved onto the new model's
            // LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration in executeBindings: 0 for phone, 1 for
        // code, 2 for password. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // Only a whole-value change (BR._all) dirties the field. Returning true lets the base
        // class schedule a rebind.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCode, int fieldId) {
        // Same rule as the phone handler, setting flag 0x2 for the code field.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPassword, int fieldId) {
        // Same rule again, setting flag 0x4 for the password field.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.meltavik.creditquery.ui.login.ResetPasswordViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
        java.lang.String viewModelPhoneGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCode = null;
        java.lang.String viewModelCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;

        // Mask 0x19 is phone, viewModel and initial bind (0x1|0x8|0x10). Typing in the code field
        // sets 0x2 through the observer. Since 0x2 & 0x19 and 0x2 & 0x1c are zero, only the code
        // block (mask 0x1a) runs, and the phone and password fields are not rewritten.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPhone()
                    viewModelPhone = viewModel.getPhone();
                }
                // Runs even with a null LiveData, which drops the observer on the previous one so
                // that a replaced view model stops dirtying this binding.
                updateLiveDataRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.getPhone().getValue()
                    viewModelPhoneGetValue = viewModelPhone.getValue();
                }
        }

        // Mask 0x1a is code, viewModel and initial bind (0x2|0x8|0x10).
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getCode()
                    viewModelCode = viewModel.getCode();
                }
                updateLiveDataRegistration(1, viewModelCode);

                if (viewModelCode != null) {
                    // read viewModel.getCode().getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
        }

        // Mask 0x1c is password, viewModel and initial bind (0x4|0x8|0x10).
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                updateLiveDataRegistration(2, viewModelPassword);

                if (viewModelPassword != null) {
                    // read viewModel.getPassword().getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Values read in the earlier blocks are written only here. A missing model or LiveData
            // leaves the value null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelPhoneGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers and listeners are set once, on the initial bind.
            this.btnGetCode.setOnClickListener(mCallback1);
            this.btnSubmit.setOnClickListener(mCallback2);
            // These watchers feed the three inverse listeners. Without them, typed text would
            // never reach the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.meltavik.creditquery.ui.login.ResetPasswordViewModel viewModel = this.viewModel;
        // Clicks that come before a view model is set do nothing.
        if (viewModel == null) {
            return;
        }
        // Any source id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // btnGetCode
                viewModel.requestCode();
                break;
            }
            case 2: {
                // btnSubmit
                viewModel.resetPassword();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPhone()
        flag 1 (0x2L): viewModel.getCode()
        flag 2 (0x4L): viewModel.getPassword()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/
}
