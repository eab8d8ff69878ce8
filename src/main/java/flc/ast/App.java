package flc.ast;

import android.app.Application;

import app.bgm.BgmLifecycle;

/**
 * The application: its activities' lifecycle drives the background music, which pauses when the
 * app goes to the background and resumes when it returns.
 */
public class App extends Application implements BgmLifecycle.BgmController {
    public final BgmLifecycle bgmLifecycle = new BgmLifecycle();

    @Override
    public void onCreate() {
        super.onCreate();
        bgmLifecycle.controller = this;
        registerActivityLifecycleCallbacks(bgmLifecycle.lifecycleCallbacks);
    }
}
