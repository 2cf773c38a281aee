/*
 * Keeps the personal query screen in step with its view model in both directions. Six LiveData
 * values (phone, canPay, step, idCard, name, agreed) are observed in slots 0 to 5, and each change
 * ORs a bit into mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits
 * under the lock, reads only the values whose bits are set, and writes them into the views. Text
 * typed into the three inputs flows back through inverse listeners into the matching
 * MutableLiveData. Two click callbacks route taps to toggleAgreed and submit. The constructor must
 * end with invalidateAll so the first pass fills every view and attaches the watchers and click
 * listeners.
 */
package cn.meltavik.creditquery.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.meltavik.creditquery.R;
import cn.meltavik.creditquery.generated.callback.OnClickListener;
import cn.meltavik.creditquery.ui.person.query.PersonalQueryViewModel;

import com.github.widget.textview.RoundButton;

/**
 * Implements OnClickListener.Listener so each OnClickListener built with a source id can call back
 * into _internalCallbackOnClick with that id.
 */
public class PersonalQueryActivityBindingImpl extends PersonalQueryActivityBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps views that carry an id but no binding expression to slots 17 to 32 of the bindings
        // array; slots 0 to 16 hold the views that do carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 17);
        sViewsWithIds.put(R.id.ivBack, 18);
        sViewsWithIds.put(R.id.tvTitle, 19);
        sViewsWithIds.put(R.id.iv1, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.iv2, 22);
        sViewsWithIds.put(R.id.content, 23);
        sViewsWithIds.put(R.id.layout1, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(R.id.labelName, 26);
        sViewsWithIds.put(R.id.labelIdCard, 27);
        sViewsWithIds.put(R.id.labelPhone, 28);
        sViewsWithIds.put(R.id.layoutAgree, 29);
        sViewsWithIds.put(R.id.tvAgree, 30);
        sViewsWithIds.put(R.id.ivStep2, 31);
        sViewsWithIds.put(R.id.tvStep2, 32);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Each mboundViewN holds slot N of the bindings array. Two examples: mboundView10 shows the
     * agree check image and receives mCallback2, and mboundView5 and mboundView11 are the step one
     * and step two sections.
     */
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView10;
    @NonNull
    private final ConstraintLayout mboundView11;
    @NonNull
    private final AppCompatTextView mboundView13;
    @NonNull
    private final AppCompatImageView mboundView14;
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final ConstraintLayout mboundView5;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 uses source id 1 and is attached to queryButton, which leads to submit;
     * mCallback2 uses id 2 and is attached to mboundView10, which leads to toggleAgreed.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    private InverseBindingListener idCardInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each edit of idCardInput. It reads the current text and stores it in the view
        // model's idCard. With no view model or a null LiveData, the edit is kept only in the
        // view.
        @Override
        public void onChange() {
            // Inverse of viewModel.idCard
            String callbackArg_0 = TextViewBindingAdapter.getTextString(idCardInput);
            // localize variables for thread safety
            PersonalQueryViewModel viewModel = PersonalQueryActivityBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelIdCard = viewModel.getIdCard();

                if (viewModelIdCard != null) {
                    // setValue reaches onChangeViewModelIdCard, which marks bit 0x8 and leads to
                    // setText on the same view. TextViewBindingAdapter.setText leaves the view
                    // unchanged when the text already matches, which keeps the round trip from
                    // looping.
                    viewModelIdCard.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener nameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same path as the id card listener, but nameInput text is written to the view model's
        // name, whose change marks bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.name
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            PersonalQueryViewModel viewModel = PersonalQueryActivityBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelName = viewModel.getName();

                if (viewModelName != null) {
                    viewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener phoneInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same path again for phoneInput into the view model's phone, whose change marks bit 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            PersonalQueryViewModel viewModel = PersonalQueryActivityBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> viewModelPhone = viewModel.getPhone();

                if (viewModelPhone != null) {
                    viewModelPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel.canPay
        flag 2 (0x4L): viewModel.step
        flag 3 (0x8L): viewModel.idCard
        flag 4 (0x10L): viewModel.name
        flag 5 (0x20L): viewModel.agreed
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    public PersonalQueryActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 33-slot array (0 to 32) from tagged views and the ids in
        // sViewsWithIds. The private constructor then takes each view out by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private PersonalQueryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observer slots; it must cover ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. Slot order follows the layout, not the
        // field order: nameInput is slot 6, idCardInput 7 and phoneInput 8.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[23]
            , (View) bindings[25]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[8]
            , (AppCompatImageView) bindings[20]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[31]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[28]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[29]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[15]
            , (RoundButton) bindings[16]
            , (AppCompatTextView) bindings[12]
            , (RoundButton) bindings[9]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[19]
            , (WebView) bindings[17]
            );
        // Clears the tags that mapBindings used to locate the views carrying expressions.
        this.idCardInput.setTag(null);
        this.nameInput.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.originPriceText.setTag(null);
        this.payButton.setTag(null);
        this.priceText.setTag(null);
        this.queryButton.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Both callbacks are built before invalidateAll, so they exist when the first pass
        // attaches them.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes 0x80 (flag 7) instead of ORing it in. Every section mask (0xc1, 0xc2,
                // 0xc4, 0xc8, 0xd0, 0xe0) includes 0x80, so the next pass rebinds everything. It
                // is also the only bit that attaches watchers and click listeners.
                mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1L, so this reports pending work from construction until
            // executeBindings first clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and it is routed to setViewModel. setViewModel notifies with the
        // same id, so the two must stay equal. Any other id returns false.
        if (cn.meltavik.creditquery.BR.viewModel == variableId) {
            setViewModel((PersonalQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalQueryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is inside every section mask, so a new model makes the next pass re-read all
            // six LiveData values and move each observer onto the new model's LiveData. Because
            // 0x80 is not set, the watchers and click listeners stay as they are.
            mDirtyFlags |= 0x40L;
        }
        // Lets anything observing the viewModel property of this binding refresh after the swap.
        notifyPropertyChanged(cn.meltavik.creditquery.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot id passed to updateLiveDataRegistration. Any other id returns
        // false, which means nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanPay((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelStep((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIdCard((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelName((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAgreed((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        // Only fieldId BR._all marks the phone dirty. Any other field id is reported as unhandled.
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Returns true after marking bit 0x2, which makes the base class schedule a rebind. The step,
     * idCard, name and agreed handlers below follow the same pattern with bits 0x4, 0x8, 0x10 and
     * 0x20.
     */
    private boolean onChangeViewModelCanPay(MutableLiveData<Boolean> ViewModelCanPay, int fieldId) {
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStep(MutableLiveData<Integer> ViewModelStep, int fieldId) {
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIdCard(MutableLiveData<String> ViewModelIdCard, int fieldId) {
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(MutableLiveData<String> ViewModelName, int fieldId) {
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgreed(MutableLiveData<Boolean> ViewModelAgreed, int fieldId) {
        if (fieldId == cn.meltavik.creditquery.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalQueryViewModel viewModel = this.viewModel;
        String viewModelPhoneValue = null;
        String viewModelIdCardValue = null;
        String viewModelNameValue = null;
        int canPayVisibility = 0;
        String payButtonText = null;
        int stepOneTitleColor = 0;
        int stepOneMarkerVisibility = 0;
        int stepOneVisibility = 0;
        int stepTwoTitleColor = 0;
        int stepTwoMarkerVisibility = 0;
        int stepTwoVisibility = 0;
        Drawable agreeDrawable = null;

        // 0xff covers flags 0 to 7. When none is set, no value is read and no later block runs,
        // because every later mask lies within 0xff.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is phone (0x1), viewModel (0x40) and full invalidation (0x80). A change to
            // phone alone sets 0x1, so only this block and the phoneInput setText run.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Moves observer slot 0 onto the current phone LiveData and drops the one it
                // watched before; null clears the slot.
                updateLiveDataRegistration(0, viewModelPhone);

                if (viewModelPhone != null) {
                    // read viewModel.phone.getValue()
                    viewModelPhoneValue = viewModelPhone.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> viewModelCanPay = null;
                if (viewModel != null) {
                    // read viewModel.canPay
                    viewModelCanPay = viewModel.getCanPay();
                }
                updateLiveDataRegistration(1, viewModelCanPay);

                // safeUnbox turns a null model, LiveData or value into false, so in that case the
                // price views become INVISIBLE and the button gets the label chosen for false.
                boolean canPay = ViewDataBinding.safeUnbox(viewModelCanPay != null ? viewModelCanPay.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (canPay) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // INVISIBLE rather than GONE keeps the price views' space in the layout when
                // payment is not offered.
                canPayVisibility = canPay ? View.VISIBLE : View.INVISIBLE;
                // Picks one of two fixed labels for payButton depending on canPay.
                payButtonText = canPay ? "立即支付并查看报告" : "立即查看";
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<Integer> viewModelStep = null;
                if (viewModel != null) {
                    // read viewModel.step
                    viewModelStep = viewModel.getStep();
                }
                updateLiveDataRegistration(2, viewModelStep);

                // A null step unboxes to 0, which makes stepIsOne and stepIsTwo both false, so
                // both step sections become GONE.
                int step = ViewDataBinding.safeUnbox(viewModelStep != null ? viewModelStep.getValue() : null);
                boolean stepIsTwo = step == 2;
                boolean stepIsOne = step == 1;
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (stepIsTwo) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (stepIsOne) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                }

                // Worked case for step 2: mboundView2 turns black and mboundView1 halfTransBlack,
                // mboundView4 is VISIBLE and mboundView3 INVISIBLE, mboundView11 is VISIBLE and
                // mboundView5 GONE. Step 1 gives the mirror image.
                stepTwoTitleColor = stepIsTwo ? getColorFromResource(mboundView2, R.color.black) : getColorFromResource(mboundView2, R.color.halfTransBlack);
                stepTwoMarkerVisibility = stepIsTwo ? View.VISIBLE : View.INVISIBLE;
                stepTwoVisibility = stepIsTwo ? View.VISIBLE : View.GONE;
                stepOneVisibility = stepIsOne ? View.VISIBLE : View.GONE;
                stepOneTitleColor = stepIsOne ? getColorFromResource(mboundView1, R.color.black) : getColorFromResource(mboundView1, R.color.halfTransBlack);
                stepOneMarkerVisibility = stepIsOne ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> viewModelIdCard = null;
                if (viewModel != null) {
                    // read viewModel.idCard
                    viewModelIdCard = viewModel.getIdCard();
                }
                updateLiveDataRegistration(3, viewModelIdCard);

                if (viewModelIdCard != null) {
                    // read viewModel.idCard.getValue()
                    viewModelIdCardValue = viewModelIdCard.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<String> viewModelName = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(4, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<Boolean> viewModelAgreed = null;
                if (viewModel != null) {
                    // read viewModel.agreed
                    viewModelAgreed = viewModel.getAgreed();
                }
                updateLiveDataRegistration(5, viewModelAgreed);

                // A null agreed unboxes to false, so the check image shows ic_uncheck.
                boolean agreed = ViewDataBinding.safeUnbox(viewModelAgreed != null ? viewModelAgreed.getValue() : null);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (agreed) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // The drawable is resolved through mboundView10's own context, so it follows that
                // view's theme.
                agreeDrawable = agreed ? AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.ic_checked) : AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.ic_uncheck);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc8L) != 0) {
            // Writes the model value into the field. A user edit goes the other way through
            // idCardInputandroidTextAttrChanged.
            TextViewBindingAdapter.setText(this.idCardInput, viewModelIdCardValue);
        }
        // Only full invalidation sets 0x80, so watchers and click listeners are attached once.
        // They read this.viewModel when they fire, so they follow a model set later.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.idCardInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, idCardInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            this.mboundView10.setOnClickListener(mCallback2);
            this.queryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneValue);
        }
        // All six step-driven writes share one mask and happen together: the title colors of
        // mboundView1 and mboundView2, the markers mboundView3 and mboundView4, and the sections
        // mboundView5 and mboundView11.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.mboundView1.setTextColor(stepOneTitleColor);
            this.mboundView11.setVisibility(stepTwoVisibility);
            this.mboundView2.setTextColor(stepTwoTitleColor);
            this.mboundView3.setVisibility(stepOneMarkerVisibility);
            this.mboundView4.setVisibility(stepTwoMarkerVisibility);
            this.mboundView5.setVisibility(stepOneVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, agreeDrawable);
        }
        // The four price views share canPayVisibility and so always show or hide together;
        // payButton itself stays visible and only its label changes.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.mboundView13.setVisibility(canPayVisibility);
            this.mboundView14.setVisibility(canPayVisibility);
            this.originPriceText.setVisibility(canPayVisibility);
            TextViewBindingAdapter.setText(this.payButton, payButtonText);
            this.priceText.setVisibility(canPayVisibility);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PersonalQueryViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Reads the model at tap time; with no model the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleAgreed();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PersonalQueryViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // A query button tap reaches submit only when a model is set; otherwise it
                    // does nothing.
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
