/*
 * Concrete binding for one refund-request row. It maps six views into an array: the root, three
 * text views filled from the item, and tvTime and tvStatus, which go to the parent class. setItem
 * stores the item, sets flag 0x1 and schedules a rebind. executeBindings then reads the order id,
 * amount and reason and writes them to their text views. The item is not observed, so a later
 * change inside the same RefundRequest appears only after setItem or invalidateAll. The flag word
 * is guarded by the instance lock.
 */
package galbedex.lib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import galbedex.lib.R;

/**
 * Shows one refund request: order, amount and reason. The adapter fills tvTime and tvStatus.
 */
public class RefundRequestItemBindingImpl extends RefundRequestItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Array positions: 0 is the root, 1 to 3 are the three item text views found by their
        // tags, 4 is tvTime and 5 is tvStatus, so the size passed to mapBindings is 6.
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvOrderId;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAmount;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvReason;

    public RefundRequestItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 5 comes before slot 4 because the parent's parameter order is tvStatus, tvTime. Both
     * are AppCompatTextView, so swapping them would not fail.
     */
    private RefundRequestItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots: item is read as a plain object.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOrderId = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvOrderId.setTag(null);
        this.tvAmount = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvAmount.setTag(null);
        this.tvReason = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        // The four views were found through their layout tags; clearing them frees View.getTag for
        // app code.
        this.tvReason.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the initial flag 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial flag is set, but the 0x3 mask includes it, so the first batch
                // still writes the item texts.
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
        // Returns false for any other id, so a generic caller can tell that the variable does not
        // belong to this layout.
        if (galbedex.lib.BR.item == variableId) {
            setItem((galbedex.lib.entity.RefundRequest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.RefundRequest Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item as changed; a recycled row that gets a new item is rewritten on the
            // next batch.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding's own properties see that item changed.
        notifyPropertyChanged(galbedex.lib.BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all three texts in one batch come from the same
        // item.
        galbedex.lib.entity.RefundRequest item = mItem;
        java.lang.String itemOrderId = null;
        java.lang.String itemAmount = null;
        java.lang.String itemReason = null;

        // Both flags lead to the same three writes, so either one triggers the full read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the three locals stay null, so the batch below writes null to
                // all three text views.
                if (item != null) {
                    // read item.getOrderId()
                    itemOrderId = item.getOrderId();
                    // read item.getAmount()
                    itemAmount = item.getAmount();
                    // read item.getReason()
                    itemReason = item.getReason();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves the view unchanged when the new text equals the current one,
            // which avoids a relayout when a row is rebound with the same data.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, itemOrderId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, itemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReason, itemReason);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
