// Stand-in for the GDT (Tencent) ad SDK: loads template feed ads for any position id.
package com.qq.e.ads.nativ;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import adstandin.AdStage;
import com.qq.e.comm.util.AdError;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> views);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);
    }

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD(final int count) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(posId)) {
                    listener.onNoAD(new AdError(4011, "no ad"));
                    return;
                }
                List<NativeExpressADView> views = new ArrayList<>();
                // Always builds the full count, and at least one view even for zero; the SDK may
                // return fewer ads than asked.
                for (int i = 0; i < Math.max(count, 1); i++) {
                    views.add(new NativeExpressADView(context, posId, listener));
                }
                listener.onADLoaded(views);
            }
        }, AdStage.LOAD_MILLIS);
    }
}
