/*
 * Process-wide holder of the find-difference level index, loaded from the "diffLevel" preferences
 * and used to fetch level images from DiffDataProvider.
 */
package app.difflevel;

import com.blankj.utilcode.util.SPUtils;

import com.valtaza.finddiff.lib.DiffDataProvider;
import com.valtaza.finddiff.lib.DiffImage;

import java.util.List;

public class DiffLevelManager {

    public int currentLevel = 0;                     // 当前关卡索引

    public static DiffLevelManager instance;

    public static synchronized DiffLevelManager getInstance() {
        if (null == instance) {
            instance = new DiffLevelManager();
        }
        return instance;
    }

    public final SPUtils prefs;
    public DiffLevelManager() {
        prefs = SPUtils.getInstance("diffLevel");
        // Starts from the saved index, or 0 if none is saved; getDiffImage never writes it back,
        // so callers persist through prefs.
        currentLevel = prefs.getInt("key_cur_level", 0);
    }

    // 返回指定关卡的图片并记为当前关卡，越界时返回 null
    public DiffImage getDiffImage(int index) {
        List<DiffImage> images = DiffDataProvider.getDiffImages();
        if (images == null || images.size() == 0) {
            return null;
        }
        // With 3 images, index 2 sets currentLevel to 2, while index 3 returns null and leaves
        // currentLevel unchanged.
        if (index < images.size()) {
            currentLevel = index;
            return images.get(currentLevel);
        }
        return null;
    }
}
