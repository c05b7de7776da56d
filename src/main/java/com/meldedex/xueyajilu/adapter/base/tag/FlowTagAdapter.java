/*
 * Adapts a list of strings to tags: each item inflates adapter_item_tag, and convert puts the
 * string into it.
 */
package com.meldedex.xueyajilu.adapter.base.tag;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meldedex.xueyajilu.R;
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter;

/**
 * Text tags, one adapter_item_tag each.
 */
public class FlowTagAdapter extends BaseTagAdapter<String, TextView> {

    public FlowTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected TextView newViewHolder(View convertView) {
        // The inflated root itself is the holder, so the layout's root must be a TextView or this
        // cast throws.
        return (TextView) convertView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_item_tag;
    }

    @Override
    protected void convert(TextView holder, String item, int position) {
        holder.setText(item);
    }
}
