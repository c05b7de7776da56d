/*
 * Stand-in for XUI's DensityUtils (XUI is not served on Maven Central): dp to pixels.
 */
package com.xuexiang.xui.utils;

import android.content.Context;

public final class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        return com.xuexiang.xutil.display.DensityUtils.dp2px(context, dpValue);
    }
}
