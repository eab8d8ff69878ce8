/*
 * Shows the level-failed dialog, titled with currentIndex, and turns each button tap into a
 * dismiss followed by a call on the optional FailListener: retry goes to onAgain, while close and
 * finish both go to onFinish.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import app.databinding.FailBindingBase;

import stark.common.basic.base.BaseSmartDialog;

import yhbt.uuoo.zcrw.R;

public class FailDialog extends BaseSmartDialog<FailBindingBase> implements View.OnClickListener {
    public FailListener listener;

    public interface FailListener{
        void onFinish();
        void onAgain();
    }

    public void setListener(FailListener listener) {
        this.listener = listener;
    }

    public FailDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fail;
    }

    @Override
    public void initView(View view) {
        // The title is built from whatever currentIndex holds when initView runs, so
        // setCurrentIndex has to be called before that point or the default 0 is shown.
        mDataBinding.tvTitle.setText(getContext().getString(R.string.guess_level_title2,currentIndex));
        mDataBinding.ivAgain.setOnClickListener(this);
        mDataBinding.ivClose.setOnClickListener(this);
        mDataBinding.ivFinish.setOnClickListener(this);
    }

    public int currentIndex;//当前关卡位置
    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivFailAgain:
                dismiss();
                // With no listener set, a tap only dismisses the dialog.
                if (listener!=null){
                    listener.onAgain();
                }
                break;
            case R.id.ivFailClose:
            case R.id.ivFailFinish:
                dismiss();
                if (listener!=null){
                    listener.onFinish();
                }
                break;
        }
    }
}
