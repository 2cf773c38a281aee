/*
 * Fills four text views from one ChangesDTO: what changed, its date, and the content before and
 * after. setItem and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock and, if either is set, copies
 * four getters into the views. Every access to the flags is synchronized because the setters and
 * executeBindings can race on them.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

/**
 * Shows one registration change: what changed, when, and the content before and after.
 */
public class CompanyChangeItemBindingImpl extends CompanyChangeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is found by id, not by binding tag, and lands at slot 5 after the tagged
        // views in slots 0 to 4, giving the total of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvChangeItem;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvChangeDate;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvBeforeContent;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAfterContent;

    public CompanyChangeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CompanyChangeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots: item is read as a plain object.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched this view by; each bound view gets the same
        // step.
        this.mboundView0.setTag(null);
        this.tvChangeItem = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvChangeItem.setTag(null);
        this.tvChangeDate = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvChangeDate.setTag(null);
        this.tvBeforeContent = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvBeforeContent.setTag(null);
        this.tvAfterContent = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvAfterContent.setTag(null);
        setRootTag(root);
        // Makes the texts be written once even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with bit 1 alone; since 0x2 & 0x3 is nonzero, all four
                // texts are still rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which holds from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false; a non-ChangesDTO value throws
        // ClassCastException, and null is stored and empties the row.
        if (cn.meltavik.creditquery.BR.item == variableId) {
            setItem((galbedex.lib.entity.CompanyFullInfo.ChangesDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.CompanyFullInfo.ChangesDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Locked like the snapshot in executeBindings, so a bit set mid-pass is kept for the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding now; the views themselves update only when the scheduled
        // rebind runs.
        notifyPropertyChanged(cn.meltavik.creditquery.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing observable is registered, so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together, so two passes never both act on the same bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galbedex.lib.entity.CompanyFullInfo.ChangesDTO item = mItem;
        java.lang.String itemChangeItem = null;
        java.lang.String itemChangeDate = null;
        java.lang.String itemBeforeContent = null;
        java.lang.String itemAfterContent = null;

        // Example: invalidateAll then setItem leaves 0x2 | 0x1 = 0x3, and 0x3 & 0x3 is nonzero, so
        // one pass covers both requests.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item skips the getters, leaving all four strings null, so the row shows
                // empty text.
                if (item != null) {
                    // read item.getChangeItem()
                    itemChangeItem = item.getChangeItem();
                    // read item.getChangeDate()
                    itemChangeDate = item.getChangeDate();
                    // read item.getBeforeContent()
                    itemBeforeContent = item.getBeforeContent();
                    // read item.getAfterContent()
                    itemAfterContent = item.getAfterContent();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writing through TextViewBindingAdapter lets an unchanged text skip the view update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeItem, itemChangeItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChangeDate, itemChangeDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeforeContent, itemBeforeContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAfterContent, itemAfterContent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
