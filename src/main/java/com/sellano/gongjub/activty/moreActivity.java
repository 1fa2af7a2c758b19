/*
 * Lists stored books in a three-column grid and opens the tapped one only after an interstitial ad
 * closes. initViews loads the rows from LitePal and fills BookListAdapter. A tap records its
 * position and shows the ad, and onAdClosed then opens that item in ArticleDetailActivity.
 * pendingPosition carries the tap across the ad and holds -1 when nothing is waiting.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.adapter.BookListAdapter;
import com.sellano.gongjub.entity.BookModel;

import java.util.List;

import org.litepal.LitePal;

public class moreActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    //banner广告
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    BookListAdapter adapter;
    /**
     * -1 means no tap is waiting. Any other value is an adapter position set by the click
     * listener.
     */
    int pendingPosition = -1;
    int clickType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;

    }

    @Override
    protected void initViews() {
        topbar.setTitle("全部书籍");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new BookListAdapter();
        rv.setAdapter(adapter);
        // Reads only rows whose type column equals the given value, at most 50 of them, in the
        // order LitePal returns them.
        List<BookModel> models = LitePal.where("type = ?", "小说").limit(50).find(BookModel.class);
        adapter.setList(models);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int postion) {
                // The tapped position is stored before showInterstitialAd() so that onAdClosed can open
                // that book afterwards.
                clickType = 0;
                pendingPosition = postion;
                showInterstitialAd();
            }


        });
        showBanner(bannerView, bannerView2);
    }



    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // The book opens inside a Runnable posted to the top bar, so it runs on the UI thread
        // after the current callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (pendingPosition != -1) {
                    ArticleDetailActivity.start2(context, adapter.getItem(pendingPosition));
                }
                // Cleared whether or not a book was opened, so a later ad close without a new tap
                // opens nothing.
                pendingPosition = -1;
            }
        });
    }

}
