/*
 * Shows one page of a paged grid of level numbers. Each page covers up to pageSize entries of a
 * shared list, starting at page*pageSize. getCount, getItem and getItemId take page-relative
 * positions and add the page offset. getView reuses views through a tagged holder and draws each
 * level as unlocked or locked by comparing its number with maxOpenId.
 */
package app.idiom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import yhbt.uuoo.zcrw.R;

public class IntLevelGridAdapter extends BaseAdapter {
    public final Context context;
    public final List<Integer> items;
    public final int maxOpenId;
    public final int page;
    public final int pageSize;

    public IntLevelGridAdapter(Context context, List<Integer> items, int page, int pageSize, int maxOpenId) {
        this.context = context;
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
        this.maxOpenId = maxOpenId;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // Returns a full page when the list reaches past this page, and otherwise the remainder.
        // With 23 items and pageSize 10, page 1 gives 10 because 23 > 20, and page 2 gives 23 - 20
        // = 3.
        return this.items.size() > (this.page + 1) * this.pageSize ? this.pageSize : this.items.size() - (this.page * this.pageSize);
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.items.get((this.page * this.pageSize) + i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // The id is the absolute index into items, so it stays unique across pages.
        return (this.page * this.pageSize) + i;
    }

    public static class IntLevelViewHolder {
        public TextView countText;
        public ImageView levelImage;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        IntLevelViewHolder intLevelViewHolder;
        // On first inflation the holder is stored in the view's tag, so a recycled view skips the
        // findViewById calls.
        if (view == null) {
            intLevelViewHolder = new IntLevelViewHolder();
            view = View.inflate(this.context, R.layout.item_view, null);
            intLevelViewHolder.countText = view.findViewById(R.id.tvChooseLevelCount);
            intLevelViewHolder.levelImage = view.findViewById(R.id.ivChooseLevelImage);
            view.setTag(intLevelViewHolder);
        } else {
            intLevelViewHolder = (IntLevelViewHolder) view.getTag();
        }
        int position = (this.page * this.pageSize) + i;
        intLevelViewHolder.countText.setText("" + this.items.get(position));
        // Levels above the highest unlocked one show the locked image without a number.
        if (this.items.get(position) > this.maxOpenId) {
            intLevelViewHolder.levelImage.setImageResource(R.drawable.aa2);
            // GONE hides the number on locked levels, and VISIBLE restores it. Both branches are
            // needed because views are reused.
            intLevelViewHolder.countText.setVisibility(View.GONE);
        } else {
            intLevelViewHolder.levelImage.setImageResource(R.drawable.aa1);
            intLevelViewHolder.countText.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
