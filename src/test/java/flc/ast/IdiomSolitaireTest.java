package flc.ast;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.idiom.adapter.ViewPagerAdapter;
import flc.ast.activity.ChooseLevelActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.IdiomSolitaireActivity;
import idiomgame.lib.core.pj.store.IdiomPjPassStore;
import idiomgame.lib.core.pj.task.IdiomPjTask;
import lib.idiom.core.solitaire.data.request.IdiomGridRequest;
import yhbt.uuoo.zcrw.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Idiom solitaire: the level chooser and the game, and the rules they rest on.
 */
public class IdiomSolitaireTest extends RoboTest {
    private ActivityController<IdiomSolitaireActivity> controller;

    /** Home opens the chooser; a locked level is refused, level 1 starts the game; back closes. */
    @Test
    public void chooserFromHomeOpensLevelOneAndRefusesLockedOnes() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.mDataBinding.ivIdiomSolitaire.performClick();
        ChooseLevelActivity chooser = startedActivity(home, ChooseLevelActivity.class);
        waitUntil(() -> chooser.mDataBinding.viewPager.getAdapter() != null);
        idle(100);
        assertEquals("1/25", chooser.mDataBinding.tvTotal.getText().toString());
        GridView page = page(chooser, 0);
        assertEquals(20, page.getChildCount());
        assertEquals(View.VISIBLE, page.getChildAt(0).findViewById(R.id.tvChooseLevelCount).getVisibility());
        assertEquals(View.GONE, page.getChildAt(1).findViewById(R.id.tvChooseLevelCount).getVisibility());

        tap(page.getChildAt(1));
        assertEquals(chooser.getString(R.string.select_level_tips), latestToast());
        assertFalse(chooser.isFinishing());
        tap(page.getChildAt(0));
        assertTrue(chooser.isFinishing());
        IdiomSolitaireActivity game = startedActivity(chooser, IdiomSolitaireActivity.class);
        waitUntil(() -> game.mIdiomPj != null && game.mViewFlyAnimator != null);
        idle(100);
        assertEquals("第1关", game.mDataBinding.tvTitle.getText().toString());
        assertEquals(81, game.mDataBinding.rvCell.getChildCount());
        IdiomPjCell selected = game.mCellAdapter.getSelectedCell();
        assertTrue(selected.isWait2FillWord());
        assertEquals(10, game.mCharAdapter.getData().size());
        assertEquals(View.VISIBLE, game.mCharAdapter.findViewForCell(selected).getVisibility());

        ChooseLevelActivity again = Robolectric.buildActivity(ChooseLevelActivity.class).setup().get();
        tap(again.mDataBinding.ivBack);
        assertTrue(again.isFinishing());
    }

    /**
     * Every fillable cell takes a tap and the right character passes; next loads the next
     * puzzle, shows and unlocks its level; past the last puzzle next says so. An empty cell shows
     * no word left from a cell that its view showed before.
     */
    @Test
    public void rightFillPassesAndNextUnlocksUntilTheLast() throws Exception {
        IdiomPjPassStore.prefs.put("key_idiom_pj_pass", 19);
        IdiomSolitaireActivity game = startGame(19);
        fill(game, true);
        assertEquals("第 19 关", dialogText(R.id.tvPassTitle));
        clickInDialog(R.id.ivPassConfirm);
        waitUntil(() -> game.mIdiomPj.getId() == 20);
        idle(100);
        assertEquals("第20关", game.mDataBinding.tvTitle.getText().toString());
        assertEquals("01:30", game.mDataBinding.tvTime.getText().toString());
        assertEquals(20, IdiomPjPassStore.getPassLevel());
        ChooseLevelActivity chooser = Robolectric.buildActivity(ChooseLevelActivity.class).setup().get();
        waitUntil(() -> chooser.mDataBinding.viewPager.getAdapter() != null);
        idle(100);
        assertEquals(View.VISIBLE, page(chooser, 0).getChildAt(19).findViewById(R.id.tvChooseLevelCount).getVisibility());

        fill(game, true);
        assertEquals("第 20 关", dialogText(R.id.tvPassTitle));
        clickInDialog(R.id.ivPassConfirm);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(game.getString(R.string.idiom_no_more_round), latestToast());
        assertEquals("第20关", game.mDataBinding.tvTitle.getText().toString());

        // A cell view that showed a word, bound again to an empty cell as the list recycles it,
        // shows nothing.
        List<IdiomPjCell> cells = game.mCellAdapter.getData();
        int shown = 0, empty = 0;
        while (!cells.get(shown).isAlwaysShow()) {
            shown++;
        }
        while (!cells.get(empty).isEmptyCell()) {
            empty++;
        }
        BaseViewHolder holder = (BaseViewHolder) game.mDataBinding.rvCell.findViewHolderForAdapterPosition(shown);
        game.mCellAdapter.bindViewHolder(holder, empty);
        assertEquals("", ((TextView) holder.getView(R.id.tvWord)).getText().toString());
    }

    /**
     * A filled cell gives its character back, the hint fills the selected cell right, a
     * board right but for a misplaced character fails; again clears the board and restarts the
     * countdown, and with no cell selected the hint asks for one.
     */
    @Test
    public void giveBackHintWrongFillFailsAndAgainClears() throws Exception {
        IdiomSolitaireActivity game = startGame(1);
        IdiomPjCell cell = game.mCellAdapter.getSelectedCell();
        IdiomPjCell wrong = candidate(game, cell, false);
        tap(game.mCharAdapter.findViewForCell(wrong));
        idle(300);
        assertEquals(wrong.getAnswerWord(), word(game, cell));
        assertEquals(View.INVISIBLE, game.mCharAdapter.findViewForCell(wrong).getVisibility());

        tap(cellView(game, cell));
        idle(300);
        assertTrue(cell.isWait2FillWord());
        assertEquals(View.VISIBLE, game.mCharAdapter.findViewForCell(wrong).getVisibility());
        assertSame(cell, game.mCellAdapter.getSelectedCell());
        tap(game.mDataBinding.ivPrompt);
        idle(300);
        assertTrue(cell.isAnswerRight());
        assertEquals(cell.getAnswerWord(), word(game, cell));

        tap(game.mCharAdapter.findViewForCell(candidate(game, game.mCellAdapter.getSelectedCell(), false)));
        idle(300);
        fill(game, true);
        assertEquals("第 1 关", dialogText(R.id.tvFailTitle));
        clickInDialog(R.id.ivFailAgain);
        idle(100);
        for (IdiomPjCell c : game.mCharAdapter.getData()) {
            assertTrue(c.isWait2FillWord());
            assertEquals("", word(game, c));
            assertEquals(View.VISIBLE, game.mCharAdapter.findViewForCell(c).getVisibility());
        }
        assertEquals("01:30", game.mDataBinding.tvTime.getText().toString());
        idle(1000);
        assertEquals("01:29", game.mDataBinding.tvTime.getText().toString());
        tap(game.mDataBinding.ivPrompt);
        assertEquals(game.getString(R.string.idiom_sel_cell_first), latestToast());
    }

    /**
     * The countdown runs while the screen shows, the stop dialog pauses it (also when the
     * screen goes and comes back behind it), and a timeout fails.
     */
    @Test
    public void countdownPausesAndTimesOut() throws Exception {
        IdiomSolitaireActivity game = startGame(1);
        TextView time = game.mDataBinding.tvTime;
        idle(1000);
        assertEquals("01:29", time.getText().toString());
        tap(game.mDataBinding.ivStop);
        controller.pause().stop();
        controller.restart().resume();
        idle(3000);
        clickInDialog(R.id.ivStopClose);
        assertEquals("01:29", time.getText().toString());
        idle(1000);
        assertEquals("01:28", time.getText().toString());
        controller.pause().stop();
        idle(3000);
        controller.start().resume();
        assertEquals("01:28", time.getText().toString());
        idle(90_000);
        assertEquals("00:00", time.getText().toString());
        assertEquals("第 1 关", dialogText(R.id.tvFailTitle));
    }

    /** The cell states the board and the check rest on. */
    @Test
    public void cellStates() {
        IdiomPjCell empty = new IdiomPjCell();
        assertTrue(empty.isEmptyCell());
        assertFalse(empty.isWait2FillWord());
        IdiomPjCell shown = new IdiomPjCell(0, 1, "东", true);
        assertEquals("东", shown.getSelWord());
        assertFalse(shown.isWait2FillWord());
        assertTrue(shown.isAnswerRight());
        assertEquals(1, shown.getGridPos(9));

        IdiomPjCell cell = new IdiomPjCell(4, 1, "东", false);
        assertEquals(37, cell.getGridPos(9));
        assertTrue(cell.isWait2FillWord());
        assertEquals("", cell.getSelWord());
        assertFalse(cell.isAnswerRight());
        cell.setSelWordCell(new IdiomPjCell(2, 3, "东", false));
        assertFalse(cell.isWait2FillWord());
        assertTrue(cell.isAnswerRight());
        cell.setSelWordCell(new IdiomPjCell(2, 4, "山", false));
        assertEquals("山", cell.getSelWord());
        assertFalse(cell.isAnswerRight());
    }

    /** Paging: 20 puzzles on page 0 in id order, nothing past the end, and the chooser's empty pages swipe. */
    @Test
    public void pagingPastTheEnd() throws Exception {
        List<IdiomPj> first = new IdiomGridRequest(20, 0).call();
        assertEquals(20, first.size());
        for (int i = 0; i < 20; i++) {
            assertEquals(i + 1, first.get(i).getId());
        }
        assertTrue(new IdiomGridRequest(20, 1).call().isEmpty());
        assertEquals(20, new IdiomPjTask(20).call().getId());
        assertNull(new IdiomPjTask(21).call());

        ChooseLevelActivity chooser = Robolectric.buildActivity(ChooseLevelActivity.class).setup().get();
        waitUntil(() -> chooser.mDataBinding.viewPager.getAdapter() != null);
        for (int p = 1; p < 25; p++) {
            swipe(chooser.mDataBinding.viewPager, -1);
            assertEquals(p, chooser.mDataBinding.viewPager.getCurrentItem());
            draw(chooser.getWindow().getDecorView());
            assertEquals(0, page(chooser, p).getChildCount());
        }
        assertEquals("25/25", chooser.mDataBinding.tvTotal.getText().toString());
        while (chooser.mDataBinding.viewPager.getCurrentItem() > 0) {
            swipe(chooser.mDataBinding.viewPager, 1);
        }
        assertEquals("1/25", chooser.mDataBinding.tvTotal.getText().toString());
        assertEquals(20, page(chooser, 0).getChildCount());
    }

    private IdiomSolitaireActivity startGame(int level) throws Exception {
        IdiomSolitaireActivity.idiomSolitaireLevel = level;
        controller = Robolectric.buildActivity(IdiomSolitaireActivity.class).setup();
        IdiomSolitaireActivity game = controller.get();
        waitUntil(() -> game.mIdiomPj != null && game.mViewFlyAnimator != null);
        idle(100);
        return game;
    }

    private static GridView page(ChooseLevelActivity chooser, int index) {
        return (GridView) ((ViewPagerAdapter) chooser.mDataBinding.viewPager.getAdapter()).views.get(index);
    }

    /**
     * Taps each cell still to fill, from the board's end (so the tap, not the automatic selection
     * of the first empty cell, selects it), then a candidate: the right character if one is left
     * (else any), or one of another character where there is one.
     */
    private static void fill(IdiomSolitaireActivity game, boolean right) {
        List<IdiomPjCell> cells = game.mCellAdapter.getData();
        for (int i = cells.size() - 1; i >= 0; i--) {
            IdiomPjCell cell = cells.get(i);
            if (!cell.isWait2FillWord()) {
                continue;
            }
            tap(cellView(game, cell));
            assertSame(cell, game.mCellAdapter.getSelectedCell());
            IdiomPjCell chosen = candidate(game, cell, right);
            tap(game.mCharAdapter.findViewForCell(chosen));
            idle(300);
            assertEquals(chosen.getAnswerWord(), word(game, cell));
        }
    }

    private static IdiomPjCell candidate(IdiomSolitaireActivity game, IdiomPjCell cell, boolean right) {
        IdiomPjCell unused = null;
        for (IdiomPjCell c : game.mCharAdapter.getData()) {
            if (!c.isSelected()) {
                if (c.getAnswerWord().equals(cell.getAnswerWord()) == right) {
                    return c;
                }
                unused = c;
            }
        }
        return unused;
    }

    private static View cellView(IdiomSolitaireActivity game, IdiomPjCell cell) {
        return game.mDataBinding.rvCell.findViewHolderForAdapterPosition(cell.getGridPos(9)).itemView;
    }

    /** What the board shows in the cell. */
    private static String word(IdiomSolitaireActivity game, IdiomPjCell cell) {
        return ((TextView) cellView(game, cell).findViewById(R.id.tvWord)).getText().toString();
    }

    /** The text of a view in the dialog that shows. */
    private static String dialogText(int id) {
        assertTrue(latestDialog().isShowing());
        return ((TextView) latestDialog().findViewById(id)).getText().toString();
    }

    private static void clickInDialog(int buttonId) {
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(buttonId).performClick();
        assertFalse(dialog.isShowing());
    }

    /** A finger drag across the view: -1 leftwards (to the next page), 1 rightwards. */
    private static void swipe(View view, int direction) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        float x = at[0] + view.getWidth() / 2f - direction * view.getWidth() / 3f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            x += direction * view.getWidth() / 8f;
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y, 0));
        idle(1000);
    }

    /** A finger tap on the middle of the view, sent through its window as the screen would. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(200);
    }
}
