/*
 * Stand-in for XUI's BaseTagAdapter (XUI is not served on Maven Central): the tags of a
 * FlowTagLayout and which of them are selected. A subclass gives the tag's layout, its holder and
 * how an item fills it.
 */
package com.xuexiang.xui.widget.flowlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseTagAdapter<T, H> extends BaseAdapter {

    private final Context context;
    private final List<T> tags = new ArrayList<>();
    private final List<Integer> selectedPositions = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        this.context = context;
    }

    public void addTag(T tag) {
        tags.add(tag);
        notifyDataSetChanged();
    }

    public void setSelectedPositions(Integer... positions) {
        selectedPositions.clear();
        selectedPositions.addAll(Arrays.asList(positions));
        notifyDataSetChanged();
    }

    List<Integer> getSelectedPositions() {
        return new ArrayList<>(selectedPositions);
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public T getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        convert(newViewHolder(view), tags.get(position), position);
        view.setSelected(selectedPositions.contains(position));
        return view;
    }

    protected abstract H newViewHolder(View convertView);

    protected abstract int getLayoutId();

    protected abstract void convert(H holder, T item, int position);
}
