/*
 * Stand-in for XUI's FlowTagLayout (XUI is not served on Maven Central): the adapter's tags in one
 * row; in single mode (1) a tap selects that tag alone and tells the listener.
 */
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class FlowTagLayout extends LinearLayout {

    public interface OnTagSelectListener {
        void onItemSelect(FlowTagLayout parent, int position, List<Integer> selectedList);
    }

    private BaseTagAdapter<?, ?> adapter;
    private int tagCheckedMode;
    private OnTagSelectListener onTagSelectListener;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseTagAdapter<?, ?> adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloadTags();
            }
        });
        reloadTags();
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    private void reloadTags() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(v -> {
                // In this stub only single mode (1) changes the selection; any other mode leaves
                // it as set, unlike XUI's multi mode, which toggles the tapped tag.
                if (tagCheckedMode == 1) {
                    adapter.setSelectedPositions(position);
                }
                if (onTagSelectListener != null) {
                    onTagSelectListener.onItemSelect(this, position, adapter.getSelectedPositions());
                }
            });
            addView(tag);
        }
    }
}
