/*
 * An interface with no members, so implementing it adds no methods.
 */
package com.meldedex.xueyajilu.model.xueya;

public interface XueYaListCallback {
}
