/*
 * Stand-in for the maker's base library stark.common.basic (not served by any registry):
 * a countdown in seconds on the main thread.
 */
package stark.common.basic.utils;

import android.os.Handler;
import android.os.Looper;

public class CountDownTimer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mOriTime;
    private int mRemainTime;
    private boolean mRunning;
    private IListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemainTime--;
            if (mListener != null) {
                mListener.onUpdateTime(mRemainTime);
            }
            if (mRemainTime > 0) {
                mHandler.postDelayed(this, 1000);
                return;
            }
            mRunning = false;
            if (mListener != null) {
                mListener.onEnd();
            }
        }
    };

    public CountDownTimer(int oriTime) {
        mOriTime = oriTime;
        mRemainTime = oriTime;
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    public void setOriTime(int oriTime) {
        mOriTime = oriTime;
    }

    /**
     * Resumes from the time left; does nothing while running or once the time is up.
     */
    public void start() {
        if (mRunning || mRemainTime <= 0) {
            return;
        }
        mRunning = true;
        if (mListener != null) {
            mListener.onUpdateTime(mRemainTime);
        }
        mHandler.postDelayed(mTick, 1000);
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    /**
     * Begins again from the full time.
     */
    public void restart() {
        stop();
        mRemainTime = mOriTime;
        start();
    }

    public interface IListener {
        void onUpdateTime(int remainTime);

        void onEnd();
    }
}
