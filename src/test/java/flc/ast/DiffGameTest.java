package flc.ast;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.finddiff.lib.DiffImgView;
import com.valtaza.finddiff.lib.DiffLevelManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.idiom.adapter.ViewPagerAdapter;
import flc.ast.activity.GameActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectLevelActivity;
import flc.ast.dialog.FailDialog;
import flc.ast.dialog.PassDialog;
import flc.ast.dialog.StopDialog;
import yhbt.uuoo.zcrw.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Find the differences: the picker, the game and the level store.
 */
public class DiffGameTest extends RoboTest {
    private ActivityController<GameActivity> controller;

    /** Centres of the differences in picture pixels, top-origin, per picture. */
    private static final int[][][] CENTRES = {
            {{50, 50}, {150, 100}, {250, 150}},
            {{40, 40}, {260, 40}, {150, 100}, {40, 160}},
            {{40, 40}, {260, 40}, {150, 100}, {40, 160}, {260, 160}}};

    /** The picker lists the ids, opens the unlocked ones and refuses a locked one. */
    @Test
    public void pickerFromHomeOpensUnlockedPictures() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.ivPictureFind.performClick();
        SelectLevelActivity picker = startedActivity(home, SelectLevelActivity.class);
        GridView grid = page(picker);
        assertEquals(3, grid.getCount());
        assertEquals("0", number(grid, 0).getText().toString());
        assertEquals(View.VISIBLE, number(grid, 1).getVisibility());
        assertEquals(View.GONE, number(grid, 2).getVisibility());

        click(grid, 2);
        assertEquals(picker.getString(R.string.select_level_tips), latestToast());
        assertFalse(picker.isFinishing());

        click(grid, 1);
        assertTrue(picker.isFinishing());
        GameActivity game = startedActivity(picker, GameActivity.class);
        assertEquals("第1关", game.mDataBinding.tvLevel.getText().toString());
        assertEquals("4", game.mDataBinding.tvCount.getText().toString());
        assertEquals("01:30", game.mDataBinding.tvTime.getText().toString());
    }

    /**
     * Taps on either picture find every difference, each marked on both; the last gives the
     * pass dialog; again replays the picture.
     */
    @Test
    public void tapsOnEitherPictureFindEveryDifferenceToPassDialog() {
        GameActivity game = game(0);
        tap(game, 0, 50, 50);
        assertEquals("2", game.mDataBinding.tvCount.getText().toString());
        assertEquals(1, picture(game, 0).findDiffRectList.size());
        assertEquals(1, picture(game, 1).findDiffRectList.size());
        tap(game, 0, 50, 50);   // found already: nothing more
        assertEquals("2", game.mDataBinding.tvCount.getText().toString());
        assertNull(picture(game, 0).mErrPoints);

        tap(game, 1, 150, 100);
        assertFalse(latestDialog() instanceof PassDialog);
        tap(game, 0, 250, 150);
        assertEquals("0", game.mDataBinding.tvCount.getText().toString());
        Dialog pass = latestDialog();
        assertTrue(pass instanceof PassDialog && pass.isShowing());
        assertEquals("第 0 关", ((TextView) pass.findViewById(R.id.tvPassTitle)).getText().toString());

        pass.findViewById(R.id.ivPassAgain).performClick();
        drawPictures(game);
        assertEquals("3", game.mDataBinding.tvCount.getText().toString());
        tap(game, 1, 50, 50);
        assertEquals("2", game.mDataBinding.tvCount.getText().toString());
    }

    /** Next shows the next picture with all its differences to find, and the picker opens it. */
    @Test
    public void nextShowsNextPictureWithFreshDifferencesAndUnlocksIt() {
        GameActivity game = game(1);
        findAll(game, 1);
        latestDialog().findViewById(R.id.ivPassConfirm).performClick();
        drawPictures(game);
        assertEquals("第2关", game.mDataBinding.tvLevel.getText().toString());
        assertEquals("5", game.mDataBinding.tvCount.getText().toString());
        assertEquals(5, picture(game, 1).diffRectList.size());
        findAll(game, 2);
        assertTrue(latestDialog() instanceof PassDialog);

        SelectLevelActivity.selectLevelType = 2;
        GridView grid = page(Robolectric.buildActivity(SelectLevelActivity.class).setup().get());
        assertEquals(View.VISIBLE, number(grid, 2).getVisibility());
    }

    /** A tap outside every difference shows an error mark on both for two seconds and vibrates. */
    @Test
    public void wrongTapShowsErrorMarkForTwoSecondsAndVibrates() {
        SPUtils.getInstance().put("hasVibration", true);
        GameActivity game = game(0);
        tap(game, 1, 250, 50);
        assertEquals("3", game.mDataBinding.tvCount.getText().toString());
        assertEquals(1, picture(game, 0).mErrPoints.size());
        assertEquals(1, picture(game, 1).mErrPoints.size());
        assertTrue(shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        idle(1900);
        assertEquals(1, picture(game, 0).mErrPoints.size());
        idle(200);
        assertEquals(0, picture(game, 0).mErrPoints.size());
        assertEquals(0, picture(game, 1).mErrPoints.size());
    }

    /**
     * The hint marks a remaining difference on both pictures; finding one clears it; a hint
     * left running stops with the screen.
     */
    @Test
    public void hintMarksRemainingDifference() {
        GameActivity game = game(0);
        tap(game, 0, 50, 50);
        game.mDataBinding.ivPrompt.performClick();
        assertEquals(1, picture(game, 0).mPromptDiffRect.id);
        assertEquals(1, picture(game, 1).mPromptDiffRect.id);
        tap(game, 1, 150, 100);
        assertNull(picture(game, 0).mPromptDiffRect);

        game.mDataBinding.ivPrompt.performClick();
        Animator hint = picture(game, 0).mAnimator;
        assertTrue(hint.isRunning());
        controller.pause().stop().destroy();
        assertFalse(hint.isRunning());
    }

    /**
     * The stop dialog pauses and resumes the 90 s countdown (the screen going and coming
     * back behind it resumes nothing); a timeout fails; again reloads.
     */
    @Test
    public void stopPausesCountdownAndTimeoutFails() {
        GameActivity game = game(0);
        tap(game, 0, 50, 50);
        idle(10_500);
        assertEquals("01:20", game.mDataBinding.tvTime.getText().toString());
        game.mDataBinding.ivStop.performClick();
        Dialog stop = latestDialog();
        assertTrue(stop instanceof StopDialog);
        controller.pause().stop();
        controller.restart().resume();
        idle(30_000);
        assertEquals("01:20", game.mDataBinding.tvTime.getText().toString());
        stop.findViewById(R.id.ivStopClose).performClick();
        idle(75_000);
        assertFalse(latestDialog() instanceof FailDialog);
        idle(10_000);
        assertEquals("00:00", game.mDataBinding.tvTime.getText().toString());
        Dialog fail = latestDialog();
        assertTrue(fail instanceof FailDialog && fail.isShowing());

        fail.findViewById(R.id.ivFailAgain).performClick();
        assertEquals("3", game.mDataBinding.tvCount.getText().toString());
        assertEquals("01:30", game.mDataBinding.tvTime.getText().toString());
    }

    /**
     * Past the last picture, next wraps to the first; again (stop dialog) then replays that
     * first picture instead of asking for a picture past the end.
     */
    @Test
    public void againAfterWrapPastLastPictureReplaysFirst() {
        GameActivity game = game(2);
        findAll(game, 2);
        latestDialog().findViewById(R.id.ivPassConfirm).performClick();
        drawPictures(game);
        assertEquals("3", game.mDataBinding.tvCount.getText().toString());
        assertEquals(0, SPUtils.getInstance("diffLevel").getInt("key_cur_level"));

        game.mDataBinding.ivStop.performClick();
        latestDialog().findViewById(R.id.ivStopAgain).performClick();
        drawPictures(game);
        assertEquals("3", game.mDataBinding.tvCount.getText().toString());
        findAll(game, 0);
        assertTrue(latestDialog() instanceof PassDialog);
    }

    /** Differences measure y from the bottom; the centred picture shifts the rects. */
    @Test
    public void differenceRectsFlipYAndFollowCentredPicture() {
        DiffImgView view = picture(game(0), 1);
        assertEquals(200, view.getHeight());
        float dx = (view.getWidth() - 300) / 2;
        assertEquals(new RectF(30 + dx, 30, 70 + dx, 70), view.diffRectList.get(0).rectF);
        assertEquals(new RectF(120 + dx, 80, 180 + dx, 120), view.diffRectList.get(1).rectF);
        assertEquals(new RectF(230 + dx, 130, 270 + dx, 170), view.diffRectList.get(2).rectF);
    }

    /** The library manager gives the current picture, saves the next (null on the last) and resets. */
    @Test
    public void libraryLevelManagerSavesNextAndResets() {
        DiffLevelManager manager = DiffLevelManager.getInstance();
        assertEquals(0, manager.getCurLevelDiffImage().id);
        assertEquals(1, manager.getNextLevelDiffImage().id);
        assertEquals(2, manager.getNextLevelDiffImage().id);
        assertEquals(2, SPUtils.getInstance("diffLevel").getInt("key_cur_level"));
        assertNull(manager.getNextLevelDiffImage());
        assertEquals(2, new DiffLevelManager().getCurLevelDiffImage().id);

        manager.resetLevel();
        assertEquals(0, manager.getCurLevelDiffImage().id);
        assertEquals(0, SPUtils.getInstance("diffLevel").getInt("key_cur_level"));
    }

    /** The game as the picker starts it, with both pictures drawn. */
    private GameActivity game(int level) {
        GameActivity.currentLevels = level;
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        drawPictures(game);
        return game;
    }

    /** Lays out and draws the two pictures (they build their differences when drawn). */
    private static void drawPictures(GameActivity game) {
        idle(20);
        draw(picture(game, 0));
        draw(picture(game, 1));
    }

    private static DiffImgView picture(GameActivity game, int which) {
        return (DiffImgView) game.mDataBinding.diffContainer.getChildAt(which);
    }

    /** A finger down and up on the given picture, at a point in picture pixels (top-origin). */
    private static void tap(GameActivity game, int which, int x, int y) {
        DiffImgView view = picture(game, which);
        float vx = (view.getWidth() - 300) / 2 + x;
        float vy = (view.getHeight() - 200) / 2 + y;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, vx, vy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, vx, vy, 0));
    }

    private static void findAll(GameActivity game, int picture) {
        for (int[] c : CENTRES[picture]) {
            tap(game, 0, c[0], c[1]);
        }
    }

    private static GridView page(SelectLevelActivity picker) {
        return (GridView) ((ViewPagerAdapter) picker.mDataBinding.viewPager.getAdapter()).views.get(0);
    }

    /** The number on a picker cell (hidden while locked). */
    private static TextView number(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.tvChooseLevelCount);
    }

    private static void click(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
    }
}
