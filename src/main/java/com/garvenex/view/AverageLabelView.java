/*
 * Adds no behaviour of its own; the two-argument constructor only hands context and attributes to
 * AdjustAverageLabelView for layout inflation.
 */
package com.garvenex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same number-over-label columns as AdjustAverageLabelView, under the name the chart screen's
 * layout uses; AverageLabelView.Item is AdjustAverageLabelView.Item.
 */
public class AverageLabelView extends AdjustAverageLabelView {

    public AverageLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
