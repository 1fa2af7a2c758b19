/*
 * Toggles the device torch from a single button, animating the button up when turning on and back
 * down when turning off. The torchOn flag decides which branch each click takes and is flipped at
 * the end of that branch. Views come from the ButterKnife binding, and the CameraManager is
 * fetched once in initViews before the click listener can use it.
 */
package com.sellano.gongjub.activty;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;

public class ShouDianTongActivity extends AdBaseActivity {
    /**
     * Starts false, so the first click takes the on branch.
     */
    protected boolean torchOn = false;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.common)
    ImageView torchButton;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    /**
     * Set in initViews from CAMERA_SERVICE; the click listener relies on it already being set.
     */
    private CameraManager cameraManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoudiantong;
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    protected void initViews() {

        topbar.setTitle("手电筒");
        topbar.addLeftBackImageButton().setOnClickListener(this::closeActivity);

        showBanner(bannerView, bannerView2);

        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        torchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (torchOn == false) {
                    //向上移动动画
                    try {
                        // Moves the button up by half its own height over one second. fillAfter
                        // keeps it at the raised position once the animation ends.
                        AnimationSet set = new AnimationSet(true);
                        set.setFillAfter(true);
                        TranslateAnimation aa = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -0.5f);
                        aa.setDuration(1000);
                        set.setFillAfter(true);

                        set.addAnimation(aa);

                        torchButton.startAnimation(set);
                        // The camera id "0" is passed as a fixed string. A CameraAccessException
                        // is only printed, and torchOn is set after the try block either way.
                        cameraManager.setTorchMode("0", true);

                    } catch (CameraAccessException e) {
                        e.printStackTrace();

                    }
                    torchOn = true;
                } else {
                    //向下移动动画
                    try {
                        AnimationSet set = new AnimationSet(true);
                        // This 0-to-0 translation replaces the raised animation. With fillAfter it
                        // keeps the button at its resting position for the two-second duration and
                        // afterwards.
                        TranslateAnimation aa = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                        aa.setDuration(2000);
                        set.setFillAfter(true);

                        set.addAnimation(aa);

                        torchButton.startAnimation(set);
                        cameraManager.setTorchMode("0", false);

                    } catch (CameraAccessException e) {
                        e.printStackTrace();

                    }
                    torchOn = false;
                }
            }
        });
    }
}
