package cn.meltavik.creditquery.generated.callback;

import android.view.View;

/**
 * Click listener of a binding: hands each click to the binding with the id of the view's
 * expression.
 */
public final class CallbackListener implements View.OnClickListener {
    final ClickHandler mListener;
    final int mSourceId;

    public CallbackListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
