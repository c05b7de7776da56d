/*
 * Stand-in for XUtil's DensityUtils (XUtil is not served on Maven Central): dp to pixels.
 */
package com.xuexiang.xutil.display;

import android.content.Context;

public final class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
