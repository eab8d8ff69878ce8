/*
 * Keeps the player's level index in a process-wide singleton, saved under key_cur_level in the
 * "diffLevel" preferences, and uses it to index DiffDataProvider.getDiffImages(). Reading the
 * current image never changes the index, while asking for the next one advances and saves it only
 * when a next image exists.
 */
package com.valtaza.finddiff.lib;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.SPUtils;

import java.util.List;

@Keep
public class DiffLevelManager {

    public int curLevel = 0;//当前关卡

    public SPUtils spUtils;

    public static DiffLevelManager sInstance;

    public DiffLevelManager() {
        spUtils = SPUtils.getInstance("diffLevel");
        // Read once at construction, so the saved level is restored when the first instance is
        // made.
        curLevel = spUtils.getInt("key_cur_level", 0);
    }

    public static synchronized DiffLevelManager getInstance() {
        if (sInstance == null) {
            sInstance = new DiffLevelManager();
        }
        return sInstance;
    }

    public void resetLevel() {
        curLevel = 0;
        spUtils.put("key_cur_level", curLevel);
    }

    /**
     * 获取当前关卡数
     */
    public int getCurLevel() {
        return curLevel;
    }

    /**
     * 获取当前关卡的不同图片
     */
    public DiffImage getCurLevelDiffImage() {
        List<DiffImage> dis = DiffDataProvider.getDiffImages();
        if (dis == null || dis.size() == 0) {
            return null;
        }
        // A saved index past the end of the list gives null rather than an exception.
        if (curLevel >= dis.size()) {
            return null;
        }
        return dis.get(curLevel);
    }

    /**
     * 获取下一关卡的不同图片
     */
    public DiffImage getNextLevelDiffImage() {
        List<DiffImage> dis = DiffDataProvider.getDiffImages();
        if (dis == null || dis.size() == 0) {
            return null;
        }
        // Example: with 5 images, level 4 gives null and stays 4, while level 3 saves 4 and
        // returns image 4.
        if (curLevel >= dis.size() - 1) {
            return null;
        }
        // The increment comes before saving, so the stored level and the returned image match.
        spUtils.put("key_cur_level", ++curLevel);
        return dis.get(curLevel);
    }
}
