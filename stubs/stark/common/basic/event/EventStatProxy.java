/*
 * Stand-in for the maker's base library stark.common.basic (not served by any registry):
 * the ad and statistics service is not rebuilt. This plain stand-in shows no ad: a rewarded hint
 * is granted at once and the banner places stay empty.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

public class EventStatProxy {
    private static final EventStatProxy sInstance = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return sInstance;
    }

    public void statEvent1(Activity activity, ViewGroup container) {
    }

    public void statEvent4(Activity activity, IEventStat.IStatEventCallback callback) {
        callback.onStatOKCb();
    }

    public void statEvent5(Activity activity, ViewGroup container) {
    }
}
