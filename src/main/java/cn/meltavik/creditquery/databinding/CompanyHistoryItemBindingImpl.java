/*
 * Binds one history row: setHistory stores a CompanyQueryResult and marks it dirty, and
 * executeBindings writes its name into tvName. No observable fields are watched, so the row
 * changes only when setHistory or invalidateAll is called.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

public class CompanyHistoryItemBindingImpl extends CompanyHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvTime gets slot 2 by id. Slot 0 (the root) and slot 1 (tvName) are found by tag, giving
        // the 3 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTime, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CompanyHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CompanyHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test, so the first pass writes the name.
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
        if (cn.meltavik.creditquery.BR.history == variableId) {
            setHistory((cn.meltavik.creditquery.data.entity.CompanyQueryResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable cn.meltavik.creditquery.data.entity.CompanyQueryResult History) {
        this.history = History;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the name. A recycled row gets the new value even
            // when the same object is set again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.history);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change event is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // history
        cn.meltavik.creditquery.data.entity.CompanyQueryResult history = this.history;
        java.lang.String historyName = null;
        // 0x3 is history or initial binding; either one re-reads the name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (history != null) {
                    // read history.getName()
                    historyName = history.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null history or a null name writes empty text. tvTime receives no value here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, historyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
