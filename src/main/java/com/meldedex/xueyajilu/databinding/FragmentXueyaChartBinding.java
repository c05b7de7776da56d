/*
 * Inflates fragment_xueya_chart and holds its FlowTagLayout and FrameLayout, both found by id when
 * the binding is built. inflate adds the root to parent only when attachToParent is true.
 */
package com.meldedex.xueyajilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldedex.xueyajilu.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

/**
 * View binding of fragment_xueya_chart, written by hand in the shape of a generated one.
 */
public final class FragmentXueyaChartBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FlowTagLayout flowlayoutSingleSelectType;

    @NonNull
    public final FrameLayout flContainer;

    /**
     * Private, so every binding comes from inflate, with its views already looked up.
     */
    private FragmentXueyaChartBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.flowlayoutSingleSelectType = rootView.findViewById(R.id.flowlayout_single_select_type);
        this.flContainer = rootView.findViewById(R.id.fl_container);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXueyaChartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies the layout params, but false keeps the inflater from attaching the view.
        View root = inflater.inflate(R.layout.fragment_xueya_chart, parent, false);
        // parent must be non-null on this path, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentXueyaChartBinding(root);
    }
}
