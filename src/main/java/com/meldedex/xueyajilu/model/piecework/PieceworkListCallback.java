/*
 * Declares a single edit callback that receives an item position.
 */
package com.meldedex.xueyajilu.model.piecework;

public interface PieceworkListCallback {
    void onEdit(int position);
}
