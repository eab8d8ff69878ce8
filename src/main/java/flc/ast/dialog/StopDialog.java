/*
 * Shows the pause dialog, which offers three stored on/off settings and retry, finish and close
 * choices. initView loads the music, sound and vibration flags from SPUtils into fields and
 * mirrors each one into its TextView's selected state and its open or closed label. Each toggle
 * tap flips the field, redraws that view and writes the flag back under the same key. Only the
 * music toggle also acts at once, by sending a play or pause intent to BgmService, which handles
 * it on its own thread. The other buttons dismiss the dialog and notify the optional StopListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.databinding.StopBindingBase;

import com.blankj.utilcode.util.SPUtils;

import flc.ast.service.BgmService;

import stark.common.basic.base.BaseSmartDialog;

import yhbt.uuoo.zcrw.R;

public class StopDialog extends BaseSmartDialog<StopBindingBase> implements View.OnClickListener {
    public StopListener listener;

    public interface StopListener {
        void onFinish();

        void onAgain();

        void onClose();
    }

    public void setListener(StopListener listener) {
        this.listener = listener;
    }

    public StopDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_stop;
    }

    /**
     * Working copies of the stored flags, loaded in initView; every toggle keeps the field, the
     * view and the stored value in step.
     */
    public boolean hasMusic, hasSound, hasVibration;

    @Override
    public void initView(View view) {
        // SPUtils.getBoolean returns false for a key that was never written, so on first use all
        // three settings start off.
        hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
        hasSound = SPUtils.getInstance().getBoolean("hasSound");
        hasVibration = SPUtils.getInstance().getBoolean("hasVibration");
        mDataBinding.tvMusic.setSelected(hasMusic);
        mDataBinding.tvMusic.setText(hasMusic ? getContext().getString(R.string.music_open_name) : getContext().getString(R.string.music_close_name));
        mDataBinding.tvSound.setSelected(hasSound);
        mDataBinding.tvSound.setText(hasSound ? getContext().getString(R.string.sound_open_name) : getContext().getString(R.string.sound_close_name));
        mDataBinding.tvVibration.setSelected(hasVibration);
        mDataBinding.tvVibration.setText(hasVibration ? getContext().getString(R.string.vibration_open_name) : getContext().getString(R.string.vibration_close_name));
        mDataBinding.ivClose.setOnClickListener(this);
        mDataBinding.tvMusic.setOnClickListener(this);
        mDataBinding.tvSound.setOnClickListener(this);
        mDataBinding.tvVibration.setOnClickListener(this);
        mDataBinding.ivAgain.setOnClickListener(this);
        mDataBinding.ivFinish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close gets its own onClose callback, distinct from onAgain and onFinish.
            case R.id.ivStopClose:
                dismiss();
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case R.id.tvStopMusic:
                // The field, not the view, decides the new state: a tap when it is true gives
                // false, which selects the closed label, is saved, and picks the pause action
                // below.
                hasMusic = !hasMusic;
                mDataBinding.tvMusic.setSelected(hasMusic);
                mDataBinding.tvMusic.setText(hasMusic ? getContext().getString(R.string.music_open_name) : getContext().getString(R.string.music_close_name));
                SPUtils.getInstance().put("hasMusic", hasMusic);
                Intent intent = new Intent(getContext(), BgmService.class);
                // These action strings must equal the ones BgmService.ServiceHandler compares
                // against, or the intent is received and ignored.
                intent.setAction(hasMusic ? "com.example..action.ACTION_MUSIC_PLAY" : "com.example..action.ACTION_MUSIC_PAUSE");
                // startService creates BgmService if it is not running, so turning music on here
                // starts playback even from a stopped service, while pausing only pauses the
                // player.
                getContext().startService(intent);
                break;
            case R.id.tvStopSound:
                hasSound = !hasSound;
                mDataBinding.tvSound.setSelected(hasSound);
                mDataBinding.tvSound.setText(hasSound ? getContext().getString(R.string.sound_open_name) : getContext().getString(R.string.sound_close_name));
                // Sound and vibration are only saved here, and code that reads these keys sees the
                // change on its next read.
                SPUtils.getInstance().put("hasSound", hasSound);
                break;
            case R.id.tvStopVibration:
                hasVibration = !hasVibration;
                mDataBinding.tvVibration.setSelected(hasVibration);
                mDataBinding.tvVibration.setText(hasVibration ? getContext().getString(R.string.vibration_open_name) : getContext().getString(R.string.vibration_close_name));
                SPUtils.getInstance().put("hasVibration", hasVibration);
                break;
            case R.id.ivStopAgain:
                dismiss();
                if (listener != null) {
                    listener.onAgain();
                }
                break;
            case R.id.ivStopFinish:
                dismiss();
                if (listener != null) {
                    listener.onFinish();
                }
                break;
        }
    }
}
