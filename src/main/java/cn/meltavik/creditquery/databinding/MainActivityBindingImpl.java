/*
 * Keeps the main screen's tab bar in step with a MainViewModel through bits in mDirtyFlags.
 * setViewModel and the two LiveData change callbacks raise bits under the object's lock and
 * request a rebind. executeBindings then takes and clears those bits, re-reads only the affected
 * LiveData values, and writes icons, visibility and click listeners. Clicks travel the other way:
 * the three layouts call numbered OnClickListener wrappers, which reach _internalCallbackOnClick,
 * and that calls setTabIndex on the view model. The constructor must finish tagging views and
 * creating the listeners before invalidateAll forces the first full pass.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.BR;

/**
 * Binds the main screen's three tab buttons. Clicks set the view model's tab index, tabIndex
 * picks each tab's icon, and adFree shows or hides layoutPerson.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements cn.meltavik.creditquery.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here and fills only plain view slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no binding expression go to the last three slots: layoutBottom 7,
        // divider 8 and container 9. Slots 0 to 6 hold the root, the three layouts and the three
        // icons, which mapBindings finds without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.layoutBottom, 7);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.divider, 8);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.container, 9);
    }

    /**
     * The root view and the three icons live here, not in the superclass, because this class
     * writes them itself in executeBindings.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivPerson;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivCompany;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivMine;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public MainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array, slots 0 to 9, and must cover every index used
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: 0 for adFree and 1 for tabIndex. The
        // view arguments are positional and must keep the superclass parameter order.
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[9]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
        );
        // mapBindings has already located these views, so their binding tags are cleared and take
        // no further part.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivPerson = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivPerson.setTag(null);
        this.ivCompany = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.ivCompany.setTag(null);
        this.ivMine = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.ivMine.setTag(null);
        this.layoutCompany.setTag(null);
        this.layoutMine.setTag(null);
        this.layoutPerson.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new cn.meltavik.creditquery.generated.callback.OnClickListener(this, 2);
        mCallback3 = new cn.meltavik.creditquery.generated.callback.OnClickListener(this, 3);
        mCallback1 = new cn.meltavik.creditquery.generated.callback.OnClickListener(this, 1);
        // This comes last, so that the first pass sees non-null callbacks when it attaches them on
        // bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here. 0x8 falls inside 0xd, 0xe and the 0x8
            // listener check, so one pass rewrites every view and attaches every listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The field starts as all ones, so a new binding reports pending work until its first
            // executeBindings. There are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the variable id, the same one setViewModel announces. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((cn.meltavik.creditquery.ui.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

        @Override
        public void setViewModel(@Nullable cn.meltavik.creditquery.ui.main.MainViewModel ViewModel) {
            // The field is stored before the bit is raised, so a pass triggered by that bit reads
            // the new model.
            this.viewModel = ViewModel;
            synchronized(this) {
                // 0x4 falls inside both 0xd and 0xe, so a new view model re-reads both adFree and
                // tabIndex.
                mDirtyFlags |= 0x4L;
            }
            // Observers of this binding hear about the new variable first, then requestRebind
            // schedules the pass that re-reads adFree and tabIndex.
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // adFree, 1 for tabIndex. A true return tells the base class the binding is now dirty, and
        // any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAdFree((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTabIndex((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdFree(androidx.lifecycle.MutableLiveData<java.lang.Boolean> AdFree, int fieldId) {
        // Only a fieldId equal to BR._all raises bit 0x1. Any other id returns false and leaves
        // the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabIndex(androidx.lifecycle.MutableLiveData<java.lang.Integer> TabIndex, int fieldId) {
        // Only a fieldId equal to BR._all raises bit 0x2, which lies in the 0xe mask, so just the
        // icons are refreshed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.meltavik.creditquery.ui.main.MainViewModel viewModel1 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel1.setTabIndex(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.meltavik.creditquery.ui.main.MainViewModel viewModel1 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel1.setTabIndex(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                cn.meltavik.creditquery.ui.main.MainViewModel viewModel1 = viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel1.setTabIndex(2);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are swapped out under the lock. A change that lands during this pass raises
        // fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdFree = null;
        boolean adFreeGetValue = false;
        java.lang.Boolean adFree = null;
        // The rest of the pass reads this local copy, so one pass works against a single view
        // model even if setViewModel runs meanwhile.
        cn.meltavik.creditquery.ui.main.MainViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTabIndex = null;
        java.lang.Integer tabIndex = null;
        int tabIndexGetValue = 0;
        boolean tabIndexEquals2Int2 = false;
        android.graphics.drawable.Drawable ivMineAndroidXAppcompatResourcesGetDrawableIvMineContext25Int1 = null;
        boolean tabIndexEquals0Int0 = false;
        int tabIndexInt0 = 0;
        android.graphics.drawable.Drawable ivPersonAndroidXAppcompatResourcesGetDrawableIvPersonContext13Int1 = null;
        boolean tabIndexEquals1Int1 = false;
        int tabIndexInt2Int1 = 0;
        int adFreeVisibility = 0;
        android.graphics.drawable.Drawable ivCompanyAndroidXAppcompatResourcesGetDrawableIvCompanyContext19Int0 = null;

        // Bits are 0x1 adFree, 0x2 tabIndex, 0x4 viewModel and 0x8 full rebind. 0xd is
        // everything adFree depends on, and 0xe is everything tabIndex depends on. Bits from
        // 0x10 up only record which branch this local copy took.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adFree
                        viewModelAdFree = viewModel.getAdFree();
                    }
                    // This runs even when viewModelAdFree is null. A null here drops the slot's
                    // earlier registration, so a removed view model stops driving onChangeAdFree.
                    updateLiveDataRegistration(0, viewModelAdFree);


                    // With no view model, or no value, adFree stays null and safeUnbox turns it
                    // into false, which hides layoutPerson.
                    if (viewModelAdFree != null) {
                        // read viewModel.adFree.getValue()
                        adFree = viewModelAdFree.getValue();
                    }


                    // read safeUnbox(viewModel.adFree.getValue())
                    adFreeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(adFree);
                if((dirtyFlags & 0xdL) != 0) {
                    if(adFreeGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read safeUnbox(viewModel.adFree.getValue()) ? View.VISIBLE : View.GONE
                adFreeVisibility = ((adFreeGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabIndex
                        viewModelTabIndex = viewModel.getTabIndex();
                    }
                    // Slot 1 follows the same rule as slot 0: a null LiveData drops the old
                    // registration.
                    updateLiveDataRegistration(1, viewModelTabIndex);


                    // A null value unboxes to 0, so an unset tabIndex shows the person tab as
                    // checked. Any value outside 0 to 2, such as 3, leaves all three icons
                    // unchecked.
                    if (viewModelTabIndex != null) {
                        // read viewModel.tabIndex.getValue()
                        tabIndex = viewModelTabIndex.getValue();
                    }


                    // read safeUnbox(viewModel.tabIndex.getValue())
                    tabIndexGetValue = androidx.databinding.ViewDataBinding.safeUnbox(tabIndex);
                if((dirtyFlags & 0xeL) != 0) {
                    if(tabIndexGetValue == 2) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(tabIndexGetValue == 0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(tabIndexGetValue == 1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(viewModel.tabIndex.getValue()) == 2
                    tabIndexEquals2Int2 = (tabIndexGetValue) == (2);


                    // read safeUnbox(viewModel.tabIndex.getValue()) == 0
                    tabIndexEquals0Int0 = (tabIndexGetValue) == (0);


                    // read safeUnbox(viewModel.tabIndex.getValue()) == 1
                    tabIndexEquals1Int1 = (tabIndexGetValue) == (1);



                // read safeUnbox(viewModel.tabIndex.getValue()) == 2 ? R.drawable.tab_mine_checked : R.drawable.tab_mine
                tabIndexInt2Int1 = ((tabIndexEquals2Int2) ? (cn.meltavik.creditquery.R.drawable.tab_mine_checked) : (cn.meltavik.creditquery.R.drawable.tab_mine));
                // read safeUnbox(viewModel.tabIndex.getValue()) == 0 ? R.drawable.tab_person_checked : R.drawable.tab_person
                tabIndexInt0 = ((tabIndexEquals0Int0) ? (cn.meltavik.creditquery.R.drawable.tab_person_checked) : (cn.meltavik.creditquery.R.drawable.tab_person));

            }
        }
        // Worked example: a tabIndex of 1 gives tab_person, tab_company_checked and tab_mine. With
        // no view model the value unboxes to 0, which gives tab_person_checked, tab_company and
        // tab_mine.
        if ((dirtyFlags & 0xeL) != 0) {

                // The drawables are resolved through each view's own context, so they follow that
                // view's theme.
                ivMineAndroidXAppcompatResourcesGetDrawableIvMineContext25Int1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivMine.getContext(), tabIndexInt2Int1);
                ivPersonAndroidXAppcompatResourcesGetDrawableIvPersonContext13Int1 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivPerson.getContext(), tabIndexInt0);

                if(tabIndexEquals1Int1) {
                        ivCompanyAndroidXAppcompatResourcesGetDrawableIvCompanyContext19Int0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCompany.getContext(), cn.meltavik.creditquery.R.drawable.tab_company_checked);
                } else {
                        ivCompanyAndroidXAppcompatResourcesGetDrawableIvCompanyContext19Int0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCompany.getContext(), cn.meltavik.creditquery.R.drawable.tab_company);
                }
        }
        // This uses the same 0xe guard as the reads above. When tabIndex is not dirty, the null
        // drawable locals are never written to the views.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPerson, ivPersonAndroidXAppcompatResourcesGetDrawableIvPersonContext13Int1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCompany, ivCompanyAndroidXAppcompatResourcesGetDrawableIvCompanyContext19Int0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMine, ivMineAndroidXAppcompatResourcesGetDrawableIvMineContext25Int1);
        }
        // Only the full-rebind bit attaches listeners, and a new view model (0x4) does not
        // reattach them. The callbacks read the viewModel field at click time, so they already
        // reach the current model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.layoutCompany.setOnClickListener(mCallback2);
            this.layoutMine.setOnClickListener(mCallback3);
            this.layoutPerson.setOnClickListener(mCallback1);
        }
        // layoutPerson is VISIBLE only when adFree is true, and GONE otherwise.
        if ((dirtyFlags & 0xdL) != 0) {

            this.layoutPerson.setVisibility(adFreeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
