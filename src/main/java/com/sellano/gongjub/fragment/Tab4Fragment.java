/*
 * Shows the ToolAdapter items in a two-column grid and opens a tool screen for the tapped cell. A
 * tap stores only the position and calls triggerAction. runPendingAction posts a runnable to rv
 * that maps that position to an activity and starts it.
 */
package com.sellano.gongjub.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sellano.gongjub.R;
import com.sellano.gongjub.activty.CycleRulerActivity;
import com.sellano.gongjub.activty.FangDaJingActivity;
import com.sellano.gongjub.activty.RiQiActivity;
import com.sellano.gongjub.activty.RulerActivity;
import com.sellano.gongjub.activty.ShouDianTongActivity;
import com.sellano.gongjub.activty.pqzActivity;
import com.sellano.gongjub.ad.AdFragment;
import com.sellano.gongjub.adapter.ToolAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.rv)
    RecyclerView rv;


    ToolAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        // With two columns, positions 0 and 1 fill the first row, 2 and 3 the second, and so on.
        rv.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new ToolAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position alone picks the screen, so the order of items in ToolAdapter must
                // match the switch below.
                clickedPosition = position;
                triggerAction();
            }
        });
    }

    int clickedPosition = -1;

    @Override
    protected void runPendingAction() {
        rv.post(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // For example, a tap on the first cell of the second row gives position 2 and
                // opens CycleRulerActivity; the switch covers positions 0 through 5.
                switch (clickedPosition) {
                    case 0:
                        intent = new Intent(activity, FangDaJingActivity.class);
                        break;
                    case 1:
                        intent = new Intent(activity, RulerActivity.class);
                        break;
                    case 2:
                        intent = new Intent(activity, CycleRulerActivity.class);
                        break;
                    case 3:
                        intent = new Intent(activity, ShouDianTongActivity.class);
                        break;
                    case 4:
                        intent = new Intent(activity, pqzActivity.class);
                        break;
                    case 5:
                        intent = new Intent(activity, RiQiActivity.class);
                        break;
                    // A position outside 0 through 5, including the initial -1, returns without
                    // starting anything.
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
    }
}
