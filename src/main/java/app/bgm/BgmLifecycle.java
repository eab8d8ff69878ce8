/*
 * Pauses and resumes background music as the app leaves and returns to the foreground, by counting
 * started activities in one lifecycle callback object. The callbacks act only while controller is
 * non-null, and they drive playback by sending play or pause actions to BgmService as service
 * intents rather than calling it directly.
 */
package app.bgm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;

import flc.ast.service.BgmService;

public class BgmLifecycle {

    public BgmController controller;

    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        // Number of activities between onStart and onStop; moving between screens starts the new
        // one before stopping the old, so the count stays above 0 and the music is not
        // interrupted.
        public int activeCount = 0;

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            activeCount++;
            if (activeCount == 1 && controller != null) {
                // 回到前台时，按设置恢复背景音乐
                if (SPUtils.getInstance().getBoolean("hasMusic")) {
                    Application app = activity.getApplication();
                    Intent intent = new Intent(app, BgmService.class);
                    intent.setAction("com.example..action.ACTION_MUSIC_PLAY");
                    app.startService(intent);
                }
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            activeCount--;
            // Pause is sent whatever the hasMusic setting; only resume checks it.
            if (activeCount == 0 && controller != null) {
                // 进入后台时暂停背景音乐
                Application app = activity.getApplication();
                Intent intent = new Intent(app, BgmService.class);
                intent.setAction("com.example..action.ACTION_MUSIC_PAUSE");
                app.startService(intent);
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    };

    // 设置后才由生命周期控制背景音乐
    public interface BgmController {
    }
}
