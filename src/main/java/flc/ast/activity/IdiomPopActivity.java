/*
 * Runs one timed idiom level: the level's character cells go into the board view, and each valid
 * selection the board reports flies into the first empty answer slot of a three-column list. When
 * the board has no cells left after an animation, the static level counter advances (wrapping to 1
 * after the last level), the highest level reached is saved and a pass dialog opens. A 90-second
 * countdown updates the timer text and opens the fail dialog when it ends. The countdown pauses in
 * onStop and on the stop button, and next() reloads the board and slots for the current
 * idiomPopLevel and restarts the countdown.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.idiom.adapter.IdiomPopCharAdapter;
import app.databinding.IdiomPopBindingBase;

import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.SPUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.idiom.lib.SoundManager;
import com.valtaza.idiom.lib.xx.IdiomXxCharCell;
import com.valtaza.idiom.lib.xx.IdiomXxProvider;

import flc.ast.BaseAc;
import flc.ast.dialog.FailDialog;
import flc.ast.dialog.PassDialog;
import flc.ast.dialog.StopDialog;
import flc.ast.service.BgmService;
import flc.ast.view.IdiomXxView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.anim.ViewFlyAnimator;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.event.IEventStat;
import stark.common.basic.utils.CountDownTimer;
import stark.common.basic.utils.TimeUtil;

import yhbt.uuoo.zcrw.R;

public class IdiomPopActivity extends BaseAc<IdiomPopBindingBase> implements CountDownTimer.IListener {

    /**
     * Static, so it outlives this screen and selects which level initView and next() load; the
     * pass handler wraps it into the range 1 to the provider's level count.
     */
    public static int idiomPopLevel;
    /**
     * Mirrors the stored "hasMusic" flag and is reloaded from storage whenever the stop dialog is
     * left.
     */
    public boolean hasMusic;
    public CountDownTimer mCountDownTimer;
    /**
     * Starts true so the first onStart starts the countdown; onStop then sets it to whether the
     * countdown was running, so a countdown paused by a dialog is not resumed when the screen
     * returns.
     */
    public boolean resumeCountDownOnStart = true;
    /**
     * Level length in seconds; restartCountDownTime sets it again before each restart.
     */
    public int duration;
    public SoundManager mSoundManager;
    /**
     * Equals the number of answer slots, one per four cells, so 12 cells give 3.
     */
    public int currentCount;
    /**
     * Default preference store, used here for the highest level reached under "key_pop_level".
     */
    public final SPUtils mSpUtils = SPUtils.getInstance();
    public IdiomPopCharAdapter mIdiomPopAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_idiom_pop;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        getStartEvent5(mDataBinding.container5);

        duration = 90;
        // The listener is this activity, which receives onUpdateTime on each tick and onEnd when
        // the time runs out.
        mCountDownTimer = new CountDownTimer(duration);
        mCountDownTimer.setListener(this);

        // SPUtils.getBoolean with no default gives false when the key was never stored, so music
        // starts off.
        hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
        mDataBinding.ivMusic.setSelected(hasMusic);

        mSoundManager = SoundManager.getInstance();

        mDataBinding.tvTitle.setText(getString(R.string.guess_level_title, idiomPopLevel));

        mDataBinding.ivStop.setOnClickListener(this);
        mDataBinding.ivPrompt.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);

        List<IdiomXxCharCell> cellList = IdiomXxProvider.getCellList(idiomPopLevel);
        // Returning here leaves the board listener and slot adapter unset.
        if (cellList == null || cellList.size() == 0) {
            ToastUtils.showShort(R.string.data_fail_tips);
            return;
        }
        mDataBinding.idiomView.setData(cellList);
        mDataBinding.idiomView.setListener(new IdiomXxView.Listener() {
            @Override
            public void onSelectionChanged(List<View> selectedViews, String newSelectedWord, boolean commit, boolean isValid) {
                // A valid selection flies, once released, into the first empty slot.
                if (!commit && isValid) {
                    // The selection is copied so that later changes to the board's own list do not
                    // alter the views being animated.
                    onStartAnim(new ArrayList<>(selectedViews), getEmptySlotViews(), newSelectedWord);
                }
            }

            public void onStartAnim(List<View> srcViews, List<View> dstViews, String word) {
                startAnimation(srcViews, dstViews, word);
            }
        });
        // Answer slots are laid out three per row.
        mDataBinding.rvIdiom.setLayoutManager(new GridLayoutManager(mContext, 3));
        mIdiomPopAdapter = new IdiomPopCharAdapter();
        // One empty slot per idiom, each idiom taking four cells
        List<String> list = new ArrayList<>();
        // Integer division, so 12 cells make 3 slots and 14 cells would also make 3.
        for (int i = 0; i < cellList.size() / 4; i++) {
            list.add("");
        }
        mIdiomPopAdapter.setNewInstance(list);
        mDataBinding.rvIdiom.setAdapter(mIdiomPopAdapter);
        currentCount = mIdiomPopAdapter.getData().size();
        mDataBinding.tvCount.setText(currentCount + "");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onUpdateTime(int remainTime) {
        // remainTime is in seconds and is converted to milliseconds before formatting, so 90
        // becomes 90000.
        mDataBinding.tvTime.setText(TimeUtil.getMmss(remainTime * 1000));
    }

    @Override
    public void onEnd() {
        showFailDialog();
    }

    /**
     * The countdown runs only while the screen is visible. It is started again each time the
     * screen returns, unless a dialog had stopped it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (resumeCountDownOnStart) {
            startCountDownTime();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Records the running state before stopping, because stopCountDownTime would otherwise
        // hide whether a dialog had already paused it.
        resumeCountDownOnStart = mCountDownTimer != null && mCountDownTimer.isRunning();
        stopCountDownTime();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivIdiomPopMusic:
                // Flips and stores the flag, updates the icon, then sends the play or pause action
                // to BgmService.
                hasMusic = !hasMusic;
                SPUtils.getInstance().put("hasMusic", hasMusic);
                mDataBinding.ivMusic.setSelected(hasMusic);
                Intent intent = new Intent(this, BgmService.class);
                intent.setAction(hasMusic ? "com.example..action.ACTION_MUSIC_PLAY"
                        : "com.example..action.ACTION_MUSIC_PAUSE");
                startService(intent);
                break;
            case R.id.ivIdiomPopStop:
                // The countdown is stopped before the dialog shows; the dialog's close handler
                // starts it again.
                stopCountDownTime();
                showStopDialog();
                break;
            case R.id.ivIdiomPopPrompt:
                // The hint runs only inside the callback passed to statEvent4.
                EventStatProxy.getInstance().statEvent4(this, new IEventStat.IStatEventCallback() {
                    @Override
                    public void onStatOKCb() {
                        if (SPUtils.getInstance().getBoolean("hasSound")) {
                            mSoundManager.playClick();
                        }

                        if (SPUtils.getInstance().getBoolean("hasVibration")) {
                            VibrateUtils.vibrate(200L);
                        }
                        IdiomXxView idiomView = mDataBinding.idiomView;
                        // A hint is given only while fewer than two cells are selected: with none
                        // it picks a starting cell, with one it adds the cell that follows it.
                        if (idiomView.selectedViews.size() < 2) {
                            View view = null;
                            if (idiomView.selectedViews.size() == 0) {
                                // Pick the first cell of an idiom whose other three cells are still on the board
                                for (int i = 0; i < idiomView.getChildCount(); i++) {
                                    View child = idiomView.getChildAt(i);
                                    IdiomXxCharCell cell = (IdiomXxCharCell) child.getTag();
                                    // Cell numbers run in fours per idiom, so only numbers 1, 5, 9
                                    // and so on start an idiom.
                                    if (cell.number % 4 != 1) {
                                        continue;
                                    }
                                    int rowCount = 0;
                                    for (int k = 0; k < idiomView.getChildCount(); k++) {
                                        if (idiomView.getChildAt(k) != child) {
                                            IdiomXxCharCell other = (IdiomXxCharCell) idiomView.getChildAt(k).getTag();
                                            // Counts other cells on the same row whose number is
                                            // within 3; for cell 5, cells 6, 7 and 8 still on its
                                            // row give 3 and select it.
                                            if (other.y == cell.y && Math.abs(other.number - cell.number) <= 3) {
                                                rowCount++;
                                            }
                                        }
                                    }
                                    if (rowCount == 3) {
                                        view = child;
                                        break;
                                    }
                                    // If the row check fails, the same count is made down the
                                    // column, comparing x instead of y.
                                    int columnCount = 0;
                                    for (int k = 0; k < idiomView.getChildCount(); k++) {
                                        if (idiomView.getChildAt(k) != child) {
                                            IdiomXxCharCell other = (IdiomXxCharCell) idiomView.getChildAt(k).getTag();
                                            if (other.x == cell.x && Math.abs(other.number - cell.number) <= 3) {
                                                columnCount++;
                                            }
                                        }
                                    }
                                    if (columnCount == 3) {
                                        view = child;
                                        break;
                                    }
                                }
                            } else {
                                // Pick the cell that follows the last selected one
                                View lastView = idiomView.selectedViews.get(idiomView.selectedViews.size() - 1);
                                // If cell 9 is selected, the hint looks for cell 10.
                                int nextNumber = ((IdiomXxCharCell) lastView.getTag()).number + 1;
                                for (int i = 0; i < idiomView.getChildCount(); i++) {
                                    View child = idiomView.getChildAt(i);
                                    if (((IdiomXxCharCell) child.getTag()).number == nextNumber) {
                                        view = child;
                                        break;
                                    }
                                }
                            }
                            // view stays null when no cell qualifies, and then nothing is
                            // selected; the contains check stops a cell from being added twice
                            // before the board commits the selection.
                            if (view != null && !idiomView.selectedViews.contains(view)) {
                                idiomView.selectedViews.add(view);
                                idiomView.setCellSelected(view, true);
                                idiomView.commitSelection(true);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    private void showFailDialog() {
        FailDialog failDialog = new FailDialog(mContext);
        failDialog.setListener(new FailDialog.FailListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                // The board is cleared and the same level is reloaded, because idiomPopLevel is
                // unchanged after a fail.
                mDataBinding.idiomView.removeAllViews();
                next();
            }
        });
        failDialog.setCurrentIndex(idiomPopLevel);
        failDialog.show();
    }

    private void showStopDialog() {
        StopDialog stopDialog = new StopDialog(mContext);
        stopDialog.setListener(new StopDialog.StopListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                // The dialog's path back re-reads the stored flag, so the music icon matches
                // storage.
                hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
                mDataBinding.ivMusic.setSelected(hasMusic);
                mDataBinding.idiomView.removeAllViews();
                next();
            }

            @Override
            public void onClose() {
                hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
                mDataBinding.ivMusic.setSelected(hasMusic);
                // Resumes the countdown that the stop button paused.
                startCountDownTime();
            }
        });
        stopDialog.show();
    }

    private void showPassDialog() {
        PassDialog passDialog = new PassDialog(mContext);
        passDialog.setListener(new PassDialog.PassListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                // Undoes the increment made on pass so that the passed level is replayed; with 20
                // levels, passing 20 wraps the counter to 1, the decrement gives 0, and the wrap
                // back sets it to 20.
                --idiomPopLevel;
                // The level wrapped to 1 after the last one was passed
                if (idiomPopLevel < 1) {
                    idiomPopLevel = IdiomXxProvider.getLevelCount();
                }
                mDataBinding.idiomView.removeAllViews();
                next();
            }

            @Override
            public void onConfirm() {
                // idiomPopLevel was already advanced when the pass was detected, so this loads the
                // next level onto the now empty board.
                next();
            }
        });
        passDialog.setCurrentIndex(idiomPopLevel);
        passDialog.show();
        stopCountDownTime();
    }

    /**
     * Rebuilds title, board, slots and count for idiomPopLevel, then restarts the countdown at the
     * full duration; with no cell data it stops at the toast and leaves the timer as it was.
     */
    private void next() {
        mDataBinding.tvTitle.setText(getString(R.string.guess_level_title, idiomPopLevel));
        List<IdiomXxCharCell> cellList = IdiomXxProvider.getCellList(idiomPopLevel);
        if (cellList == null || cellList.size() == 0) {
            ToastUtils.showShort(R.string.data_fail_tips);
            return;
        }
        mDataBinding.idiomView.setData(cellList);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < cellList.size() / 4; i++) {
            list.add("");
        }
        mIdiomPopAdapter.setNewInstance(list);
        currentCount = mIdiomPopAdapter.getData().size();
        mDataBinding.tvCount.setText(currentCount + "");
        restartCountDownTime();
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
            // The original time is reset first so that each level gets the full duration, not what
            // was left of the previous one.
            mCountDownTimer.setOriTime(duration);
            mCountDownTimer.restart();
        }
    }


    /**
     * The four character views of the first empty slot.
     */
    private List<View> getEmptySlotViews() {
        // Scans for the first empty slot; if every slot is filled, the index ends equal to the
        // list size.
        List<String> data = mIdiomPopAdapter.getData();
        int index = 0;
        while (index < data.size() && !TextUtils.isEmpty(data.get(index))) {
            index++;
        }
        List<View> views = new ArrayList<>();
        // Each slot item holds four character views, one for each character of an idiom.
        for (int id : new int[]{R.id.tvChar1, R.id.tvChar2, R.id.tvChar3, R.id.tvChar4}) {
            views.add(mIdiomPopAdapter.getViewByPosition(index, id));
        }
        return views;
    }

    public final void startAnimation(List<View> srcViews, List<View> dstViews, final String text) {
        // One destination is needed per source view, so a selection whose size differs from the
        // slot's four views is dropped with no animation and no slot filled.
        if (srcViews == null || dstViews == null || srcViews.size() != dstViews.size()) {
            return;
        }
        ViewFlyAnimator flyAnim = new ViewFlyAnimator(this);
        flyAnim.setCanTouch(false);
        // The flight uses the board's cell animation duration, so both animations keep the same
        // timing.
        flyAnim.start(srcViews, dstViews, mDataBinding.idiomView.getCellAnimDuration(), null, new ViewFlyAnimator.IListener() {
            @Override
            public void onAnimEnd() {
                // Put the idiom into the first empty slot
                List<String> data = mIdiomPopAdapter.getData();
                if (data.size() != 0) {
                    int index = 0;
                    // Same first-empty search as getEmptySlotViews, repeated after the flight
                    // because a slot may have been filled in the meantime.
                    while (index < data.size() && !TextUtils.isEmpty(data.get(index))) {
                        index++;
                    }
                    data.set(index, text);
                    mIdiomPopAdapter.notifyItemChanged(index);
                }
                // The pass check runs 100 ms later and reads the board's child count at that
                // point.
                mDataBinding.idiomView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        boolean isPass = mDataBinding.idiomView.getChildCount() == 0;
                        if (isPass) {
                            ++idiomPopLevel;
                            int count = IdiomXxProvider.getLevelCount();
                            // Passing the last level wraps the counter to level 1.
                            if (idiomPopLevel > count) {
                                idiomPopLevel = 1;
                            }
                            // Stored progress is only raised: if 5 is stored and the new level is
                            // 4, it stays 5, and a wrap to 1 never lowers it.
                            int level = mSpUtils.getInt("key_pop_level", 1);
                            if (level < idiomPopLevel) {
                                mSpUtils.put("key_pop_level", idiomPopLevel);
                            }
                            // Stopped here so that the countdown cannot reach onEnd and open the
                            // fail dialog over the pass dialog.
                            stopCountDownTime();
                            showPassDialog();
                        }
                    }
                }, 100);
            }
        });
    }

}
