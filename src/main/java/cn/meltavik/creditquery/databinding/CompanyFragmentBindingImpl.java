/*
 * Keeps a company query screen's edit field and its view model's company-name LiveData in step, in
 * both directions. setViewModel, invalidateAll and changes to that LiveData each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * the name and writes it into the field. Text the user types goes back to the LiveData through
 * inverseTextListener. That listener is attached only on the pass after invalidateAll.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

public class CompanyFragmentBindingImpl extends CompanyFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the array that
        // mapBindings fills. Slots 0 and 1 hold the root and the edit field, which are found by
        // their binding tags instead, so 11 slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.queryLayout, 4);
        sViewsWithIds.put(R.id.etBg, 5);
        sViewsWithIds.put(R.id.tvQuery, 6);
        sViewsWithIds.put(R.id.item1, 7);
        sViewsWithIds.put(R.id.item2, 8);
        sViewsWithIds.put(R.id.item3, 9);
        sViewsWithIds.put(R.id.item4, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatEditText mboundView1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inverseTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getCompanyName()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // viewModel.getCompanyName()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyName = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getCompanyName() == null
            boolean viewModelJavaLangObjectNull_ = false;
            // viewModel
            cn.meltavik.creditquery.ui.company.CompanyViewModel viewModel = CompanyFragmentBindingImpl.this.viewModel;



            // With no view model, or no LiveData, the typed text is dropped. Otherwise it becomes
            // the new value, which comes back as a slot-0 change and is written to the field
            // again.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCompanyName = viewModel.getCompanyName();

                viewModelJavaLangObjectNull_ = (viewModelCompanyName) == (null);
                if (viewModelJavaLangObjectNull_) {




                    return;
                }


                viewModelCompanyName.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public CompanyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and returns the 11-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CompanyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the company-name LiveData, which is watched
        // in slot 0.
        super(bindingComponent, root, 1
            , (com.github.widget.textview.RoundTextView) bindings[5]
            , (com.github.widget.textview.RoundTextView) bindings[7]
            , (com.github.widget.textview.RoundTextView) bindings[8]
            , (com.github.widget.textview.RoundTextView) bindings[9]
            , (com.github.widget.textview.RoundTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The constructor clears the tags that were used to find these views during mapping, once
        // the views are stored in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatEditText) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with just the initial-binding bit and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone passes both the 0x7 test and the
                // 0x4 test in executeBindings, so the first pass binds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported as not set.
        if (cn.meltavik.creditquery.BR.viewModel == variableId) {
            setViewModel((cn.meltavik.creditquery.ui.company.CompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.meltavik.creditquery.ui.company.CompanyViewModel ViewModel) {
        // Sets only bit 0x2, so the next pass re-reads the name from the new view model but does
        // not attach the text watcher again.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only slot 0 exists here;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCompanyName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCompanyName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCompanyName, int fieldId) {
        switch (fieldId) {
            // A LiveData emission arrives as BR._all, which marks the name dirty with bit 0x1 and
            // returns true so that a rebind follows.
            case cn.meltavik.creditquery.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCompanyName = null;
        java.lang.String viewModelCompanyNameGetValue = null;
        // Example: after setViewModel on a settled binding the snapshot is 0x2. Since 0x2 & 0x7 is
        // nonzero, the name is re-read and written; since 0x2 & 0x4 is zero, the watcher step is
        // skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                // viewModel
                cn.meltavik.creditquery.ui.company.CompanyViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    // read viewModel.getCompanyName()
                    viewModelCompanyName = viewModel.getCompanyName();
                }
                // Moves the slot-0 observer to the current LiveData, so after the view model is
                // swapped it is the new name that gets watched.
                updateLiveDataRegistration(0, viewModelCompanyName);


                if (viewModelCompanyName != null) {
                    // read viewModel.getCompanyName().getValue()
                    viewModelCompanyNameGetValue = viewModelCompanyName.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model or LiveData leaves the value null, which sets the field to empty
            // text. The adapter skips the write when the text is unchanged, which ends the
            // typed-text round trip.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelCompanyNameGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCompanyName()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
