/*
 * Reads the elimination levels from an asset once and, on each call, expands one level's idiom
 * list into a tile for each character. getLevelCount and getCellList share the cached JSON array
 * through the synchronized getLevels.
 */
package com.valtaza.idiom.lib.xx;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 成语消消乐的关卡，从 assets/idiom_xx_levels.json 读取，只读一次。
 * 每关有 "board"（8 行，每行 7 个字，"・" 为空格）和 "idioms"（每个成语首字的列 x、行 y，
 * 以及方向 dir："h" 从左到右，"v" 从上到下）。成语按列表顺序编号，字从棋盘上取。
 */
@Keep
public class IdiomXxProvider {

    private static final String DATA_FILE = "idiom_xx_levels.json";

    private static JSONArray sLevels;

    public static int getLevelCount() {
        return getLevels().length();
    }

    /**
     * 每次都返回新的格子，level 从 1 开始；没有这一关时返回空列表
     */
    public static List<IdiomXxCharCell> getCellList(int level) {
        List<IdiomXxCharCell> list = new ArrayList<>();
        // optJSONObject returns null for an index out of range, so level 0, or any level past the
        // count, gives an empty list.
        JSONObject obj = getLevels().optJSONObject(level - 1);
        if (obj == null) {
            return list;
        }
        JSONArray board = obj.optJSONArray("board");
        JSONArray idioms = obj.optJSONArray("idioms");
        for (int i = 0; i < idioms.length(); i++) {
            JSONObject idiom = idioms.optJSONObject(i);
            int x = idiom.optInt("x");
            int y = idiom.optInt("y");
            boolean horizontal = "h".equals(idiom.optString("dir"));
            // Each idiom covers four squares from its first character, moving right or down; for
            // idiom index 1 starting horizontally at x 2, y 3, the tiles run from (2,3) to (5,3)
            // and are numbered 5 to 8.
            for (int k = 0; k < 4; k++) {
                int cx = horizontal ? x + k : x;
                int cy = horizontal ? y : y + k;
                String word = String.valueOf(board.optString(cy).charAt(cx));
                list.add(new IdiomXxCharCell(cx, cy, i * 4 + k + 1, word));
            }
        }
        return list;
    }

    private static synchronized JSONArray getLevels() {
        if (sLevels == null) {
            try {
                sLevels = new JSONArray(ResourceUtils.readAssets2String(DATA_FILE));
            } catch (JSONException e) {
                // The data ships with the app, so a failure here is a packaging error.
                throw new IllegalStateException("Cannot read " + DATA_FILE, e);
            }
        }
        return sLevels;
    }
}
