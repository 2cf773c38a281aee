/*
 * Concrete binding for more_settings_activity that finds its views by id and has no data
 * expressions to evaluate. sViewsWithIds maps each view id to a slot in the array that mapBindings
 * fills while walking the tree, and slot 0 is the root ConstraintLayout. The dirty-flag word only
 * records whether a rebind is pending, and executeBindings just clears it.
 */
package cn.meltavik.creditquery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.meltavik.creditquery.R;

/**
 * 更多设置
 */
public class MoreSettingsActivityBindingImpl extends MoreSettingsActivityBinding {

  @Nullable
  private static final  ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final  SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // These slot numbers must match the indices the private constructor reads, for example
    // R.id.ivBack maps to slot 2, which becomes bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topView, 1);
    sViewsWithIds.put(R.id.ivBack, 2);
    sViewsWithIds.put(R.id.tvTitle, 3);
    sViewsWithIds.put(R.id.tvCancelUser, 4);
    sViewsWithIds.put(R.id.tvLogout, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // pending binding flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public MoreSettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 6 slots: slot 0 for the root and slots 1 to 5 for the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MoreSettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because this binding observes nothing.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (View) bindings[1]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value counts as pending, so one bit is enough here.
        mDirtyFlags = 0x1L;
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
    // No variable is stored, and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so running only resets the pending state, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
