/*
 * Binds one history row. setHistory stores a PersonQueryResult and sets dirty bit 0x1, and
 * executeBindings copies its name into tvName and its idCard into tvIdCard. Nothing is observed
 * (local field count 0), so only setHistory or invalidateAll (bit 0x2) cause a rebind. tvTime is
 * located but gets no value from this binding.
 */
package cn.meltavik.creditquery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;

public class PersonHistoryItemBindingImpl extends PersonHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tvTime is found by ID, into slot 3. The root (0), tvName (1) and tvIdCard (2) are
        // found through binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.tvTime, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView tvIdCard;

    /**
     * Overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public PersonHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PersonHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 0 means no observable fields, so onFieldChange has nothing to handle and
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIdCard = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvIdCard.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it passes the 0x3 mask in executeBindings.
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
            setHistory((cn.meltavik.creditquery.data.entity.PersonQueryResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable cn.meltavik.creditquery.data.entity.PersonQueryResult History) {
        this.mHistory = History;
        synchronized(this) {
            // Bit 0x1 marks a new history object. requestRebind then schedules executeBindings to
            // copy its fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(cn.meltavik.creditquery.BR.history);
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
        java.lang.String historyName = null;
        java.lang.String historyIdCard = null;
        cn.meltavik.creditquery.data.entity.PersonQueryResult history = mHistory;

        // 0x3 matches either a new history or a full refresh. With a null history both strings
        // stay null, so both text views are given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (history != null) {
                    // read history.name
                    historyName = history.getName();
                    // read history.idCard
                    historyIdCard = history.getIdCard();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdCard, historyIdCard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, historyName);
        }
    }
}
