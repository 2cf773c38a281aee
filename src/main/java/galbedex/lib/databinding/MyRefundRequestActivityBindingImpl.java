/*
 * Concrete binding for the refund-request list screen. Its one bound value is the progress bar's
 * visibility, derived from viewModel.getLoading(). Three flags in mDirtyFlags record what changed:
 * 0x1 for the loading LiveData, 0x2 for the view model and 0x4 for the initial pass. setViewModel
 * and LiveData change callbacks set these flags and schedule a rebind. executeBindings then
 * re-reads the LiveData, moves the slot-0 observation onto it and sets VISIBLE or GONE. All flag
 * access is under the instance lock.
 */
package galbedex.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galbedex.lib.R;

/**
 * Shows the progress bar while viewModel.getLoading() is true.
 */
public class MyRefundRequestActivityBindingImpl extends MyRefundRequestActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Array positions: slot 0 is the root, 1 is the progress bar, 2 is layoutTitle, 3 is
        // ivBack and 4 is recyclerView, giving the size of 5 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 (the progress bar) is bound and found by tag; the rest follow by id.
        sViewsWithIds.put(R.id.layoutTitle, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Kept private because only executeBindings changes it.
     */
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public MyRefundRequestActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3, 2 and 4 are passed in that order to match the parent's ivBack, layoutTitle,
     * recyclerView parameters.
     */
    private MyRefundRequestActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 is viewModel.getLoading().
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        // Both bound views were found through their layout tags; clearing them frees View.getTag
        // for app code.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial flag is set, but the 0x7 mask in executeBindings includes it,
                // so the first batch still reads the loading value.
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
        // Returns false for any other id, so a generic caller can tell that the variable does not
        // belong to this layout.
        if (galbedex.lib.BR.viewModel == variableId) {
            setViewModel((galbedex.lib.ui.order.MyRefundRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable galbedex.lib.ui.order.MyRefundRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed; the loading LiveData is looked up again on the next
            // batch.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding's own properties see that viewModel changed.
        notifyPropertyChanged(galbedex.lib.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, matching the count of 1 given to the parent;
                // any other id returns false, which schedules no rebind.
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and returns false.
        if (fieldId == galbedex.lib.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the parent class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole batch uses one view model even if
        // setViewModel runs meanwhile.
        galbedex.lib.ui.order.MyRefundRequestViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        // All three flags lead to the same single output, so any of them triggers the full
        // recompute.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // Observes the current LiveData in slot 0, replacing the earlier one. With a null
                // view model this registers null, so a previous LiveData no longer causes rebinds.
                // LiveData changes are delivered only while a lifecycle owner is set on the
                // binding.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.getLoading().getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet
                // counts as not loading.
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // For example, a value of Boolean.TRUE gives View.VISIBLE, while false or null
                // gives View.GONE.
                viewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same mask as the read, so the visibility always matches the value
            // just computed.
            this.progressBar.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
