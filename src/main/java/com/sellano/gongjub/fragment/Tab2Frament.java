/*
 * Lists books that have a saved reading position, largest currenttimemillis first, and reloads
 * that list on every onResume and every RefshEvent2. Taps store a click type and a position and
 * call triggerAction. runPendingAction posts a runnable to rv that opens TurnBookActivity for type
 * 1 and then clears both fields.
 */
package com.sellano.gongjub.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sellano.gongjub.R;
import com.sellano.gongjub.activty.TurnBookActivity;
import com.sellano.gongjub.ad.AdFragment;
import com.sellano.gongjub.adapter.SjModelAdapter;
import com.sellano.gongjub.entity.RefshEvent2;
import com.sellano.gongjub.entity.SjModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.rv)
    RecyclerView rv;

    SjModelAdapter adapter = new SjModelAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        adapter = new SjModelAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap sets type 0, which runPendingAction's switch does not handle, so it
                // opens nothing but still clears the fields.
                clickType = 0;
                clickedPosition = position;
                triggerAction();
            }
        });
        // qibljyd is the only registered child id, so every onItemChildClick here means type 1
        // with no need to check the view id.
        adapter.addChildClickViewIds(R.id.qibljyd);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickType = 1;
                clickedPosition = position;
                triggerAction();
            }
        });
        adapter.setEmptyView(R.layout.empty);
        loadRecentSjModels();
    }

    private int clickType = -1;
    private int clickedPosition = -1;

    @Override
    protected void runPendingAction() {
        // Posting to rv's queue runs the switch on a later main-thread pass. The reset sits inside
        // the same runnable, so the fields are read before they are cleared.
        rv.post(new Runnable() {
            @Override
            public void run() {
                switch (clickType) {
                    case 1:
                        TurnBookActivity.startActivity(activity, adapter.getItem(clickedPosition));
                        break;
                }
                clickedPosition = -1;
                clickType = -1;
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refsh(RefshEvent2 event) {
        loadRecentSjModels();
    }

    private void loadRecentSjModels() {
        // Only rows whose postion column is above 0 are shown, so a book with no saved page stays
        // off this list; setList swaps in the whole list.
        List<SjModel> sjModels = LitePal.where("postion > 0").order("currenttimemillis desc").find(SjModel.class);
        adapter.setList(sjModels);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here as well as on RefshEvent2 keeps the list current each time the fragment
        // comes back into view.
        loadRecentSjModels();
    }
}
