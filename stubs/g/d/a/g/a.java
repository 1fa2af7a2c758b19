// Stand-in for a text reader library's page listener: told the page now shown, the page count and the
// fraction read.
package g.d.a.g;

public interface a {
    void a(int page, int pageCount, float fraction);
}
