/*
 * Protractor screen that can show a live camera preview, switched on and off by a switch. Turning
 * it on runs requestCameraPermission; its callback opens the camera when its boolean is true and
 * otherwise shows a dialog that unchecks the switch. Turning it off only hides the TextureView,
 * and the CameraPreview keeps running until onDestroy stops it. Views are looked up through
 * findCachedView, and the static run methods only forward to the private ones.
 */
package com.sellano.gongjub.activty;

import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ViewIds;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.camera.CameraPreview;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.HashMap;
import java.util.List;

/**
 * 量角器，带摄像头
 */
public final class CycleRulerActivity extends AdBaseActivity {
    /**
     * Maps a view id to its View, created on first lookup.
     */
    private HashMap viewCache;
    private CameraPreview cameraHelper;

    /**
     * 打开摄像头
     */
    private final void openCamera() {
        // The view is made visible again because switching off only set it to INVISIBLE.
        TextureView textureView2 = (TextureView)this.findCachedView(ViewIds.textureView);
        textureView2.setVisibility(View.VISIBLE);

        // Only the first call creates and starts a CameraPreview; switching off and on later just
        // shows the texture view over the running preview.
        if (this.cameraHelper == null) {
            TextureView textureView = (TextureView)this.findCachedView(ViewIds.textureView);
            this.cameraHelper = new CameraPreview(this, textureView);
            if (this.cameraHelper != null) {
                this.cameraHelper.start();
            }
        }
    }

    /**
     * 显示获取摄像头权限提示
     */
    private final void showCameraPermissionDialog() {
        // Unchecking fires the switch's change listener with false, which hides the texture view.
        SwitchCompat switchCamera = (SwitchCompat)this.findCachedView(ViewIds.switchCamera);
        switchCamera.setChecked(false);

        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("未授予相机权限，无法打开摄像头，是否去授权？");
        // The 否 action only dismisses the dialog through the shared DismissListener.
        builder.addAction("否", DismissListener.INSTANCE);
        builder.addAction("是", new QMUIDialogAction.ActionListener() {
            @Override
            public final void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                j_2.h(CycleRulerActivity.this);
            }
        });
        builder.show();
    }

    /**
     * 请求获取摄像头权限
     */
    private final void requestCameraPermission() {
        j_2 permissions = j_2.k(this);
        permissions.e("android.permission.CAMERA");
        permissions.f(new d_2() {
            // Held per callback object, and a new one is made for each request, so one request
            // shows the dialog at most once even when both a and b run.
            private boolean dialogShown;

            @Override
            public void a(List<String> granted, boolean all) {
                // A true boolean opens the camera; a false one takes the same dialog path as b.
                if (all) {
                    CycleRulerActivity.runOpenCamera(CycleRulerActivity.this);
                } else if (!this.dialogShown) {
                    CycleRulerActivity.runShowPermissionDialog(CycleRulerActivity.this);
                    this.dialogShown = true;
                }

            }

            @Override
            public void b(List<String> denied, boolean never) {
                if (!this.dialogShown) {
                    CycleRulerActivity.runShowPermissionDialog(CycleRulerActivity.this);
                    this.dialogShown = true;
                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cycle_ruler;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).setTitle("量角器");
        ((QMUITopBarLayout)this.findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                CycleRulerActivity.this.finish();
            }
        });
        FrameLayout frameOne = (FrameLayout)this.findCachedView(ViewIds.frameOne);
        FrameLayout frameTwo = (FrameLayout)this.findCachedView(ViewIds.frameTwo);
        this.showBanner(frameOne, frameTwo);
        ((SwitchCompat)this.findCachedView(ViewIds.switchCamera)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    CycleRulerActivity.runRequestPermission(CycleRulerActivity.this);
                } else {
                    TextureView textureView = (TextureView)CycleRulerActivity.this.findCachedView(ViewIds.textureView);
                    textureView.setVisibility(View.INVISIBLE);
                }

            }
        });
    }

    /**
     * On the first call for an id, the lookup misses, so findViewById runs and its result is
     * stored; later calls return the stored View. A null result is stored too, but get returns
     * null for it, so that id is looked up again on each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The preview is stopped before the reference is dropped, since nothing else holds it.
        if (this.cameraHelper != null) {
            this.cameraHelper.stop();
        }

        this.cameraHelper = null;
    }

    public static final void runOpenCamera(CycleRulerActivity activity) {
        activity.openCamera();
    }

    public static final void runShowPermissionDialog(CycleRulerActivity activity) {
        activity.showCameraPermissionDialog();
    }

    public static final void runRequestPermission(CycleRulerActivity activity) {
        activity.requestCameraPermission();
    }
}
