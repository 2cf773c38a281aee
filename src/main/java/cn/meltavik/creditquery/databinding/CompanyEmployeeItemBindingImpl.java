/*
 * Fills a name view and a title view from one EmployeesDTO. setItem sets dirty bit 0,
 * invalidateAll sets bit 1, and each schedules a rebind. executeBindings then takes and clears the
 * bits under a lock and, if either is set, copies the two getters into the views. All access to
 * mDirtyFlags is synchronized because it is shared between the setters and the rebind.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one key person: name and position.
 */
public class CompanyEmployeeItemBindingImpl extends CompanyEmployeeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        // Every view is bound and found by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTitle;

    public CompanyEmployeeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two text views, matching indices 0 to 2 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CompanyEmployeeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots: item is read as a plain object.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that located this view during mapping; both text views get the same step.
        this.mboundView0.setTag(null);
        this.tvName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvName.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first pass, so the texts are written even before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 over any pending bit 0; the 0x3 mask in executeBindings still
                // matches, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is taken; another id returns false, and a value of another type throws
        // ClassCastException at the cast.
        if (cn.meltavik.creditquery.BR.item == variableId) {
            setItem((galbedex.lib.entity.CompanyFullInfo.EmployeesDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.CompanyFullInfo.EmployeesDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Locked to match the snapshot in executeBindings, so the bit is never cleared by a
            // pass that read the flags earlier.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear at once; the views follow when the scheduled rebind runs.
        notifyPropertyChanged(cn.meltavik.creditquery.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear as one locked step; the getters run afterwards without holding the
            // lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galbedex.lib.entity.CompanyFullInfo.EmployeesDTO item = mItem;
        java.lang.String itemName = null;
        java.lang.String itemTitle = null;

        // Example: flags of 0x1 after setItem give 0x1 & 0x3 = 0x1, so both getters are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, both strings stay null and the row shows empty name and title.
                if (item != null) {
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // An unchanged string does not trigger a view update through TextViewBindingAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
