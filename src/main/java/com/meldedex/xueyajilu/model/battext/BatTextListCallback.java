/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.meldedex.xueyajilu.model.battext;

public interface BatTextListCallback {
}
