/*
 * Animation listener shared by several cell animations on one IdiomXxView; each end counts down
 * the view's pendingAnimCount, and cleanup runs only after the last one.
 */
package app.anim;

import android.view.animation.Animation;

import com.valtaza.idiom.lib.xx.IdiomXxCharCell;

import flc.ast.view.IdiomXxView;

public class ResetCellsAnimListener implements Animation.AnimationListener {
    public final IdiomXxView view;

    public ResetCellsAnimListener(IdiomXxView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The count lives on the view, so whoever starts the animations must set it to their
        // number first; with 3 animations, cleanup runs on the third end.
        view.pendingAnimCount--;
        // 当所有动画都完成后才移除选中视图和重置单元格的preX和preY
        if (view.pendingAnimCount <= 0) {
            // 清除已选中的view
            IdiomXxView.removeSelectedViews(view);

            // 重置全部单元格的旧的preX、preY
            int childCount = view.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Every child's tag must be an IdiomXxCharCell or this cast fails.
                IdiomXxCharCell cell = (IdiomXxCharCell) view.getChildAt(i).getTag();
                cell.resetPreXy();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
