// Stand-in for a text reader library's default page style: dark text on a light paper colour.
package g.d.a.h;

import android.content.Context;
import android.util.TypedValue;

public class f_2 {
    /** Text size in sp. */
    public float textSizeSp = 18f;
    public int textColor = 0xFF333333;
    public int backgroundColor = 0xFFF6EFD9;
    /** Line spacing multiplier. */
    public float lineSpacing = 1.4f;
    /** Padding around the page, in pixels. */
    public int padding;

    public f_2(Context context) {
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
    }
}
