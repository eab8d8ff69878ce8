/*
 * Stand-in for the maker's base library stark.common.basic (not served by any registry):
 * flies copies of views from their places to their targets' places over the activity's content.
 */
package stark.common.basic.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ViewFlyAnimator {
    private static final long DEFAULT_DURATION = 300;
    private final Activity mActivity;
    private boolean mCanTouch = true;
    private boolean mAnimRunning;

    public ViewFlyAnimator(Activity activity) {
        mActivity = activity;
    }

    public void setCanTouch(boolean canTouch) {
        mCanTouch = canTouch;
    }

    public boolean isAnimRunning() {
        return mAnimRunning;
    }

    public void start(View fromView, View toView, IListener listener) {
        start(Collections.singletonList(fromView), Collections.singletonList(toView), DEFAULT_DURATION, null, listener);
    }

    /**
     * Each view of fromViews flies to the view at the same place in toViews; a view without a
     * target does not fly, and the listener hears the end all the same.
     */
    public void start(List<View> fromViews, List<View> toViews, long duration, TimeInterpolator interpolator,
                      IListener listener) {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        FrameLayout overlay = new FrameLayout(mActivity);
        overlay.setOnTouchListener((v, event) -> !mCanTouch);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        int[] origin = locationOf(content);
        List<View> copies = new ArrayList<>();
        List<float[]> paths = new ArrayList<>();
        for (int i = 0; i < fromViews.size() && i < toViews.size(); i++) {
            View from = fromViews.get(i);
            View to = toViews.get(i);
            if (from == null || to == null || from.getWidth() == 0 || from.getHeight() == 0) {
                continue;
            }
            ImageView copy = new ImageView(mActivity);
            copy.setImageBitmap(snapshot(from));
            copy.setPivotX(0);
            copy.setPivotY(0);
            overlay.addView(copy, new FrameLayout.LayoutParams(from.getWidth(), from.getHeight()));
            int[] start = locationOf(from);
            int[] end = locationOf(to);
            copies.add(copy);
            paths.add(new float[]{start[0] - origin[0], start[1] - origin[1], end[0] - origin[0], end[1] - origin[1],
                    (float) to.getWidth() / from.getWidth(), (float) to.getHeight() / from.getHeight()});
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            for (int i = 0; i < copies.size(); i++) {
                float[] p = paths.get(i);
                View copy = copies.get(i);
                copy.setX(p[0] + (p[2] - p[0]) * f);
                copy.setY(p[1] + (p[3] - p[1]) * f);
                copy.setScaleX(1 + (p[4] - 1) * f);
                copy.setScaleY(1 + (p[5] - 1) * f);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                content.removeView(overlay);
                mAnimRunning = false;
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        mAnimRunning = true;
        animator.start();
    }

    private static int[] locationOf(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    private static Bitmap snapshot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public interface IListener {
        void onAnimEnd();
    }
}
