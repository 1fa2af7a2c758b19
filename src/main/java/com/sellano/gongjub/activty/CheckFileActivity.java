/*
 * Lists each readable file ending in ".txt" under external storage and returns the tapped one's
 * title and path to the caller as an activity result. initViews sets up the list, then starts a
 * background thread that walks the storage tree through collectFiles into documents. When the walk
 * ends, the list goes to the adapter on the UI thread and the loading indicator is hidden. A tap
 * only records the position and shows an interstitial ad; onAdClosed later turns that position
 * into the result and finishes.
 */
package com.sellano.gongjub.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.b.DocumentAdapter;
import com.sellano.gongjub.entity.DocumentModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CheckFileActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.checkall)
    TextView checkAll;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private File rootDir;
    private DocumentAdapter adapter;
    private List<DocumentModel> documents;

    /**
     * Passed unchanged as the type of every DocumentModel that collectFiles creates.
     */
    private int fileType = 3;
    /**
     * -1 means nothing is tapped. onAdClosed acts only on another value and always
     * resets this to -1.
     */
    private int selectedIndex = -1; //选择的index
    @Override
    protected int getLayoutId() {
        return R.layout.activity_checkfile_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v-> onBackClick(v));
        topBar.setTitle("书籍");
        checkAll.setText("书籍");
        showBanner(bannerView);
        // Filled by collectFiles on the background thread and handed to the adapter only after the
        // walk has ended.
        documents = new ArrayList<>();
        adapter = new DocumentAdapter();
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Only the index is recorded here; the result is sent later from
                // onAdClosed.
                selectedIndex = position;
                showInterstitialAd();

            }
        });

        // The walk covers the whole external storage tree, so it runs on its own thread while the
        // loading indicator is shown.
        rootDir = Environment.getExternalStorageDirectory();
        showLoading("");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 在后台线程中遍历文件
                collectFiles(rootDir, "txt", fileType);

                // 操作完成后，通过runOnUiThread方法在主线程中更新UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setList(documents);
                        hideLoading();
                    }
                });
            }
        }).start();
    }

    /**
     * Depth-first walk that appends each match to documents. listFiles returns null for an
     * unreadable path, so that subtree is skipped without error. Matching is case-sensitive on the
     * name's end: with fileExt "txt", "notes.txt" is added and "NOTES.TXT" is not.
     */
    private void collectFiles(File rootDir, String fileExt, int type) {
        File[] files = rootDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Recursively collect files from subdirectory
                    collectFiles(file, fileExt, type);
                } else if (file.getName().endsWith("." + fileExt)) {
                    // Add file to list
                    DocumentModel model = new DocumentModel(file.getName(), file.getPath(), type);
                    documents.add(model);
                }
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posting to the top bar runs the result code on the UI thread's queue, after the ad-close
        // callback has returned.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if(selectedIndex != -1){
                    // selectedIndex is the adapter position taken from the click, so it indexes
                    // the same list that setList filled.
                    DocumentModel model = adapter.getItem(selectedIndex);
                    Intent intent = new Intent();
                    intent.putExtra("title", model.getTitle());
                    intent.putExtra("path", model.getPath());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                selectedIndex = -1;
            }
        });

    }
}
