/*
 * Starts the app from its launch intent and follows the first-run path. StartActivity shows the
 * privacy dialog, agreeing leads through LauncherActivity to MainActivity, and refusing closes it.
 * The first test also checks the five tab labels and prints them with the texts of the 首页 page. It
 * saves a screenshot of the dialog and of each tab, and the fixed screen size and native graphics
 * give those images real pixels. The agreement is remembered, so a second start in the same test
 * skips the dialog.
 */
package com.sellano.gongjub;

import static com.sellano.gongjub.AppTestSupport.idle;
import static com.sellano.gongjub.AppTestSupport.launch;
import static com.sellano.gongjub.AppTestSupport.latestDialog;
import static com.sellano.gongjub.AppTestSupport.next;
import static com.sellano.gongjub.AppTestSupport.save;
import static com.sellano.gongjub.AppTestSupport.tapDialog;
import static com.sellano.gongjub.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sellano.gongjub.activty.LauncherActivity;
import com.sellano.gongjub.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: the manifest's application, then its launcher activity. The
 * README's start command runs this class; it prints what MainActivity shows and saves screenshots.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {

    /**
     * Asserts the manifest's application class is App, then launches whatever activity the
     * package's launch intent resolves to.
     */
    private static Activity startFromLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void firstStartAgreesThenReachesMainAndLaterStartsSkipTheGate() throws Exception {
        Activity start = startFromLauncher();
        assertTrue(start instanceof StartActivity);
        // The dialog is saved as an image before it is answered.
        save(latestDialog().getWindow().getDecorView(), "privacy_dialog");
        tapDialog("同意");
        Activity launcher = next(start);
        assertTrue(launcher instanceof LauncherActivity);
        Activity main = next(launcher);
        assertTrue(main instanceof MainActivity);

        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        String[] labels = {"首页", "读书记录", "书城", "阅读助手", "我的"};
        assertEquals(labels.length, tabs.getTabCount());
        StringBuilder shown = new StringBuilder("MainActivity tabs:");
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], tabs.getTab(i).getText().toString());
            shown.append(' ').append(tabs.getTab(i).getText());
        }
        shown.append("\n首页 shows:");
        // Only the first pager child, the 首页 page, is listed, with line breaks replaced so the
        // printed summary stays on one line.
        for (TextView view : texts(pager.getChildAt(0))) {
            shown.append(" [").append(view.getText().toString().replace('\n', ' ')).append(']');
        }
        System.out.println(shown);
        save(main.getWindow().getDecorView(), "main_home");
        // Each later tab is selected in turn, and the pager must move to the same index before its
        // screenshot is saved as main_tab2 to main_tab5.
        for (int i = 1; i < labels.length; i++) {
            tabs.selectTab(i);
            idle();
            assertEquals(i, pager.getCurrentItem());
            save(main.getWindow().getDecorView(), "main_tab" + (i + 1));
        }

        // A later start skips the dialog and goes straight on.
        Activity again = startFromLauncher();
        // The stored agreement makes StartActivity finish itself straight away, and next must
        // still find LauncherActivity started.
        assertTrue(again.isFinishing());
        assertTrue(next(again) instanceof LauncherActivity);
    }

    @Test
    public void refusingThePrivacyNoticeClosesTheApp() throws Exception {
        Activity start = startFromLauncher();
        tapDialog("不同意");
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
    }
}
