/*
 * Plays one video in a NiceVideoPlayer with a TxVideoPlayerController, taking its title and source
 * string from the starting Intent. initViews only delegates to initPlayer, which sets up the top
 * bar, player and controller, starts playback and then shows the banner. onDestroy calls
 * f_2.a().b() before the base teardown.
 */
package com.sellano.gongjub.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.f_2;
import com.sellano.gongjub.R;
import com.sellano.gongjub.ad.AdBaseActivity;

public class SimplePlayer extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    private void initPlayer() {
        // Either extra may be null if the caller left it out. title goes to both the top bar and
        // the controller; rawId goes to videoPlayer.l.
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // The close button is added on the right with its own id, and tapping it finishes the
        // activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::closeActivity);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE); // IjkPlayer或者MediaPlayer
        videoPlayer.l(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        showBanner(bannerView);
    }

    private void closeActivity(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        f_2.a().b();
        super.onDestroy();
    }

    /**
     * While videoPlayer.b() is true, back goes to videoPlayer.c() instead of the default. The null
     * check covers back running before binding.
     */
    @Override
    public void onBackPressed() {
        if (videoPlayer != null && videoPlayer.b()) {
            videoPlayer.c();
        } else {
            super.onBackPressed();
        }
    }
}
