/*
 * Inflates fragment_xueya_detail and holds its XUIGroupListView, found by id once when the binding
 * is built. inflate attaches the root to parent only when asked.
 */
package com.meldedex.xueyajilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meldedex.xueyajilu.R;
import com.xuexiang.xui.widget.grouplist.XUIGroupListView;

/**
 * View binding of fragment_xueya_detail, written by hand in the shape of a generated one.
 */
public final class FragmentXueyaDetailBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final XUIGroupListView groupListView;

    private FragmentXueyaDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.groupListView = rootView.findViewById(R.id.group_list_view);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXueyaDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false, parent only supplies layout params, and the view is added to it below if
        // wanted.
        View root = inflater.inflate(R.layout.fragment_xueya_detail, parent, false);
        // A null parent here throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentXueyaDetailBinding(root);
    }
}
