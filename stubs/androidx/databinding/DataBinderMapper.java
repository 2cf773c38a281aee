// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime, not served
// here): creates the binding for a layout that was just inflated. The app's generated
// cn.meltavik.creditquery.DataBinderMapperImpl implements it.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {

    /** The binding for a view inflated from layoutId, or null if layoutId has no binding. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
