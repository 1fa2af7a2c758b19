/*
 * Main screen with five bottom tabs, each showing one fragment in a pager. initViews builds the
 * tabs first, then creates the fragments and links the pager to the tab bar, then sets up the
 * banner ad. A tab's key in tabMap and its fragment's index in the fragments list are both the
 * page position, so the two lists must stay in the same order: home, reading records, book store,
 * reading assistant, mine. Swiping between pages is turned off, so pages change only when a tab is
 * tapped.
 */
package com.sellano.gongjub;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.ad.AdConfig;
import com.sellano.gongjub.ad.AdPermissionHelper;
import com.sellano.gongjub.ad.BannerAdManager;
import com.sellano.gongjub.base.BaseFragment;
import com.sellano.gongjub.fragment.HomeFrament;
import com.sellano.gongjub.fragment.SettingFragment;
import com.sellano.gongjub.fragment.Tab2Frament;
import com.sellano.gongjub.fragment.Tab3Frament;
import com.sellano.gongjub.fragment.Tab4Fragment;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 主页
 */

public class MainActivity extends AdBaseActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Fragments are created once in initViewPager and kept here. The adapter returns these same
     * instances by position.
     */
    private ArrayList<BaseFragment> fragments;
    /**
     * Maps each page position to its tab. Keys are filled 0 to 4 in initTabSegment.
     */
    private Map<Integer, QMUITab> tabMap = new HashMap<>();

    private void initViewPager() {
        // Each fragment's index must match the key of its tab in tabMap.
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new HomeFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new Tab3Frament());
        fragments.add(new Tab4Fragment());
        fragments.add(new SettingFragment());

        viewPager.setAdapter(new FragmentsAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, the only way to change pages is through the linked tab segment.
        viewPager.setSwipeable(false);
        // The false argument keeps the tabs already added in initTabSegment instead of building
        // tabs from the adapter's page titles.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void initTabSegment() {
        // One builder is reused for all five tabs. The typeface, text size and icon scale set here
        // carry into every build call, while the drawables and text are overwritten before each
        // tab is built.
        final QMUITabBuilder builder = tabSegment.tabBuilder();
        builder
                .setTypeface(null, Typeface.DEFAULT_BOLD)
                .setSelectedIconScale(1f)
                .setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13))
                .setDynamicChangeIconColor(false);
        tabMap.put(0, builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel))
                .setText("首页")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this));
        tabMap.put(1, builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel))
                .setText("读书记录")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this));
        tabMap.put(2, builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel))
                .setText("书城")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this));
        tabMap.put(3, builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab4_sel))
                .setText("阅读助手")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this));
        tabMap.put(4, builder
                .setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_nor))
                .setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab5_sel))
                .setText("我的")
                .setDynamicChangeIconColor(false)
                .skinChangeWithTintColor(false)
                .build(this));
        // Reads keys 0 to size-1, so tabMap keys must stay contiguous from 0. A gap would pass
        // null to tabSegment.addTab.
        for (int i = 0; i < tabMap.size(); i++) {
            tabSegment.addTab(tabMap.get(i));
        }
        // The tab segment is redrawn once, after all five tabs have been added.
        tabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // Replaces the default window transition with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs are built before the pager is linked, so the linked pager uses the tabs already
        // added.
        initTabSegment();
        initViewPager();
        initBanner();
    }

    /**
     * Hands out the fragments created ahead of time and never creates new ones. getCount is
     * therefore the list size, 5.
     */
    private class FragmentsAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentsAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    private void initBanner() {
        // When ads are disabled, this returns before the permission request and the banner setup.
        if (AdConfig.disableAd) return;
        AdPermissionHelper.get().requestPermissionIfNecessary(this);
        BannerAdManager m = BannerAdManager.getInstance();
        m.setActivity(this);
        // Auto show is turned off, and the banner is shown through showBanner with the bound
        // container and a second container looked up by id.
        m.setAutoShow(false);
        showBanner(bannerView, findViewById(R.id.bannerView2));
    }

}
