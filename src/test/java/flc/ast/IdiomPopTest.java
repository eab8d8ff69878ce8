package flc.ast;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.idiom.lib.xx.IdiomXxProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.idiom.adapter.ViewPagerAdapter;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.IdiomPopActivity;
import flc.ast.activity.SelectLevelActivity;
import flc.ast.dialog.FailDialog;
import flc.ast.dialog.PassDialog;
import flc.ast.dialog.StopDialog;
import flc.ast.view.IdiomXxView;
import yhbt.uuoo.zcrw.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Idiom pop: the level picker, the game and the board's rules.
 */
public class IdiomPopTest extends RoboTest {
    private ActivityController<IdiomPopActivity> controller;

    private static final String LEVEL_1 = "・・・・・守・ / ・・・・・株・ / ・一心一意待・ / ・画蛇添足兔・";

    /**
     * Home opens the picker with levels 1..7; level 1 opens the game, level 2 is locked.
     */
    @Test
    public void homeOpensPickerWithOnlyTheFirstLevelOpen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.ivIdiomPop.performClick();
        SelectLevelActivity picker = startedActivity(home, SelectLevelActivity.class);
        GridView page = firstPage(picker);
        assertEquals(7, IdiomXxProvider.getLevelCount());
        assertEquals(7, page.getChildCount());
        assertEquals("7", ((TextView) page.getChildAt(6).findViewById(R.id.tvChooseLevelCount)).getText().toString());
        assertEquals(View.VISIBLE, page.getChildAt(0).findViewById(R.id.tvChooseLevelCount).getVisibility());
        assertEquals(View.GONE, page.getChildAt(1).findViewById(R.id.tvChooseLevelCount).getVisibility());

        clickLevel(picker, 2);
        assertEquals(picker.getString(R.string.select_level_tips), latestToast());
        assertNull(shadowOf(picker).getNextStartedActivity());

        clickLevel(picker, 1);
        IdiomPopActivity game = startedActivity(picker, IdiomPopActivity.class);
        assertTrue(picker.isFinishing());
        assertEquals("第1关", game.mDataBinding.tvTitle.getText().toString());
        assertEquals(LEVEL_1, rows(game.mDataBinding.idiomView, 4));
    }

    /**
     * A drag across the four cells of an idiom flies it into the first slot; the cells
     * above it fall one row.
     */
    @Test
    public void draggingAnIdiomFillsTheFirstSlot() {
        IdiomPopActivity game = game(1);
        drag(game, 1, 7, 2, 7, 3, 7, 4, 7);
        assertEquals("画蛇添足||", slots(game));
        assertNull(latestDialog());
        assertEquals("・・・・・守・ / ・・・・・株・ / ・・・・・待・ / ・一心一意兔・", rows(game.mDataBinding.idiomView, 4));
    }

    /**
     * Clearing the board passes the level and raises the stored level; again replays it,
     * next loads the next one, and the picker opens it.
     */
    @Test
    public void clearingTheBoardPassesTheLevel() {
        IdiomPopActivity game = game(1);
        clearLevelOne(game);
        assertEquals(2, SPUtils.getInstance().getInt("key_pop_level", 1));
        latestDialog().findViewById(R.id.ivPassAgain).performClick();
        idle(100);
        assertEquals("第1关", game.mDataBinding.tvTitle.getText().toString());
        assertEquals(LEVEL_1, rows(game.mDataBinding.idiomView, 4));
        assertEquals("||", slots(game));

        clearLevelOne(game);
        latestDialog().findViewById(R.id.ivPassConfirm).performClick();
        idle(100);
        assertEquals("第2关", game.mDataBinding.tvTitle.getText().toString());
        assertEquals("亡狐・・・・・ / 羊假・・・・・ / 补虎井底之蛙・ / 牢威对牛弹琴・", rows(game.mDataBinding.idiomView, 4));
        assertEquals("|||", slots(game));

        SelectLevelActivity.selectLevelType = 1;
        SelectLevelActivity picker = Robolectric.buildActivity(SelectLevelActivity.class).setup().get();
        clickLevel(picker, 2);
        assertEquals("第2关", startedActivity(picker, IdiomPopActivity.class).mDataBinding.tvTitle.getText().toString());
    }

    /**
     * Drags that spell no idiom when released (too short, across two idioms, backwards,
     * turned back from the idiom) leave the board and the slots as they were, nothing selected.
     */
    @Test
    public void dragThatIsNoIdiomLeavesTheBoard() {
        IdiomPopActivity game = game(1);
        drag(game, 1, 7, 2, 7, 3, 7);
        drag(game, 2, 7, 3, 7, 4, 7, 5, 7);
        drag(game, 4, 7, 3, 7, 2, 7, 1, 7);
        drag(game, 1, 7, 2, 7, 3, 7, 4, 7, 3, 7);
        assertEquals(LEVEL_1, rows(game.mDataBinding.idiomView, 4));
        assertEquals("||", slots(game));
        assertEquals("", selected(game.mDataBinding.idiomView));
    }

    /**
     * The hint selects the first cell of an idiom, then the cell after it, and no more.
     */
    @Test
    public void hintSelectsTheNextCellOfAnIdiom() {
        IdiomPopActivity game = game(1);
        game.mDataBinding.ivPrompt.performClick();
        assertEquals("画", selected(game.mDataBinding.idiomView));
        game.mDataBinding.ivPrompt.performClick();
        assertEquals("画蛇", selected(game.mDataBinding.idiomView));
        game.mDataBinding.ivPrompt.performClick();
        assertEquals("画蛇", selected(game.mDataBinding.idiomView));
    }

    /**
     * The stop dialog pauses the countdown (also when the screen goes and comes back behind
     * it) and closing it resumes; the timeout gives the fail dialog, whose again restarts the level
     * with the full time.
     */
    @Test
    public void countdownPausesAndTimeoutFails() {
        IdiomPopActivity game = game(1);
        idle(1000);
        assertEquals("01:29", game.mDataBinding.tvTime.getText().toString());
        game.mDataBinding.ivStop.performClick();
        assertTrue(latestDialog() instanceof StopDialog && latestDialog().isShowing());
        controller.pause().stop();
        controller.restart().resume();
        idle(5000);
        assertEquals("01:29", game.mDataBinding.tvTime.getText().toString());
        latestDialog().findViewById(R.id.ivStopClose).performClick();
        idle(1000);
        assertEquals("01:28", game.mDataBinding.tvTime.getText().toString());

        drag(game, 1, 7, 2, 7, 3, 7, 4, 7);
        idle(90_000);
        assertTrue(latestDialog() instanceof FailDialog && latestDialog().isShowing());
        latestDialog().findViewById(R.id.ivFailAgain).performClick();
        idle(1000);
        assertEquals("01:29", game.mDataBinding.tvTime.getText().toString());
        assertEquals(LEVEL_1, rows(game.mDataBinding.idiomView, 4));
        assertEquals("||", slots(game));
    }

    /**
     * View rule: a drag adds only the next neighbour on one straight line, drops the cells after
     * the one it returns to, and stops at four.
     */
    @Test
    public void dragKeepsAStraightLineOfNeighbours() {
        IdiomPopActivity game = game(1);
        IdiomXxView board = game.mDataBinding.idiomView;
        touch(game, MotionEvent.ACTION_DOWN, 1, 6);
        touch(game, MotionEvent.ACTION_MOVE, 1, 7);
        touch(game, MotionEvent.ACTION_MOVE, 2, 7);
        assertEquals("画一", selected(board));
        touch(game, MotionEvent.ACTION_UP, 2, 7);

        touch(game, MotionEvent.ACTION_DOWN, 1, 7);
        moveAlongRow7(game, 3);
        assertEquals("画", selected(board));
        moveAlongRow7(game, 2, 3, 4, 1);
        assertEquals("画", selected(board));
        moveAlongRow7(game, 2, 3, 4, 5);
        assertEquals("画蛇添足", selected(board));
        touch(game, MotionEvent.ACTION_UP, 5, 7);
        idle(700);
        assertEquals("画蛇添足||", slots(game));
    }

    /**
     * View rule: wrapped in a parent, the board takes the size its cells need, or shrinks its cells
     * to fit a smaller parent.
     */
    @Test
    public void wrappedBoardFitsItsParent() {
        IdiomXxView board = game(1).mDataBinding.idiomView;
        int needW = 7 * board.cellWidth, needH = 8 * board.cellHeight;
        board.measure(View.MeasureSpec.makeMeasureSpec(needW / 2, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(needH * 2, View.MeasureSpec.AT_MOST));
        assertEquals(needW / 2, board.getMeasuredWidth());
        assertEquals(needH, board.getMeasuredHeight());
        assertTrue(7 * board.cellWidth <= needW / 2);
    }

    /**
     * View rules: a cleared row lets the cells above it fall one row and, at the bottom, shifts
     * the board so the bottom row's first cell recentres; a cleared column lets them fall four.
     */
    @Test
    public void clearedCellsLetTheCellsAboveFall() {
        IdiomPopActivity game = game(3);
        drag(game, 0, 7, 1, 7, 2, 7, 3, 7);
        assertEquals("・・・・・・・ / ・・刻・・掩拔 / ・・舟・・耳苗 / ・・求・・盗助 / ・・剑・・铃长",
                rows(game.mDataBinding.idiomView, 3));

        game = game(4);
        drag(game, 4, 4, 4, 5, 4, 6, 4, 7);
        assertEquals("・・・・・・・ / ・・・・山・・ / 万紫千红清・・ / 风和日丽水・・ / 鸟语花香秀・・",
                rows(game.mDataBinding.idiomView, 3));
    }

    private static void moveAlongRow7(Activity activity, int... xs) {
        for (int x : xs) {
            touch(activity, MotionEvent.ACTION_MOVE, x, 7);
        }
    }

    private IdiomPopActivity game(int level) {
        IdiomPopActivity.idiomPopLevel = level;
        controller = Robolectric.buildActivity(IdiomPopActivity.class).setup();
        return controller.get();
    }

    /**
     * Clears level 1 in the order its board allows, up to the pass dialog.
     */
    private static void clearLevelOne(IdiomPopActivity game) {
        drag(game, 1, 7, 2, 7, 3, 7, 4, 7);
        drag(game, 1, 7, 2, 7, 3, 7, 4, 7);
        drag(game, 3, 4, 3, 5, 3, 6, 3, 7);
        assertEquals("画蛇添足|一心一意|守株待兔", slots(game));
        assertEquals(0, game.mDataBinding.idiomView.getChildCount());
        assertTrue(latestDialog() instanceof PassDialog && latestDialog().isShowing());
    }

    private static GridView firstPage(SelectLevelActivity picker) {
        return (GridView) ((ViewPagerAdapter) picker.mDataBinding.viewPager.getAdapter()).views.get(0);
    }

    private static void clickLevel(SelectLevelActivity picker, int level) {
        GridView page = firstPage(picker);
        page.performItemClick(page.getChildAt(level - 1), level - 1, level - 1);
    }

    /**
     * A finger pressed, moved or lifted over the centre of the board's cell (x, y).
     */
    private static void touch(Activity activity, int action, int x, int y) {
        IdiomXxView board = activity.findViewById(R.id.idiomView);
        int[] location = new int[2];
        board.getLocationOnScreen(location);
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                location[0] + (x + 0.5f) * board.cellWidth, location[1] + (y + 0.5f) * board.cellHeight, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A drag over the cells (x1, y1), (x2, y2)..., then the time the animations take.
     */
    private static void drag(Activity activity, int... xy) {
        touch(activity, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(activity, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(activity, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
        idle(700);
    }

    /**
     * The board's rows from the given one down, as placed on the screen; "・" is an empty place.
     */
    private static String rows(IdiomXxView board, int from) {
        char[][] grid = new char[board.yCellCount][board.xCellCount];
        for (char[] row : grid) {
            java.util.Arrays.fill(row, '・');
        }
        for (int i = 0; i < board.getChildCount(); i++) {
            View cell = board.getChildAt(i);
            int y = cell.getTop() / board.cellHeight;
            int x = cell.getLeft() / board.cellWidth;
            assertTrue("two cells at " + x + "," + y, grid[y][x] == '・');
            grid[y][x] = word(cell).charAt(0);
        }
        StringBuilder text = new StringBuilder();
        for (int y = from; y < grid.length; y++) {
            text.append(y > from ? " / " : "").append(grid[y]);
        }
        return text.toString();
    }

    /**
     * The cells shown selected, in board order.
     */
    private static String selected(IdiomXxView board) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < board.getChildCount(); i++) {
            if (board.getChildAt(i).getBackground() == board.selectedBackground) {
                text.append(word(board.getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static String word(View cell) {
        return ((TextView) ((ViewGroup) cell).getChildAt(0)).getText().toString();
    }

    /**
     * The slots below the board as shown, separated by "|".
     */
    private static String slots(IdiomPopActivity game) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < game.mDataBinding.rvIdiom.getChildCount(); i++) {
            View slot = game.mDataBinding.rvIdiom.getChildAt(i);
            text.append(i > 0 ? "|" : "");
            for (int id : new int[]{R.id.tvChar1, R.id.tvChar2, R.id.tvChar3, R.id.tvChar4}) {
                text.append(((TextView) slot.findViewById(id)).getText());
            }
        }
        return text.toString();
    }
}
