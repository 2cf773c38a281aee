// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served
// here): the base class of the generated *Binding classes, with the members they call. It finds the
// bound views by their tags and ids, observes the LiveData that the bindings read (with the lifecycle
// owner), and runs the pending bindings on the main thread when a variable or a LiveData changes.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import cn.meltavik.creditquery.R;

public abstract class ViewDataBinding implements ViewBinding, Observable {
    private static final String ROOT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final LiveDataListener[] mLiveDataListeners;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };
    // Runs the bindings held back while the lifecycle owner was not started.
    private final LifecycleEventObserver mOnStartObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    };
    private final List<OnPropertyChangedCallback> mPropertyCallbacks = new ArrayList<>();
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    /** Kept as a type for the generated code; this app's layouts include no other layout. */
    protected static class IncludedLayouts {
    }

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLiveDataListeners = new LiveDataListener[localFieldCount];
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Observes the LiveData slots with this owner; bindings wait while it is not started. */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(mOnStartObserver);
        }
        for (LiveDataListener listener : mLiveDataListeners) {
            if (listener != null) {
                listener.observe(lifecycleOwner, false);
            }
        }
    }

    /** Runs the bindings now if a variable or an observed value changed since the last run. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules executePendingBindings on the main thread, once, unless the owner is not started. */
    protected void requestRebind() {
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIHandler.post(mRebindRunnable);
    }

    /**
     * Makes slot localFieldId observe liveData (null: nothing). A change calls onFieldChange and,
     * if that asks for it, a rebind. Returns true if the slot changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        LiveDataListener listener = mLiveDataListeners[localFieldId];
        if (listener != null) {
            if (listener.mLiveData == liveData) {
                return false;
            }
            listener.observe(null, false);
            mLiveDataListeners[localFieldId] = null;
        }
        if (liveData == null) {
            return listener != null;
        }
        listener = new LiveDataListener(localFieldId, liveData);
        mLiveDataListeners[localFieldId] = listener;
        // The bindings read the current value just now: only later changes count.
        listener.observe(mLifecycleOwner, true);
        return true;
    }

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        mPropertyCallbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        mPropertyCallbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        for (OnPropertyChangedCallback callback : new ArrayList<>(mPropertyCallbacks)) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    static ViewDataBinding getBinding(View root) {
        Object binding = root != null ? root.getTag(R.id.dataBinding) : null;
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * The views of a layout by slot: the root by its "layout/<name>_<slot>" tag, bound views by
     * their "binding_<slot>" tags, the others by their ids in viewsWithIds.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagText = (String) tag;
            if (isRoot && tagText.startsWith(ROOT_TAG_PREFIX)) {
                index = Integer.parseInt(tagText.substring(tagText.lastIndexOf('_') + 1));
            } else if (tagText.startsWith(BINDING_TAG_PREFIX)) {
                index = Integer.parseInt(tagText.substring(BINDING_TAG_PREFIX.length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static int getColorFromResource(View view, int resourceId) {
        return view.getContext().getColor(resourceId);
    }

    /** One LiveData slot: observed while there is a lifecycle owner, as LiveData needs one. */
    private class LiveDataListener implements Observer<Object> {
        final int mLocalFieldId;
        final LiveData<?> mLiveData;
        private boolean mObserving;
        private boolean mSkipNextValue;

        LiveDataListener(int localFieldId, LiveData<?> liveData) {
            mLocalFieldId = localFieldId;
            mLiveData = liveData;
        }

        void observe(@Nullable LifecycleOwner owner, boolean skipCurrentValue) {
            if (mObserving) {
                mLiveData.removeObserver(this);
                mObserving = false;
            }
            if (owner != null) {
                mObserving = true;
                // LiveData hands an active observer the current value at once.
                mSkipNextValue = skipCurrentValue;
                mLiveData.observe(owner, this);
                mSkipNextValue = false;
            }
        }

        @Override
        public void onChanged(Object value) {
            if (mSkipNextValue) {
                return;
            }
            if (onFieldChange(mLocalFieldId, mLiveData, 0)) {
                requestRebind();
            }
        }
    }
}
