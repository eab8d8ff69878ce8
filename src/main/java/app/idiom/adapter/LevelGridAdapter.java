/*
 * Shows one page of a paged grid of puzzle levels. Each page holds up to pageSize entries of a
 * shared list, starting at page*pageSize. Every method that takes a position adds that offset.
 * getView labels each level with its getId value and shows it as locked when that id exceeds
 * maxOpenId.
 */
package app.idiom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtaza.idiom.lib.model.bean.IdiomPj;

import java.util.List;

import yhbt.uuoo.zcrw.R;

public class LevelGridAdapter extends BaseAdapter {
    public final Context context;
    public final List<IdiomPj> items;
    public final int maxOpenId;
    public final int page;
    public final int pageSize;

    public LevelGridAdapter(Context context, List<IdiomPj> items, int page, int pageSize, int maxOpenId) {
        this.context = context;
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
        this.maxOpenId = maxOpenId;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // For example, with 25 levels and pageSize 12, pages 0 and 1 give 12, since 25 exceeds
        // both 12 and 24. Page 2 gives 25 - 24 = 1.
        return this.items.size() > (this.page + 1) * this.pageSize ? this.pageSize : this.items.size() - (this.page * this.pageSize);
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.items.get((this.page * this.pageSize) + i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return (this.page * this.pageSize) + i;
    }

    public static class LevelViewHolder {
        public TextView countText;
        public ImageView levelImage;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        LevelViewHolder levelViewHolder;
        // A new view gets a holder in its tag, and a recycled view reads that holder back, so each
        // row is inflated only once.
        if (view == null) {
            levelViewHolder = new LevelViewHolder();
            view = View.inflate(this.context, R.layout.item_view, null);
            levelViewHolder.countText = view.findViewById(R.id.tvChooseLevelCount);
            levelViewHolder.levelImage = view.findViewById(R.id.ivChooseLevelImage);
            view.setTag(levelViewHolder);
        } else {
            levelViewHolder = (LevelViewHolder) view.getTag();
        }
        int position = (this.page * this.pageSize) + i;
        // Both the label and the lock test use the level's id, not its position in the list.
        levelViewHolder.countText.setText("" + this.items.get(position).getId());
        // Levels above the highest unlocked one show the locked image without a number.
        if (this.items.get(position).getId() > this.maxOpenId) {
            levelViewHolder.levelImage.setImageResource(R.drawable.aa2);
            // Both branches set visibility because recycled views keep the old state.
            levelViewHolder.countText.setVisibility(View.GONE);
        } else {
            levelViewHolder.levelImage.setImageResource(R.drawable.aa1);
            levelViewHolder.countText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
