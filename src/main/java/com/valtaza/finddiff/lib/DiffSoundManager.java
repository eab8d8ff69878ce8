/*
 * Plays four short game sounds through the SoundPool from BaseSoundManager, kept in a singleton.
 * Each play method first calls initSoundPool, loads its clip on first use and caches the id.
 * SoundPool.load returns before the clip is ready, so that first play is delayed 500 ms, and later
 * plays start at once.
 */
package com.valtaza.finddiff.lib;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import stark.common.basic.sound.BaseSoundManager;

import yhbt.uuoo.zcrw.R;

@Keep
public class DiffSoundManager extends BaseSoundManager {

    /**
     * An id of 0 marks a clip not loaded yet; each of the four fields works the same way.
     */
    public int mFinishSoundId = 0;
    public int mWrongSoundId = 0;//错误提示音
    public int mRightSoundId = 0;//正确提示音
    public int mFailSoundId = 0;//失败音

    public static DiffSoundManager sInstance;

    public DiffSoundManager() {
    }

    public static synchronized DiffSoundManager getInstance() {
        if (sInstance == null) {
            sInstance = new DiffSoundManager();
        }
        return sInstance;
    }

    public void playSuccess() {
        // Called before any use of mSoundPool so the load below has a pool to use.
        initSoundPool();
        long delayMills = 0;
        if (mFinishSoundId == 0) {
            mFinishSoundId = mSoundPool.load(Utils.getApp(), R.raw.fd_success, 1);
            delayMills = 500;
        }
        playSound(mFinishSoundId, delayMills);
    }

    public void playWrong() {
        initSoundPool();
        long delayMills = 0;
        if (mWrongSoundId == 0) {
            mWrongSoundId = mSoundPool.load(Utils.getApp(), R.raw.fd_wrong, 1);
            delayMills = 500;
        }
        playSound(mWrongSoundId, delayMills);
    }

    public void playRight() {
        initSoundPool();
        long delayMills = 0;
        if (mRightSoundId == 0) {
            mRightSoundId = mSoundPool.load(Utils.getApp(), R.raw.fd_right, 1);
            delayMills = 500;
        }
        playSound(mRightSoundId, delayMills);
    }

    public void playFail() {
        initSoundPool();
        long delayMills = 0;
        if (mFailSoundId == 0) {
            mFailSoundId = mSoundPool.load(Utils.getApp(), R.raw.fd_fail, 1);
            delayMills = 500;
        }
        playSound(mFailSoundId, delayMills);
    }

    @Override
    public void release() {
        super.release();
        // Clearing the singleton makes the next getInstance build a new manager whose ids are all
        // 0, so every clip is loaded again.
        sInstance = null;
    }
}
