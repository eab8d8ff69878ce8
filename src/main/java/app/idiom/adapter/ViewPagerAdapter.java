/*
 * Feeds a ViewPager a fixed list of prebuilt views, one per page. A null list gives no pages.
 */
package app.idiom.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public final List<View> views;

    public ViewPagerAdapter(List<View> list) {
        this.views = list;
    }

    @Override
    public int getCount() {
        if (this.views != null) {
            return this.views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // Each view serves as its own page key. It is added to the container and returned,
        // isViewFromObject matches it by identity, and destroyItem removes that same view.
        viewGroup.addView(this.views.get(i));
        return this.views.get(i);
    }
}
