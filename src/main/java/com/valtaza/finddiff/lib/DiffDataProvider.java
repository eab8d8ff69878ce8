/*
 * Parses the bundled spot-the-difference level list, a JSON array in the assets, into DiffImage
 * objects that each carry their DiffPoint list. The result is kept in a static field, so later
 * calls reuse it. getDiffImages is synchronized, so concurrent first calls parse the file at most
 * once. A malformed file surfaces as an IllegalStateException.
 */
package com.valtaza.finddiff.lib;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 assets/diff/diff_images.json 读取所有不同图片，只读一次
 */
@Keep
public class DiffDataProvider {

    private static final String DATA_FILE = "diff/diff_images.json";

    /**
     * Stays null until the first getDiffImages call; afterwards every caller gets this same list
     * object, so any change one caller makes is seen by all.
     */
    private static List<DiffImage> sDiffImages;

    public static synchronized List<DiffImage> getDiffImages() {
        if (sDiffImages == null) {
            sDiffImages = load();
        }
        return sDiffImages;
    }

    /**
     * A missing key or a wrong value type in any entry throws JSONException, so one bad entry
     * fails the whole load rather than being skipped.
     */
    private static List<DiffImage> load() {
        try {
            JSONArray images = new JSONArray(ResourceUtils.readAssets2String(DATA_FILE));
            List<DiffImage> list = new ArrayList<>();
            for (int i = 0; i < images.length(); i++) {
                JSONObject obj = images.getJSONObject(i);
                DiffImage di = new DiffImage();
                di.id = obj.getInt("id");
                di.originalImg = obj.getString("originalImg");
                di.diffImg = obj.getString("diffImg");
                di.diffPoints = new ArrayList<>();
                JSONArray points = obj.getJSONArray("diffPoints");
                for (int j = 0; j < points.length(); j++) {
                    JSONObject p = points.getJSONObject(j);
                    DiffPoint dp = new DiffPoint();
                    dp.id = p.getInt("id");
                    dp.x = p.getInt("x");
                    dp.y = p.getInt("y");
                    dp.w = p.getInt("w");
                    dp.h = p.getInt("h");
                    di.diffPoints.add(dp);
                }
                list.add(di);
            }
            return list;
        } catch (JSONException e) {
            // The data ships with the app, so a failure here is a packaging error.
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }
}
