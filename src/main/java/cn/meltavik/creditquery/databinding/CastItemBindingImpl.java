/*
 * Concrete binding for cast_item. The constructor maps the inflated view tree into eight slots,
 * keeps six text views and requests a first bind. setItem or setVariable stores the case and sets
 * a dirty bit. executeBindings later takes the bits, reads six getters from the item and writes
 * the results to the text views. Every access to the dirty bits is inside a block synchronized on
 * this binding.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.meltavik.creditquery.R;

/**
 * Shows one court case: case number, court, filing date, breach type, performance and duty.
 */
public class CastItemBindingImpl extends CastItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * caseNoText is located by its id into slot 7; slots 0 to 6 are the views that hold bound
     * expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.caseNoText, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvCaseCode;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvCourtName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvRegDate;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvDisruptType;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvPerformance;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvDuty;

    public CastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots: item is read as a plain object.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view's tag is set to null once it has been taken from its slot.
        this.mboundView0.setTag(null);
        this.tvCaseCode = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvCaseCode.setTag(null);
        this.tvCourtName = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvCourtName.setTag(null);
        this.tvRegDate = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvRegDate.setTag(null);
        this.tvDisruptType = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.tvDisruptType.setTag(null);
        this.tvPerformance = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvPerformance.setTag(null);
        this.tvDuty = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvDuty.setTag(null);
        // Stores this binding on the root view so later lookups for that view find it.
        setRootTag(root);
        // Sets the initial-binding bit, so the first executeBindings writes all six texts even
        // when no item is ever set, leaving them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so a pending item bit is dropped. 0x2 alone still
                // passes the 0x3 test, so everything is rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false and changes nothing. A value that
        // is not a PersonalCreditCase throws ClassCastException in the cast.
        if (cn.meltavik.creditquery.BR.item == variableId) {
            setItem((galbedex.lib.entity.PersonalCreditCase) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable galbedex.lib.entity.PersonalCreditCase Item) {
        // The field is set before the bit, so executeBindings reads this item whenever it sees the
        // bit.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the item property are notified before the rebind is requested.
        notifyPropertyChanged(cn.meltavik.creditquery.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the item are not shown until setItem
        // or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setItem during binding sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        galbedex.lib.entity.PersonalCreditCase item = mItem;
        java.lang.String itemCaseCode = null;
        java.lang.String itemCourtName = null;
        java.lang.String itemRegDate = null;
        java.lang.String itemDisruptTypeName = null;
        java.lang.String itemPerformance = null;
        java.lang.String itemDuty = null;

        // 0x3 covers the item bit and the initial-binding bit; either one reads and writes all six
        // fields.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every string null, which clears the text views.
                if (item != null) {
                    // read item.getCaseCode()
                    itemCaseCode = item.getCaseCode();
                    // read item.getCourtName()
                    itemCourtName = item.getCourtName();
                    // read item.getRegDate()
                    itemRegDate = item.getRegDate();
                    // read item.getDisruptTypeName()
                    itemDisruptTypeName = item.getDisruptTypeName();
                    // read item.getPerformance()
                    itemPerformance = item.getPerformance();
                    // read item.getDuty()
                    itemDuty = item.getDuty();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Each text view gets its value through the data-binding TextView adapter, in the
            // order the getters were read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaseCode, itemCaseCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourtName, itemCourtName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegDate, itemRegDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDisruptType, itemDisruptTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerformance, itemPerformance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuty, itemDuty);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
