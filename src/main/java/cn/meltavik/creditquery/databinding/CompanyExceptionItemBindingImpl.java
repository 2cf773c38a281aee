/*
 * Fills five text views from one ExceptionsDTO: the reason and date of listing, the reason and
 * date of removal, and the authority. setItem sets dirty bit 0 and invalidateAll sets bit 1, and
 * both request a rebind. When the rebind runs, executeBindings swaps the flags to zero under a
 * lock and, if either bit was set, copies five getters into the views. The flag field is the only
 * shared state, and every access to it is synchronized.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

/**
 * Shows one abnormal-operation record: reason and date of listing and removal, and the authority.
 */
public class CompanyExceptionItemBindingImpl extends CompanyExceptionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider is matched by id instead of a binding tag and is stored at slot 6, after the
        // tagged views in slots 0 to 5.
        sViewsWithIds.put(R.id.divider, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvInReason;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvInDate;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvOutReason;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvOutDate;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvAuthority;

    public CompanyExceptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, five text views and the divider, matching the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompanyExceptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots: item is read as a plain object.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; each bound text view gets the same
        // step.
        this.mboundView0.setTag(null);
        this.tvInReason = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvInReason.setTag(null);
        this.tvInDate = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvInDate.setTag(null);
        this.tvOutReason = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvOutReason.setTag(null);
        this.tvOutDate = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvOutDate.setTag(null);
        this.tvAuthority = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvAuthority.setTag(null);
        setRootTag(root);
        // Queues the first pass, so every text is written even if setItem never runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping a pending bit 0, but 0x2 & 0x3 is nonzero, so
                // all five texts are still rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, which includes the all-ones value set at field
            // initialisation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Anything but BR.item returns false; a value of the wrong type throws ClassCastException,
        // and null is accepted and blanks every field on the next pass.
        if (cn.meltavik.creditquery.BR.item == variableId) {
            setItem((galbedex.lib.entity.CompanyFullInfo.ExceptionsDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.CompanyFullInfo.ExceptionsDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Under the lock that guards the snapshot, so a bit set during a pass is not lost but
            // left for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Binding observers are told now; the text views change only when the requested rebind
        // executes.
        notifyPropertyChanged(cn.meltavik.creditquery.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field exists to report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and zero in one locked step, then work only on the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galbedex.lib.entity.CompanyFullInfo.ExceptionsDTO item = mItem;
        java.lang.String itemInReason = null;
        java.lang.String itemInDate = null;
        java.lang.String itemOutReason = null;
        java.lang.String itemOutDate = null;
        java.lang.String itemAuthority = null;

        // Example: two setItem calls before a pass leave 0x1 | 0x1 = 0x1, so one pass reads only
        // the latest item.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves all five strings null, so the row shows empty text
                // everywhere.
                if (item != null) {
                    // read item.getInReason()
                    itemInReason = item.getInReason();
                    // read item.getInDate()
                    itemInDate = item.getInDate();
                    // read item.getOutReason()
                    itemOutReason = item.getOutReason();
                    // read item.getOutDate()
                    itemOutDate = item.getOutDate();
                    // read item.getAuthority()
                    itemAuthority = item.getAuthority();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter compares against the current text and skips the update when
            // nothing changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInReason, itemInReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInDate, itemInDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutReason, itemOutReason);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutDate, itemOutDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthority, itemAuthority);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
