/*
 * Inflates fragment_xueya_list and exposes only its root, because this binding looks up no child
 * views.
 */
package com.meldedex.xueyajilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldedex.xueyajilu.R;

/**
 * View binding of fragment_xueya_list, written by hand in the shape of a generated one.
 */
public final class FragmentXueyaListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FragmentXueyaListBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXueyaListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent sets the layout params, while false leaves the adding to the step below.
        View root = inflater.inflate(R.layout.fragment_xueya_list, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return new FragmentXueyaListBinding(root);
    }
}
