/*
 * Inflates fragment_xueya_tipdetail and holds its FrameLayout named container, found by id when
 * the binding is built. inflate attaches the root to parent only when asked.
 */
package com.meldedex.xueyajilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldedex.xueyajilu.R;

/**
 * View binding of fragment_xueya_tipdetail, written by hand in the shape of a generated one.
 */
public final class FragmentXueyaTipdetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout container;

    private FragmentXueyaTipdetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // Looked up once here, so callers use the field instead of searching the tree again.
        this.container = rootView.findViewById(R.id.container);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXueyaTipdetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, though parent still shapes the layout params.
        View root = inflater.inflate(R.layout.fragment_xueya_tipdetail, parent, false);
        // On this path parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentXueyaTipdetailBinding(root);
    }
}
