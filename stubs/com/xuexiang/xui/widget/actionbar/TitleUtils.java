/*
 * Stand-in for XUI's TitleUtils (XUI is not served on Maven Central): only the member this app
 * calls.
 */
package com.xuexiang.xui.widget.actionbar;

import android.view.View;
import android.view.ViewGroup;

import com.xuexiang.xui.utils.DensityUtils;

public final class TitleUtils {

    /**
     * Puts a title bar first in root; its 返回 button calls leftClickListener.
     */
    public static TitleBar addTitleBarDynamic(ViewGroup root, String title, View.OnClickListener leftClickListener) {
        TitleBar titleBar = new TitleBar(root.getContext(), title, leftClickListener);
        root.addView(titleBar, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(root.getContext(), 48)));
        return titleBar;
    }
}
