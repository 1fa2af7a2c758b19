/*
 * Adds each requested permission to a j_2 built from the context, then passes f a d_2 callback.
 * Callback a calls onGranted only when its all flag is true; callback b is empty, so a denial
 * leaves the caller's callback uncalled.
 */
package com.sellano.gongjub.util;

import android.content.Context;

import g.c.a.d_2;
import g.c.a.j_2;

import java.util.List;

/**
 * Asks for the given permissions and calls onGranted once all of them are granted; a refusal does
 * nothing.
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    private PermissionHelper() {
    }

    public static void request(Context context, final PermissionCallback callback, String... permissions) {
        j_2 request = j_2.k(context);
        for (String permission : permissions) {
            request.e(permission);
        }
        request.f(new d_2() {
            @Override
            public void a(List<String> granted, boolean all) {
                // A partial grant, with all false, does nothing.
                if (all) {
                    callback.onGranted();
                }
            }

            @Override
            public void b(List<String> denied, boolean never) {
            }
        });
    }
}
