/*
 * Connects the feedback layout's text field to FeedbackViewModel and tracks which inputs need
 * rebinding in a bit set guarded by the binding's own lock. setViewModel, LiveData change
 * callbacks and invalidateAll each set a bit and ask for a rebind. executeBindings later takes and
 * clears the bits in one step, reads the view model's LiveData, moves the observer to it and
 * pushes the text. A text watcher, installed on the first pass only, carries typing back through
 * etContentandroidTextAttrChanged into the same LiveData.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

/**
 * Two-way binds etContent to viewModel.getFeedbackContent(): the LiveData fills the field, and
 * typing writes the text back into it, where FeedbackViewModel.submit() reads it.
 */
public class FeedbackActivityBindingImpl extends FeedbackActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The numbers are slots in the array that mapBindings fills, with 0 as the root. The casts
        // in the private constructor read these same indexes, so the two must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 (etContent) is bound and found by tag; the buttons follow by id.
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.btnSubmit, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs for each text edit. If no view model is set, or getFeedbackContent() returns null,
        // the typed text is dropped and nothing is written. setValue requires the main thread,
        // which is where the watcher fires.
        @Override
        public void onChange() {
            // Inverse of viewModel.feedbackContent.getValue()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etContent);
            // localize variables for thread safety
            cn.meltavik.creditquery.ui.feedback.FeedbackViewModel viewModel = mViewModel;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackContent = null;

            if ((viewModel) != (null)) {
                viewModelFeedbackContent = viewModel.getFeedbackContent();
                if ((viewModelFeedbackContent) == (null)) {
                    return;
                }
                viewModelFeedbackContent.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FeedbackActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the tagged text field and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedbackActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 is viewModel.getFeedbackContent().
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            );
        // The tag served only to locate the view while mapping, so it is cleared here.
        this.etContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the view can later be resolved back to it.
        setRootTag(root);
        // Schedules the first pass with the initial-binding bit, which also installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask rather than ORing into it. 0x4 alone already falls inside
                // the 0x7 mask, so a full re-read happens along with the watcher install.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work left. The bits are read under the
            // same lock that writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false so the caller can tell
        // that this layout has no such variable.
        if (cn.meltavik.creditquery.BR.viewModel == variableId) {
            setViewModel((cn.meltavik.creditquery.ui.feedback.FeedbackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.meltavik.creditquery.ui.feedback.FeedbackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as changed, so the next pass re-reads
            // getFeedbackContent() and moves the LiveData observation to the new object.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedbackContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeedbackContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFeedbackContent, int fieldId) {
        // LiveData reports every change as BR._all. Any other id is ignored and returns false, so
        // no rebind follows.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock. A change arriving during this pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.meltavik.creditquery.ui.feedback.FeedbackViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFeedbackContent = null;
        java.lang.String viewModelFeedbackContentGetValue = null;

        // Any of the three bits leads to a full re-read. For example, a typed value sets 0x1
        // through the observer, and the pass then reads the same string back.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFeedbackContent()
                    viewModelFeedbackContent = viewModel.getFeedbackContent();
                }
                // Registering null in slot 0 drops the observer on any previous LiveData, so a
                // replaced or cleared view model stops driving the field.
                updateLiveDataRegistration(0, viewModelFeedbackContent);

                if (viewModelFeedbackContent != null) {
                    // read viewModel.getFeedbackContent().getValue()
                    viewModelFeedbackContentGetValue = viewModelFeedbackContent.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // setText skips an unchanged text, so the echo of a typed value does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, viewModelFeedbackContentGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The watcher is attached once, on the initial bind.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.feedbackContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
