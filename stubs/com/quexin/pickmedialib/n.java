// Stand-in for a media picker library's pick result: the items that came back (none when cancelled).
package com.quexin.pickmedialib;

import java.util.List;

public class n {
    private final List<i_2> items;

    public n(List<i_2> items) {
        this.items = items;
    }

    /**
     * Whether something was picked.
     */
    public boolean d() {
        return !items.isEmpty();
    }

    public List<i_2> c() {
        return items;
    }
}
