// Stand-in for a video player library's player manager: remembers the player that started last, so it
// can be released when its screen closes.
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    NiceVideoPlayer current;

    public static f_2 a() {
        return INSTANCE;
    }

    /**
     * Releases the current player and forgets it.
     */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
