/*
 * Stacks two equally sized DiffImgView children, the original picture above and the altered one
 * below, and links each to the other so a tap on either marks both. The container also draws for
 * both views through the DiffImgView.DiffListener callbacks: yellow rectangles for hints, green
 * ovals for found differences and red crosses for misses. Found and missed taps are passed on to
 * its own IListener. setDiffImage must run before prompt, because it creates the views.
 */
package com.valtaza.finddiff.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.SizeUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 上下显示一关的两张图片，两个DiffImgView互为对手，点击任一张都会在两张上标记
 */
@Keep
public class DiffImgContainer extends LinearLayout implements DiffImgView.DiffListener {

    /**
     * Must be set before the first tap, because onTouchSame and onFindOneDiff call it directly.
     */
    private IListener mListener;
    private DiffImgView mOriImgView;//上面的原图
    private DiffImgView mDiffImgView;//下面的不同图

    private final Paint mRightPaint;//找到的不同
    private final Paint mErrPaint;//错误点
    private final Paint mPromptPaint;//提示
    private final float mErrHalfSize;//错误叉号的半边长

    public DiffImgContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // dp2px converts to pixels for the current screen density, so stroke widths and the cross
        // size keep the same look on every density.
        float strokeWidth = SizeUtils.dp2px(3);
        mRightPaint = newStrokePaint(Color.GREEN, strokeWidth);
        mErrPaint = newStrokePaint(Color.RED, strokeWidth);
        mPromptPaint = newStrokePaint(Color.YELLOW, strokeWidth);
        mErrHalfSize = SizeUtils.dp2px(10);
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    /**
     * 显示新的一关。DiffImgView只初始化一次不同区域，所以每关都换上两个新的视图
     */
    public void setDiffImage(DiffImage image) {
        // Removing the previous level's views first keeps the container at exactly two children.
        removeAllViews();
        mOriImgView = newDiffImgView(image, image.originalImg);
        mDiffImgView = newDiffImgView(image, image.diffImg);
        // The link runs both ways, so a difference found on either picture can be mirrored onto
        // the other.
        mOriImgView.setReDiffImgView(mDiffImgView);
        mDiffImgView.setReDiffImgView(mOriImgView);
    }

    /**
     * 在两张图片上提示同一处不同
     */
    public void prompt() {
        mOriImgView.prompt();
        mDiffImgView.prompt();
    }

    private DiffImgView newDiffImgView(DiffImage image, String assetPath) {
        DiffImgView view = new DiffImgView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageBitmap(loadBitmap(assetPath));
        view.setDiffImage(image);
        view.setListener(this);
        // Equal weights give both views the same size, which the partner taps rely on.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return view;
    }

    private Bitmap loadBitmap(String assetPath) {
        try (InputStream in = getContext().getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + assetPath, e);
        }
    }

    private static Paint newStrokePaint(int color, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        return paint;
    }

    @Override
    public void onDrawPrompt(Canvas canvas, DiffRect drct) {
        canvas.drawRect(drct.rectF, mPromptPaint);
    }

    @Override
    public void onDrawRight(Canvas canvas, RectF rf) {
        canvas.drawOval(rf, mRightPaint);
    }

    @Override
    public void onDrawErr(Canvas canvas, List<Point> errPoints) {
        // 每个错误点画一个红叉
        for (Point p : errPoints) {
            // The two diagonals, each reaching mErrHalfSize from the tap point, cross at that
            // point; for a tap at (100, 50) with a half size of 30 px, this first line runs from
            // (70, 20) to (130, 80).
            canvas.drawLine(p.x - mErrHalfSize, p.y - mErrHalfSize, p.x + mErrHalfSize, p.y + mErrHalfSize, mErrPaint);
            canvas.drawLine(p.x - mErrHalfSize, p.y + mErrHalfSize, p.x + mErrHalfSize, p.y - mErrHalfSize, mErrPaint);
        }
    }

    @Override
    public void onTouchSame(float x, float y) {
        mListener.onTouchSame();
    }

    @Override
    public void onFindOneDiff(DiffRect drct, boolean hasMoreDiffRect) {
        // The views report whether differences remain, while IListener wants to know whether the
        // level is done, hence the negation: hasMoreDiffRect false gives isFinished true.
        mListener.onFindOneDiff(drct, !hasMoreDiffRect);
    }

    public interface IListener {
        void onFindOneDiff(DiffRect rect, boolean isFinished);

        void onTouchSame();
    }
}
