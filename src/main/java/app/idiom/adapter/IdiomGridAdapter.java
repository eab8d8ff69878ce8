/*
 * Lays a puzzle out as a 9x9 board of 81 cells and tracks one highlighted position. setPuzzle
 * places each puzzle cell at the index returned by getGridPos(9), fills the other positions with
 * empty cells and highlights a fillable cell. convert draws empty, filled and highlighted cells
 * differently, and it reads selectedPosition on every bind. clearSelection detaches every chosen
 * word from its cell, and getSelectedCell returns the highlighted cell.
 */
package app.idiom.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.bean.SelBean;
import stark.common.basic.view.StrokeTextView;

import yhbt.uuoo.zcrw.R;

public class IdiomGridAdapter extends StkProviderMultiAdapter<IdiomPjCell> {
    /**
     * Index of the highlighted cell in the 81-cell list, or -1 for none. convert compares it with
     * each holder's adapter position, so a change shows only after a refresh.
     */
    public int selectedPosition;

    public IdiomGridAdapter() {
        super(9);
        this.selectedPosition = -1;
        addItemProvider(new GridCellProvider());
    }

    public class GridCellProvider extends BaseItemProvider<IdiomPjCell> {
        public GridCellProvider() {
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_idiom_pj_cell_style;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, IdiomPjCell idiomPjCell) {
            StrokeTextView strokeTextView = baseViewHolder.getView(R.id.tvWord);
            ImageView imageView = baseViewHolder.getView(R.id.ivPjCellStyleBg);
            // Empty cells get the default background, no word and no click handling.
            if (idiomPjCell.isEmptyCell()) {
                imageView.setImageResource(R.drawable.aadefalut);
                strokeTextView.setText("");
                baseViewHolder.itemView.setClickable(false);
                return;
            }
            imageView.setImageResource(R.drawable.aadi);
            strokeTextView.setText(idiomPjCell.getSelWord());
            // The highlighted cell shows the frame image and hides its word, even if a word is
            // already set.
            if (baseViewHolder.getAdapterPosition() == IdiomGridAdapter.this.selectedPosition) {
                imageView.setImageResource(R.drawable.aakuang);
                strokeTextView.setText("");
            }
            // Cells shown from the start cannot be clicked. A recycled holder keeps its listener,
            // so a fillable cell takes taps again.
            baseViewHolder.itemView.setClickable(!idiomPjCell.isAlwaysShow());
        }
    }

    public void setPuzzle(IdiomPj idiomPj) {
        IdiomPjCell idiomPjCell;
        List<IdiomPjCell> cells = new ArrayList<>();
        // The board is a 9x9 grid; positions without a puzzle cell get an empty one.
        for (int i = 0; i < 81; i++) {
            // For each board index, all puzzle cells are scanned and the first one whose grid
            // position equals that index is used. A later cell with the same position is never
            // placed. A position that no cell claims gets a new empty IdiomPjCell. With n puzzle
            // cells this makes up to 81 × n getGridPos calls.
            List<IdiomPjCell> pjCells = idiomPj.getPjCells();
            if (pjCells != null) {
                Iterator<IdiomPjCell> it = pjCells.iterator();
                while (true) {
                    if (it.hasNext()) {
                        idiomPjCell = it.next();
                        if (idiomPjCell.getGridPos(9) == i) {
                            break;
                        }
                    } else {
                        idiomPjCell = null;
                        break;
                    }
                }
            } else {
                idiomPjCell = null;
            }
            if (idiomPjCell == null) {
                cells.add(new IdiomPjCell());
            } else {
                cells.add(idiomPjCell);
            }
        }
        setNewInstance(cells);
        List<IdiomPjCell> allCells = idiomPj.getPjCells();
        // The highlight starts on the first non-pre-shown cell in puzzle-list order, not board
        // order. A null or empty list clears the highlight to -1.
        if (allCells != null && allCells.size() > 0) {
            for (IdiomPjCell cell : allCells) {
                if (!cell.isAlwaysShow()) {
                    this.selectedPosition = cell.getGridPos(9);
                    // A full rebind is needed because setNewInstance ran before selectedPosition
                    // changed.
                    notifyDataSetChanged();
                    return;
                }
            }
            return;
        }
        this.selectedPosition = -1;
        notifyDataSetChanged();
    }

    public boolean clearSelection() {
        List<IdiomPjCell> data = getData();
        if (data.size() == 0) {
            return false;
        }
        boolean changed = false;
        // Each cell that holds a chosen word has that word's SelBean unselected and unlinked. The
        // adapter refreshes once, and only if some cell changed; the return value tells whether
        // anything was cleared. An empty board returns false at once.
        for (IdiomPjCell idiomPjCell : data) {
            SelBean selWordCell = idiomPjCell.getSelWordCell();
            if (selWordCell != null) {
                selWordCell.setSelected(false);
                idiomPjCell.setSelWordCell(null);
                changed = true;
            }
        }
        if (changed) {
            notifyDataSetChanged();
        }
        return changed;
    }

    public IdiomPjCell getSelectedCell() {
        // selectedPosition is used as a list index here, so it assumes the 81-cell list that
        // setPuzzle built.
        if (this.selectedPosition >= 0) {
            return getItem(this.selectedPosition);
        }
        return null;
    }
}
