/*
 * Robolectric tests that click the home screen's buttons and check what each one leads to: the
 * activity started (read with startedActivity), what SPUtils stored, and the dialogs and toasts
 * shown (read with latestDialog and latestToast). Each test builds a new HomeActivity with
 * startHome. The settings test builds a second SettingActivity to show that the stored sound flag
 * is read back when that screen opens. Feedback is sent with the AlertDialog's positive button,
 * and the test idles before it checks the toast or the started intent.
 */
package flc.ast;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import flc.ast.activity.ChooseLevelActivity;
import flc.ast.activity.HomeActivity;
import flc.ast.activity.SelectLevelActivity;
import flc.ast.activity.SettingActivity;

import yhbt.uuoo.zcrw.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, settings, about us, privacy and feedback: the home screen's buttons.
 */
public class HomeTest extends RoboTest {

    /**
     * Robolectric's setup() takes the activity through create, start and resume, so its bound
     * views are ready to click.
     */
    private HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void gameButtonsOpenTheirLevelScreens() {
        HomeActivity home = startHome();
        home.mDataBinding.ivPictureFind.performClick();
        startedActivity(home, SelectLevelActivity.class);
        // The picker reads the static selectLevelType to choose its game: 2 means picture find and
        // 1 means idiom pop. Idiom solitaire opens a separate chooser instead.
        assertEquals(2, SelectLevelActivity.selectLevelType);
        home.mDataBinding.ivIdiomPop.performClick();
        startedActivity(home, SelectLevelActivity.class);
        assertEquals(1, SelectLevelActivity.selectLevelType);
        home.mDataBinding.ivIdiomSolitaire.performClick();
        startedActivity(home, ChooseLevelActivity.class);
    }

    @Test
    public void settingsSwitchStoresSoundEffectsAndShowsThem() {
        HomeActivity home = startHome();
        home.mDataBinding.ivSetting.performClick();
        SettingActivity setting = startedActivity(home, SettingActivity.class);
        // The switch starts unselected, and one click stores hasSound as true.
        assertFalse(setting.mDataBinding.ivSwitch.isSelected());
        setting.mDataBinding.ivSwitch.performClick();
        assertTrue(SPUtils.getInstance().getBoolean("hasSound"));

        // A new SettingActivity shows the switch selected, so it reads the stored flag. Clicking
        // it again stores false, which shows that the switch toggles.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(again.mDataBinding.ivSwitch.isSelected());
        again.mDataBinding.ivSwitch.performClick();
        assertFalse(SPUtils.getInstance().getBoolean("hasSound"));
        again.mDataBinding.ivBack.performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aboutUsAndPrivacyShowTheirTexts() {
        HomeActivity home = startHome();
        home.mDataBinding.ivAboutUs.performClick();
        String about = message(latestDialog());
        // The full message is passed as the assertion text, so a failure prints what the dialog
        // said.
        assertTrue(about, about.contains(home.getString(R.string.app_name)) && about.contains("1.0"));
        home.mDataBinding.ivPrivacy.performClick();
        assertEquals(home.getString(R.string.privacy_text), message(latestDialog()));
    }

    @Test
    public void feedbackNeedsTextAndGoesToTheShareSheet() {
        HomeActivity home = startHome();
        home.mDataBinding.ivFeedback.performClick();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertEquals(home.getString(R.string.feedback_empty), latestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        home.mDataBinding.ivFeedback.performClick();
        AlertDialog dialog = (AlertDialog) latestDialog();
        // The field is found by walking the dialog's view tree.
        findEditText(dialog.getWindow().getDecorView()).setText("关卡太少了");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        // The typed text goes out as an ACTION_SEND intent, wrapped in a chooser under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("关卡太少了", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null if there is none.
     * The loop condition checks for a ViewGroup, so a leaf view skips the loop.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
