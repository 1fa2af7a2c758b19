// Stand-in for a text reader library's reader config: the app subclasses it to give the book's text and
// a heading; it also carries the page style and whether the heading is shown.
package g.d.a.f;

import android.content.Context;

import g.d.a.h.f_2;

public abstract class b {
    private f_2 style;
    private boolean headingShown;

    public b(Context context) {
        style = new f_2(context);
    }

    /**
     * The whole text of the book.
     */
    public abstract String b();

    /**
     * A heading shown above the text when the display flag is on.
     */
    public abstract String e();

    public void g(f_2 style) {
        this.style = style;
    }

    public void h(boolean showHeading) {
        headingShown = showHeading;
    }

    public f_2 getStyle() {
        return style;
    }

    public boolean isHeadingShown() {
        return headingShown;
    }
}
