/*
 * Tests the background music service and the pause dialog's music, sound and vibration switches.
 * Each test clicks a real screen's button, then hands the service intent that the app sent to one
 * BgmService built per test, and waits for its player to reach the expected state. Preferences
 * start empty in each test because RoboTest's @Before clears them first. Robolectric's shadow
 * player stands in for real playback.
 */
package flc.ast;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import flc.ast.activity.GameActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.IdiomPopActivity;
import flc.ast.activity.IdiomSolitaireActivity;
import flc.ast.dialog.StopDialog;
import flc.ast.service.BgmService;

import yhbt.uuoo.zcrw.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Background music and the stop dialog's switches.
 */
public class MusicTest extends RoboTest {
    private Application app;
    private ServiceController<BgmService> service;

    @Before
    public void registerMusic() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric's shadow player plays only data sources that were registered beforehand.
        // This gives the app's music resource a length of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.music),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The service is created once per test, and every start command goes to this same
        // instance. That is why later deliveries can ignore the returned object and keep checking
        // the player fetched earlier.
        service = Robolectric.buildService(BgmService.class).create();
    }

    /**
     * Hands the next intent the app sent to the service, as the system would, and lets the
     * service's thread handle it.
     */
    private BgmService deliverNextStart() throws InterruptedException {
        Intent intent = shadowOf(app).getNextStartedService();
        // Arguments are flags 0 and start id 1. The test waits on the same service whatever the
        // id, so a fixed id is enough.
        service.withIntent(intent).startCommand(0, 1);
        BgmService bgm = service.get();
        // Waits until the service's handler has no message with what 0 left in its queue, so the
        // delivered command has been handled.
        waitUntil(() -> !bgm.handler.hasMessages(0));
        return bgm;
    }

    @Test
    public void homeMusicButtonPlaysAndPausesTheLoopingMusic() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.ivMusic.performClick();
        BgmService bgm = deliverNextStart();
        waitUntil(() -> bgm.mediaPlayer != null && bgm.mediaPlayer.isPlaying());
        assertTrue(bgm.mediaPlayer.isLooping());
        assertTrue(home.mDataBinding.ivMusic.isSelected());
        // The chosen state is stored, not only shown: the preference reads true after the first
        // click.
        assertTrue(SPUtils.getInstance().getBoolean("hasMusic"));

        home.mDataBinding.ivMusic.performClick();
        deliverNextStart();
        waitUntil(() -> !bgm.mediaPlayer.isPlaying());
        assertFalse(home.mDataBinding.ivMusic.isSelected());
    }

    /**
     * Each game's music button plays and pauses the same music.
     */
    @Test
    public void gameMusicButtonsPlayAndPause() throws InterruptedException {
        // RoboTest resets only preferences and the level managers, not these static level fields.
        // Each test that builds these activities sets the fields itself.
        GameActivity.currentLevels = 0;
        IdiomPopActivity.idiomPopLevel = 1;
        IdiomSolitaireActivity.idiomSolitaireLevel = 1;
        View[] buttons = {Robolectric.buildActivity(GameActivity.class).setup().get().mDataBinding.ivMusic,
                Robolectric.buildActivity(IdiomPopActivity.class).setup().get().mDataBinding.ivMusic,
                Robolectric.buildActivity(IdiomSolitaireActivity.class).setup().get().mDataBinding.ivMusic};
        // All three buttons drive the one service. Each pass ends with the music paused, so the
        // next button's first click starts it again.
        for (View button : buttons) {
            button.performClick();
            BgmService bgm = deliverNextStart();
            waitUntil(() -> bgm.mediaPlayer != null && bgm.mediaPlayer.isPlaying());
            button.performClick();
            deliverNextStart();
            waitUntil(() -> !bgm.mediaPlayer.isPlaying());
        }
    }

    /**
     * The system restarts a killed service as sticky with no intent: nothing to play or pause, and
     * the next music button still plays.
     */
    @Test
    public void stickyRestartWithoutIntentIsIgnored() throws InterruptedException {
        // Called directly with a null intent, as a sticky restart would be. It must return
        // START_STICKY and leave the service able to take the next real command.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 1));
        Robolectric.buildActivity(HomeActivity.class).setup().get().mDataBinding.ivMusic.performClick();
        BgmService bgm = deliverNextStart();
        waitUntil(() -> bgm.mediaPlayer != null && bgm.mediaPlayer.isPlaying());
    }

    @Test
    public void goingToTheBackgroundPausesAndComingBackResumes() throws InterruptedException {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().mDataBinding.ivMusic.performClick();
        BgmService bgm = deliverNextStart();
        waitUntil(() -> bgm.mediaPlayer != null && bgm.mediaPlayer.isPlaying());

        // Going to the background sends its own start intent, which pauses the player. Coming back
        // with start and resume sends another, which plays it again.
        home.pause().stop();
        deliverNextStart();
        waitUntil(() -> !bgm.mediaPlayer.isPlaying());

        home.start().resume();
        deliverNextStart();
        waitUntil(() -> bgm.mediaPlayer.isPlaying());
    }

    @Test
    public void stopDialogSwitchesAreStoredAndShownWhenItReopens() throws InterruptedException {
        GameActivity.currentLevels = 0;
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.mDataBinding.ivStop.performClick();
        StopDialog dialog = (StopDialog) latestDialog();
        // With the preferences cleared the music is off, so the music switch shows the text that
        // offers to turn it on.
        assertEquals(game.getString(R.string.music_close_name), dialog.mDataBinding.tvMusic.getText().toString());
        dialog.mDataBinding.tvMusic.performClick();
        dialog.mDataBinding.tvSound.performClick();
        dialog.mDataBinding.tvVibration.performClick();
        // Of the three switches, the music switch sends a service intent here. Checking that the
        // music now plays confirms its click was handled.
        BgmService bgm = deliverNextStart();
        waitUntil(() -> bgm.mediaPlayer != null && bgm.mediaPlayer.isPlaying());
        dialog.mDataBinding.ivClose.performClick();
        // Closing the dialog leaves the game's own music button showing as selected, in step with
        // the switch.
        assertTrue(game.mDataBinding.ivMusic.isSelected());

        game.mDataBinding.ivStop.performClick();
        StopDialog reopened = (StopDialog) latestDialog();
        assertTrue(reopened.mDataBinding.tvMusic.isSelected() && reopened.mDataBinding.tvSound.isSelected()
                && reopened.mDataBinding.tvVibration.isSelected());
        assertEquals(game.getString(R.string.vibration_open_name), reopened.mDataBinding.tvVibration.getText().toString());
        reopened.mDataBinding.tvSound.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("hasSound"));
        // Turning sound off only stores the preference: no further service start was sent after
        // the one delivered above.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
