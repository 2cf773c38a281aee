/*
 * Builds the result-screen binding from a 23-slot array filled by mapBindings, passes most views
 * up to the base class, and keeps tvCapital and layoutExceptions itself. Three dirty bits start a
 * rebind: 0x1 when the observed info LiveData changes, 0x2 when setViewModel runs, and 0x4 from
 * invalidateAll. executeBindings takes and clears those bits under the lock, re-registers the
 * LiveData in local field slot 0, reads base and exceptions from its current value, and writes the
 * four views. Higher bits 0x8 to 0x40 are set only in the local copy, to record which branch of
 * the exceptions test was taken.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the company name, legal person and capital texts, plus the visibility of layoutExceptions, from
 * the view model's info LiveData. The texts follow the LiveData because it is observed.
 */
public class CompanyQueryResultActivityBindingImpl extends CompanyQueryResultActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, 5 to 22. Slots 0 to 4 are absent:
        // they hold the root, tvName, tvLegalPersonName, tvCapital and layoutExceptions, whose
        // tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.topView, 5);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.ivBack, 6);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.progressBar, 7);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.tvTitle, 8);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.tvStatus, 9);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.tvQueryTime, 10);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.divider, 11);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.divider1, 12);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.divider2, 13);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.labelLegalPersonName, 14);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.tvEstablishDate, 15);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.recyclerViewRegister, 16);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.recyclerViewPartner, 17);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.recyclerViewEmployee, 18);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.recyclerViewBranches, 19);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.layoutChangeRecord, 20);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.recyclerViewChangeRecord, 21);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.recyclerViewExceptions, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvCapital;
    @NonNull
    private final android.widget.LinearLayout layoutExceptions;

    public CompanyQueryResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot in sViewsWithIds, which is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CompanyQueryResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 holds the info LiveData that
        // updateLiveDataRegistration and onFieldChange use. The casts must keep the base
        // constructor's argument order; for example, bindings[2] is tvLegalPersonName and
        // bindings[1] is tvName.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.github.widget.textview.RoundTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // initialize fields
        this.rootView = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0] );
        this.rootView.setTag(null);
        this.tvCapital = ((androidx.appcompat.widget.AppCompatTextView) bindings[3] );
        this.tvCapital.setTag(null);
        this.layoutExceptions = ((android.widget.LinearLayout) bindings[4] );
        this.layoutExceptions.setTag(null);
        // tvLegalPersonName and tvName are base-class fields already set by super, so only their
        // tags are cleared here.
        this.tvLegalPersonName.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // The all-ones initial mDirtyFlags is replaced by 0x4, so the first pass runs with only
        // the invalidate bit and still writes all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending 0x1 or 0x2 bits are dropped; that loses
                // nothing, because executeBindings treats any bit in 0x7 alike.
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
        // Other ids return false.
        if (cn.meltavik.creditquery.BR.viewModel == variableId) {
            setViewModel((cn.meltavik.creditquery.ui.company.result.CompanyQueryResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable cn.meltavik.creditquery.ui.company.result.CompanyQueryResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch info from the new view model and move the LiveData
            // registration to it. For example, flags go from 0x4 to 0x6 right after construction.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onViewModelInfoChanged((androidx.lifecycle.MutableLiveData<galbedex.lib.entity.CompanyFullInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelInfoChanged(androidx.lifecycle.MutableLiveData<galbedex.lib.entity.CompanyFullInfo> ViewModelInfo, int fieldId) {
        // fieldId BR._all means the whole LiveData value changed. Returning true lets the base class
        // schedule a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change that lands while the views are
            // written raises fresh flags and another pass.
            mDirtyFlags = 0;
        }
        cn.meltavik.creditquery.ui.company.result.CompanyQueryResultViewModel viewModel = mViewModel;
        java.lang.String viewModelInfoBaseCapital = null;
        java.lang.String viewModelInfoBaseCompanyName = null;
        galbedex.lib.entity.CompanyFullInfo viewModelInfoValue = null;
        java.util.List<galbedex.lib.entity.CompanyFullInfo.ExceptionsDTO> viewModelInfoExceptions = null;
        galbedex.lib.entity.CompanyFullInfo.BaseDTO viewModelInfoBase = null;
        java.lang.String viewModelInfoBaseLegalPerson = null;
        boolean viewModelInfoExceptionsIsEmpty = false;
        androidx.lifecycle.LiveData<galbedex.lib.entity.CompanyFullInfo> viewModelInfo = null;
        boolean viewModelInfoExceptionsJavaLangObjectNull = false;
        boolean viewModelInfoExceptionsNullOrEmpty = false;
        int viewModelInfoExceptionsNullOrEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.info
                viewModelInfo = viewModel.getInfo();
            }
            // The registration is refreshed on every pass: a new view model's LiveData replaces
            // the old one in slot 0, and a null view model or null info clears the slot. Later
            // value changes reach onViewModelInfoChanged only through this registration.
            updateLiveDataRegistration(0, viewModelInfo);

            if (viewModelInfo != null) {
                // read viewModel.info.getValue()
                viewModelInfoValue = viewModelInfo.getValue();
            }

            if (viewModelInfoValue != null) {
                // read viewModel.info.getValue().exceptions
                viewModelInfoExceptions = viewModelInfoValue.getExceptions();
                // read viewModel.info.getValue().base
                viewModelInfoBase = viewModelInfoValue.getBase();
            }

            // read viewModel.info.getValue().exceptions == null
            viewModelInfoExceptionsJavaLangObjectNull = viewModelInfoExceptions == null;
            // Sets bit 0x10 for a null list or 0x8 for a non-null one, in the local copy only;
            // mDirtyFlags is not touched.
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelInfoExceptionsJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if (viewModelInfoBase != null) {
                // read viewModel.info.getValue().base.companyName
                viewModelInfoBaseCompanyName = viewModelInfoBase.getCompanyName();
                // read viewModel.info.getValue().base.capital
                viewModelInfoBaseCapital = viewModelInfoBase.getCapital();
                // read viewModel.info.getValue().base.legalPerson
                viewModelInfoBaseLegalPerson = viewModelInfoBase.getLegalPerson();
            }
        }

        // the exceptions list is only asked for emptiness when it is not null
        if ((dirtyFlags & 0x8L) != 0) {
            if (viewModelInfoExceptions != null) {
                // read viewModel.info.getValue().exceptions.isEmpty()
                viewModelInfoExceptionsIsEmpty = viewModelInfoExceptions.isEmpty();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Worked cases: a null list sets 0x10, skips isEmpty and gives true; an empty list
            // sets 0x8 and isEmpty gives true; a list of two exceptions sets 0x8 and gives false.
            viewModelInfoExceptionsNullOrEmpty = viewModelInfoExceptionsJavaLangObjectNull ? true : viewModelInfoExceptionsIsEmpty;
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelInfoExceptionsNullOrEmpty) {
                        // 0x40 marks the null-or-empty case and 0x20 the case with exceptions,
                        // matching GONE and VISIBLE chosen just below.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // layoutExceptions is GONE when there are no exceptions and VISIBLE when there is at least
            // one.
            viewModelInfoExceptionsNullOrEmptyViewGONEViewVISIBLE = viewModelInfoExceptionsNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Any of bits 0x1, 0x2 or 0x4 rewrites all four views. A null view model, value or base
        // sets the texts to null and hides layoutExceptions.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCapital, viewModelInfoBaseCapital);
            this.layoutExceptions.setVisibility(viewModelInfoExceptionsNullOrEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegalPersonName, viewModelInfoBaseLegalPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelInfoBaseCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.info.getValue().exceptions != null
        flag 4 (0x10L): viewModel.info.getValue().exceptions == null
        flag 5 (0x20L): exceptions present, View.VISIBLE
        flag 6 (0x40L): exceptions null or empty, View.GONE
    flag mapping end*/
}
