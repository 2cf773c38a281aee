/*
 * Binds PrivacySettingsViewModel to the privacy settings screen. The personalAdsEnabled LiveData
 * chooses the toggle drawable on ivPersonalAds, and canShowAd shows or hides the ad tip row and
 * its text. A change can arrive through setViewModel, invalidateAll or the two LiveData observers.
 * Each path ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, then re-applies only the expressions whose bits are
 * set. The views are found once in the constructor from a ten-slot array filled by mapBindings.
 */
package cn.meltavik.creditquery.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.mine.PrivacySettingsViewModel;

public class PrivacySettingsActivityBindingImpl extends PrivacySettingsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get the fixed slots 4 to 9. Slots 1 to 3 are the
        // tagged views that carry expressions, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topView, 4);
        sViewsWithIds.put(R.id.ivBack, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvPerMgrTip, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.tvPersonalAds, 9);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout adTipLayout;

    public PrivacySettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills ten slots: the root, the three tagged
        // views and the six id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrivacySettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots used by updateLiveDataRegistration below: slot 0
        // for personalAdsEnabled and slot 1 for canShowAd.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[8]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (View) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[6]
            );
        // The tags that marked these views for mapBindings are cleared now that each view has been
        // picked up from bindings.
        this.ivPersonalAds.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.adTipLayout = (ConstraintLayout) bindings[2];
        this.adTipLayout.setTag(null);
        this.tvAdTip.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        // Sets flag 0x8, replacing the all-ones start value, so the first executeBindings applies
        // both expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks used by executeBindings (0xd and 0xe), so a full
                // invalidation refreshes the drawable and the visibility together.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is rejected by returning false.
        if (cn.meltavik.creditquery.BR.viewModel == variableId) {
            // The cast throws ClassCastException if a non-null object of another type is passed
            // under this id.
            setViewModel((PrivacySettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PrivacySettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both 0xd and 0xe, so a new model makes the next pass re-read both
            // LiveData fields and move the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, so slot 0 is
        // personalAdsEnabled and slot 1 is canShowAd.
        switch (localFieldId) {
            case 0 :
                return onChangePersonalAdsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCanShowAd((MutableLiveData<Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }
    private boolean onChangePersonalAdsEnabled(MutableLiveData<Boolean> ViewModelPersonalAdsEnabled, int fieldId) {
        // A LiveData value change arrives as BR._all. Returning true lets the base class schedule
        // a rebind with bit 0x1 set.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanShowAd(MutableLiveData<Boolean> ViewModelCanShowAd, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so a canShowAd change touches only the visibility of the
        // ad tip views.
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives mid-bind then sets
        // a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or its LiveData is null: false leads to the
        // ic_toggle_off drawable and to GONE.
        Boolean viewModelPersonalAdsEnabledValue = false;
        Drawable viewModelGetDrawableIvPersonalAdsContextAndroidGraphicsDrawableDrawable = null;
        PrivacySettingsViewModel viewModel = this.viewModel;
        Boolean viewModelCanShowAdGetValue = false;
        int viewModelCanShowAdViewVISIBLEViewGONE = 0;
        MutableLiveData<Boolean> viewModelPersonalAdsEnabled = null;
        MutableLiveData<Boolean> viewModelCanShowAd = null;
        boolean viewModelPersonalAdsEnabledGetValue = false;

        // 0xf covers the four input bits. The derived bits 0x10 to 0x80 play no part in this test.
        if ((dirtyFlags & 0xfL) != 0) {

            // Example: a personalAdsEnabled change sets 0x1. 0x1 & 0xd is nonzero but 0x1 & 0xe is
            // zero, so only this block and the drawable update run.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.personalAdsEnabled
                    viewModelPersonalAdsEnabled = viewModel.getPersonalAdsEnabled();
                }
                // Observes the current LiveData in slot 0 and replaces any earlier one there. A
                // null argument drops the observer.
                updateLiveDataRegistration(0, viewModelPersonalAdsEnabled);


                // A null LiveData and a null value both end up false through safeUnbox.
                if (viewModelPersonalAdsEnabled != null) {
                    // read viewModel.personalAdsEnabled.getValue()
                    viewModelPersonalAdsEnabledValue = viewModelPersonalAdsEnabled.getValue();
                }
                // read ViewModel.personalAdsEnabled.getValue().booleanValue()
                viewModelPersonalAdsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelPersonalAdsEnabledValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPersonalAdsEnabledGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read ViewModel.personalAdsEnabled.getValue().booleanValue() ? @drawable/ic_toggle_on : @drawable/ic_toggle_off
                viewModelGetDrawableIvPersonalAdsContextAndroidGraphicsDrawableDrawable = viewModelPersonalAdsEnabledGetValue ? AppCompatResources.getDrawable(ivPersonalAds.getContext(), R.drawable.ic_toggle_on) : AppCompatResources.getDrawable(ivPersonalAds.getContext(), R.drawable.ic_toggle_off);
            }

            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.canShowAd
                        viewModelCanShowAd = viewModel.getCanShowAd();
                    }
                    // Same registration as for slot 0, here with canShowAd in slot 1.
                    updateLiveDataRegistration(1, viewModelCanShowAd);


                    if (viewModelCanShowAd != null) {
                        // read viewModel.canShowAd.getValue()
                        viewModelCanShowAdGetValue = viewModelCanShowAd.getValue();
                    }
                    // read ViewModel.canShowAd.getValue().booleanValue()
                    viewModelCanShowAdGetValue = ViewDataBinding.safeUnbox(viewModelCanShowAdGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCanShowAdGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.canShowAd.getValue().booleanValue() ? View.VISIBLE : View.GONE
                    viewModelCanShowAdViewVISIBLEViewGONE = ((viewModelCanShowAdGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Applied outside the read block, so a null model still pushes the off drawable onto the
        // view.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPersonalAds, viewModelGetDrawableIvPersonalAdsContextAndroidGraphicsDrawableDrawable);
        }
        // The row layout and the text get the same value: VISIBLE when canShowAd holds true, and
        // GONE otherwise, including when it is null.
        if ((dirtyFlags & 0xeL) != 0) {
            this.adTipLayout.setVisibility(viewModelCanShowAdViewVISIBLEViewGONE);
            this.tvAdTip.setVisibility(viewModelCanShowAdViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.personalAdsEnabled
        flag 1 (0x2L): viewModel.canShowAd
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.canShowAd.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.canShowAd.getValue().booleanValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.personalAdsEnabled.getValue().booleanValue() ? @drawable/ic_toggle_on : @drawable/ic_toggle_off
        flag 7 (0x80L): viewModel.personalAdsEnabled.getValue().booleanValue() ? @drawable/ic_toggle_on : @drawable/ic_toggle_off
    flag mapping end*/
}
