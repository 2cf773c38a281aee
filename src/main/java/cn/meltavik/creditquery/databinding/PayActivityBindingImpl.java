/*
 * Concrete pay_activity binding that keeps two views in step with data: a text view shows the
 * username from AppUtils, and a ProgressBar is visible only while the view model's goodsLoading
 * holds true. Three dirty bits drive this: 0x1 when the LiveData value changes, 0x2 when a new
 * view model is set and 0x4 for a full refresh. Each path only sets a bit and requests a rebind.
 * executeBindings later snapshots and clears the bits under the lock, re-reads goodsLoading for
 * any of them, reads the username only for 0x4 and writes both views.
 */
package cn.meltavik.creditquery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.ui.pay.PayViewModel;

import com.github.dormedor.pay.AbstractPayViewModel;
import com.github.widget.textview.RoundButton;
import com.github.widget.textview.RoundTextView;

import galbedex.lib.utils.AppUtils;

public class PayActivityBindingImpl extends PayActivityBinding {

  @Nullable
  private static final  ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final  SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 have no id entry here; they are the text view and ProgressBar that carry
    // binding expressions.
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.ivBack, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.ivHead, 6);
    sViewsWithIds.put(R.id.tvDesc, 7);
    sViewsWithIds.put(R.id.tv, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.tv2, 10);
    sViewsWithIds.put(R.id.tvOpen, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Receives the username text and is not exposed outside this class.
   */
  @NonNull
  private final AppCompatTextView mboundView1;
  /**
   * Shown or hidden according to goodsLoading.
   */
  @NonNull
  private final ProgressBar mboundView2;
  // pending binding flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public PayActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 12 slots: 0 for the root, 1 and 2 for the bound views, and 3 to 11 for the
    // id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private PayActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, index 0, for the goodsLoading LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (AppCompatImageView) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (RecyclerView) bindings[9]
        , (AppCompatTextView) bindings[8]
        , (RoundTextView) bindings[10]
        , (AppCompatTextView) bindings[7]
        , (RoundButton) bindings[11]
        , (AppCompatTextView) bindings[5]
        , (WebView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // The first pass runs with 0x4, so the username and the progress bar state are written once
    // even before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 means a full refresh, and only that bit triggers the username read. The goodsLoading
        // block runs for any of the bits 0x1 to 0x4.
        mDirtyFlags = 0x4L;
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
    // BR.viewModel is the only variable id, and the same id is passed to
    // notifyPropertyChanged. Any other id returns false.
    if (cn.meltavik.creditquery.BR.viewModel == variableId) {
      // The cast throws ClassCastException for a non-PayViewModel. null is accepted and clears the
      // model.
      setViewModel((PayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable PayViewModel ViewModel) {
    // Setting bit 0x2 makes the next executeBindings read goodsLoading from the new model and move the
    // LiveData observer to it.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the only one registered, so any other index returns false.
        return onChangeViewModelGoodsLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGoodsLoading(MutableLiveData<Boolean> ViewModelGoodsLoading, int fieldId) {
    // Only fieldId BR._all, a change of the LiveData value itself, marks goodsLoading dirty; other ids are
    // ignored.
    if (fieldId == cn.meltavik.creditquery.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the library that the binding changed, so a rebind gets scheduled.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing together under the lock keeps any flags set by another thread during
    // this pass for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AbstractPayViewModel viewModel = this.viewModel;
    String username = null;
    int viewModelGoodsLoadingViewVISIBLEViewGONE = 0;
    LiveData<Boolean> viewModelGoodsLoading = null;
    boolean safeUnboxViewModelGoodsLoadingGetValue = false;
    Boolean viewModelGoodsLoadingGetValue = null;

    // 0x7 covers all three input bits. For example, a LiveData change sets only 0x1 and enters
    // here without re-reading the username.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.goodsLoading
          viewModelGoodsLoading = viewModel.getGoodsLoading();
        }
        // This runs even when the model is null. Registering null drops the observer on any
        // earlier LiveData, so the old model's changes stop reaching this binding.
        updateLiveDataRegistration(0, viewModelGoodsLoading);

        if (viewModelGoodsLoading != null) {
          // read viewModel.goodsLoading.getValue()
          viewModelGoodsLoadingGetValue = viewModelGoodsLoading.getValue();
        }

        // null counts as false
        safeUnboxViewModelGoodsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelGoodsLoadingGetValue);
      if((dirtyFlags & 0x7L) != 0) {
        if(safeUnboxViewModelGoodsLoadingGetValue) {
                // Bits 0x10 and 0x8 record which branch was taken. They are set only on the local
                // copy and are not read again below.
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
        // goodsLoading ? View.VISIBLE : View.GONE
        viewModelGoodsLoadingViewVISIBLEViewGONE = ((safeUnboxViewModelGoodsLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
    }
    // For example, setViewModel alone leaves 0x2, so the username is neither read nor written.
    if ((dirtyFlags & 0x4L) != 0) {

        // read AppUtils.INSTANCE.getUsername()
        username = AppUtils.INSTANCE.getUsername();
    }
    if ((dirtyFlags & 0x4L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView1, username);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // With no model the value stays null, safeUnbox gives false and the bar becomes GONE.
        this.mboundView2.setVisibility(viewModelGoodsLoadingViewVISIBLEViewGONE);
    }
  }
}
