/*
 * Runs one timed round of an idiom-filling puzzle. The puzzle for the static level is loaded in
 * the background and fills a 9-column cell grid and a 5-column grid of candidate characters.
 * Tapping a character, or using the prompt, flies it into the selected cell, and selection then
 * moves to the first cell still waiting for a word. When no such cell is left, every non-empty
 * cell is checked to choose the pass or fail dialog. A 90-second countdown runs while the screen
 * is visible, and each dialog stops it; the dialog callbacks restart it, resume it, finish, or
 * load the next puzzle.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.SPUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.idiom.lib.SoundManager;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import app.databinding.IdiomSolitaireBindingBase;
import app.idiom.adapter.IdiomCharAdapter;
import app.idiom.adapter.IdiomGridAdapter;
import idiomgame.lib.core.pj.store.IdiomPjPassStore;
import idiomgame.lib.core.pj.task.IdiomPjTask;

import flc.ast.BaseAc;
import flc.ast.dialog.FailDialog;
import flc.ast.dialog.PassDialog;
import flc.ast.dialog.StopDialog;
import flc.ast.service.BgmService;

import java.util.List;

import stark.common.basic.anim.ViewFlyAnimator;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.CountDownTimer;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import yhbt.uuoo.zcrw.R;

public class IdiomSolitaireActivity extends BaseAc<IdiomSolitaireBindingBase> implements CountDownTimer.IListener {
    /**
     * Static, so it is shared by all instances and kept after the activity finishes; initData
     * loads the puzzle for it and onClickNext increments it.
     */
    public static int idiomSolitaireLevel;
    public boolean hasMusic;
    public SoundManager mSoundManager;
    public int duration;
    public CountDownTimer mCountDownTimer;
    /**
     * Starts true so the first onStart starts the timer; onStop then records whether it was
     * running.
     */
    public boolean resumeCountDownOnStart = true;
    public IdiomGridAdapter mCellAdapter;
    public IdiomCharAdapter mCharAdapter;
    public IdiomPj mIdiomPj;
    public ViewFlyAnimator mViewFlyAnimator;

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.container5);
        hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
        mDataBinding.ivMusic.setSelected(hasMusic);
        mSoundManager = SoundManager.getInstance();
        // Seconds: onUpdateTime multiplies by 1000, so 90 becomes 90000 ms for display, and
        // restartCountDownTime resets the timer to this value.
        duration = 90;
        mCountDownTimer = new CountDownTimer(duration);
        mCountDownTimer.setListener(this);
        mDataBinding.ivStop.setOnClickListener(this);
        mDataBinding.ivPrompt.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);
        mDataBinding.rvCell.setLayoutManager(new GridLayoutManager(mContext, 9));
        mCellAdapter = new IdiomGridAdapter();
        mDataBinding.rvCell.setAdapter(mCellAdapter);
        mCellAdapter.setOnItemClickListener(this);

        mDataBinding.rvChar.setLayoutManager(new GridLayoutManager(mContext, 5));
        mCharAdapter = new IdiomCharAdapter();
        mDataBinding.rvChar.setAdapter(mCharAdapter);
        mCharAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The task's result for the current level is handed to onResult, which keeps it as the
        // current puzzle and feeds both adapters from it.
        RxUtil.get(new IRetCallback<IdiomPj>() {
            @Override
            public void onResult(IdiomPj puzzle) {
                mIdiomPj = puzzle;
                mCellAdapter.setPuzzle(puzzle);
                mCharAdapter.setUnshownCells(puzzle);
                mDataBinding.tvTitle.setText(getString(R.string.guess_level_title, idiomSolitaireLevel));
            }
        }, new IdiomPjTask(idiomSolitaireLevel));

        // Posting defers creating the animator until rvCell's queue runs it, after this setup;
        // until then mViewFlyAnimator is null.
        mDataBinding.rvCell.post(new Runnable() {
            @Override
            public void run() {
                mViewFlyAnimator = new ViewFlyAnimator(IdiomSolitaireActivity.this);
            }
        });
    }

    /**
     * Asks the task for the puzzle whose id is one above the current one. A null result means no
     * more rounds: a toast is shown and the current puzzle stays.
     */
    private void onClickNext() {
        RxUtil.get(new IRetCallback<IdiomPj>() {
            @Override
            public void onResult(IdiomPj puzzle) {
                if (puzzle == null) {
                    ToastUtils.showShort(R.string.idiom_no_more_round);
                    return;
                }
                //下一关的数据有值
                mIdiomPj = puzzle;
                idiomSolitaireLevel++;
                mDataBinding.tvTitle.setText(getString(R.string.guess_level_title, idiomSolitaireLevel));
                //修改最新关卡
                if (IdiomPjPassStore.getPassLevel() <= idiomSolitaireLevel) {
                    // Runs only when the stored pass level is at most the new level, for example
                    // stored 3 and level now 4; the puzzle id, not the level number, is written.
                    IdiomPjPassStore.prefs.put("key_idiom_pj_pass", puzzle.getId());
                }
                mCellAdapter.setPuzzle(puzzle);
                mCharAdapter.setUnshownCells(puzzle);
                // Replays the grid's layout animation for the new puzzle before the timer restarts
                // at full time.
                mDataBinding.rvCell.scheduleLayoutAnimation();
                restartCountDownTime();
            }
        }, new IdiomPjTask(mIdiomPj.getId() + 1));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_idiom_solitaire;
    }

    private void startCountDownTime() {
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    private void stopCountDownTime() {
        if (mCountDownTimer != null) {
            mCountDownTimer.stop();
        }
    }

    private void restartCountDownTime() {
        if (mCountDownTimer != null) {
            // Resetting to duration first makes a restart after a timeout or a pass begin again at
            // 90 seconds, not at the time that was left.
            mCountDownTimer.setOriTime(duration);
            mCountDownTimer.restart();
        }
    }

    @Override
    public void onUpdateTime(int remainTime) {
        mDataBinding.tvTime.setText(TimeUtil.getMmss(remainTime * 1000));
    }

    @Override
    public void onEnd() {
        // The countdown reaching zero counts as a lost round.
        showFailDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The timer follows visibility: it starts in onStart and stops in onStop, so time does not
        // run while the screen is hidden. A timer that a dialog had stopped stays stopped.
        if (resumeCountDownOnStart) {
            startCountDownTime();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must be read before stopCountDownTime, or the stopped state would be saved; a null timer
        // saves false.
        resumeCountDownOnStart = mCountDownTimer != null && mCountDownTimer.isRunning();
        stopCountDownTime();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivIdiomSolitaireStop:
                showStopDialog();
                break;
            case R.id.ivIdiomSolitairePrompt:
                // A second flight is refused while one is still animating.
                if (mViewFlyAnimator.isAnimRunning()) {
                    return;
                }
                // handlePrompt runs only when the stat proxy calls onStatOKCb.
                EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventCallback() {
                    @Override
                    public void onStatOKCb() {
                        handlePrompt();
                    }
                });
                break;
            case R.id.ivIdiomSolitaireMusic:
                // The toggled setting is persisted under "hasMusic" and sent to BgmService as a
                // play or pause action.
                hasMusic = !hasMusic;
                SPUtils.getInstance().put("hasMusic", hasMusic);
                mDataBinding.ivMusic.setSelected(hasMusic);
                Intent intent = new Intent(this, BgmService.class);
                intent.setAction(hasMusic ? "com.example..action.ACTION_MUSIC_PLAY" : "com.example..action.ACTION_MUSIC_PAUSE");
                startService(intent);
                break;
        }
    }

    /**
     * 提示：把选中单元格对应的汉字填入该单元格
     */
    private void handlePrompt() {
        // Finds the selected cell's own entry in the character list with indexOf, then flies that
        // character view as if it had been tapped.
        IdiomPjCell selCell = mCellAdapter.getSelectedCell();
        if (selCell == null) {
            ToastUtils.showShort(R.string.idiom_sel_cell_first);
            return;
        }
        int index = mCharAdapter.getData().indexOf(selCell);//获得该有汉字的位置
        handleSelCharView(mCharAdapter.findViewForCell(selCell), index);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Handles taps on both grids. A cell tap selects that cell, and a character tap needs a
        // selected cell first.
        if (mViewFlyAnimator.isAnimRunning()) {
            return;
        }
        if (adapter instanceof IdiomGridAdapter) {
            mCellAdapter.selectedPosition = position;
            mCellAdapter.notifyDataSetChanged();

            IdiomPjCell item = mCellAdapter.getItem(position);
            IdiomPjCell selWordCell = item.getSelWordCell();
            if (selWordCell != null) {
                // A cell that already holds a character sends it flying back to its place in the
                // character grid.
                View selCharView = mCharAdapter.findViewForCell(selWordCell);

                mViewFlyAnimator.start(view, selCharView, new ViewFlyAnimator.IListener() {
                    @Override
                    public void onAnimEnd() {
                        selWordCell.setSelected(false);
                        mCharAdapter.notifyDataSetChanged();
                    }
                });
                // The cell is cleared before the flight ends, so the grid redraws it empty at
                // once; the character stays marked as used until onAnimEnd.
                item.setSelWordCell(null);
                mCellAdapter.notifyDataSetChanged();
            }
            if (SPUtils.getInstance().getBoolean("hasSound")) {
                mSoundManager.playClick();
            }
            if (SPUtils.getInstance().getBoolean("hasVibration")) {
                VibrateUtils.vibrate(200L);
            }
        } else {
            if (mCellAdapter.getSelectedCell() == null) {
                ToastUtils.showShort(R.string.idiom_sel_cell_first);
                return;
            }
            handleSelCharView(view, position);
        }
    }

    /**
     * Marks the character as used, then flies it from fromView to the selected cell's view. toView
     * stays null when that cell has no view holder, for example when it is scrolled out of view.
     */
    private void handleSelCharView(View fromView, int position) {
        IdiomPjCell charCell = mCharAdapter.getItem(position);
        charCell.setSelected(true);
        mCharAdapter.notifyDataSetChanged();

        View toView = null;
        if (mCellAdapter.selectedPosition >= 0) {
            RecyclerView.ViewHolder holder = mCellAdapter.getRecyclerView().findViewHolderForAdapterPosition(mCellAdapter.selectedPosition);
            if (holder != null) {
                toView = holder.itemView;
            }
        }
        mViewFlyAnimator.start(fromView, toView, new ViewFlyAnimator.IListener() {
            @Override
            public void onAnimEnd() {
                // The scan picks the first cell still waiting for a word. For cells [filled,
                // waiting, waiting], nextPosition becomes 1; with no waiting cell it stays -1.
                int nextPosition = -1;
                IdiomPjCell selCell = mCellAdapter.getSelectedCell();
                if (selCell != null) {
                    selCell.setSelWordCell(charCell);
                    //选中下一个待填的单元格，没有则为-1
                    List<IdiomPjCell> waitCells = mCellAdapter.getData();
                    for (int i = 0; i < waitCells.size(); i++) {
                        if (waitCells.get(i).isWait2FillWord()) {
                            nextPosition = i;
                            break;
                        }
                    }
                    mCellAdapter.selectedPosition = nextPosition;
                    mCellAdapter.notifyDataSetChanged();
                }
                if (nextPosition == -1) {
                    boolean allRight = true;
                    List<IdiomPjCell> cells = mCellAdapter.getData();
                    // Empty cells are skipped, and an empty list leaves allRight true, which opens
                    // the pass dialog.
                    if (cells.size() != 0) {
                        //结算单元格是否全填，是否全根据答案填的
                        for (IdiomPjCell cell : cells) {
                            if (cell.isEmptyCell()) {
                                continue;
                            }
                            if (!cell.isAnswerRight()) {
                                allRight = false;
                                break;
                            }
                        }
                    }

                    if (allRight) {
                        showPassDialog();
                    } else {
                        showFailDialog();
                    }
                } else {
                    // Sound and vibration follow each placement only while the round goes on.
                    if (SPUtils.getInstance().getBoolean("hasSound")) {
                        mSoundManager.playClick();
                    }
                    if (SPUtils.getInstance().getBoolean("hasVibration")) {
                        VibrateUtils.vibrate(200L);
                    }
                }
            }
        });
    }

    /**
     * Pauses the timer while the dialog is open. onAgain restarts at full time on the same puzzle
     * and clears the selection, and onClose resumes from the time that was left. Both refresh the
     * music icon from the stored setting.
     */
    private void showStopDialog() {
        stopCountDownTime();
        StopDialog stopDialog = new StopDialog(mContext);
        stopDialog.setListener(new StopDialog.StopListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
                mDataBinding.ivMusic.setSelected(hasMusic);
                restartCountDownTime();
                mCellAdapter.clearSelection();
                mCharAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClose() {
                hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
                mDataBinding.ivMusic.setSelected(hasMusic);
                startCountDownTime();
            }
        });
        stopDialog.show();
    }

    /**
     * Stops the timer before the dialog shows; onConfirm loads the next puzzle through
     * onClickNext, and onAgain replays the same one at full time.
     */
    private void showPassDialog() {
        stopCountDownTime();
        PassDialog passDialog = new PassDialog(mContext);
        passDialog.setListener(new PassDialog.PassListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                restartCountDownTime();
                mCellAdapter.clearSelection();
                mCharAdapter.notifyDataSetChanged();
            }

            @Override
            public void onConfirm() {
                onClickNext();
            }
        });
        passDialog.setCurrentIndex(idiomSolitaireLevel);
        passDialog.show();
    }

    /**
     * Same flow as the pass dialog, but there is no option to move on, only to replay or finish.
     */
    private void showFailDialog() {
        stopCountDownTime();
        FailDialog failDialog = new FailDialog(mContext);
        failDialog.setListener(new FailDialog.FailListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                restartCountDownTime();
                mCellAdapter.clearSelection();
                mCharAdapter.notifyDataSetChanged();
            }
        });
        failDialog.setCurrentIndex(idiomSolitaireLevel);
        failDialog.show();
    }
}
