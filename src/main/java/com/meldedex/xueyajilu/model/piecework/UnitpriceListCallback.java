/*
 * Declares one callback that receives the int position of an item.
 */
package com.meldedex.xueyajilu.model.piecework;

public interface UnitpriceListCallback {
    void onItemClick(int position);
}
