package com.valtaza.idiom.lib;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.Utils;

import stark.common.basic.sound.BaseSoundManager;

import yhbt.uuoo.zcrw.R;

/**
 * Click sound of the idiom games.
 */
@Keep
public class SoundManager extends BaseSoundManager {

    public int mClickSoundId = 0;

    public static SoundManager sInstance;

    public static synchronized SoundManager getInstance() {
        if (sInstance == null) {
            sInstance = new SoundManager();
        }
        return sInstance;
    }

    public void playClick() {
        initSoundPool();
        long delayMills = 0;
        // Id 0 means not loaded: the first play loads the sample and waits 500 ms for the
        // asynchronous load.
        if (mClickSoundId == 0) {
            mClickSoundId = mSoundPool.load(Utils.getApp(), R.raw.idiom_click, 1);
            delayMills = 500;
        }
        playSound(mClickSoundId, delayMills);
    }
}
