package flc.ast.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import yhbt.uuoo.zcrw.R;

/**
 * A started service only: onBind returns null, so it cannot be bound.
 */
public class BgmService extends Service {
    public MediaPlayer mediaPlayer;
    public volatile Looper looper;
    public volatile ServiceHandler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Play and pause requests go to one background thread, so they run in arrival order and
        // MediaPlayer work stays off the main thread.
        HandlerThread thread = new HandlerThread("BgmServiceHandlerThread");
        thread.start();
        looper = thread.getLooper();
        handler = new ServiceHandler(looper);
    }

    @Override
    public void onDestroy() {
        Log.e("SUDOKU_TAG", " BgmService onDestroy");
        super.onDestroy();
        // Play or pause messages still queued are dropped; the player is released on the handler
        // thread, after the message it may be handling, and then the thread quits.
        handler.removeCallbacksAndMessages(null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                looper.quit();
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the system killed the service brings no intent: nothing to do.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        Log.e("SUDOKU_TAG", " BgmService " + intent.getAction());
        Message nMsg = handler.obtainMessage();
        nMsg.arg1 = startId;
        nMsg.obj = intent;
        handler.sendMessage(nMsg);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    // Plays or pauses the looping background music on the handler thread.
    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Intent nIntent = (Intent) msg.obj;
            if ("com.example..action.ACTION_MUSIC_PLAY".equals(nIntent.getAction())) {
                // The player is created once and reused, so play after pause resumes where it
                // stopped. A pause before any play does nothing.
                if (mediaPlayer == null) {
                    mediaPlayer = MediaPlayer.create(BgmService.this, R.raw.music);
                    mediaPlayer.setLooping(true);
                }
                mediaPlayer.start();
            } else if ("com.example..action.ACTION_MUSIC_PAUSE".equals(nIntent.getAction())) {
                if (mediaPlayer != null)
                    mediaPlayer.pause();
            }
        }
    }
}
