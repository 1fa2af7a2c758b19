// Stand-in for a video player library's player view: a FrameLayout over the platform VideoView that
// plays a raw resource or a uri, carries a controller view on top and can go full screen inside the
// activity's content root.
package com.xiao.nicevideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_NATIVE = 1;

    private final VideoView videoView;
    private int playerType = TYPE_NATIVE;
    private Uri uri;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private boolean fullScreen;
    private ViewGroup oldParent;
    private int oldIndex;
    private ViewGroup.LayoutParams oldParams;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Only the platform player exists here; the type is kept.
     */
    public void setPlayerType(int type) {
        playerType = type;
    }

    /**
     * Sets the source: a string of digits is a raw resource id of this app, anything else a uri.
     */
    public void l(String url, Map<String, String> headers) {
        this.headers = headers;
        if (url == null || url.isEmpty()) {
            uri = null;
        } else if (url.matches("\\d+")) {
            uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + url);
        } else {
            uri = Uri.parse(url);
        }
    }

    public void setController(TxVideoPlayerController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        controller.setPlayer(this);
    }

    public void start() {
        if (uri == null) {
            return;
        }
        f_2.a().setCurrent(this);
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
        return fullScreen;
    }

    /**
     * Leaves full screen: back into the old parent at the old place; returns whether it was in it.
     */
    public boolean c() {
        if (!fullScreen) {
            return false;
        }
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        ((ViewGroup) getParent()).removeView(this);
        oldParent.addView(this, Math.min(oldIndex, oldParent.getChildCount()), oldParams);
        oldParent = null;
        fullScreen = false;
        resume(position, playing);
        return true;
    }

    /**
     * Moves this view into the activity's content root, filling it.
     */
    public void enterFullScreen() {
        Activity activity = activityOf(getContext());
        if (fullScreen || activity == null || !(getParent() instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        int position = videoView.getCurrentPosition();
        boolean playing = videoView.isPlaying();
        oldParent = (ViewGroup) getParent();
        oldIndex = oldParent.indexOfChild(this);
        oldParams = getLayoutParams();
        oldParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreen = true;
        resume(position, playing);
    }

    /**
     * Stops playback and lets go of the source.
     */
    public void release() {
        videoView.stopPlayback();
        f_2.a().forget(this);
    }

    // Moving the view drops its surface; go on from the same place once it is back.
    private void resume(int position, boolean playing) {
        if (position > 0) {
            videoView.seekTo(position);
        }
        if (playing) {
            videoView.start();
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
