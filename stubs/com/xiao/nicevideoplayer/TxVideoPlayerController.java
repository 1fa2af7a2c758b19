// Stand-in for a video player library's controller: a layer over the video with a title at the top and
// a "全屏" button that takes the player into (and out of) full screen.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TxVideoPlayerController extends FrameLayout {
    private final TextView title;
    private final TextView fullScreenButton;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x66000000);
        title.setPadding(pad, pad, pad, pad);
        title.setSingleLine(true);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        fullScreenButton = new TextView(context);
        fullScreenButton.setText("全屏");
        fullScreenButton.setTextColor(Color.WHITE);
        fullScreenButton.setBackgroundColor(0x66000000);
        fullScreenButton.setPadding(pad, pad / 2, pad, pad / 2);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player == null) {
                    return;
                }
                if (player.b()) {
                    player.c();
                } else {
                    player.enterFullScreen();
                }
                fullScreenButton.setText(player.b() ? "退出全屏" : "全屏");
            }
        });
        LayoutParams buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        buttonParams.setMargins(pad, pad, pad, pad);
        addView(fullScreenButton, buttonParams);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    void setPlayer(NiceVideoPlayer player) {
        this.player = player;
    }
}
