/*
 * Stand-in for XUI's XUISimplePopup (XUI is not served on Maven Central): a popup list of items
 * below an anchor; a tap closes it and tells the listener.
 */
package com.xuexiang.xui.widget.popupwindow.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

public class XUISimplePopup<T> {

    public interface OnPopupItemClickListener<T> {
        void onItemClick(ArrayAdapter<T> adapter, T item, int position);
    }

    private final ArrayAdapter<T> adapter;
    private final ListView listView;
    private PopupWindow popupWindow;

    public XUISimplePopup(Context context, T[] items) {
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setBackgroundColor(Color.WHITE);
    }

    public XUISimplePopup<T> create(int width, OnPopupItemClickListener<T> listener) {
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            popupWindow.dismiss();
            listener.onItemClick(adapter, adapter.getItem(position), position);
        });
        return this;
    }

    public XUISimplePopup<T> setHasDivider(boolean hasDivider) {
        listView.setDividerHeight(hasDivider ? 1 : 0);
        return this;
    }

    public void showDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
