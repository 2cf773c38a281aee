// Stand-in for the maker's com.github.widget view library: BaseDialog, a Dialog built on an Activity around
// a content view (given, or inflated from a layout), with size, gravity, animation and cancelable settings.
package com.github.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog<T> {
    private final Dialog dialog;
    private final Window window;
    protected final View view;
    private final Activity activity;

    public BaseDialog(Activity activity, int layoutId, int themeResId) {
        this(activity, View.inflate(activity, layoutId, null), themeResId);
    }

    public BaseDialog(Activity activity, View view, int themeResId) {
        this.activity = activity;
        this.view = view;
        dialog = new Dialog(activity, themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public Activity getActivity() {
        return activity;
    }

    @SuppressWarnings("unchecked")
    public T setSize(int width, int height) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setGravity(int gravity) {
        window.setGravity(gravity);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setAnimation(int styleResId) {
        window.setWindowAnimations(styleResId);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return (T) this;
    }

    /** Shows the dialog unless its activity is closing. */
    @SuppressWarnings("unchecked")
    public T show() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return (T) this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
