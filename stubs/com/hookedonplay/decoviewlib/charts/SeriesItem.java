/*
 * Keeps one arc's settings, fixed when build() is called; without setRange the builder gives range
 * 0 to 100 and value 0, and without setLineWidth a width of 30.
 */
package com.hookedonplay.decoviewlib.charts;

/**
 * Stand-in for DecoView's SeriesItem (com.hookedonplay.decoviewlib, not served here; a chart
 * renderer): one arc's colour, range, current value and line width.
 */
public class SeriesItem {

    private final int color;
    private final float minValue;
    private final float maxValue;
    private final float initialValue;
    private final float lineWidth;

    private SeriesItem(Builder builder) {
        color = builder.color;
        minValue = builder.minValue;
        maxValue = builder.maxValue;
        initialValue = builder.initialValue;
        lineWidth = builder.lineWidth;
    }

    public int getColor() {
        return color;
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getInitialValue() {
        return initialValue;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public static class Builder {
        private final int color;
        private float minValue;
        private float maxValue = 100;
        private float initialValue;
        private float lineWidth = 30;

        public Builder(int color) {
            this.color = color;
        }

        public Builder setRange(float minValue, float maxValue, float initialValue) {
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.initialValue = initialValue;
            return this;
        }

        public Builder setLineWidth(float lineWidth) {
            this.lineWidth = lineWidth;
            return this;
        }

        public SeriesItem build() {
            return new SeriesItem(this);
        }
    }
}
