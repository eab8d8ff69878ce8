/*
 * Shows a back button and a sound switch whose selected state mirrors the hasSound preference.
 */
package flc.ast.activity;

import android.view.View;

import app.databinding.SettingBindingBase;

import com.blankj.utilcode.util.SPUtils;

import flc.ast.BaseAc;

import yhbt.uuoo.zcrw.R;

/**
 * Settings: the switch turns the games' sound effects on and off, under the key the stop dialog
 * and the games read.
 */
public class SettingActivity extends BaseAc<SettingBindingBase> {

    @Override
    public int onCreate() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSwitch.setOnClickListener(this);
        // An absent key reads as false, so sound shows as off until it is switched on.
        mDataBinding.ivSwitch.setSelected(SPUtils.getInstance().getBoolean("hasSound"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSettingBack:
                finish();
                break;
            case R.id.ivSettingSwitch:
                // The new value is taken from the switch's own selected state, then stored and
                // shown, so the view and the preference stay equal.
                boolean hasSound = !mDataBinding.ivSwitch.isSelected();
                SPUtils.getInstance().put("hasSound", hasSound);
                mDataBinding.ivSwitch.setSelected(hasSound);
                break;
        }
    }
}
