// Stand-in for the Baidu ad SDK: one template feed ad; render() makes its plain "AD" view, which reports
// exposure when it is attached to a window and a click when tapped.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import adstandin.AdStage;

/**
 * render() always posts onAdRenderSuccess, never onAdRenderFail, and passes fixed width and height
 * values rather than measured ones.
 */
public class ExpressResponse {
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context, String adPlaceId) {
        view = AdStage.newAdView(context, adPlaceId);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClick();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) {
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        AdStage.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdRenderSuccess(view, -1, -2);
                }
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }
}
