/*
 * Stand-in for the maker's base library stark.common.basic (not served by any registry):
 * rectangle geometry.
 */
package stark.common.basic.utils;

import android.graphics.RectF;

public class RectUtil {

    public static RectF getRectFCenterIn(float centerX, float centerY, float width, float height) {
        return new RectF(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
    }
}
