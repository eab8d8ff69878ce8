package idiomgame.lib.core.pj.store;

import com.blankj.utilcode.util.SPUtils;

/**
 * The highest unlocked idiom solitaire level, stored under key_idiom_pj_pass.
 */
public class IdiomPjPassStore {
    public static final SPUtils prefs = SPUtils.getInstance();

    /** Level 1 is open from the start. */
    public static int getPassLevel() {
        return prefs.getInt("key_idiom_pj_pass", 1);
    }
}
