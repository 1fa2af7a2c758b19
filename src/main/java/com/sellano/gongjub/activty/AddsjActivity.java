/*
 * Screen for adding a book record or editing one that is passed in. Tapping the cover or the book
 * icon records a pending action in type and shows an interstitial ad. When the ad closes, a posted
 * runnable reads type, launches either the image picker or CheckFileActivity, and then resets
 * type. The picker results are written into model. Save checks that the name, book path and cover
 * path are all filled in. It then updates the row by id when editing or inserts a new one, posts
 * RefshEvent and finishes.
 */
package com.sellano.gongjub.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.quexin.pickmedialib.i_2;
import com.quexin.pickmedialib.l_2;
import com.quexin.pickmedialib.m;
import com.quexin.pickmedialib.n;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ViewIds;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.base.BaseActivity;
import com.sellano.gongjub.entity.RefshEvent;
import com.sellano.gongjub.entity.SjModel;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * @describe  添加书籍
 */


public final class AddsjActivity extends AdBaseActivity {

    /**
     * Starts as an empty record; in edit mode it is replaced by the parcelable from the intent.
     */
    private SjModel model = new SjModel();
    /**
     * Registered in initViews. The null checks in onAdClosed cover the case where the launchers
     * are not yet set.
     */
    private ActivityResultLauncher<m> pickImageLauncher;
    // 0：选择封面，1：选择书籍文件，-1：无待处理操作
    private int type = -1;
    /**
     * registerForActivityResult has to be called before the activity is started, so both
     * registrations must stay in the creation path.
     */
    private ActivityResultLauncher<Intent> checkFileLauncher;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addsj;
    }

    @Override
    protected void initViews() {
        ((QMUIAlphaImageButton) findViewCached(ViewIds.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AddsjActivity.this.finish();
            }
        });
        // The "model" extra marks edit mode. The same check in the save handler chooses between
        // update and save.
        if (this.getIntent().hasExtra("model")) {
            Parcelable p = this.getIntent().getParcelableExtra("model");
            this.model = (SjModel) p;
            Glide.with(activity).load(this.model.imagepath)
                    .into((QMUIRadiusImageView2) this.findViewCached(ViewIds.cover));
            ((EditText) findViewCached(ViewIds.inputst)).setText(this.model.name);
            ((ImageView) this.findViewCached(ViewIds.bookIcon)).setImageResource(R.mipmap.launcher_icon);
        }
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.addCover)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The posted runnable in onAdClosed reads type to decide which picker to
                // open.
                AddsjActivity.this.type = 0;
                AddsjActivity.this.showInterstitialAd();
            }
        });
        this.pickImageLauncher = this.registerForActivityResult(new l_2(),
                new ActivityResultCallback<n>() {
                    @Override
                    public final void onActivityResult(n it) {
                        // When d() is true, f() of the first entry in c() is used both as the
                        // displayed cover and as model.imagepath.
                        if (it.d()) {
                            Glide.with(activity).load(((i_2) it.c().get(0)).f())
                                    .into((QMUIRadiusImageView2) findViewCached(ViewIds.cover));
                            AddsjActivity.this.model.imagepath = ((i_2) it.c().get(0)).f();
                        }
                    }
                });
        this.checkFileLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public final void onActivityResult(ActivityResult it) {
                        // -1 is Activity.RESULT_OK. The title and path come from the result
                        // extras, and both become null if the result has no data.
                        if (it.getResultCode() == -1) {
                            ((TextView) AddsjActivity.this.findViewCached(ViewIds.bookTitle)).setText(it.getData() != null ? it.getData().getStringExtra("title") : null);
                            AddsjActivity.this.model.path = it.getData() != null ? it.getData().getStringExtra("path") : null;
                            ((ImageView) findViewCached(ViewIds.bookIcon)).setImageResource(R.mipmap.launcher_icon);
                        }
                    }
                });
        ((ImageView) this.findViewCached(ViewIds.bookIcon)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Same ad-then-pick path as the cover button, but type 1 opens the book file
                // picker.
                AddsjActivity.this.type = 1;
                AddsjActivity.this.showInterstitialAd();
            }
        });
        ((QMUIAlphaImageButton) this.findViewCached(ViewIds.save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EditText inputst = (EditText) AddsjActivity.this.findViewCached(ViewIds.inputst);
                CharSequence text = inputst.getText();
                // Checks run in the order name, book file, cover. The first empty value shows a
                // short toast and stops the save.
                if (text == null || text.length() == 0) {
                    Toast.makeText((Context) AddsjActivity.this, "\u4e66\u7c4d\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a", 0).show();
                    return;
                }
                CharSequence path = AddsjActivity.this.model.path;
                if (path == null || path.length() == 0) {
                    Toast.makeText((Context) AddsjActivity.this, "\u4e66\u7c4d\u4e0d\u80fd\u4e3a\u7a7a", 0).show();
                    return;
                }
                CharSequence imagepath = AddsjActivity.this.model.imagepath;
                if (imagepath == null || imagepath.length() == 0) {
                    Toast.makeText((Context) AddsjActivity.this, "\u4e66\u7c4d\u5c01\u9762\u4e0d\u80fd\u4e3a\u7a7a", 0).show();
                    return;
                }
                model.name = ((EditText) AddsjActivity.this.findViewCached(ViewIds.inputst)).getText().toString();
                // The position is set to 0 on every save, including edits, and the timestamp is
                // set to the current time.
                model.postion = 0;
                model.currenttimemillis = System.currentTimeMillis();
                if (AddsjActivity.this.getIntent().hasExtra("model")) {
                    // Updates the row with the passed model's id, so the record is changed in
                    // place rather than duplicated.
                    AddsjActivity.this.model.update((long) AddsjActivity.this.model.id);
                } else {
                    AddsjActivity.this.model.save();
                }
                // Posted only after the database write, so subscribers that reload see the new or
                // changed record.
                EventBus.getDefault().post(new RefshEvent());
                AddsjActivity.this.finish();
            }
        });
    }

    @Override
    protected void onAdClosed() {
        // The launch is posted to the save button's message queue, so it runs after this callback
        // returns rather than inside it.
        super.onAdClosed();
        java.lang.Runnable runable;
        runable = new java.lang.Runnable() {
            @Override
            public final void run() {
                // Type 0 opens the image picker with the config from j() and k(1). Type 1 opens
                // the file picker. Any other value opens nothing.
                int i = AddsjActivity.this.type;
                if (i != 0) {
                    if (i == 1 && checkFileLauncher != null) {
                        checkFileLauncher.launch(new Intent((Context) AddsjActivity.this.activity, CheckFileActivity.class));
                    }
                } else if (pickImageLauncher != null) {
                    m config = new m();
                    config.j();
                    config.k(1);
                    pickImageLauncher.launch(config);
                }
                // Reset in every case, so an ad that closes with no pending tap opens no picker.
                AddsjActivity.this.type = -1;
            }
        };
        ((QMUIAlphaImageButton) findViewCached(ViewIds.save)).post(runable);
    }

    /**
     * Lazily creates the cache and keeps each view by id. A null lookup is stored, but because the
     * check is on null it is looked up again on the next call.
     */
    public android.view.View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new java.util.HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final SjModel getModel() {
        return model;
    }

    public final ActivityResultLauncher<Intent> getCheckFileLauncher() {
        return checkFileLauncher;
    }

    /**
     * Values other than 0 or 1 make the posted runnable in onAdClosed open nothing.
     */
    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Starts AddsjActivity with sjModel under the "model" key, which puts the screen in edit
         * mode.
         */
        public final void launch(android.content.Context context, SjModel sjModel) {
            AnkoInternals.internalStartActivity(context, AddsjActivity.class, new Pair[]{TuplesKt.to("model", sjModel)});
        }

        /**
         * The marker argument is ignored; this just calls the private constructor.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }

    private HashMap viewCache;
    /**
     * Shared Launcher instance that the static start method delegates to.
     */
    public static final AddsjActivity.Launcher companion = new AddsjActivity.Launcher(null);



    /**
     * Static accessors that return the instance's activity and its pickImageLauncher fields as
     * they are.
     */
    public static final BaseActivity getBaseActivity(AddsjActivity it) {
        BaseActivity activity = it.activity;
        return activity;
    }

    public static final ActivityResultLauncher getPickImageLauncher(AddsjActivity it) {
        ActivityResultLauncher<m> pickImageLauncher = it.pickImageLauncher;
        return pickImageLauncher;
    }

    /**
     * Runs showInterstitialAd on the given instance; type should be set first so the posted runnable knows
     * which picker to open.
     */
    public static final void onTypeChosen(AddsjActivity it) {
        it.showInterstitialAd();
    }

    /**
     * Opens the screen in edit mode for sjModel through the companion launcher.
     */
    public static final void start(android.content.Context context, SjModel sjModel) {
        companion.launch(context, sjModel);
    }
}
