/*
 * Holds a label and two Float values, with setters that change only the values while the label
 * stays fixed.
 */
package com.meldedex.xueyajilu.model.piecework;

public class PieceworkChartData {
    private Float firstValue;
    private Float secondValue;
    private String label;

    /**
     * The label comes first in the parameter order. Both values are boxed Float objects, so either
     * may be null.
     */
    public PieceworkChartData(String label,Float firstValue, Float secondValue) {
        this.label = label;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public Float getFirstValue() {
        return firstValue;
    }

    public Float getSecondValue() {
        return secondValue;
    }

    public String getLabel() {
        return label;
    }

    public void setFirstValue(Float firstValue) {
        this.firstValue = firstValue;
    }

    public void setSecondValue(Float secondValue) {
        this.secondValue = secondValue;
    }
}
