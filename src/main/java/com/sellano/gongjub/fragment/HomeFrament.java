/*
 * Shows every stored SjModel book, highest id first, and lets the user add, edit, read or delete
 * one. Each click stores an action code and a row position in fields and then calls triggerAction.
 * runPendingAction, the AdFragment hook overridden here, reads those fields, dispatches on the
 * code and resets it to -1. Deleting reloads the list and posts RefshEvent2. The RefshEvent and
 * RefshEvent2 handlers here both reload the list from the database on the main thread.
 */
package com.sellano.gongjub.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.sellano.gongjub.R;
import com.sellano.gongjub.activty.AddsjActivity;
import com.sellano.gongjub.activty.TurnBookActivity;
import com.sellano.gongjub.ad.AdFragment;
import com.sellano.gongjub.adapter.SjModelAdapter;
import com.sellano.gongjub.util.PermissionHelper;
import com.sellano.gongjub.entity.RefshEvent;
import com.sellano.gongjub.entity.RefshEvent2;
import com.sellano.gongjub.entity.SjModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class HomeFrament extends AdFragment {


    @BindView(R.id.iv1)
    ImageView iv1;

    @BindView(R.id.iv2)
    ImageView iv2;

    @BindView(R.id.qib2)
    QMUIAlphaImageButton qib2;


    @BindView(R.id.bg)
    ImageView bg;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.qibedit)
    QMUIAlphaImageButton qibedit;

    SjModelAdapter adapter = new SjModelAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initView() {
        adapter = new SjModelAdapter();
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the row body means edit (code 1). The position is kept because the item
                // is looked up only later, when runPendingAction runs.
                action = 1;
                clickedPosition = position;
                triggerAction();
            }
        });
        // Only these two child ids reach onItemChildClick, so any new clickable child in the row
        // layout must be added here as well.
        adapter.addChildClickViewIds(R.id.qibljyd, R.id.ivdel);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // qibljyd maps to read (code 2) and ivdel to delete (code 3); any other id leaves
                // the fields unchanged.
                switch (view.getId()) {
                    case R.id.qibljyd:
                        action = 2;
                        clickedPosition = position;
                        triggerAction();
                        break;
                    case R.id.ivdel:
                        action = 3;
                        clickedPosition = position;
                        triggerAction();
                        break;
                }
            }
        });
        // The empty layout appears whenever setList is given an empty list, such as when there are
        // no SjModel rows in the database.
        adapter.setEmptyView(R.layout.empty);
        loadSjModels();
    }

    private void loadSjModels() {
        // setList replaces the whole list, so every reload shows the database as it is now; "id
        // desc" puts the row with the largest id at the top.
        List<SjModel> sjModels = LitePal.order("id desc").find(SjModel.class);
        adapter.setList(sjModels);
    }


    // 0: add a book, 1: edit, 2: read, 3: delete
    private int action = -1;
    private int clickedPosition = -1;

    /**
     * iv1 and qib2 share the add path (code 0), while qibedit calls toggleEdit on the adapter at
     * once, without going through triggerAction.
     */
    @OnClick({R.id.iv1, R.id.qib2, R.id.qibedit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv1:
            case R.id.qib2:
                action = 0;
                triggerAction();
                break;
            case R.id.qibedit:
                adapter.toggleEdit();
                break;
        }
    }

    @Override
    protected void runPendingAction() {
        switch (action) {
            case 0:
                // AddsjActivity opens only from onGranted, and no callback for refusal is passed
                // here, so a refused request starts nothing.
                PermissionHelper.request(activity, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startActivity(new Intent(activity, AddsjActivity.class));
                    }
                }, "android.permission.MANAGE_EXTERNAL_STORAGE");
                break;
            case 1:
                // Edit and read both pass the SjModel at the position stored at click time.
                AddsjActivity.start(activity, adapter.getItem(clickedPosition));
                break;
            case 2:
                TurnBookActivity.startActivity(activity, adapter.getItem(clickedPosition));
                break;
            case 3:
                // Back presses and outside taps cannot close the dialog, so only the confirm or
                // cancel action ends it.
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
                builder.setTitle("提示");
                builder.setMessage("确定删除该书籍")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addAction("确认", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog qmuiDialog, int index) {
                                qmuiDialog.dismiss();
                                // The item is fetched when confirm is pressed, using
                                // clickedPosition as it stands then, and is removed by its id
                                // before the list is reloaded.
                                LitePal.delete(SjModel.class, adapter.getItem(clickedPosition).id);
                                loadSjModels();
                                // 读书记录 drops it too.
                                EventBus.getDefault().post(new RefshEvent2());
                            }
                        })
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog qmuiDialog, int index) {
                                qmuiDialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
        // This runs as soon as the dialog is shown; the confirm handler reads only
        // clickedPosition, which is not cleared here.
        action = -1;
    }

    /**
     * Any RefshEvent reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refsh(RefshEvent event) {
        loadSjModels();
    }

    /**
     * A page turn was recorded: reload, so a row hands the reader the saved page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refsh2(RefshEvent2 event) {
        loadSjModels();
    }
}
