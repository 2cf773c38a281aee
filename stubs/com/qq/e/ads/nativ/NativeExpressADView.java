// Stand-in for the GDT (Tencent) ad SDK: one template feed ad view; render() fills it with a plain "AD" view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import adstandin.AdStage;

public class NativeExpressADView extends FrameLayout {
    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void render() {
        AdStage.post(new Runnable() {
            @Override
            public void run() {
                View view = AdStage.newAdView(getContext(), posId);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onADClicked(NativeExpressADView.this);
                    }
                });
                removeAllViews();
                addView(view);
                listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    /**
     * Exposure is reported on every attach, even before render; the SDK reports it once, when the
     * rendered ad shows.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public void destroy() {
        removeAllViews();
        AdStage.remove(this);
    }
}
