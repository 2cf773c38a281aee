// Stand-in for the Kuaishou ad SDK: the end of its start-up.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
