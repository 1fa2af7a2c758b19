// Stand-in for a media picker library's picked item: one picked file, known by its uri string.
package com.quexin.pickmedialib;

public class i_2 {
    private final String uri;

    public i_2(String uri) {
        this.uri = uri;
    }

    public String f() {
        return uri;
    }
}
