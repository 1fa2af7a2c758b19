/*
 * Shows the first-start privacy dialog until the user agrees. The "agreed" flag in the "privacy"
 * preferences file records the answer, and the listener reports it.
 */
package com.sellano.gongjub.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.sellano.gongjub.R;

/**
 * The privacy notice of the first start. Once it has been agreed to, it shows nothing again.
 */
public final class PrivacyGate {
    private static final String KEY_AGREED = "agreed";

    public interface PrivacyGateListener {
        void onAgree();

        void onRefuse();
    }

    private PrivacyGate() {
    }

    /**
     * Returns true when the dialog is shown; the listener then hears the user's answer.
     */
    public static boolean showIfNeeded(Activity activity, final PrivacyGateListener listener) {
        // The same preferences object is used below to save the answer.
        final SharedPreferences preferences = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (preferences.getBoolean(KEY_AGREED, false)) {
            return false;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("隐私政策")
                .setMessage(activity.getString(R.string.privacy_notice))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("不同意", (dialog, index) -> {
                    dialog.dismiss();
                    // A refusal saves nothing, so the dialog appears again on the next call.
                    listener.onRefuse();
                })
                .addAction("同意", (dialog, index) -> {
                    dialog.dismiss();
                    // The flag is saved before onAgree runs, so a listener that calls showIfNeeded
                    // again gets false.
                    preferences.edit().putBoolean(KEY_AGREED, true).apply();
                    listener.onAgree();
                })
                .show();
        return true;
    }
}
