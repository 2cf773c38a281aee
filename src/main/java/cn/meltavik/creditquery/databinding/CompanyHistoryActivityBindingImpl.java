/*
 * Binds the company history screen to a CompanyHistoryViewModel. The keyword field is bound in
 * both directions, the search view calls loadHistory, and an empty-list hint's visibility follows
 * the results list. Two LiveData fields are observed: results in slot 0 and keyword in slot 1.
 * Their changes, setViewModel and invalidateAll each set a bit in mDirtyFlags and request a
 * rebind. executeBindings then takes those bits, re-reads only what the set bits cover and updates
 * the views.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

public class CompanyHistoryActivityBindingImpl extends CompanyHistoryActivityBinding implements cn.meltavik.creditquery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 hold views found by id. Slots 0 to 3 (the root, keyword field, search view
        // and hint) are found by binding tag, which gives the 8 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    // click listener for tvSearch
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inverseTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.getKeyword()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etKeyword);
            // localize variables for thread safety
            // viewModel
            cn.meltavik.creditquery.ui.company.history.CompanyHistoryViewModel viewModel = CompanyHistoryActivityBindingImpl.this.viewModel;
            // viewModel.getKeyword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getKeyword() == null
            boolean viewModelJavaLangObjectNull_ = false;



            // With no view model, or no keyword LiveData, the typed text is dropped. Otherwise it
            // becomes the keyword's value, comes back as a slot-1 change and is re-set on the
            // field, where the adapter skips equal text.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelJavaLangObjectNull_ = (viewModelKeyword) == (null);
                if (viewModelJavaLangObjectNull_) {




                    return;
                }


                viewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public CompanyHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CompanyHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.etKeyword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new cn.meltavik.creditquery.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes the 0xd, 0xe and 0x8 tests in executeBindings, so the first
                // pass binds every view.
                mDirtyFlags = 0x8L;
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
        // Other ids return false.
        if (cn.meltavik.creditquery.BR.viewModel == variableId) {
            setViewModel((cn.meltavik.creditquery.ui.company.history.CompanyHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.meltavik.creditquery.ui.company.history.CompanyHistoryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both 0xd and 0xe, so the next pass re-reads results and keyword
            // from the new view model. The listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for results and 1 for
        // keyword. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelResults((androidx.lifecycle.MutableLiveData<java.util.List<cn.meltavik.creditquery.data.entity.CompanyQueryResult>>) object, fieldId);
            case 1 :
                return onViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelResults(androidx.lifecycle.MutableLiveData<java.util.List<cn.meltavik.creditquery.data.entity.CompanyQueryResult>> ViewModelResults, int fieldId) {
        switch (fieldId) {
            case cn.meltavik.creditquery.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        switch (fieldId) {
            case cn.meltavik.creditquery.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change that lands mid-pass causes
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordGetValue = null;
        // viewModel.getResults().getValue() == null
        boolean viewModelResultsGetValueJavaLangObjectNull = false;
        // the list is present and has entries
        boolean viewModelResultsGetValueNotEmpty = false;
        // the empty hint is hidden unless the list is present and empty
        boolean hideEmptyHint = true;
        // 0 is View.VISIBLE, the value kept when the hint is not hidden.
        int emptyHintVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        java.util.List<cn.meltavik.creditquery.data.entity.CompanyQueryResult> viewModelResultsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<cn.meltavik.creditquery.data.entity.CompanyQueryResult>> viewModelResults = null;
        // viewModel
        cn.meltavik.creditquery.ui.company.history.CompanyHistoryViewModel viewModel = this.viewModel;

        // 0xd covers results, viewModel and initial binding, which is everything that can change
        // the list. 0xe covers keyword, viewModel and initial binding.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getResults()
                        viewModelResults = viewModel.getResults();
                    }
                    // Re-points slot 0 to the current results LiveData, so after the view model is
                    // replaced it is the new list that gets watched.
                    updateLiveDataRegistration(0, viewModelResults);


                    if (viewModelResults != null) {
                        // read viewModel.getResults().getValue()
                        viewModelResultsGetValue = viewModelResults.getValue();
                    }


                    viewModelResultsGetValueJavaLangObjectNull = (viewModelResultsGetValue) == (null);
                    // Bit 0x40 is set only on the local copy, to record for the check below that
                    // the list is non-null. It never reaches mDirtyFlags.
                    if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModelResultsGetValueJavaLangObjectNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getKeyword()
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    // Re-points slot 1 to the current keyword LiveData; a null view model leaves
                    // that slot with nothing to watch.
                    updateLiveDataRegistration(1, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.getKeyword().getValue()
                        viewModelKeywordGetValue = viewModelKeyword.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                viewModelResultsGetValueNotEmpty = !(viewModelResultsGetValue != null ? viewModelResultsGetValue.isEmpty() : false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Examples: a null list keeps hideEmptyHint true, so the hint is GONE. A list of
                // three items gives NotEmpty true, which also hides it. An empty list gives false,
                // so the hint stays VISIBLE.
                if (!viewModelResultsGetValueJavaLangObjectNull) {
                    hideEmptyHint = viewModelResultsGetValueNotEmpty;
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if (hideEmptyHint) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if (hideEmptyHint) {
                    emptyHintVisibility = View.GONE;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null keyword sets empty text. The adapter skips the write when the field already
            // shows the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etKeyword, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher and the click listener are attached only on the initial-binding pass, so
            // a new view model reuses them. The click handler reads viewModel at the time of the
            // click.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etKeyword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inverseTextListener);
            this.tvSearch.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs whenever the results inputs are dirty, even when the visibility is unchanged.
            this.mboundView3.setVisibility(emptyHintVisibility);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.meltavik.creditquery.ui.company.history.CompanyHistoryViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback. A click with no view
        // model does nothing; otherwise it asks the view model to load history.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadHistory();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getResults()
        flag 1 (0x2L): viewModel.getKeyword()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): empty hint shown
        flag 5 (0x20L): empty hint hidden
        flag 6 (0x40L): viewModel.getResults().getValue() != null
        flag 7 (0x80L): viewModel.getResults().getValue() == null
    flag mapping end*/
}
