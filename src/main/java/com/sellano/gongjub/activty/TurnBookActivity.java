/*
 * Opens one book from an SjModel in a NurReaderView and saves the reading position as pages
 * change. startActivity packs the model under the "model" extra and initViews reads it back with
 * the same key, so the activity needs that extra to start. Each page change writes the page and a
 * timestamp back to the model and posts RefshEvent2 on the default EventBus.
 */
package com.sellano.gongjub.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.nurmemet.readbook.widget.NurReaderView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.entity.RefshEvent2;
import com.sellano.gongjub.entity.SjModel;

import g.d.a.f.b;
import g.d.a.h.e_2;
import g.d.a.h.f_2;

import org.greenrobot.eventbus.EventBus;

public class TurnBookActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.nurReaderView)
    NurReaderView nurReaderView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    /**
     * Stays null until initViews reads the extra. The page listener then updates this same
     * instance.
     */
    SjModel model = null;

    public static void startActivity(Context context, SjModel sjModel) {
        context.startActivity(new Intent(context, TurnBookActivity.class)
                .putExtra("model", sjModel));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turn_book;

    }

    @Override
    protected void initViews() {

        model = getIntent().getParcelableExtra("model");
        topbar.setTitle(model.name);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Copied into a final local so the anonymous subclass below can read it.
        final String path = model.path;

        b config = new b(this) {
            @Override
            public String b() {
                return e_2.a(path);
            }

            @Override
            public String e() {
                return "";
            }
        };

        config.g(new f_2(this));

        config.h(false);
        nurReaderView.h(config);
        // The reader starts at the page stored in model.postion, which is the same field the
        // listener below writes on every page change.
        int position = model.postion;
        nurReaderView.setCurrentIndex(position);
        nurReaderView.setmPageChangeListeners(new g.d.a.g.a() {
            @Override
            public void a(int page, int pageCount, float fraction) {

                model.postion = page;
                model.currenttimemillis = System.currentTimeMillis();
                model.update(model.id);
                EventBus.getDefault().post(new RefshEvent2());


            }
        });


        showBanner(bannerView, bannerView2);
    }
}
