package app.main;

import yhbt.uuoo.zcrw.R;

/**
 * Attribute arrays for obtainStyledAttributes. Each lists its ids in ascending order, and a view
 * reads each attribute by its index here.
 */
public final class Styleable {
    public static final int[] IdiomXxView = {R.attr.xxCellHeight, R.attr.xxCellGap, R.attr.xxNormalBackground,
            R.attr.xxSelectedBackground, R.attr.xxNormalTextColor, R.attr.xxSelectedTextColor, R.attr.xxTextSize,
            R.attr.xxCellWidth};
}
