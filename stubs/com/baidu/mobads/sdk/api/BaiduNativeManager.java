// Stand-in for the Baidu ad SDK: loads template (express) feed ads; one ad per load for any code id.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Collections;
import java.util.List;
import adstandin.AdStage;

/**
 * loadExpressAd ignores its RequestParameters; AdStage alone decides, by place id, between one ad
 * and failure code -1.
 */
public class BaiduNativeManager {
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);

        void onNativeFail(int code, String message);
    }

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadExpressAd(RequestParameters parameters, final ExpressAdListener listener) {
        AdStage.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!AdStage.hasAd(adPlaceId)) {
                    listener.onNativeFail(-1, "no ad");
                } else {
                    listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, adPlaceId)));
                }
            }
        }, AdStage.LOAD_MILLIS);
    }
}
