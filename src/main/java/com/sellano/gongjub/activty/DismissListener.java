package com.sellano.gongjub.activty;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c;

/**
 * One shared instance serves every caller; it only closes the dialog.
 */
final class DismissListener implements c.b {
    public static final DismissListener instance = new DismissListener();

    @Override
    public final void a(b dialog, int index) {
        dialog.dismiss();
    }
}
