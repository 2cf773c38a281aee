/*
 * Shows one AppGoods in the vip_goods_item cell. mapBindings collects the root and the three text
 * views into the bindings array by tag, and the constructor keeps them and clears those tags.
 * setGoods stores the goods, sets dirty bit 0x1 and schedules a rebind. executeBindings takes the
 * flags under the lock, reads name, both prices and isChecked from the goods, and writes them to
 * the views. Fields of the goods are not observed, so a change inside the same object shows only
 * after setGoods or invalidateAll is called again.
 */
package cn.meltavik.creditquery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one goods entry: name, price and original price; the cell is selected while the
 * goods is checked.
 */
public class VipGoodsItemBindingImpl extends VipGoodsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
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
    private final androidx.appcompat.widget.AppCompatTextView tvNowPrice;

    public VipGoodsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 is the root in slot 0 and the three text views in slots 1 to 3; no view is
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VipGoodsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed slots: goods is read as a plain object.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Keeps the root for the selected state; slots 1 and 2 stay private here, while slot 3
        // went to the parent as tvOriginPrice.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvName.setTag(null);
        this.tvNowPrice = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvNowPrice.setTag(null);
        // Clearing the tags after mapping leaves each view's tag free for other code.
        this.tvOriginPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-binding bit; the 0x3 mask in executeBindings still sees
                // it, so a first pass with a null goods clears all three texts and deselects the
                // cell.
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
        // Any other id returns false and leaves the binding unchanged.
        if (cn.meltavik.creditquery.BR.goods == variableId) {
            setGoods((galbedex.lib.entity.AppGoods) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoods(@Nullable galbedex.lib.entity.AppGoods Goods) {
        // Stored before the flag is set, so a pass triggered by the flag already reads the new
        // goods. Passing the same object again still sets the bit and rebinds.
        this.mGoods = Goods;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding registered for BR.goods hear that the goods changed.
        notifyPropertyChanged(cn.meltavik.creditquery.BR.goods);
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
        galbedex.lib.entity.AppGoods goods = mGoods;
        java.lang.String goodsName = null;
        java.lang.String goodsNowPrice = null;
        java.lang.String goodsOriginPrice = null;
        boolean goodsIsChecked = false;

        // Either bit triggers a read: after construction the flags are 0x2, and setGoods makes
        // them 0x3, which passes the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null goods the defaults stay, so the texts are set to null and the cell
                // is not selected.
                if (goods != null) {
                    // read goods.getName()
                    goodsName = goods.getName();
                    // read goods.getNowPrice()
                    goodsNowPrice = goods.getNowPrice();
                    // read goods.getOriginPrice()
                    goodsOriginPrice = goods.getOriginPrice();
                    // read goods.isChecked()
                    goodsIsChecked = goods.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // setSelected on a ViewGroup also passes the state to its children, so the three text
            // views share the cell's selected state.
            this.mboundView0.setSelected(goodsIsChecked);
            // The adapter skips the set when the text is unchanged, so rebinding the same goods
            // does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, goodsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowPrice, goodsNowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginPrice, goodsOriginPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goods
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
