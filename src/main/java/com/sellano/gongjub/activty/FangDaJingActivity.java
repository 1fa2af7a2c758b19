/*
 * Magnifier screen that fills a frame with a MagnifierView driven by the device camera. A seek bar
 * sets the zoom, and the dongjie button freezes the image. initViews asks for the camera
 * permission through PermissionHelper, and only onGranted opens the camera, adds the view and
 * sizes the seek bar from the camera's maximum zoom. Freezing stops the preview and hides the seek
 * bar, unfreezing restarts and shows both, and onDestroy releases the camera.
 */
package com.sellano.gongjub.activty;

import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;
import com.sellano.gongjub.util.PermissionHelper;
import com.sellano.gongjub.whiteboard.view.MagnifierView;

/**
 * 放大镜
 */
public class FangDaJingActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.fl_magnifier)
    FrameLayout fl_magnifier;

    @BindView(R.id.seekbar)
    SeekBar seekbar;

    @BindView(R.id.dongjie)
    QMUIAlphaImageButton dongjie;

    private Camera camera;
    private MagnifierView magnifierView;
    /**
     * Also mirrored in the button's selected state so it is drawn as pressed while frozen.
     */
    private boolean isFrozen = false; //是否选择
    private int maxZoom = 0;
    private Camera.Parameters cameraParams;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fdj;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("放大镜");
        topbar.addLeftBackImageButton().setOnClickListener(v-> onBackClick(v));
        requestCameraPermission(); //申请打开摄像头
        ViewGroup bannerView = findViewById(R.id.bannerView);
        showBanner(bannerView);
    }

    private void requestCameraPermission() {
        PermissionHelper.request(context, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                startMagnifier();
            }
        }, "android.permission.CAMERA");
    }

    /**
     * Camera.open returns null when there is no back-facing camera; if it throws, the trace is
     * printed and the field keeps its earlier value.
     */
    private Camera openCamera() {
        try {
            camera = Camera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return camera;
    }

    private void startMagnifier() {
        camera = openCamera();
        // Without a camera nothing is added and the seek bar gets no listener.
        if (camera != null) {
            magnifierView = new MagnifierView(context, camera);
            // Clearing first keeps a repeated grant from stacking a second MagnifierView.
            fl_magnifier.removeAllViews();
            fl_magnifier.addView(magnifierView);
            cameraParams = camera.getParameters();
            maxZoom = cameraParams.getMaxZoom(); // 获取最大缩放倍数
            // The seek bar runs from 0 to maxZoom, the same zoom indices the camera accepts; a
            // maxZoom of 30 gives 31 positions.
            seekbar.setMax(maxZoom); // 设置SeekBar的最大值为最大缩放倍数
            setupSeekBar();
        }
    }

    private void setupSeekBar() {
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Zoom is applied once when the drag ends, reusing the Parameters object read in
            // startMagnifier.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (camera != null) {
                    int progress = seekBar.getProgress();
                    // 设置相机参数中的缩放倍数
                    cameraParams.setZoom(progress);
                    camera.setParameters(cameraParams);
                }
            }
        });
    }

    private void toggleFreeze() {
        // Toggle the freeze state
        if (!isFrozen) {
            dongjie.setSelected(true);
            isFrozen = true;
            if (camera != null) {
                camera.stopPreview();
            }
            seekbar.setVisibility(View.GONE);
        } else {
            dongjie.setSelected(false);
            isFrozen = false;
            if (camera != null) {
                camera.startPreview();
            }
            seekbar.setVisibility(View.VISIBLE);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Carries no ids; the binding class attaches it to the dongjie button.
     */
    @OnClick
    public void onClick(View view) {
        toggleFreeze();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
