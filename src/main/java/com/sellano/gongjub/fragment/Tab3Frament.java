/*
 * Shows up to 30 BookModel rows of one fixed type in a three-column grid, queried once when the
 * view is built. A cell tap stores action 0 and its position, qib1 stores action 1, and both then
 * call triggerAction. runPendingAction posts a runnable to rv that opens ArticleDetailActivity for
 * the stored item, or opens moreActivity.
 */
package com.sellano.gongjub.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.sellano.gongjub.R;
import com.sellano.gongjub.activty.ArticleDetailActivity;
import com.sellano.gongjub.activty.moreActivity;
import com.sellano.gongjub.ad.AdFragment;
import com.sellano.gongjub.adapter.BookListAdapter;
import com.sellano.gongjub.entity.BookModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.litepal.LitePal;

public class Tab3Frament extends AdFragment {

    BookListAdapter adapter;
    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        adapter = new BookListAdapter();
        rv.setAdapter(adapter);

        // No order clause is given, so the rows come in whatever order the query returns them, and
        // 45 matching rows would still show only 30; the list is not reloaded after this.
        List<BookModel> bookModels = LitePal.where("type = ?", "小说").limit(30).find(BookModel.class);
        adapter.setList(bookModels);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                action = 0;
                clickedPosition = position;
                triggerAction();
            }
        });
    }

    // 0: open the clicked book, 1: show more
    int action = -1;
    int clickedPosition = -1;

    @OnClick(R.id.qib1)
    public void onClick() {
        action = 1;
        triggerAction();
    }

    @Override
    protected void runPendingAction() {
        // The switch reads action and clickedPosition when the runnable runs on a later
        // main-thread pass, not when it is posted.
        rv.post(new Runnable() {
            @Override
            public void run() {
                switch (action) {
                    case 0:
                        // The item is looked up by the position stored at tap time.
                        ArticleDetailActivity.start2(activity, adapter.getItem(clickedPosition));
                        break;
                    case 1:
                        startActivity(new Intent(activity, moreActivity.class));
                        break;
                }
            }
        });
    }
}
