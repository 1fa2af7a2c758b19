// Stand-in for the XXPermissions library's request builder: collects permissions, checks them with
// ContextCompat, asks for the missing ones through the activity's Activity Result registry and
// answers a d_2 callback; h(Activity) opens the app's settings page. All-files access
// (MANAGE_EXTERNAL_STORAGE) is asked for on its settings page from Android 11; before it, the two
// storage permissions stand for it.
package g.c.a;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class j_2 {
    private static final String TAG = "j_2";
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final AtomicInteger nextKey = new AtomicInteger();
    private static boolean debug;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private j_2(Context context) {
        this.context = context;
    }

    /**
     * Debug flag: when on, each answer is logged.
     */
    public static void g(boolean debugMode) {
        // In the public XXPermissions, debug mode also checks the request, for example the
        // manifest entries, and throws on misuse; here it only turns on logging.
        debug = debugMode;
    }

    public static j_2 k(Context context) {
        return new j_2(context);
    }

    public j_2 e(String permission) {
        if (MANAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            e(Manifest.permission.READ_EXTERNAL_STORAGE);
            return e(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public void f(final d_2 callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            log("granted already: " + permissions);
            callback.a(new ArrayList<>(permissions), true);
            return;
        }
        // This stub does not look through a ContextWrapper for the activity behind the context.
        // Any context that is not itself a ComponentActivity gets every missing permission as
        // denied, with never false.
        if (!(context instanceof ComponentActivity)) {
            log("cannot ask without an activity: " + missing);
            callback.b(missing, false);
            return;
        }
        final ComponentActivity activity = (ComponentActivity) context;
        if (missing.remove(MANAGE)) {
            // all-files access is granted on its settings page; it is checked again on return
            final List<ActivityResultLauncher<Intent>> page = new ArrayList<>();
            page.add(activity.getActivityResultRegistry().register("j_2#" + nextKey.getAndIncrement(),
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            page.get(0).unregister();
                            ask(activity, missing, callback);
                        }
                    }));
            page.get(0).launch(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
            return;
        }
        ask(activity, missing, callback);
    }

    private boolean granted(String permission) {
        return MANAGE.equals(permission) ? Environment.isExternalStorageManager()
                : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void ask(final ComponentActivity activity, List<String> missing, final d_2 callback) {
        if (missing.isEmpty()) {
            answer(activity, new HashMap<String, Boolean>(), callback);
            return;
        }
        final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(activity.getActivityResultRegistry().register("j_2#" + nextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get(0).unregister();
                        answer(activity, result, callback);
                    }
                }));
        launcher.get(0).launch(missing.toArray(new String[0]));
    }

    private void answer(Activity activity, Map<String, Boolean> result, d_2 callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (Boolean.TRUE.equals(result.get(permission)) || granted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        log("granted " + granted + ", denied " + denied);
        if (denied.isEmpty()) {
            callback.a(granted, true);
            return;
        }
        boolean never = true;
        for (String permission : denied) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                never = false;
            }
        }
        if (!granted.isEmpty()) {
            callback.a(granted, false);
        }
        callback.b(denied, never);
    }

    /**
     * Opens the system settings page of this app, where its permissions can be changed.
     */
    public static void h(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
