/*
 * Runs one find-the-differences round: it loads a level image into the diff container, counts down
 * the remaining differences and a 90-second timer, and reacts to container and timer callbacks
 * with sounds, vibration and dialogs. The level number lives in the static currentLevels, while
 * DiffLevelManager holds the saved image index; loading a level by number also moves the manager's
 * index to it. Finding the last difference stops the timer and opens the pass dialog, whose
 * confirm goes to nextLevel; the timer running out opens the fail dialog. Sound, vibration and
 * music follow flags read from SPUtils at each event.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.SPUtils;

import app.databinding.FindDiffGameBindingBase;
import app.difflevel.DiffLevelManager;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.finddiff.lib.DiffDataProvider;
import com.valtaza.finddiff.lib.DiffImage;
import com.valtaza.finddiff.lib.DiffImgContainer;
import com.valtaza.finddiff.lib.DiffRect;
import com.valtaza.finddiff.lib.DiffSoundManager;

import flc.ast.BaseAc;
import flc.ast.dialog.FailDialog;
import flc.ast.dialog.PassDialog;
import flc.ast.dialog.StopDialog;
import flc.ast.service.BgmService;

import java.util.List;

import stark.common.basic.utils.CountDownTimer;
import stark.common.basic.utils.TimeUtil;

import yhbt.uuoo.zcrw.R;

public class GameActivity extends BaseAc<FindDiffGameBindingBase> implements DiffImgContainer.IListener, CountDownTimer.IListener {

    /**
     * Static, so its value carries from one instance of this screen to the next.
     */
    public static int currentLevels;
    public CountDownTimer mCountDownTimer;
    /**
     * Starts true so the first onStart starts the timer; onStop then records whether it was
     * running.
     */
    public boolean resumeCountDownOnStart = true;
    /**
     * Differences still to find; set by updateContent from the image's point count and lowered by
     * onFindOneDiff.
     */
    public int currentCount;
    public boolean hasMusic;
    public DiffSoundManager mSoundManager;
    /**
     * Round length in seconds, applied again by each timer restart.
     */
    public int duration;

    /**
     * 显示下一关
     */
    private void nextLevel() {
        // Compares the incremented level with the saved index (-1 when none is saved). At or past
        // it, the saved index advances and is stored; below it, an earlier level is replayed by
        // number without touching saved progress. Example: saved 5 and currentLevels going from 2
        // to 3 loads image 3 and keeps 5 saved.
        currentLevels++;
        DiffImage nImg = null;
        int savedLevel = SPUtils.getInstance("diffLevel").getInt("key_cur_level", -1);
        if (currentLevels >= savedLevel) {
            // 前进到下一张图片并保存进度
            DiffLevelManager manager = DiffLevelManager.getInstance();
            List<DiffImage> images = DiffDataProvider.getDiffImages();
            if (images != null && images.size() != 0 && manager.currentLevel < images.size() - 1) {
                // The image comes from the manager's own index, not from currentLevels, which here
                // only feeds the title and the pass dialog.
                manager.currentLevel++;
                manager.prefs.put("key_cur_level", manager.currentLevel);
                nImg = images.get(manager.currentLevel);
            }
            // Past the last image the manager wraps to 0 and stores 0, and currentLevels follows it,
            // so a later again reloads image 0. With 3 images and manager index 2, the next image
            // is image 0.
            if (nImg == null) {
                // 没有下一张时回到第一张
                manager.currentLevel = 0;
                currentLevels = 0;
                manager.prefs.put("key_cur_level", 0);
                images = DiffDataProvider.getDiffImages();
                if (images != null && images.size() != 0 && manager.currentLevel < images.size()) {
                    nImg = images.get(manager.currentLevel);
                }
            }
        } else {
            List<DiffImage> images = DiffDataProvider.getDiffImages();
            if (images != null && images.size() != 0 && currentLevels < images.size()) {
                nImg = images.get(currentLevels);
            }
        }

        // Reached only when neither branch found an image.
        if (nImg == null) {
            ToastUtils.showShort(R.string.complete_all_level_tips);
        }

        updateContent(nImg);
    }

    /**
     * 获取当前关卡下的图片
     */
    private void showCurrentLevel() {
        // getDiffImage also sets the manager's index to currentLevels when it is in range, keeping
        // the two counters aligned.
        DiffImage image = DiffLevelManager.getInstance().getDiffImage(currentLevels);
        updateContent(image);
    }

    /**
     * 重新开始倒计时
     */
    private void restartCountDownTime() {
        if (mCountDownTimer != null) {
            // Resetting the time before restart gives each loaded image the full duration.
            mCountDownTimer.setOriTime(duration);
            mCountDownTimer.restart();
        }
    }

    /**
     * 重试
     */
    private void retryAgain() {
        DiffImage image = DiffLevelManager.getInstance().getDiffImage(currentLevels);
        updateContent(image);
    }

    /**
     * 显示失败弹窗
     */
    private void showFailDialog() {
        FailDialog dialog = new FailDialog(mContext);
        dialog.setListener(new FailDialog.FailListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                retryAgain();
            }
        });
        dialog.show();
    }

    /**
     * 显示停止弹窗
     */
    private void showStopDialog() {
        StopDialog dialog = new StopDialog(mContext);
        dialog.setListener(new StopDialog.StopListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                hasMusic = SPUtils.getInstance().getBoolean("hasMusic");  // 同步音乐开关状态
                mDataBinding.ivMusic.setSelected(hasMusic);
                retryAgain();
            }

            @Override
            public void onClose() {
                hasMusic = SPUtils.getInstance().getBoolean("hasMusic"); // 同步音乐开关状态
                mDataBinding.ivMusic.setSelected(hasMusic);
                // Uses start rather than restart, unlike retryAgain, which resets the time through
                // updateContent.
                startCountDownTime();
            }
        });
        dialog.show();
    }

    /**
     * 显示过关弹窗
     */
    private void showSuccessDialog() {
        PassDialog dialog = new PassDialog(mContext);
        dialog.setListener(new PassDialog.PassListener() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onAgain() {
                currentCount--;
                retryAgain();
            }

            @Override
            public void onConfirm() {
                nextLevel();
            }
        });
        // The pass dialog receives the level number, not the manager's image index.
        dialog.setCurrentIndex(currentLevels);
        dialog.show();
    }

    /**
     * 开始倒计时
     */
    private void startCountDownTime() {
        if (mCountDownTimer != null) {
            mCountDownTimer.start();
        }
    }

    /**
     * 结束倒计时
     */
    private void stopCountDownTime() {
        if (mCountDownTimer != null) {
            mCountDownTimer.stop();
        }
    }

    /**
     * 更新当前内容的UI
     */
    private void updateContent(DiffImage diffImage) {
        mDataBinding.diffContainer.setDiffImage(diffImage);
        // The count comes from the image's diff points, so an image with 5 points shows 5 and
        // needs 5 finds.
        currentCount = diffImage.diffPoints.size();
        mDataBinding.tvCount.setText("" + currentCount);
        mDataBinding.tvLevel.setText(getString(R.string.guess_level_title, currentLevels));
        restartCountDownTime();
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.container5);
        hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
        mDataBinding.ivMusic.setSelected(hasMusic);
        duration = 90;
        mCountDownTimer = new CountDownTimer(duration);
        mCountDownTimer.setListener(this);      //设置倒计时监听器
        mSoundManager = DiffSoundManager.getInstance();

        mDataBinding.ivPrompt.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);
        mDataBinding.ivStop.setOnClickListener(this);
        mDataBinding.diffContainer.setListener(this);
    }

    @Override
    public void initData() {
        showCurrentLevel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivGameMusic:
                // Saved under "hasMusic", the same key BgmLifecycle reads when the app returns to
                // the foreground, and applied now through a play or pause intent to BgmService.
                hasMusic = !hasMusic;
                SPUtils.getInstance().put("hasMusic", hasMusic);
                mDataBinding.ivMusic.setSelected(hasMusic);
                //控制停止和播放
                Intent intent = new Intent(this, BgmService.class);
                intent.setAction(hasMusic ? "com.example..action.ACTION_MUSIC_PLAY" : "com.example..action.ACTION_MUSIC_PAUSE");
                startService(intent);
                break;
            case R.id.ivGameStop:
                // Stopped before the dialog so no time passes while it is open; the dialog's
                // listener then resumes, reloads or finishes.
                stopCountDownTime();
                showStopDialog();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (R.id.ivGamePrompt == v.getId()) {
            // The hint plays the same right-answer sound as a found difference, each gated by its
            // own saved flag.
            if (SPUtils.getInstance().getBoolean("hasSound")) {
                mSoundManager.playRight();
            }
            if (SPUtils.getInstance().getBoolean("hasVibration")) {
            VibrateUtils.vibrate(200L);
            }
            mDataBinding.diffContainer.prompt();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_game;
    }

    @Override
    public void onEnd() {
        // Called by the timer when the countdown runs out.
        showFailDialog();
    }

    @Override
    public void onFindOneDiff(DiffRect diffRect, boolean isFinished) {
        if (SPUtils.getInstance().getBoolean("hasVibration")) {
        VibrateUtils.vibrate(200L);
        }
        // Example: with 5 differences, the third find shows 2; isFinished comes from the
        // container, not from this counter.
        currentCount--;
        mDataBinding.tvCount.setText("" + currentCount);

        if (isFinished) {
            if (SPUtils.getInstance().getBoolean("hasSound")) {
                mSoundManager.playSuccess();
            }
            // Stopping first keeps the timer from reaching onEnd and opening the fail dialog over
            // the pass dialog.
            stopCountDownTime();
            showSuccessDialog();
        } else {
            if (SPUtils.getInstance().getBoolean("hasSound")) {
                mSoundManager.playRight();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with onStop, so the countdown halts while the screen is not visible. Only a
        // countdown that onStop halted resumes, not one that a dialog stopped.
        if (resumeCountDownOnStart) {
            startCountDownTime();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        resumeCountDownOnStart = mCountDownTimer != null && mCountDownTimer.isRunning();
        stopCountDownTime();
    }

    @Override
    public void onTouchSame() {
        if (SPUtils.getInstance().getBoolean("hasVibration")) {
        VibrateUtils.vibrate(200L);
        }
        if (SPUtils.getInstance().getBoolean("hasSound")) {
            mSoundManager.playWrong();
        }
    }

    @Override
    public void onUpdateTime(int time) {
        // time is in seconds and getMmss takes milliseconds, so 90 is passed as 90000.
        mDataBinding.tvTime.setText(TimeUtil.getMmss(time * 1000));
    }
}
