/*
 * Binds the person-history screen's views to a PersonHistoryViewModel. The keyword LiveData is
 * bound both ways to etKeyword, the results LiveData decides whether the empty hint shows, and the
 * search button calls loadHistory. Each change is recorded as a bit in mDirtyFlags: 0x1 means
 * results changed, 0x2 keyword changed, 0x4 view model replaced and 0x8 full refresh.
 * executeBindings later takes and clears those bits under the object's lock and updates only the
 * views they touch. Text the user types flows back through keywordAttrChanged into
 * viewModel.keyword.
 */
package cn.meltavik.creditquery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.person.his.PersonHistoryViewModel;

public class PersonHistoryActivityBindingImpl extends PersonHistoryActivityBinding implements cn.meltavik.creditquery.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views 4 to 7 are found by resource ID into those slots of the bindings array. Slots 0 to
        // 3 (root, etKeyword, tvSearch, tvEmpty) are found by mapBindings through their binding
        // tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView tvEmpty;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Fired by the text watcher that executeBindings installs on etKeyword. It copies the current
     * text into viewModel.keyword. If the view model or its keyword is null, the typed text is
     * dropped.
     */
    private InverseBindingListener keywordAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.keyword.getValue()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etKeyword);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonHistoryViewModel viewModel = mViewModel;
            // viewModel.keyword != null
            boolean viewModelKeywordJavaLangObjectNull = false;
            // viewModel.keyword
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelKeyword = viewModel.getKeyword();

                viewModelKeywordJavaLangObjectNull = (viewModelKeyword) != (null);
                if (viewModelKeywordJavaLangObjectNull) {




                    // Setting the LiveData notifies the registered observer, so
                    // onChangeViewModelKeyword sets bit 0x2 and a rebind writes the value back to
                    // etKeyword.
                    viewModelKeyword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    public PersonHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots, matching the highest view index 7 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PersonHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 is the number of observed LiveData slots: 0 is results and 1 is keyword. The
        // same indices are used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.etKeyword.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmpty = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvEmpty.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new cn.meltavik.creditquery.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind. Because the flags are 0x8, that pass installs the listeners
        // and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 installs the text watcher and click listener. It is also part of masks
                // 0xd and 0xe, so a full refresh recomputes both branches.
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
        // Any other variable ID leaves the binding unchanged and returns false.
        if (cn.meltavik.creditquery.BR.viewModel == variableId) {
            setViewModel((cn.meltavik.creditquery.ui.person.his.PersonHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.meltavik.creditquery.ui.person.his.PersonHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model causes results and keyword to be
            // read again and their observers to be registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number comes from the updateLiveDataRegistration index in
                // executeBindings; 0 is results and 1 is keyword.
                return onChangeViewModelResults((androidx.lifecycle.MutableLiveData<java.util.List<cn.meltavik.creditquery.data.entity.PersonQueryResult>>) object, fieldId);
            case 1 :
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResults(androidx.lifecycle.MutableLiveData<java.util.List<cn.meltavik.creditquery.data.entity.PersonQueryResult>> ViewModelResults, int fieldId) {
        // Only field id BR._all marks the binding dirty. Any other id returns false, so no rebind is
        // scheduled.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock. Changes that arrive while views are
        // being updated set fresh bits and are picked up by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<cn.meltavik.creditquery.data.entity.PersonQueryResult>> viewModelResults = null;
        int tvEmptyVisibility = 0;
        java.lang.String viewModelKeywordGetValue = null;
        boolean resultsNotEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKeyword = null;
        cn.meltavik.creditquery.ui.person.his.PersonHistoryViewModel viewModel = mViewModel;
        boolean resultsGetValueNull = false;
        boolean hideEmptyView = false;
        java.util.List<cn.meltavik.creditquery.data.entity.PersonQueryResult> resultsGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x1 | 0x4 | 0x8: results changed, view model replaced, or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.results
                    viewModelResults = viewModel.getResults();
                }
                // Registering slot 0 again replaces the observer on the previous results LiveData,
                // so a replaced view model's old list stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelResults);


                if (viewModelResults != null) {
                    // read viewModel.results.getValue()
                    resultsGetValue = viewModelResults.getValue();
                }

                // The local bits 0x80 and 0x40 record which side of the null test was taken. 0x40
                // later gates the isEmpty call so it never runs on a null list.
                resultsGetValueNull = (resultsGetValue == null);
                if(resultsGetValueNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // 0xe = 0x2 | 0x4 | 0x8: keyword changed, view model replaced, or full refresh.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.keyword
                        viewModelKeyword = viewModel.getKeyword();
                    }
                    updateLiveDataRegistration(1, viewModelKeyword);


                    if (viewModelKeyword != null) {
                        // read viewModel.keyword.getValue()
                        viewModelKeywordGetValue = viewModelKeyword.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // read !viewModel.results.getValue().isEmpty()
            resultsNotEmpty = !((resultsGetValue == null) ? false : resultsGetValue.isEmpty());
        }
        // Worked cases: a null list gives hideEmptyView true and GONE; an empty list gives
        // resultsNotEmpty false and VISIBLE; a list of 3 items gives GONE. A branch that skips
        // results leaves tvEmptyVisibility unused, because the matching setVisibility block is
        // skipped too.
        if ((dirtyFlags & 0xdL) != 0) {
            // the empty hint is shown only for a loaded, empty list
            hideEmptyView = resultsGetValueNull ? true : resultsNotEmpty;
            if(hideEmptyView) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            tvEmptyVisibility = hideEmptyView ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or keyword is missing, the value passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etKeyword, viewModelKeywordGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under bit 0x8, so the watcher is attached once per full refresh instead of
            // on every keyword change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etKeyword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, keywordAttrChanged);
            // The listener was created with source ID 1 and routes clicks to
            // _internalCallbackOnClick.
            this.tvSearch.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvEmpty.setVisibility(tvEmptyVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PersonHistoryViewModel viewModel = mViewModel;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.loadHistory();
        }
    }
}
