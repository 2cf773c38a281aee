/*
 * Fills three text views from one BranchesDTO. setItem stores the object and sets dirty bit 0,
 * invalidateAll sets bit 1, and both ask for a rebind. When the rebind runs, executeBindings takes
 * and clears the flags under a lock, reads three getters from the item and writes them to the
 * name, legal person and status views. mDirtyFlags is the only state the setters and
 * executeBindings share, which is why every read or write of it is synchronized.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

/**
 * Shows one branch: its name, legal person and status.
 */
public class CompanyBranchItemBindingImpl extends CompanyBranchItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The divider has an id rather than a binding tag, so mapBindings finds it by id and
        // stores it at slot 4, after the tagged views in slots 0 to 3; the total of 5 passed to
        // mapBindings covers all five slots.
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvCompanyName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvLegalPerson;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvCompanyStatus;

    public CompanyBranchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CompanyBranchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots: item is read as a plain object.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view; the same is done for each bound view
        // below.
        this.mboundView0.setTag(null);
        this.tvCompanyName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvCompanyName.setTag(null);
        this.tvLegalPerson = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvLegalPerson.setTag(null);
        this.tvCompanyStatus = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvCompanyStatus.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the texts are written even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending bit 0 is dropped, but bit 1 alone still
                // passes the 0x3 mask in executeBindings and every text is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted and any other id returns false; a value of another type fails
        // the cast with ClassCastException, while null passes and blanks the row on the next pass.
        if (cn.meltavik.creditquery.BR.item == variableId) {
            setItem((galbedex.lib.entity.CompanyFullInfo.BranchesDTO) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.CompanyFullInfo.BranchesDTO Item) {
        this.mItem = Item;
        synchronized(this) {
            // Set under the lock executeBindings uses, so a bit set after its snapshot survives
            // for the following pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear of the change now, but requestRebind only schedules the
        // view update, so the texts change later, not inside this call.
        notifyPropertyChanged(cn.meltavik.creditquery.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change arrives
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step, then read the item outside the lock; anything
            // set after this starts a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galbedex.lib.entity.CompanyFullInfo.BranchesDTO item = mItem;
        java.lang.String itemCompanyName = null;
        java.lang.String itemLegalPerson = null;
        java.lang.String itemCompanyStatus = null;

        // Example: after only setItem, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the getters run;
        // if the item is null, all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.getCompanyName()
                    itemCompanyName = item.getCompanyName();
                    // read item.getLegalPerson()
                    itemLegalPerson = item.getLegalPerson();
                    // read item.getCompanyStatus()
                    itemCompanyStatus = item.getCompanyStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // A null string shows as empty text; TextViewBindingAdapter skips the view update when
            // the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, itemCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLegalPerson, itemLegalPerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyStatus, itemCompanyStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
