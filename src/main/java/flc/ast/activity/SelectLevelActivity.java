/*
 * Shows a paged level picker for one of two games, chosen by the static selectLevelType. Type 1
 * lists levels 1 to IdiomXxProvider's count and reads progress from "key_pop_level"; type 2 lists
 * DiffImage ids and reads progress from the "diffLevel" prefs. initViewPager builds one GridView
 * page per totalPage, and each adapter gets the whole list, its page index, a page size of 20 and
 * the unlocked level. Tapping an unlocked level sets the target activity's static level, starts it
 * and finishes this picker.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import app.databinding.ChooseLevelBindingBase;
import app.idiom.adapter.IntLevelGridAdapter;
import app.idiom.adapter.ViewPagerAdapter;

import com.blankj.utilcode.util.SPUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.finddiff.lib.DiffDataProvider;
import com.valtaza.finddiff.lib.DiffImage;
import com.valtaza.idiom.lib.xx.IdiomXxProvider;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import yhbt.uuoo.zcrw.R;

public class SelectLevelActivity extends BaseAc<ChooseLevelBindingBase> {
    public int totalPage;
    public List<Integer> mIndexList;
    public int currentLevel;
    /**
     * Static and read both here and in the click handler; any value other than 1 or 2 leaves the
     * list empty and totalPage 0.
     */
    public static int selectLevelType;

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mIndexList = new ArrayList<>();
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        switch (selectLevelType) {
            case 1:
                // A fixed page count: 250 pages of 20 hold up to 5000 levels, whatever the level
                // count is.
                totalPage = 250;
                currentLevel = SPUtils.getInstance().getInt("key_pop_level", 1);
                int levelCount = IdiomXxProvider.getLevelCount();
                for (int i = 1; i <= levelCount; i++) {
                    mIndexList.add(i);
                }
                break;
            case 2:
                // 5 pages of 20 hold up to 100 image ids.
                totalPage = 5;
                // Defaults to 1, so the first level is unlocked when nothing is stored.
                currentLevel = SPUtils.getInstance("diffLevel").getInt("key_cur_level", 1);
                List<DiffImage> diffImages = DiffDataProvider.getDiffImages();
                for (DiffImage diffImage : diffImages) {
                    mIndexList.add(diffImage.id);
                }
                break;
        }
        initViewPager();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_choose_level;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivChooseLevelBack) {
            finish();
        }
    }

    private void initViewPager() {
        // The label starts on page 1; onPageSelected updates it later.
        mDataBinding.tvTotal.setText("1/" + totalPage);
        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < totalPage; i++) {
            GridView gridView = (GridView) View.inflate(mContext, R.layout.item_gridview, null);//vp里面要装的Gridview
            // Every page gets the whole list plus its page index i and the page size 20.
            IntLevelGridAdapter gridViewAdapter = new IntLevelGridAdapter(mContext, mIndexList, i, 20, currentLevel);
            gridView.setAdapter(gridViewAdapter);
            //设置单元格的点击事件
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object itemObj = gridView.getItemAtPosition(position);
                    // Only Integer items are handled; any other item does nothing.
                    if (itemObj instanceof Integer) {
                        int level = (Integer) itemObj;
                        // Levels up to currentLevel are open, so with currentLevel 3, level 4
                        // shows the tip.
                        if (level > currentLevel) {
                            ToastUtils.showShort(R.string.select_level_tips);
                            return;
                        }
                        switch (selectLevelType) {
                            case 1:
                                IdiomPopActivity.idiomPopLevel = level;
                                startActivity(IdiomPopActivity.class);
                                break;
                            case 2:
                                GameActivity.currentLevels = level;
                                startActivity(GameActivity.class);
                                break;
                        }
                        // Finishing removes the picker, so going back from the game skips it.
                        finish();
                    }
                }
            });
            pageViews.add(gridView);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
        mDataBinding.viewPager.setAdapter(adapter);
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int position) {
            }

            @Override
            public void onPageSelected(int i) {
                // The page index i is zero-based, so page 0 shows "1/250".
                mDataBinding.tvTotal.setText((i + 1) + "/" + totalPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
