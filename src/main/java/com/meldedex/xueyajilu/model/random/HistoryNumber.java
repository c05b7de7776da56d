/*
 * An immutable record of one random-number draw: its range, mode, count, time, sort type and
 * result. Only the constructor sets the fields, and the getters return them unchanged.
 */
package com.meldedex.xueyajilu.model.random;

/**
 * One random-number record. moShi is RandomNumberFragment.NOT_REPEAT or REPEAT, sortType one of
 * its SORT_* values.
 */
public class HistoryNumber {
    private int id;
    /**
     * Together with scopeEnd it is shown as start-end, so 1 and 100 give 1-100.
     */
    private int scopeStart;
    private int scopeEnd;
    private int moShi;
    /**
     * Shown as 抽取数目 by HistoryNumberAdapter, as HistoryAdapterTest expects.
     */
    private int numberNum;
    /**
     * Boxed, so it may be null; HistoryAdapterTest passes epoch milliseconds.
     */
    private Long time;
    private int sortType;
    /**
     * The drawn numbers as text, such as "6,6,5".
     */
    private String result;

    public HistoryNumber(int id, int scopeStart, int scopeEnd, int moShi, int numberNum, Long time, int sortType, String result) {
        this.id = id;
        this.scopeStart = scopeStart;
        this.scopeEnd = scopeEnd;
        this.moShi = moShi;
        this.numberNum = numberNum;
        this.time = time;
        this.sortType = sortType;
        this.result = result;
    }

    public int getId() {
        return id;
    }

    public int getScopeStart() {
        return scopeStart;
    }

    public int getScopeEnd() {
        return scopeEnd;
    }

    public int getMoShi() {
        return moShi;
    }

    public int getNumberNum() {
        return numberNum;
    }

    public Long getTime() {
        return time;
    }

    public int getSortType() {
        return sortType;
    }

    public String getResult() {
        return result;
    }
}
