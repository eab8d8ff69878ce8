/*
 * Runs the start screen: initView attaches the banner slots and sends every icon's click to
 * onClick, which starts a game or screen, toggles background music, or shows the about, privacy or
 * feedback dialog. The music flag is stored in shared preferences under hasMusic and reread in
 * each onResume, so the icon matches what other screens stored. A toggle writes the flag and asks
 * BgmService to play or pause. The two level-based games share SelectLevelActivity and are told
 * apart by a static type set just before it starts.
 */
package flc.ast.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.databinding.HomeBindingBase;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.service.BgmService;

import yhbt.uuoo.zcrw.R;

/**
 * The start screen: the three games, the music switch, settings, about us, privacy and feedback.
 */
public class HomeActivity extends BaseAc<HomeBindingBase> {
    /**
     * Mirrors the stored hasMusic flag; onResume refreshes it, so a toggle always flips the stored
     * state.
     */
    public boolean hasMusic;

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        getStartEvent5(mDataBinding.container5);
        mDataBinding.ivPictureFind.setOnClickListener(this);
        mDataBinding.ivIdiomSolitaire.setOnClickListener(this);
        mDataBinding.ivIdiomPop.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);
        mDataBinding.ivSetting.setOnClickListener(this);
        mDataBinding.ivAboutUs.setOnClickListener(this);
        mDataBinding.ivPrivacy.setOnClickListener(this);
        mDataBinding.ivFeedback.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // A game or its stop dialog may have switched the music meanwhile.
        hasMusic = SPUtils.getInstance().getBoolean("hasMusic");
        mDataBinding.ivMusic.setSelected(hasMusic);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivHomePictureFind:
                // The chooser takes its game from the static selectLevelType, so the type is set
                // before each start: 2 here for picture find and 1 below for idiom pop.
                SelectLevelActivity.selectLevelType = 2;
                startActivity(SelectLevelActivity.class);
                break;
            case R.id.ivHomeIdiomPop:
                SelectLevelActivity.selectLevelType = 1;
                startActivity(SelectLevelActivity.class);
                break;
            case R.id.ivHomeIdiomSolitaire:
                startActivity(ChooseLevelActivity.class);
                break;
            case R.id.ivHomeMusic:
                // The preference is written first, so later onResume calls read back the new state
                // rather than an older one.
                hasMusic = !hasMusic;
                SPUtils.getInstance().put("hasMusic", hasMusic);
                mDataBinding.ivMusic.setSelected(hasMusic);
                Intent intent = new Intent(this, BgmService.class);
                // The intent's action carries the choice: play when music is now on, pause when it
                // is off.
                intent.setAction(hasMusic ? "com.example..action.ACTION_MUSIC_PLAY" : "com.example..action.ACTION_MUSIC_PAUSE");
                startService(intent);
                break;
            case R.id.ivHomeSetting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ivHomeAboutUs:
                new AlertDialog.Builder(this).setTitle(R.string.about_us)
                        .setMessage(getString(R.string.app_name) + "\n" + getString(R.string.about_version, getVersionName()))
                        .setPositiveButton(R.string.ok, null).show();
                break;
            case R.id.ivHomePrivacy:
                new AlertDialog.Builder(this).setTitle(R.string.privacy)
                        .setMessage(R.string.privacy_text)
                        .setPositiveButton(R.string.ok, null).show();
                break;
            case R.id.ivHomeFeedback:
                showFeedbackDialog();
                break;
        }
    }

    /**
     * Feeds the about dialog; if the package lookup fails, an empty string lets the dialog still
     * show.
     */
    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The feedback is handed to an app the user picks, through the system share sheet.
     */
    private void showFeedbackDialog() {
        EditText editText = new EditText(this);
        editText.setHint(R.string.feedback_hint);
        new AlertDialog.Builder(this).setTitle(R.string.feedback).setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.send, (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    // Empty or whitespace-only text is refused with a toast, and the dialog closes
                    // anyway because its buttons dismiss it.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showShort(R.string.feedback_empty);
                        return;
                    }
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_TEXT, text);
                    // A chooser lets the user pick which app receives the text.
                    startActivity(Intent.createChooser(send, getString(R.string.feedback)));
                }).show();
    }
}
