/*
 * Fills five text views of a partner row from a PartnersDTO: name, type, percent, capital and real
 * capital. setItem or setVariable stores the item, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears mDirtyFlags under the lock, reads the five getters and
 * writes the results to the views. Bit 0x2, set by invalidateAll from the constructor, forces a
 * first pass even when no item has been set, so every text starts out null.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galbedex.lib.entity.CompanyFullInfo;

public class CompanyPartnerItemBindingImpl extends CompanyPartnerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvStockName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvStockType;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvStockPercent;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvStockCapital;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvStockRealCapital;

    public CompanyPartnerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root LinearLayout at 0, then name, type, percent, capital and real
        // capital at 1 to 5. The casts in the private constructor must follow this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CompanyPartnerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked, so a PartnersDTO changed in place
        // shows only after setItem or invalidateAll is called again.
        super(bindingComponent, root, 0
            );
        // initialize fields
        this.rootLayout = ((LinearLayout) bindings[0] );
        this.rootLayout.setTag(null);
        this.tvStockName = ((androidx.appcompat.widget.AppCompatTextView) bindings[1] );
        this.tvStockName.setTag(null);
        this.tvStockType = ((androidx.appcompat.widget.AppCompatTextView) bindings[2] );
        this.tvStockType.setTag(null);
        this.tvStockPercent = ((androidx.appcompat.widget.AppCompatTextView) bindings[3] );
        this.tvStockPercent.setTag(null);
        this.tvStockCapital = ((androidx.appcompat.widget.AppCompatTextView) bindings[4] );
        this.tvStockCapital.setTag(null);
        this.tvStockRealCapital = ((androidx.appcompat.widget.AppCompatTextView) bindings[5] );
        this.tvStockRealCapital.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all flags with 0x2 instead of ORing; executeBindings tests the
                // whole 0x3 mask, so a pending 0x1 loses nothing.
                mDirtyFlags = 0x2L;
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
        if (cn.meltavik.creditquery.BR.item == variableId) {
            // A non-null variable that is not a PartnersDTO makes this cast throw
            // ClassCastException; a null variable clears all five texts on the next pass.
            setItem((CompanyFullInfo.PartnersDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CompanyFullInfo.PartnersDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // For example, flags are 0x2 after construction, setItem makes them 0x3, and
            // executeBindings still does one full write.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setItem made during the view writes
            // raises a new flag and another rebind, instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyFullInfo.PartnersDTO item = this.mItem;
        java.lang.String itemStockCapital = null;
        java.lang.String itemStockName = null;
        java.lang.String itemStockType = null;
        java.lang.String itemStockPercent = null;
        java.lang.String itemStockRealCapital = null;

        // Both checks use the 0x3 mask, so the item bit and the invalidate bit lead to the same
        // full read and write of all five views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all five strings stay null, and every view is cleared.
                if (item != null) {
                    // read item.stockCapital
                    itemStockCapital = item.getStockCapital();
                    // read item.stockName
                    itemStockName = item.getStockName();
                    // read item.stockType
                    itemStockType = item.getStockType();
                    // read item.stockPercent
                    itemStockPercent = item.getStockPercent();
                    // read item.stockRealCapital
                    itemStockRealCapital = item.getStockRealCapital();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockName, itemStockName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockType, itemStockType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockPercent, itemStockPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockCapital, itemStockCapital);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockRealCapital, itemStockRealCapital);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
