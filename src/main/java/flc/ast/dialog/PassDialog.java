/*
 * Shows the level-passed dialog, titled with currentIndex, and maps each button to a dismiss plus
 * a call on the optional PassListener: retry goes to onAgain, finish to onFinish and confirm to
 * onConfirm. Close is the one button that dismisses without notifying the listener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import app.databinding.PassBindingBase;

import stark.common.basic.base.BaseSmartDialog;

import yhbt.uuoo.zcrw.R;

public class PassDialog extends BaseSmartDialog<PassBindingBase> implements View.OnClickListener {

    public PassListener listener;
    public interface PassListener{
        void onFinish();
        void onAgain();
        void onConfirm();
    }

    public void setListener(PassListener listener) {
        this.listener = listener;
    }

    public PassDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_pass;
    }

    @Override
    public void initView(View view) {
        // currentIndex is read here, so it must be set through setCurrentIndex before initView
        // runs; otherwise the title shows 0.
        mDataBinding.tvTitle.setText(getContext().getString(R.string.guess_level_title2,currentIndex));
        mDataBinding.ivClose.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
        mDataBinding.ivFinish.setOnClickListener(this);
        mDataBinding.ivAgain.setOnClickListener(this);
    }

    public int currentIndex;//当前关卡位置
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivPassAgain:
                dismiss();
                if (listener!=null){
                    listener.onAgain();
                }
                break;
            // Closing only hides the dialog, and no PassListener method is invoked.
            case R.id.ivPassClose:
                dismiss();
                break;
            case R.id.ivPassFinish:
                dismiss();
                if (listener!=null){
                    listener.onFinish();
                }
                break;
            case R.id.ivPassConfirm:
                // dismiss() runs before the callback, so the dialog is already closing when the
                // listener reacts.
                dismiss();
                if (listener!=null){
                    listener.onConfirm();
                }
                break;
        }
    }
}
