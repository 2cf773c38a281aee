// Shared part of the ad SDK stand-ins (Baidu, GDT, Pangle, Kuaishou, BeiZi): the plain "AD" view they show and the
// main-thread handler they report on. No network: every "ad" is local.
package adstandin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStage {
    /** How long an ad takes to load. */
    public static final long LOAD_MILLIS = 200;
    /** How long a splash shows before it dismisses itself. */
    public static final long SPLASH_MILLIS = 3000;
    /** How long a video (full-screen or rewarded) plays. */
    public static final long VIDEO_MILLIS = 2000;
    /** How long an interstitial shows before it closes itself. */
    public static final long INTERSTITIAL_MILLIS = 3000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStage() {
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    /** Whether an ad can load for this code id: any non-empty id can. */
    public static boolean hasAd(String codeId) {
        return codeId != null && !codeId.isEmpty();
    }

    /** A plain coloured view with the text "AD", tagged with the code id. */
    public static FrameLayout newAdView(Context context, String codeId) {
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(0xFF455A64);
        frame.setTag(codeId);
        frame.setClickable(true);
        frame.setMinimumHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        TextView text = new TextView(context);
        text.setText("AD");
        text.setTextColor(Color.WHITE);
        text.setTextSize(24);
        frame.addView(text, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    /** Puts the view in the container, filling it. */
    public static void showIn(ViewGroup container, View view) {
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts the view over the activity's content, filling it. */
    public static void showOver(Activity activity, View view) {
        showIn((ViewGroup) activity.findViewById(android.R.id.content), view);
    }

    public static void remove(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
