// Stand-in for a video player library's player view: a FrameLayout over the platform VideoView that
// plays a raw resource or a uri, carries a controller view on top and can go full screen inside the
// window's content root.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_NATIVE = 1;

    private final VideoView videoView;
    private Uri uri;
    private TxVideoPlayerController controller;
    private Map<String, String> headers;
    private ViewGroup oldParent;
    private int oldIndex;
    private ViewGroup.LayoutParams oldParams;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Only the platform player exists here, so every type plays on it.
     */
    public void setPlayerType(int type) {
    }

    /**
     * Sets the source: a string of digits is a raw resource id of this app, anything else a uri.
     */
    public void l(String url, Map<String, String> headers) {
        this.headers = headers;
        // The public player hands the url string to the media player as a Uri as it stands;
        // turning a string of digits into an android.resource uri happens only in this stub.
        uri = url.matches("\\d+") ? Uri.parse("android.resource://" + getContext().getPackageName() + "/" + url)
                : Uri.parse(url);
    }

    public void setController(TxVideoPlayerController controller) {
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.player = this;
        this.controller = controller;
    }

    public void start() {
        f_2.a().current = this;
        if (headers == null) {
            videoView.setVideoURI(uri);
        } else {
            videoView.setVideoURI(uri, headers);
        }
        videoView.start();
    }

    /**
     * Whether the player is in full screen.
     */
    public boolean b() {
        return oldParent != null;
    }

    /**
     * Leaves full screen, back into the old parent at the old place; returns whether it was in it.
     */
    public boolean c() {
        if (oldParent == null) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        oldParent.addView(this, oldIndex, oldParams);
        oldParent = null;
        controller.showState();
        return true;
    }

    /**
     * Moves this view into the window's content root, filling it.
     */
    void enterFullScreen() {
        // When the public player enters full screen, it also turns the activity to landscape and
        // hides the action bar; this stub only moves the view into the content root.
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        oldParent = (ViewGroup) getParent();
        oldIndex = oldParent.indexOfChild(this);
        oldParams = getLayoutParams();
        oldParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        controller.showState();
    }

    /**
     * Stops playback and lets go of the source.
     */
    void release() {
        videoView.stopPlayback();
    }
}
