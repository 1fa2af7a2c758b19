/*
 * Exercises the user's own books, stored as SjModel rows in LitePal, across the shelf
 * (HomeFrament), the reading history (Tab2Frament), the add and edit screen, the reader and the
 * text-file picker. Each test gets a fresh MainActivity from startMain, and closeMain destroys it.
 * book writes rows directly, and then a RefshEvent or RefshEvent2 posted on EventBus makes the
 * shelf or the history reload. names reads the titles actually laid out in a RecyclerView, and
 * saved reads the table back newest id first, so each check compares what is shown with what is
 * stored.
 */
package com.sellano.gongjub;

import static com.sellano.gongjub.AppTestSupport.idle;
import static com.sellano.gongjub.AppTestSupport.tap;
import static com.sellano.gongjub.AppTestSupport.launch;
import static com.sellano.gongjub.AppTestSupport.next;
import static com.sellano.gongjub.AppTestSupport.page;
import static com.sellano.gongjub.AppTestSupport.shown;
import static com.sellano.gongjub.AppTestSupport.tapDialog;
import static com.sellano.gongjub.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nurmemet.readbook.widget.NurReaderView;
import com.sellano.gongjub.activty.AddsjActivity;
import com.sellano.gongjub.activty.CheckFileActivity;
import com.sellano.gongjub.activty.TurnBookActivity;
import com.sellano.gongjub.b.DocumentAdapter;
import com.sellano.gongjub.entity.DocumentModel;
import com.sellano.gongjub.entity.RefshEvent;
import com.sellano.gongjub.entity.RefshEvent2;
import com.sellano.gongjub.entity.SjModel;
import com.sellano.gongjub.fragment.HomeFrament;
import com.sellano.gongjub.fragment.Tab2Frament;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The user's own books: shelf, add and edit, delete, reader, reading history and the file list. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMain() {
        // setup takes the activity through create, start and resume, so its pages exist before
        // each test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    @After
    public void closeMain() {
        controller.destroy();
    }

    /**
     * Saves the row at once and returns it. The cover is a content URI built from the name,
     * postion is the stored page index (0 means unread), and time becomes currenttimemillis.
     */
    private static SjModel book(String name, String path, int postion, long time) {
        SjModel model = new SjModel();
        model.name = name;
        model.path = path;
        model.imagepath = "content://covers/" + name;
        model.postion = postion;
        model.currenttimemillis = time;
        model.save();
        return model;
    }

    private static List<SjModel> saved() {
        // Highest id first, so get(0) is the row saved last.
        return LitePal.order("id desc").find(SjModel.class);
    }

    private RecyclerView list(Class<? extends Fragment> page) {
        return page(main, page).findViewById(R.id.rv);
    }

    /**
     * Reads only laid-out rows, after idle lets a pending refresh rebind them; rows with no name
     * view are skipped.
     */
    private static List<String> names(RecyclerView list) {
        idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void homeListsSavedBooksNewestFirstOrTheEmptyView() {
        assertTrue(shown(page(main, HomeFrament.class)).contains("暂无数据"));
        book("甲", "/a.txt", 0, 1);
        book("乙", "/b.txt", 0, 2);
        // The shelf reloads only on a RefshEvent; 乙 was saved second and with the larger time, so
        // it leads under either newest-first order.
        EventBus.getDefault().post(new RefshEvent());
        assertEquals(Arrays.asList("乙", "甲"), names(list(HomeFrament.class)));
    }

    /** What the all-files access page sets. */
    private void allFilesAccess(int mode) {
        // Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package, the value the
        // add button's access check depends on in these tests.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    @Test
    public void addingABookChecksNameFileAndCoverInTurnThenSaves() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        allFilesAccess(AppOpsManager.MODE_DEFAULT);
        View qib2 = page(main, HomeFrament.class).findViewById(R.id.qib2);
        tap(qib2);
        // Without access, the add button sends the user to the all-files access page for this
        // package instead of the add screen.
        Intent access = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, access.getAction());
        assertEquals("package:" + app.getPackageName(), access.getDataString());
        shadowOf(main).receiveResult(access, Activity.RESULT_CANCELED, null);
        // The same intent also sits in the plain started list and nothing follows it, so coming
        // back still without access opens no add screen.
        assertEquals(access, shadowOf(main).getNextStartedActivity());
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(qib2);
        access = shadowOf(main).getNextStartedActivityForResult().intent;
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The result is cancelled yet the add screen opens, because on return the app checks the
        // access itself rather than the result code.
        shadowOf(main).receiveResult(access, Activity.RESULT_CANCELED, null);
        Activity add = next(main);
        assertTrue(add instanceof AddsjActivity);
        View save = add.findViewById(R.id.save);

        // Save checks the fields in a fixed order (name, then book file, then cover) and toasts
        // the first one not set; nothing is stored until all three are present.
        tap(save);
        assertEquals("书籍名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.inputst)).setText("新书");
        tap(save);
        assertEquals("书籍不能为空", ShadowToast.getTextOfLatestToast());

        tap(add.findViewById(R.id.bookIcon));
        Intent chooser = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(CheckFileActivity.class.getName(), chooser.getComponent().getClassName());
        // CheckFileActivity answers with extras title and path; the title is shown at once and the
        // path is stored on save.
        shadowOf(add).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("title", "a.txt").putExtra("path", "/books/a.txt"));
        assertEquals("a.txt", ((TextView) add.findViewById(R.id.bookTitle)).getText().toString());
        tap(save);
        assertEquals("书籍封面不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(saved().isEmpty());

        tap(add.findViewById(R.id.addCover));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The picker returns the image as the result's data URI, which becomes imagepath.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        tap(save);
        assertTrue(add.isFinishing());
        SjModel book = saved().get(0);
        assertEquals(Arrays.asList("新书", "/books/a.txt", "content://media/1"), Arrays.asList(book.name, book.path, book.imagepath));
        assertEquals(Arrays.asList("新书"), names(list(HomeFrament.class)));
        // The cover URI also ends up as the first persisted URI permission.
        assertEquals(Uri.parse("content://media/1"), app.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }

    @Test
    public void aRowOpensItsBookForEditingAndDeleteAsksFirst() throws Exception {
        // postion 3 marks the book as read, so the checks after saving show what editing does to
        // it.
        book("旧名", "/a.txt", 3, 1);
        EventBus.getDefault().post(new RefshEvent());
        RecyclerView rows = list(HomeFrament.class);
        idle();
        tap(rows.getChildAt(0));
        Activity edit = next(main);
        EditText name = edit.findViewById(R.id.inputst);
        assertEquals("旧名", name.getText().toString());
        name.setText("新名");
        tap(edit.findViewById(R.id.save));
        // Editing updates the same row instead of adding one, and the stored postion goes back to
        // 0.
        assertEquals(1, saved().size());
        assertEquals("新名", saved().get(0).name);
        assertEquals(0, saved().get(0).postion);
        assertEquals(Arrays.asList("新名"), names(rows));

        book("读过", "/b.txt", 2, 2);
        EventBus.getDefault().post(new RefshEvent());
        // RefshEvent2 reloads the history, which lists only rows with a non-zero postion: 读过 at 2
        // appears, and 新名 at 0 does not.
        EventBus.getDefault().post(new RefshEvent2());
        assertEquals(Arrays.asList("读过"), names(list(Tab2Frament.class)));
        // The delete icon stays hidden until qibedit puts the shelf into edit mode.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.ivdel).getVisibility());
        tap(page(main, HomeFrament.class).findViewById(R.id.qibedit));
        idle();
        View delete = rows.getChildAt(0).findViewById(R.id.ivdel);
        assertEquals(View.VISIBLE, delete.getVisibility());
        tap(delete);
        // Cancelling keeps both rows; after confirming, the row is gone from the table and from
        // both lists.
        tapDialog("取消");
        assertEquals(2, saved().size());
        tap(delete);
        tapDialog("确认");
        assertEquals(1, saved().size());
        assertEquals(Arrays.asList("新名"), names(rows));
        assertTrue(names(list(Tab2Frament.class)).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void theReaderCutsPagesThatFitRecordsTurnsAndReopensAtTheSavedPage() throws Exception {
        // Sixty lines of mixed Chinese and Latin text make the book long enough for more than two
        // pages on the fixed 360 by 640 dp screen, with native graphics measuring the text for
        // real.
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 60; i++) {
            text.append("第").append(i).append("行：春风吹过山岗, the river runs along the bank，书里的一句话。\n");
        }
        File file = new File(app.getFilesDir(), "book.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.toString().getBytes("UTF-8"));
        }
        book("书", file.getPath(), 0, 1);
        EventBus.getDefault().post(new RefshEvent());
        RecyclerView rows = list(HomeFrament.class);
        idle();
        tap(rows.getChildAt(0).findViewById(R.id.qibljyd));
        Activity reader = next(main);
        assertTrue(reader instanceof TurnBookActivity);
        NurReaderView view = reader.findViewById(R.id.nurReaderView);
        int inner = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        List<String> pages = new ArrayList<>();
        // Pages are collected until a tap no longer changes the text, so the last page is recorded
        // once and the loop stops there.
        while (pages.isEmpty() || !pages.get(pages.size() - 1).equals(view.getText().toString())) {
            Layout layout = view.getLayout();
            pages.add(view.getText().toString());
            // the bottom of the line that holds the page's last character
            int bottom = layout.getLineBottom(layout.getLineForOffset(pages.get(pages.size() - 1).length() - 1));
            // The line holding the page's last character must end within the height less padding,
            // so no page is cut off at the bottom.
            assertTrue(bottom + " > " + inner, bottom <= inner);
            long now = SystemClock.uptimeMillis();
            // A tap at 80 percent of the width, on the right side, turns to the next page.
            float x = view.getWidth() * 0.8f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 100, 0));
            idle();
        }
        assertTrue(pages.size() > 2);
        // Joined in order, the pages must give back the file exactly, with nothing dropped or
        // repeated at the cuts.
        assertEquals(text.toString(), String.join("", pages));
        // The reader stores the index of the last page shown; since that index is above zero, the
        // book now appears in the history.
        assertEquals(pages.size() - 1, saved().get(0).postion);
        assertEquals(Arrays.asList("书"), names(list(Tab2Frament.class)));

        reader.finish();
        tap(rows.getChildAt(0).findViewById(R.id.qibljyd));
        Activity again = next(main);
        // Reopening from the shelf starts at the stored page, the last one read.
        assertEquals(pages.get(pages.size() - 1), ((TextView) again.findViewById(R.id.nurReaderView)).getText().toString());
    }

    @Test
    public void readingHistoryListsReadBooksLastReadFirst() throws Exception {
        // 未读 has postion 0 and is left out. Of the two read books, 晚 has the larger time (200
        // against 100), so it comes first.
        book("未读", "/a.txt", 0, 300);
        book("早", "/b.txt", 2, 100);
        book("晚", "/c.txt", 1, 200);
        EventBus.getDefault().post(new RefshEvent2());
        RecyclerView rows = list(Tab2Frament.class);
        assertEquals(Arrays.asList("晚", "早"), names(rows));
        tap(rows.getChildAt(0).findViewById(R.id.qibljyd));
        Intent read = shadowOf(main).getNextStartedActivity();
        assertEquals("晚", read.<SjModel>getParcelableExtra("model").name);
    }

    @Test
    public void theFileListShowsOnlyTxtFilesAndReturnsTheTappedOne() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // x.txt is a directory holding inner.txt; b.TXT and c.md are plain files.
        for (String name : new String[]{"a.txt", "b.TXT", "c.md", "x.txt/inner.txt"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            new FileOutputStream(file).close();
        }
        Activity check = Robolectric.buildActivity(CheckFileActivity.class).setup().get();
        RecyclerView rows = check.findViewById(R.id.list);
        DocumentAdapter adapter = (DocumentAdapter) rows.getAdapter();
        waitUntil(() -> adapter.getData().size() >= 2);
        HashSet<String> titles = new HashSet<>();
        for (DocumentModel model : adapter.getData()) {
            titles.add(model.getTitle());
        }
        // Only files whose names end in lower-case .txt are listed, so b.TXT and c.md are left
        // out. The x.txt directory is not a row, yet its inner.txt is found.
        assertEquals(new HashSet<>(Arrays.asList("a.txt", "inner.txt")), titles);

        // The order of the two rows is not fixed, so the index of a.txt is looked up first.
        int position = adapter.getData().get(0).getTitle().equals("a.txt") ? 0 : 1;
        idle();
        tap(rows.findViewHolderForAdapterPosition(position).itemView);
        assertTrue(check.isFinishing());
        // Picking a row finishes with RESULT_OK and puts the file's name and full path in the
        // extras title and path, the pair the add screen reads.
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertEquals("a.txt", shadowOf(check).getResultIntent().getStringExtra("title"));
        assertEquals(new File(root, "a.txt").getPath(), shadowOf(check).getResultIntent().getStringExtra("path"));
    }
}
