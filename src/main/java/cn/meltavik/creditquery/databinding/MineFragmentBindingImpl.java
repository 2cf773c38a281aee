/*
 * Binds a MineViewModel's three LiveData values to the mine screen: username and desc become the
 * text of tvUsername and tvDesc, and canPay shows or hides vipLayout. setViewModel and the three
 * change callbacks raise bits in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings swaps the bits out and re-reads only the values whose bits are set. The bits are
 * 0x1 desc, 0x2 canPay, 0x4 username, 0x8 viewModel and 0x10 full rebind.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.BR;

public class MineFragmentBindingImpl extends MineFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 8 are views with ids but no expressions. Slots 1 to 3 are tvUsername, tvDesc
        // and vipLayout, and slot 0 is the root, so the array needs 9 entries.
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.ivHead, 4);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.tv1, 5);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.tvOpenVip, 6);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.hisLayout, 7);
        sViewsWithIds.put(cn.meltavik.creditquery.R.id.recyclerView, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvUsername;
    @NonNull
    private final com.github.widget.textview.RoundTextView tvDesc;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 for desc, 1 for canPay and 2 for username. The view arguments
        // are positional and must keep the superclass parameter order.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.github.widget.RoundImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (com.github.widget.textview.RoundTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvUsername = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvUsername.setTag(null);
        this.tvDesc = (com.github.widget.textview.RoundTextView) bindings[2];
        this.tvDesc.setTag(null);
        this.vipLayout.setTag(null);
        setRootTag(root);
        // This runs after every view field is set, so the first pass finds them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside all three masks used in executeBindings, 0x19, 0x1a and 0x1c, so
            // the first pass writes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the variable id that setViewModel also announces. Other ids return
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((cn.meltavik.creditquery.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
        }

        @Override
        public void setViewModel(@Nullable cn.meltavik.creditquery.ui.mine.MineViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                // 0x8 also lies in 0x19, 0x1a and 0x1c, so a new view model re-reads desc, canPay
                // and username.
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls. Each handler raises only its
        // own bit, and only for a fieldId equal to BR._all.
        switch (localFieldId) {
            case 0 :
                return onChangeDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCanPay((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDesc(androidx.lifecycle.MutableLiveData<java.lang.String> Desc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCanPay(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CanPay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUsername(androidx.lifecycle.MutableLiveData<java.lang.String> Username, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swapping the bits under the lock keeps changes made during the pass for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> canPay = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> desc = null;
        int canPayVisibility = 0;
        java.lang.String desc1 = null;
        cn.meltavik.creditquery.ui.mine.MineViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> username = null;
        boolean canPayGetValue = false;
        java.lang.String username1 = null;
        java.lang.Boolean canPay1 = null;

        // 0x1f is the union of all five bits. Each inner block tests its value's own bit together
        // with 0x8 and 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canPay
                        canPay = viewModel.getCanPay();
                    }
                    // A null canPay drops slot 1's old registration, so a removed view model stops
                    // driving onChangeCanPay.
                    updateLiveDataRegistration(1, canPay);


                    // With no view model, or no value, canPay1 stays null, safeUnbox gives false,
                    // and vipLayout becomes GONE.
                    if (canPay != null) {
                        // read viewModel.canPay.getValue()
                        canPay1 = canPay.getValue();
                    }


                    // read safeUnbox(viewModel.canPay.getValue())
                    canPayGetValue = androidx.databinding.ViewDataBinding.safeUnbox(canPay1);
                // The 0x40 and 0x20 bits are set only on the local copy and are not read later in
                // this pass.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(canPayGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read safeUnbox(viewModel.canPay.getValue()) ? View.VISIBLE : View.GONE
                    canPayVisibility = ((canPayGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.desc
                        desc = viewModel.getDesc();
                    }
                    // The same null rule applies to slot 0: desc1 then stays null and is passed to
                    // setText as null.
                    updateLiveDataRegistration(0, desc);


                    if (desc != null) {
                        // read viewModel.desc.getValue()
                        desc1 = desc.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        username = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(2, username);


                    if (username != null) {
                        // read viewModel.username.getValue()
                        username1 = username.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read above, so a view is touched only in passes
        // where its value was read.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, username1);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, desc1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.vipLayout.setVisibility(canPayVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
