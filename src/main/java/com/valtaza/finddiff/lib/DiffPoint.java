package com.valtaza.finddiff.lib;

import androidx.annotation.Keep;

/**
 * 一处不同：中心点和大小，单位为图片像素，y 从图片底边量起
 */
@Keep
public class DiffPoint {

    public int id;
    public int x;//中心x
    public int y;//中心y（从底边算起）
    public int w;//宽
    public int h;//高
}
