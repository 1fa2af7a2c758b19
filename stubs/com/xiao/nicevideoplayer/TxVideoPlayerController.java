// Stand-in for a video player library's controller: a layer over the video with a title at the top and
// a "全屏" button that takes the player into full screen (and out of it).
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView fullScreen;
    NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        title = label(context, Gravity.TOP);
        fullScreen = label(context, Gravity.BOTTOM | Gravity.END);
        fullScreen.setText("全屏");
        fullScreen.setOnClickListener(v -> {
            if (!player.c()) {
                player.enterFullScreen();
            }
        });
    }

    /**
     * The full-screen button's word for the player's present state.
     */
    void showState() {
        fullScreen.setText(player.b() ? "退出全屏" : "全屏");
    }

    private TextView label(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x66000000);
        view.setPadding(24, 12, 24, 12);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
