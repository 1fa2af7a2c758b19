package com.sellano.gongjub.activty;

import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c;

/**
 * Stateless handler that only closes the dialog, so one shared INSTANCE serves every "否" button.
 */
final class DismissListener implements c.b {
    public static final DismissListener INSTANCE = new DismissListener();

    DismissListener() {
    }

    @Override
    public final void a(b dialog, int i) {
        dialog.dismiss();
    }
}
