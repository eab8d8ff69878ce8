/*
 * Shows a grid of one-character cells and lets the user drag across them to pick four in a
 * straight line. setData adds one tagged child per IdiomXxCharCell, onMeasure fits the cell size
 * to the space given, and onLayout places each child from its cell's x and y. Touch handling grows
 * or trims selectedViews as the finger moves and reports each change through Listener. On release
 * a valid selection is shrunk away while the remaining cells are moved into the gap and animated
 * from their old positions. The x, y, preX and preY stored in each tag are the state that layout,
 * selection and the drop logic all read and rewrite.
 */
package flc.ast.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.valtaza.idiom.lib.xx.IdiomXxCharCell;

import com.blankj.utilcode.util.SizeUtils;

import app.anim.ClearOnAnimEndListener;
import app.anim.ResetCellsAnimListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.ViewUtil;
import stark.common.basic.view.StrokeTextView;

import yhbt.uuoo.zcrw.R;

public class IdiomXxView extends FrameLayout {
    /**
     * Grid size in cells; onMeasure divides the available width and height by these, so neither
     * may be zero.
     */
    public int xCellCount = 7;
    public int yCellCount = 8;

    public int cellWidth;
    /**
     * Both sizes start at 22dp; the constructor may override them from attributes, and onMeasure
     * overwrites them with the size that actually fits.
     */
    public int cellHeight = cellWidth = SizeUtils.dp2px(22.0F);
    public Drawable normalBackground;
    public Drawable selectedBackground;
    public int normalTextColor = Color.WHITE;
    public int selectedTextColor = Color.WHITE;

    public float textSize = SizeUtils.sp2px(18.0F);

    /**
     * Cells in the order the finger reached them; index 0 is where the drag started, which
     * isSelectionValid and the drop logic depend on.
     */
    public List<View> selectedViews = new ArrayList<>();

    public Listener listener;

    public long cellAnimDuration = 500;

    /**
     * Counts the translate animations started in the last release; each one is given a
     * ResetCellsAnimListener bound to this view.
     */
    public int pendingAnimCount = 0;

    /**
     * Reads the xx* styleable attributes; any attribute left unset keeps the field default, and
     * the two backgrounds become null when absent.
     */
    public IdiomXxView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IdiomXxView);
        cellWidth = typedArray.getDimensionPixelSize(R.styleable.IdiomXxView_xxCellWidth, cellWidth);
        cellHeight = typedArray.getDimensionPixelSize(R.styleable.IdiomXxView_xxCellHeight, cellHeight);
        normalBackground = typedArray.getDrawable(R.styleable.IdiomXxView_xxNormalBackground);
        selectedBackground = typedArray.getDrawable(R.styleable.IdiomXxView_xxSelectedBackground);
        normalTextColor = typedArray.getColor(R.styleable.IdiomXxView_xxNormalTextColor, normalTextColor);
        selectedTextColor = typedArray.getColor(R.styleable.IdiomXxView_xxSelectedTextColor, selectedTextColor);
        textSize = typedArray.getDimension(R.styleable.IdiomXxView_xxTextSize, textSize);
        typedArray.recycle();
    }

    public void setXCellCount(int xCellCount) {
        this.xCellCount = xCellCount;
    }

    public void setYCellCount(int yCellCount) {
        this.yCellCount = yCellCount;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Adds children without removing existing ones, so calling this twice stacks a second set of
     * cells over the first.
     */
    public void setData(List<IdiomXxCharCell> cells) {
        RelativeLayout.LayoutParams lp;
        for (IdiomXxCharCell cell : cells) {
            RelativeLayout rl = new RelativeLayout(getContext());
            rl.setLayoutParams(new FrameLayout.LayoutParams(cellWidth, cellHeight));
            rl.setBackground(normalBackground);
            // Inflated with a null parent, so the layout params are set by hand below to centre
            // the text in its cell.
            StrokeTextView tv = (StrokeTextView) LayoutInflater.from(getContext()).inflate(R.layout.item_stroke_test, null);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tv.setLayoutParams(lp);
            tv.setText(cell.word);
            tv.setTextColor(normalTextColor);
            tv.setGravity(Gravity.CENTER);
            rl.addView(tv);
            // The tag is how layout and touch code find a child's grid position; children without
            // an IdiomXxCharCell tag are dropped in onLayout.
            rl.setTag(cell);
            addView(rl);
        }
        invalidate();
    }

    /**
     * Width and height are handled the same way: need is padding plus cells times cell size;
     * AT_MOST caps the size at need, UNSPECIFIED uses need, and EXACTLY keeps the given size. The
     * cell size is then recomputed from the result. With no padding, 7 columns and 60px cells,
     * AT_MOST 500 gives 420 and cells of 60, while EXACTLY 700 gives cells of 100.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int needW, needH;

        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int sizeW = MeasureSpec.getSize(widthMeasureSpec);
        needW = getPaddingLeft() + getPaddingRight() + xCellCount * cellWidth;
        if (modeW == MeasureSpec.AT_MOST) {
            if (sizeW > needW) {
                sizeW = needW;
            }
        } else if (modeW == MeasureSpec.UNSPECIFIED) {
            sizeW = needW;
        }


        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int sizeH = MeasureSpec.getSize(heightMeasureSpec);
        needH = getPaddingTop() + getPaddingBottom() + cellHeight * yCellCount;
        if (modeH == MeasureSpec.AT_MOST) {
            if (sizeH > needH) {
                sizeH = needH;
            }
        } else if (modeH == MeasureSpec.UNSPECIFIED) {
            sizeH = needH;
        }

        // Integer division leaves any remainder as unused space at the right and bottom edge.
        int cellW = (sizeW - getPaddingLeft() - getPaddingRight()) / xCellCount;
        int cellH = (sizeH - getPaddingTop() - getPaddingBottom()) / yCellCount;
        this.cellWidth = cellW;
        this.cellHeight = cellH;
        setMeasuredDimension(sizeW, sizeH);
    }

    /**
     * Each tagged child fills the cell at its x and y, so changing a cell's coordinates and
     * requesting layout is enough to move it.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            Object tag = child.getTag();
            if (tag != null && tag instanceof IdiomXxCharCell) {
                IdiomXxCharCell cell = (IdiomXxCharCell) tag;
                int cl = getPaddingLeft() + cellWidth * cell.x;
                int ct = getPaddingTop() + cellHeight * cell.y;
                child.layout(cl, ct, cl + cellWidth, ct + cellHeight);
            } else {
                removeView(child);
            }
        }
    }

    /**
     * Uses raw screen coordinates, so the hit test does not depend on this view's own offset;
     * returns the first child that ViewUtil.isLocateInView reports as holding the point, or null.
     */
    public final View findCellAt(MotionEvent event) {
        float x = event.getRawX();
        float y = event.getRawY();
        int cnt = getChildCount();
        for (int i = 0; i < cnt; i++) {
            View child = getChildAt(i);
            if (ViewUtil.isLocateInView(child, x, y)) {
                return child;
            }
        }
        return null;
    }

    /**
     * A press that lands on a cell is claimed here, and ancestors are asked not to intercept, so a
     * scrolling parent cannot take over the following moves.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View cell = findCellAt(ev);
            if (cell != null) {
                requestDisallowInterceptTouchEvent(true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * A press starts a fresh one-cell selection. Moves either trim the selection back to a cell
     * already in it or try to extend it, and a release either clears an invalid selection or runs
     * the elimination. Any press that misses every cell returns false, so the later events of that
     * gesture are not delivered here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                resetSelection();
                View cellDown = findCellAt(event);
                if (cellDown == null) {
                    return false;
                }
                if (selectedViews.contains(cellDown)) {
                    return true;
                }
                selectedViews.add(cellDown);
                setCellSelected(cellDown, true);
                commitSelection(true);
                break;
            case MotionEvent.ACTION_MOVE:
                View cellMove = findCellAt(event);
                if (cellMove == null) {
                    return true;
                }
                if (selectedViews.contains(cellMove)) {
                    int idx = selectedViews.indexOf(cellMove);
                    if (idx < 0) {
                        return true;
                    }
                    // 退回到已选的格子时,取消其后所有选中的格子
                    boolean hasRemoved = false;
                    // The i-- makes up for the removal shifting later items down, so every item
                    // after idx is cleared.
                    for (int i = idx + 1; i < selectedViews.size(); i++) {
                        View removeView = selectedViews.get(i);
                        setCellSelected(removeView, false);
                        selectedViews.remove(removeView);
                        i--;
                        hasRemoved = true;
                    }
                    if (hasRemoved) {
                        commitSelection(true);
                    }
                    return true;
                }
                // 只允许总共选4个
                if (selectedViews.size() < 4) {
                    IdiomXxCharCell selectedCell = (IdiomXxCharCell) cellMove.getTag();
                    boolean isOneX = true;
                    boolean isOneY = true;
                    for (View selectedView : selectedViews) {
                        IdiomXxCharCell cell = (IdiomXxCharCell) selectedView.getTag();
                        if (isOneX) {
                            isOneX = selectedCell.x == cell.x;
                        }
                        if (isOneY) {
                            isOneY = selectedCell.y == cell.y;
                        }
                    }
                    IdiomXxCharCell lastSelectedCell = (IdiomXxCharCell) selectedViews.get(selectedViews.size() - 1).getTag();
                    boolean canAdd = false;
                    if (isOneX && Math.abs(selectedCell.y - lastSelectedCell.y) == 1) {
                        canAdd = true;
                    }
                    if (isOneY && Math.abs(selectedCell.x - lastSelectedCell.x) == 1) {
                        canAdd = true;
                    }
                    if (isOneX || isOneY) {
                        if (canAdd) {
                            selectedViews.add(cellMove);
                            setCellSelected(cellMove, true);
                            commitSelection(true);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Validity is read before commitSelection(false) so the listener and the branch
                // below see the same result.
                boolean isValid = isSelectionValid();
                commitSelection(false);
                if (isValid) {
                    IdiomXxCharCell cellStart = (IdiomXxCharCell) (selectedViews.get(0)).getTag();
                    IdiomXxCharCell cellEnd = (IdiomXxCharCell) (selectedViews.get(selectedViews.size() - 1)).getTag();
                    if (cellStart.y == cellEnd.y) {
                        // 横向消除:上方的格子下落一格
                        IdiomXxCharCell cellStartTemp;
                        IdiomXxCharCell cellEndTemp;
                        if (cellStart.x < cellEnd.x) {
                            cellStartTemp = cellStart;
                            cellEndTemp = cellEnd;
                        } else {
                            cellStartTemp = cellEnd;
                            cellEndTemp = cellStart;
                        }

                        int cnt = getChildCount();
                        for (int i = 0; i < cnt; i++) {
                            View child = getChildAt(i);
                            if (selectedViews.contains(child)) {
                                continue;
                            }
                            IdiomXxCharCell cell = (IdiomXxCharCell) child.getTag();
                            // Only cells above the cleared row, in the cleared columns, fall one
                            // row into the gap; the selected cells themselves are skipped.
                            if (cell.x < cellStartTemp.x || cell.x > cellEndTemp.x || (cell.y >= cellStartTemp.y)) {
                                continue;
                            }
                            cell.preX = cell.x;
                            cell.preY = cell.y;
                            cell.y++;
                        }

                        // 最底部:剩余的格子水平居中
                        if (cellStart.y == yCellCount - 1) {
                            List<IdiomXxCharCell> list = new ArrayList<>();
                            for (int i = 0; i < cnt; i++) {
                                View child = getChildAt(i);
                                if (selectedViews.contains(child)) {
                                    continue;
                                }
                                IdiomXxCharCell cell = (IdiomXxCharCell) child.getTag();
                                if (cell.y == cellStart.y) {
                                    list.add(cell);
                                }
                            }
                            // Recentring runs only when between 1 and xCellCount - 2 cells remain
                            // in the bottom row. With 7 columns and survivors at x 0 and 1, base
                            // is (7 - 2) / 2 - 0 = 2, so they move to x 2 and 3.
                            if (list.size() != 0 && list.size() < xCellCount - 1) {
                                int firstChildX = list.get(0).x;
                                for (IdiomXxCharCell cell : list) {
                                    if (cell.x < firstChildX) {
                                        firstChildX = cell.x;
                                    }
                                }
                                int base = (xCellCount - list.size()) / 2 - firstChildX;
                                if (base != 0) {
                                    // The shift is applied to every unselected cell in the grid,
                                    // not only the bottom row, so columns stay lined up over the
                                    // recentred row.
                                    for (int i = 0; i < cnt; i++) {
                                        View child = getChildAt(i);
                                        if (selectedViews.contains(child)) {
                                            continue;
                                        }
                                        IdiomXxCharCell cell = (IdiomXxCharCell) child.getTag();
                                        // Cells already moved down above keep the position
                                        // recorded before that move, so their animation covers
                                        // both shifts at once.
                                        if (cell.preX == -1) {
                                            cell.preX = cell.x;
                                            cell.preY = cell.y;
                                        }
                                        cell.x += base;
                                    }
                                }
                            }
                        }
                    } else {
                        // 纵向消除:上方的格子下落四格
                        if (cellStart.y >= cellEnd.y) {
                            cellStart = cellEnd;
                        }

                        int cnt = getChildCount();
                        for (int i = 0; i < cnt; i++) {
                            View child = getChildAt(i);
                            if (selectedViews.contains(child)) {
                                continue;
                            }
                            IdiomXxCharCell cell = (IdiomXxCharCell) child.getTag();
                            if (cell.x == cellStart.x && (cell.y < cellStart.y)) {
                                cell.preX = cell.x;
                                cell.preY = cell.y;
                                // The drop is a fixed four rows, which matches the four cells
                                // cleared from the column.
                                cell.y += 4;
                            }
                        }
                    }
                    pendingAnimCount = 0;
                    // Selected cells shrink to a fifth of their size. Each moved cell slides from
                    // its recorded position to its new one; the offset is the change in cells
                    // times the cell size, so a one-row drop with 60px cells moves 60px down.
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        IdiomXxCharCell cell = (IdiomXxCharCell) child.getTag();
                        if (selectedViews.contains(child)) {
                            Animation anim = new ScaleAnimation(1, 0.2f, 1, 0.2f);
                            anim.setDuration(cellAnimDuration);
                            anim.setAnimationListener(new ClearOnAnimEndListener(this));
                            child.startAnimation(anim);
                        } else {
                            if (cell.isCellPosChanged()) {
                                pendingAnimCount++;
                                Animation anim = new TranslateAnimation(
                                        0, (cell.x - cell.preX) * cellWidth,
                                        0, (cell.y - cell.preY) * cellHeight);
                                anim.setDuration(cellAnimDuration);
                                anim.setAnimationListener(new ResetCellsAnimListener(this));
                                child.startAnimation(anim);
                            }
                        }
                    }
                } else {
                    resetSelection();
                }

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Only passes the event to the default dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public final void resetSelection() {
        for (View selectedView : selectedViews) {
            setCellSelected(selectedView, false);
        }
        selectedViews.clear();
    }

    /**
     * Joins the selected words in drag order. commit is true while the selection changes during a
     * drag and false on release, and the same validity check as the release path is passed along.
     */
    public final void commitSelection(boolean commit) {
        StringBuilder words = new StringBuilder();
        for (View view : selectedViews) {
            IdiomXxCharCell cell = (IdiomXxCharCell) view.getTag();
            words.append(cell.word);
        }
        if (listener != null) {
            listener.onSelectionChanged(selectedViews, words.toString(), commit, isSelectionValid());
        }
    }

    /**
     * Valid means exactly four cells with numbers running upward by three and the last a multiple
     * of four. Numbers 5 to 8 pass, since 8 - 5 = 3 and 8 % 4 = 0, but the same cells dragged from
     * 8 down to 5 give -3 and fail, as do 6 to 9.
     */
    public final boolean isSelectionValid() {
        if (selectedViews.size() != 4) {
            return false;
        }
        IdiomXxCharCell cellStart = (IdiomXxCharCell) (selectedViews.get(0)).getTag();
        IdiomXxCharCell cellEnd = (IdiomXxCharCell) (selectedViews.get(selectedViews.size() - 1)).getTag();

        if (cellEnd.number - cellStart.number != 3) {
            return false;
        } else if (cellEnd.number % 4 != 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Expects the cell built by setData, a group whose first child is the text view; other views
     * only get their background changed.
     */
    public final void setCellSelected(View cell, boolean selected) {
        cell.setBackground(selected ? selectedBackground : normalBackground);
        if (!(cell instanceof ViewGroup)) {
            return;
        }
        View child = ((ViewGroup) cell).getChildAt(0);
        if (child == null) {
            return;
        }
        if (child instanceof StrokeTextView) {
            StrokeTextView tv = (StrokeTextView) child;
            tv.setTextColor(selected ? selectedTextColor : normalTextColor);
        }
    }


    /**
     * Called for every change made by a drag, trim or release, with the live selection list rather
     * than a copy.
     */
    public interface Listener {
        void onSelectionChanged(List<View> selectedViews, String newSelectedWord, boolean commit, boolean isValid);
    }

    public long getCellAnimDuration() {
        return cellAnimDuration;
    }

    public void setCellAnimDuration(long cellAnimDuration) {
        this.cellAnimDuration = cellAnimDuration;
    }

    /**
     * Takes every selected cell out of the view and empties the selection, leaving only the
     * unselected cells in the grid.
     */
    public static void removeSelectedViews(IdiomXxView idiomXxView) {
        for (View selectedView : idiomXxView.selectedViews) {
            idiomXxView.removeView(selectedView);
        }
        idiomXxView.selectedViews.clear();
    }

}
