/*
 * Holds one level's two asset image paths and the differences to find on them.
 */
package com.valtaza.finddiff.lib;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 一关的两张图片（assets路径）及其不同点
 */
@Keep
public class DiffImage {

    public int id;//等于在列表中的位置
    public String originalImg;//原图
    public String diffImg;//不同图
    public List<DiffPoint> diffPoints;
}
