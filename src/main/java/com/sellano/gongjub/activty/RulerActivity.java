/*
 * Shows an on-screen ruler over an optional live camera image. initViews wires the top bar, the
 * banners, a radio group that sets the RulerView unit type, and a switch that starts the camera
 * request flow. Turning the switch on goes through requestCameraPermission, whose callback either
 * opens the preview or shows a dialog, at most once per request. Turning it off hides the
 * TextureView. Views are looked up through a per-activity id cache, and the single CameraPreview
 * is stopped and dropped in onDestroy.
 */
package com.sellano.gongjub.activty;

import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ViewIds;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.camera.CameraPreview;
import com.sellano.gongjub.view.ruler.RulerView;

import java.util.HashMap;
import java.util.List;

public final class RulerActivity extends AdBaseActivity {
    /**
     * Created on the first call to showCameraPreview and reused after that. It is null before that
     * call and again after onDestroy.
     */
    private CameraPreview cameraPreview;
    /**
     * Created lazily; maps each view id to the View found for it, as described at
     * _$_findCachedViewById.
     */
    private HashMap viewCache;

    /**
     * These static bridges let the anonymous permission and switch callbacks reach the private
     * methods below. Each one forwards to exactly one of them.
     */
    public static final void access$openCameraPreview(RulerActivity rulerActivity) {
        rulerActivity.showCameraPreview();
    }

    public static final void access$promptCameraPermission(RulerActivity rulerActivity) {
        rulerActivity.showPermissionDialog();
    }

    public static final void access$requestCameraFromSwitch(RulerActivity rulerActivity) {
        rulerActivity.requestCameraPermission();
    }

    /**
     * Makes the TextureView visible on every call but builds and starts a CameraPreview only when
     * none exists. A second switch-on after hiding therefore reuses the existing preview instead
     * of creating another.
     */
    private final void showCameraPreview() {

        TextureView textureView = (TextureView) _$_findCachedViewById(ViewIds.textureView);
        textureView.setVisibility(View.VISIBLE);
        if (cameraPreview == null) {
            textureView = (TextureView) _$_findCachedViewById(ViewIds.textureView);
            CameraPreview cameraPreview = new CameraPreview(this, textureView);
            this.cameraPreview = cameraPreview;
            if (cameraPreview != null) {
                cameraPreview.start();
            }
        }
    }

    /**
     * Unchecking the switch first also fires the switch listener with false, which hides the
     * TextureView, so no camera image shows while the dialog is up.
     */
    private final void showPermissionDialog() {
        SwitchCompat switchCompat = (SwitchCompat) _$_findCachedViewById(ViewIds.switchCamera);
        switchCompat.setChecked(false);
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("未授予相机权限，无法打开摄像头，是否去授权？");
        builder.addAction("否", DismissListener.INSTANCE);
        builder.addAction("是", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                // Only the positive action reaches this point. The dialog is dismissed before the
                // activity is handed to j_2.h.
                g.c.a.j_2.h(RulerActivity.this);
            }
        });
        builder.show();
    }

    /**
     * Each call builds a new request for the CAMERA permission string and a new callback, so
     * promptShown starts out false every time the switch is turned on.
     */
    private final void requestCameraPermission() {
        g.c.a.j_2 request = g.c.a.j_2.k(this);
        request.e("android.permission.CAMERA");
        request.f(new g.c.a.d_2() {
            // Keeps a and b from both showing the dialog for the same request. Whichever shows it
            // first sets the flag, and any later call skips the prompt.
            private boolean promptShown;

            @Override
            public void a(List<String> list, boolean z) {
                // When z is true the preview opens. When z is false the dialog is shown, unless
                // this callback has already shown it.
                if (z) {
                    RulerActivity.access$openCameraPreview(RulerActivity.this);
                } else if (!this.promptShown) {
                    RulerActivity.access$promptCameraPermission(RulerActivity.this);
                    promptShown = true;
                }
            }

            @Override
            public void b(List<String> list, boolean z) {
                if (!this.promptShown) {
                    RulerActivity.access$promptCameraPermission(RulerActivity.this);
                    promptShown = true;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruler;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).setTitle("直尺");
        ((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RulerActivity.this.finish();
            }
        });
        showBanner((FrameLayout) _$_findCachedViewById(ViewIds.bannerView), (FrameLayout) _$_findCachedViewById(ViewIds.bannerView2));
        ((RadioGroup) _$_findCachedViewById(ViewIds.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup radioGroup, int i) {
                RulerView rulerView;
                // Any checked id other than rb_ruler1 selects unit type 1, including -1 when the
                // group is cleared. The return keeps the first branch from falling through to the
                // second.
                if (i == R.id.rb_ruler1) {
                    rulerView = (RulerView) RulerActivity.this._$_findCachedViewById(ViewIds.rulerView);
                    rulerView.setUnitType(0);
                    return;
                }
                rulerView = (RulerView) RulerActivity.this._$_findCachedViewById(ViewIds.rulerView);
                rulerView.setUnitType(1);
            }
        });
        ((SwitchCompat) _$_findCachedViewById(ViewIds.switchCamera)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (z) {
                    RulerActivity.access$requestCameraFromSwitch(RulerActivity.this);
                    return;
                }
                // Switching off only hides the view. cameraPreview stays in place and is stopped
                // in onDestroy.
                TextureView textureView = (TextureView) RulerActivity.this._$_findCachedViewById(ViewIds.textureView);
                textureView.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Looks up a view once per id and returns the cached instance on later calls. A null result is
     * stored too, but get then returns null, so that id is looked up again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        view = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the preview through a local copy, then clears the field, so a later
        // showCameraPreview would build a new preview rather than reuse the stopped one.
        CameraPreview cameraPreview = this.cameraPreview;
        if (cameraPreview != null) {
            cameraPreview.stop();
        }
        this.cameraPreview = null;
    }
}
