/*
 * Inflates the add-reading layout and looks up its seven views once, by id, so the page reads each
 * field directly. inflate never lets the inflater attach the view; it adds the root to parent
 * itself only when asked.
 */
package com.meldedex.xueyajilu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.meldedex.xueyajilu.R;
import com.xuexiang.xui.widget.edittext.MultiLineEditText;

/**
 * View binding of fragment_xueya_add, written by hand in the shape of a generated one.
 */
public final class FragmentXueyaAddBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatEditText etDate;

    @NonNull
    public final AppCompatEditText etTime;

    @NonNull
    public final AppCompatEditText etHigh;

    @NonNull
    public final AppCompatEditText etLow;

    @NonNull
    public final AppCompatEditText etPulse;

    @NonNull
    public final MultiLineEditText etNote;

    @NonNull
    public final Button btnSave;

    /**
     * Private, so inflate is the only way to get a binding.
     */
    private FragmentXueyaAddBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.etDate = rootView.findViewById(R.id.et_date);
        this.etTime = rootView.findViewById(R.id.et_time);
        this.etHigh = rootView.findViewById(R.id.et_high);
        this.etLow = rootView.findViewById(R.id.et_low);
        this.etPulse = rootView.findViewById(R.id.et_pulse);
        this.etNote = rootView.findViewById(R.id.et_note);
        this.btnSave = rootView.findViewById(R.id.btn_save);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentXueyaAddBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for parent without
        // attaching the view; attaching happens below.
        View root = inflater.inflate(R.layout.fragment_xueya_add, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentXueyaAddBinding(root);
    }
}
