/*
 * Holds the three views of a two-text row and copies a CellItem's title and value into them.
 * setItem or setVariable stores the item, sets a dirty bit and requests a rebind. executeBindings
 * later reads the item and writes both texts. mDirtyFlags is the state these paths share, and it
 * is read and written only inside synchronized(this) blocks.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CompanyInfoItemBindingImpl extends CompanyInfoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables are null: there are no included layouts and no views fetched by id,
        // so mapBindings fills every slot from the views it finds on its own.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvValue;

    public CompanyInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 slots: the root layout at 0, the title at 1 and the
        // value at 2, which the private constructor casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CompanyInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing observable is tracked and onFieldChange has no
        // slot to handle.
        super(bindingComponent, root, 0
            );
        // initialize fields
        this.rootLayout = ((LinearLayout) bindings[0] );
        // Each setTag(null) clears the tag that let mapBindings find the view, and setRootTag then
        // ties this binding to the root.
        this.rootLayout.setTag(null);
        this.tvTitle = ((androidx.appcompat.widget.AppCompatTextView) bindings[1] );
        this.tvTitle.setTag(null);
        this.tvValue = ((androidx.appcompat.widget.AppCompatTextView) bindings[2] );
        this.tvValue.setTag(null);
        setRootTag(root);
        // The all-ones initial mDirtyFlags is replaced by 0x2 here, so the first pass writes both
        // texts even if setItem is never called, and leaves them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2;
                // executeBindings tests the whole 0x3 mask, so a full write follows either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings clears the flags, and
            // true again after each setItem or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only id this binding accepts. Any other id returns false and
        // leaves the binding unchanged.
        if (cn.meltavik.creditquery.BR.item == variableId) {
            // A non-null variable that is not a CellItem makes this cast throw ClassCastException.
            setItem((cn.meltavik.creditquery.entity.CellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.meltavik.creditquery.entity.CellItem Item) {
        this.item = Item;
        synchronized(this) {
            // ORing keeps a pending 0x2: setItem right after construction gives 0x3, which still
            // causes a single write pass.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind defers executeBindings, so several setItem calls before the pending rebind
        // runs end in one pass that uses the last item.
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
            // Snapshot and clear under the lock: a setItem arriving while the views are written
            // sets fresh flags and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.meltavik.creditquery.entity.CellItem item = this.item;
        java.lang.String itemValue = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so the texts are cleared rather than left
                // showing the previous item.
                if (item != null) {
                    // read item.value
                    itemValue = item.getValue();
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, itemValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
