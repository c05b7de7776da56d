/*
 * Makes one row per tip, showing its id, title and subtitle in a freshly inflated layout, and tags
 * the row view with the tip's id. The list host calls getView for each position, and the tip is
 * read through getItem.
 */
package com.meldedex.xueyajilu.adapter.xueya;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldedex.xueyajilu.R;
import com.meldedex.xueyajilu.model.xueya.XueYaTip;
import com.meldedex.xueyajilu.model.xueya.XueYaTipCallback;

import java.util.List;

public class XueYaTipListAdapter extends ArrayAdapter<XueYaTip> {

    private int layoutId;
    private XueYaTipCallback callback;

    public XueYaTipListAdapter(@NonNull Context context, int layoutId, @NonNull List<XueYaTip> objects) {
        super(context, layoutId, objects);
        this.layoutId=layoutId;
    }

    public void setCallback(XueYaTipCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        XueYaTip tip = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        // The row's view id is set to the tip id so code handling the row can find which tip it
        // shows.
        view.setId(tip.getId());
        TextView tip_id = view.findViewById(R.id.textview_tip_id);
        // Appending "" turns the int into text; passing a bare int to setText would be taken as a
        // string resource id.
        tip_id.setText(tip.getId()+"");
        TextView tip_title = view.findViewById(R.id.textview_tip_title);
        tip_title.setText(tip.getTitle());
        TextView tip_subtitle = view.findViewById(R.id.textview_tip_subtitle);
        tip_subtitle.setText(tip.getSubtitle());
        return view;
    }
}
