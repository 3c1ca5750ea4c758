// Stand-in for the host framework's AdUtils: banner containers in the activity's content view.
package com.game.x6.sdk.utils;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdUtils {

    /** pos is a Gravity value, such as Gravity.BOTTOM, placing the container in the content view. */
    public static ViewGroup generateBannerViewContainer(Activity activity, int pos) {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, pos));
        return container;
    }

    public static void destroySelf(ViewGroup view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
