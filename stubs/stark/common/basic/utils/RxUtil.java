/*
 * Stand-in for the maker's base library stark.common.basic (not served by any registry):
 * runs a task off the main thread and delivers its result on the main thread.
 */
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import stark.common.basic.inf.IRetCallback;

public class RxUtil {

    public static <T> void get(IRetCallback<T> callback, Callable<T> task) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                T result = task.call();
                mainHandler.post(() -> callback.onResult(result));
            } catch (Exception e) {
                // A failed task is not swallowed: it fails on the main thread, as an unhandled error would.
                mainHandler.post(() -> {
                    throw new RuntimeException(e);
                });
            }
        }).start();
    }
}
