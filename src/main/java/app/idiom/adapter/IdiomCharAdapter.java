/*
 * Shows a puzzle's answer characters as a list of chips. setUnshownCells fills the list with the
 * cells that are not pre-shown, each bound to its answer character. findViewForCell maps a cell
 * back to its on-screen view. A cell whose isSelected is true keeps its slot but is drawn
 * invisible.
 */
package app.idiom.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.idiom.lib.model.bean.IdiomPj;
import com.valtaza.idiom.lib.model.bean.IdiomPjCell;

import java.util.List;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.StrokeTextView;

import yhbt.uuoo.zcrw.R;

public class IdiomCharAdapter extends StkProviderMultiAdapter<IdiomPjCell> {
    public IdiomCharAdapter() {
        super(5);
        addItemProvider(new CharCellProvider());
    }

    public class CharCellProvider extends BaseItemProvider<IdiomPjCell> {
        public CharCellProvider() {
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_idiom_pj_char_style;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, IdiomPjCell idiomPjCell) {
            ((StrokeTextView) baseViewHolder.getView(R.id.tvChar)).setText(idiomPjCell.getAnswerWord());
            // INVISIBLE rather than GONE, so a picked character keeps its slot and the others don't
            // shift.
            baseViewHolder.itemView.setVisibility(idiomPjCell.isSelected() ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void setUnshownCells(IdiomPj idiomPj) {
        List<IdiomPjCell> pjCells = idiomPj.getPjCells();
        if (pjCells == null) {
            return;
        }
        // After a removal, i is decremented so the same index is checked again, because remove
        // shifts the next cell into it. For [A pre-shown, B pre-shown, C], A is removed at i=0 and
        // i goes back to 0; B now sits at 0 and is removed too, leaving [C].
        for (int i = 0; i < pjCells.size(); i++) {
            IdiomPjCell idiomPjCell = pjCells.get(i);
            if (idiomPjCell.isAlwaysShow()) {
                pjCells.remove(idiomPjCell);
                i--;
            }
        }
        setNewInstance(pjCells);
    }

    public View findViewForCell(IdiomPjCell idiomPjCell) {
        // indexOf matches by equals. Null comes back when the cell is not in the data, or when its
        // row has no bound holder, for example because it is scrolled off screen.
        int index = getData().indexOf(idiomPjCell);
        if (index >= 0) {
            RecyclerView.ViewHolder holder = getRecyclerView().findViewHolderForAdapterPosition(index);
            if (holder != null) {
                return holder.itemView;
            }
            return null;
        }
        return null;
    }
}
