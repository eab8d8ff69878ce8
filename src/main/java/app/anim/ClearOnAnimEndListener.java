/*
 * Animation listener that, once the animation ends, has the given IdiomXxView remove its selected
 * views; start and repeat events do nothing.
 */
package app.anim;

import android.view.animation.Animation;

import flc.ast.view.IdiomXxView;

public class ClearOnAnimEndListener implements Animation.AnimationListener{
    public final IdiomXxView view;

    public ClearOnAnimEndListener(IdiomXxView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        IdiomXxView.removeSelectedViews(view);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
