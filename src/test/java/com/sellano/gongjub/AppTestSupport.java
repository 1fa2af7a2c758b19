/*
 * Offers static helpers for Robolectric tests: drive the main looper, find text views and tap
 * them, rebuild screens from the intents they sent, and save screenshots. Every tap and launch
 * idles the main looper afterwards, so posted work has run before a test checks the result.
 * Lookups fail with an AssertionError instead of returning null.
 */
package com.sellano.gongjub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the app's tests: run the main looper, find and tap views, follow started screens. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static void idle() {
        // Runs all tasks already queued on the paused main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work off the main thread included). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Tries for at most 500 rounds of 10 ms plus an idle each, so about five seconds. This
        // gives background threads, such as the book import, time to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test when the condition still does not hold after the last round.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The view of the activity's fragment of the given type. */
    public static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the first matching fragment's view, which can be null if its view has not been
        // created.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts shown under root. */
    public static List<String> shown(View root) {
        List<String> strings = new ArrayList<>();
        // Uses the same filter as texts, so only visible, non-empty texts are listed.
        for (TextView view : texts(root)) {
            strings.add(view.getText().toString());
        }
        return strings;
    }

    /** The title in the screen's top bar. */
    public static String title(Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitleView().getText().toString();
    }

    /** Builds and starts the activity that the intent names, as the system would: with a parcelled copy of it. */
    public static Activity launch(Intent sent) throws Exception {
        // Writing the intent into a Parcel and reading it back means extras must survive
        // parcelling, for example a BookModel or SjModel extra goes through its writeToParcel and
        // CREATOR.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Lets the app's Parcelable extras be found when the new activity reads them.
        intent.setExtrasClassLoader(type.getClassLoader());
        // setup takes the activity through creation, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the activity started last, or fails when it started none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails when no start request was recorded.
        assertTrue("no activity started from " + from, intent != null);
        return launch(intent);
    }

    /** The text views under root, in layout order, that show some text. */
    public static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        // A view counts only when it has text and is shown, meaning it and all its ancestors are
        // visible.
        if (root instanceof TextView && ((TextView) root).getText().length() > 0 && root.isShown()) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            // Depth-first, so children are listed in layout order after their parent.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps the first shown view under root whose text is the given text. */
    public static void tapText(View root, String text) {
        for (TextView view : texts(root)) {
            // contentEquals compares the characters even when getText returns a styled
            // CharSequence rather than a String.
            if (text.contentEquals(view.getText())) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    public static Dialog latestDialog() {
        // Fails unless the latest dialog exists and is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Taps a button of the dialog that is showing. */
    public static void tapDialog(String text) {
        // Searches the dialog's own window, since its buttons are not in the activity's view tree.
        tapText(latestDialog().getWindow().getDecorView(), text);
    }

    /** Draws a laid-out view into target/screenshots/NAME.png. */
    public static File save(View view, String name) throws Exception {
        // The view must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // The test fails if PNG encoding reports failure.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("screenshot " + out.getPath());
        return out;
    }
}
