package com.meldedex.xueyajilu.model.piecework;

/**
 * The unit price a Piecework record refers to; Piecework reads nothing from it.
 */
public class Unitprice {
}
