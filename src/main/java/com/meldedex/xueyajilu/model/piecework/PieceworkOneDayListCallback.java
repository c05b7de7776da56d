/*
 * Declares delete, edit and view callbacks, each receiving an item position.
 */
package com.meldedex.xueyajilu.model.piecework;

public interface PieceworkOneDayListCallback {
    void onDelete(int position);
    void onEdit(int position);
    void onView(int position);
}
