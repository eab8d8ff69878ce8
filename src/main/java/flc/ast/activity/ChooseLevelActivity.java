/*
 * Level picker for the idiom solitaire game: it loads level entries in pages of 20, one request at
 * a time, and once all pages have arrived builds a ViewPager with one grid per page. Tapping an
 * unlocked level stores its id in IdiomSolitaireActivity's static field, opens that screen and
 * closes this one; a locked level only shows a tip.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import app.idiom.adapter.LevelGridAdapter;
import app.idiom.adapter.ViewPagerAdapter;
import app.databinding.ChooseLevelBindingBase;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.idiom.lib.model.bean.IdiomPj;

import flc.ast.BaseAc;

import java.util.ArrayList;
import java.util.List;

import lib.idiom.core.solitaire.data.progress.LevelProgress;
import lib.idiom.core.solitaire.data.request.IdiomGridRequest;

import stark.common.basic.inf.IRetCallback;
import stark.common.basic.utils.RxUtil;

import yhbt.uuoo.zcrw.R;

public class ChooseLevelActivity extends BaseAc<ChooseLevelBindingBase> {

    /**
     * Filled in page order, since each request starts only after the previous result arrives.
     */
    public List<IdiomPj> mIndexList;
    public int currentPos;
    public int totalPage;

    /**
     * Requests page currentPos, appends it and calls itself until currentPos reaches totalPage;
     * with totalPage 25 that is 25 chained requests for up to 500 entries, and the pager is built
     * only after the last.
     */
    private void getData() {
        RxUtil.get(new IRetCallback<List<IdiomPj>>() {
            @Override
            public void onResult(List<IdiomPj> dataList) {
                mIndexList.addAll(dataList);
                currentPos++;
                if (currentPos >= totalPage) {
                    initViewPager();
                } else {
                    getData();
                }
            }
        }, new IdiomGridRequest(20, currentPos));
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        mDataBinding.tvTotal.setText("1/" + totalPage);
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < totalPage; ++i) {
            final GridView gridView = (GridView) View.inflate(mContext, R.layout.item_gridview, null);
            // Each adapter receives the full list with its own page index i, the page size 20
            // matching the request size, and the unlocked level read once here.
            gridView.setAdapter(new LevelGridAdapter(mContext, mIndexList, i, 20, LevelProgress.getUnlockedLevel()));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Object item = gridView.getItemAtPosition(position);
                    if (item instanceof IdiomPj) {
                        IdiomPj pj = (IdiomPj) item;
                        // Unlock is checked again at tap time against current progress; with
                        // unlocked level 4, ids of 4 or lower open and 5 shows the tip.
                        if (pj.getId() <= LevelProgress.getUnlockedLevel()) {
                            IdiomSolitaireActivity.idiomSolitaireLevel = pj.getId();
                            startActivity(IdiomSolitaireActivity.class);
                            finish();
                            return;
                        }
                        //没有完成不能挑战
                        ToastUtils.showShort(R.string.select_level_tips);
                    }
                }
            });
            views.add(gridView);
        }
        ViewPagerAdapter viewpagerAdapter = new ViewPagerAdapter(views);
        mDataBinding.viewPager.setAdapter(viewpagerAdapter);
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // ViewPager positions start at 0, so the second page shows "2/25".
                mDataBinding.tvTotal.setText(i + 1 + "/" + totalPage);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        mIndexList = new ArrayList<>();
        currentPos = 0;
        totalPage = 25;
        mDataBinding.ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivChooseLevelBack) {
            finish();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_choose_level;
    }
}
