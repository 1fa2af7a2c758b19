// Stand-in for a video player library's player manager: remembers the player that started last, so it
// can be released (for example when its screen closes).
package com.xiao.nicevideoplayer;

public class f_2 {
    private static f_2 instance;
    private NiceVideoPlayer current;

    private f_2() {
    }

    public static synchronized f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    /**
     * Releases the current player and forgets it.
     */
    public void b() {
        NiceVideoPlayer player = current;
        current = null;
        if (player != null) {
            player.release();
        }
    }

    // Only one player plays at a time: a new one releases the one before.
    void setCurrent(NiceVideoPlayer player) {
        if (current != null && current != player) {
            b();
        }
        current = player;
    }

    void forget(NiceVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }
}
