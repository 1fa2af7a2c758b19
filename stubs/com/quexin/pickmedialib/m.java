// Stand-in for a media picker library's pick options: whether only images may be picked and how many.
package com.quexin.pickmedialib;

public class m {
    boolean imagesOnly;
    int maxCount = 1;

    /**
     * Only images may be picked.
     */
    public m j() {
        imagesOnly = true;
        return this;
    }

    /**
     * At most this many items (at least one).
     */
    public m k(int max) {
        maxCount = Math.max(1, max);
        return this;
    }
}
