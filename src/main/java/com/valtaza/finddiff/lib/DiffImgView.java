/*
 * Shows one picture of a spot-the-difference pair and judges each finger lift on it as a newly
 * found difference, a tap on an area already found, or a miss. On first draw it turns the image's
 * difference points into view-space rectangles in diffRectList. A hit moves its rectangle to
 * findDiffRectList, and a miss adds a marker that a posted runnable removes after showErrTime.
 * onDraw leaves all overlay painting to the DiffListener. A paired view set with setReDiffImgView
 * gets every tap as well, so both pictures stay in step.
 */
package com.valtaza.finddiff.lib;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RectUtil;

/**
 * 继承AppCompatImageView，可判断触摸位置是否正确
 */
@Keep
public class DiffImgView extends AppCompatImageView {

    /**
     * Milliseconds a miss marker stays before its ErrPointRemover runs.
     */
    public long showErrTime = 2000L;//错误显示时间

    public DiffImage diffImage;
    public List<DiffRect> diffRectList;//不同区域列表
    public List<Point> mErrPoints;//超出区域（错误）
    public List<DiffRect> findDiffRectList;//找到的不同区域列表
    public DiffListener listener;

    /**
     * Set once the difference points have been converted; setDiffImage leaves this flag and
     * diffRectList as they are.
     */
    public boolean hasInitDiffRect = false;

    public void setDiffImage(DiffImage diffImage) {
        this.diffImage = diffImage;
    }

    public void setListener(DiffListener listener) {
        this.listener = listener;
    }

    /**
     * 提示
     */
    public void prompt() {
        if (diffRectList == null || diffRectList.size() == 0) {
            return;
        }
        // The hint always targets the first rectangle still unfound.
        mPromptDiffRect = diffRectList.get(0).copy();
        animatePrompt();
        invalidate();
    }

    //提示动画对象
    public Animator mAnimator;

    public float mPromptScaleValue = 1.0f;//当前提示放大倍数

    private void animatePrompt() {
        stopAnimator();
        // The scale goes 1 to 1.5 and back to 1 each second and repeats until stopAnimator cancels
        // it.
        mAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1f);
        mAnimator.setDuration(1000);
        ((ValueAnimator) mAnimator).setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        ((ValueAnimator) mAnimator).addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the scale that drawPrompt applies, then redraws.
                mPromptScaleValue = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    /**
     * Cancelling and clearing the field lets a later prompt start a new animator instead of
     * stacking a second one.
     */
    private void stopAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // A hint repeats forever; it ends with the view.
        stopAnimator();
        super.onDetachedFromWindow();
    }

    public DiffImgView(Context context) {
        this(context, null);
    }

    public DiffImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiffImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The image is drawn first so found marks, misses and the hint are painted over it, in
        // that order.
        super.onDraw(canvas);
        // Runs here because the conversion needs the image matrix and the view size, which exist
        // only after layout.
        initDiffRect();
        drawRight(canvas);
        drawErr(canvas);
        drawPrompt(canvas);
    }

    private void addErrPoint(Point point) {
        if (mErrPoints == null) {
            mErrPoints = new ArrayList<>();
        }
        // Points compare by x and y, so two misses on the same pixel share one marker, and the
        // first remover to run deletes it.
        if (!mErrPoints.contains(point)) {
            mErrPoints.add(point);
        }
    }

    private void removeErrPoint(Point point) {
        if (mErrPoints != null && mErrPoints.contains(point)) {
            mErrPoints.remove(point);
            invalidate();
        }
    }

    /**
     * Posted with postDelayed, so it runs later on the view's thread and removes exactly the point
     * it holds.
     */
    public class ErrPointRemover implements Runnable {

        public Point point;

        public ErrPointRemover(Point point) {
            this.point = point;
        }

        @Override
        public void run() {
            removeErrPoint(point);
        }
    }

    private void addFindDiffRect(DiffRect drct) {
        if (findDiffRectList == null) {
            findDiffRectList = new ArrayList<>();
        }
        if (!findDiffRectList.contains(drct)) {
            findDiffRectList.add(drct);
        }
    }

    /**
     * 初始化不同帧列表
     */
    private void initDiffRect() {
        if (hasInitDiffRect) {
            return;
        }
        if (diffImage == null || diffImage.diffPoints == null) {
            return;
        }
        int dw = getDrawable().getIntrinsicWidth();
        int dh = getDrawable().getIntrinsicHeight();
        Matrix matrix = getImageMatrix();
        float[] value = new float[10];
        matrix.getValues(value);
        //缩放倍数
        float scaleX = value[Matrix.MSCALE_X];
        float scaleY = value[Matrix.MSCALE_Y];
        int showW, showH;
        showW = (int) (dw * scaleX);
        showH = (int) (dh * scaleY);

        int w = getWidth();
        int h = getHeight();

        if (diffRectList == null) {
            diffRectList = new ArrayList<>();
        }
        for (DiffPoint dp : diffImage.diffPoints) {
            // The stored y is counted from the image bottom and is flipped to count from the top,
            // e.g. dh 800 and dp.y 200 give y 600.
            int x = dp.x, y = dh - dp.y;
            int dw2 = dp.w, dh2 = dp.h;
            // Integer halving, so an odd width of 51 puts left at x - 25 and right at x + 26.
            float left = x - dw2 / 2;
            float top = y - dh2 / 2;
            float right = left + dw2;
            float bottom = top + dh2;

            // Example: scale 2, dw 400 in a 1000-wide view gives showW 800 and xOffset 100, so a
            // box at x 100 of width 40 maps from 80..120 to 260..340.
            left *= scaleX;
            top *= scaleY;
            right *= scaleX;
            bottom *= scaleY;
            int xOffset = (w - showW) / 2;//居中
            int yOffset = (h - showH) / 2;
            left += xOffset;
            top += yOffset;
            right += xOffset;
            bottom += yOffset;
            RectF rf = new RectF(left, top, right, bottom);
            DiffRect drc = new DiffRect();
            drc.id = dp.id;
            drc.rectF = rf;
            diffRectList.add(drc);
        }
        hasInitDiffRect = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Claiming the down event is what makes the view receive the matching up event.
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                float curX = event.getX(), curY = event.getY();
                handleTouchUp(curX, curY, true);
                break;
        }
        return super.onTouchEvent(event);
    }

    public DiffImgView mReDiffImgView;//另一个不同图片视图

    public void setReDiffImgView(DiffImgView rDiffImgView) {
        this.mReDiffImgView = rDiffImgView;
    }

    /**
     * 处理触摸弹起事件
     *
     * @param tryReDiffImgView 是否尝试调用对手DiffImgView处理该事件
     */
    public void handleTouchUp(float x, float y, boolean tryReDiffImgView) {
        // Unfound rectangles are checked first, then found ones, and only a tap in neither counts
        // as a miss.
        DiffRect matchedDiffRect = getDiffRectBy(diffRectList, x, y);
        if (matchedDiffRect != null) {//寻找到不同
            // Any find clears the hint, even when the found rectangle is not the hinted one.
            if (mPromptDiffRect != null) {//如果当前有提示不同帧
                mPromptDiffRect = null;
                stopAnimator();
            }
            diffRectList.remove(matchedDiffRect);
            addFindDiffRect(matchedDiffRect);
            invalidate();
            if (tryReDiffImgView && listener != null) {
                // The flag is false when this find emptied the list, meaning the picture is
                // finished.
                listener.onFindOneDiff(matchedDiffRect, diffRectList.size() > 0);
            }
        } else {
            //未找到不同区域
            if (getDiffRectBy(findDiffRectList, x, y) == null) {
                //触点是相同区域
                Point point = new Point();
                point.x = (int) x;
                point.y = (int) y;
                addErrPoint(point);
                postDelayed(new ErrPointRemover(point), showErrTime);//一段时间后移除错误点
                invalidate();
                if (tryReDiffImgView && listener != null) {
                    listener.onTouchSame(x, y);
                }
            }
        }
        if (tryReDiffImgView) {
            if (mReDiffImgView != null) {
                // The partner gets the same coordinates with false, so it updates its own lists
                // and redraws but makes no listener calls and does not pass the tap back. Both
                // views therefore need the same size and mapping.
                mReDiffImgView.handleTouchUp(x, y, false);
            }
        }
    }

    public DiffRect mPromptDiffRect;

    //绘制提示不同帧
    private void drawPrompt(Canvas canvas) {
        if (mPromptDiffRect == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        // The scaling is done on a copy so the stored hint rectangle keeps its base size; for
        // example, 40x20 at scale 1.5 is passed on as 60x30 around the same centre.
        DiffRect drcCopy = mPromptDiffRect.copy();
        float w = drcCopy.rectF.width();
        float h = drcCopy.rectF.height();
        w *= mPromptScaleValue;
        h *= mPromptScaleValue;
        drcCopy.rectF = RectUtil.getRectFCenterIn(drcCopy.rectF.centerX(), drcCopy.rectF.centerY(), w, h);
        listener.onDrawPrompt(canvas, drcCopy);
    }

    private void drawRight(Canvas canvas) {
        if (findDiffRectList == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        for (DiffRect drc : findDiffRectList) {
            listener.onDrawRight(canvas, drc.rectF);
        }
    }

    private void drawErr(Canvas canvas) {
        if (mErrPoints == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        listener.onDrawErr(canvas, mErrPoints);
    }

    //获取在区域内的drct
    private DiffRect getDiffRectBy(List<DiffRect> drcts, float x, float y) {
        DiffRect matchedDiffRect = null;
        if (drcts != null && drcts.size() != 0) {
            for (DiffRect dr : drcts) {
                if (dr.contains(x, y)) {
                    matchedDiffRect = dr;
                    break;
                }
            }
        }
        return matchedDiffRect;
    }

    /**
     * The view paints nothing itself beyond the image, so each overlay appears only when a
     * listener is set.
     */
    public interface DiffListener {
        void onDrawPrompt(Canvas canvas, DiffRect drct);

        void onDrawRight(Canvas canvas, RectF rf);

        void onDrawErr(Canvas canvas, List<Point> errPoints);

        void onTouchSame(float x, float y);

        void onFindOneDiff(DiffRect drct, boolean hasMoreDiffRect);
    }
}
