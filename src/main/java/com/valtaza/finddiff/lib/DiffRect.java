/*
 * A difference area in view coordinates; copy gives the new object its own RectF, so changing the
 * copy leaves the original intact.
 */
package com.valtaza.finddiff.lib;

import android.graphics.RectF;

import androidx.annotation.Keep;

/**
 * 不同区域，单位为视图坐标
 */
@Keep
public class DiffRect {

    public int id;
    public RectF rectF;

    /**
     * 深拷贝，带自己的RectF
     */
    public DiffRect copy() {
        DiffRect drc = new DiffRect();
        drc.id = id;
        drc.rectF = new RectF(rectF);
        return drc;
    }

    public boolean contains(float x, float y) {
        return rectF.contains(x, y);
    }
}
