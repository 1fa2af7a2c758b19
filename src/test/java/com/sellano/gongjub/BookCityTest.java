/*
 * Checks the 书城 tab against the bundled books of type 小说 stored in LitePal. The test waits for
 * those three rows, then opens the tab in MainActivity. It reaches the article screen two ways, by
 * tapping the first grid cell and through the 更多 list. assertArticleShown is the shared check for
 * both paths, and it takes the title read from the cell that was tapped.
 */
package com.sellano.gongjub;

import static com.sellano.gongjub.AppTestSupport.idle;
import static com.sellano.gongjub.AppTestSupport.tap;
import static com.sellano.gongjub.AppTestSupport.next;
import static com.sellano.gongjub.AppTestSupport.page;
import static com.sellano.gongjub.AppTestSupport.shown;
import static com.sellano.gongjub.AppTestSupport.title;
import static com.sellano.gongjub.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sellano.gongjub.activty.ArticleDetailActivity;
import com.sellano.gongjub.activty.moreActivity;
import com.sellano.gongjub.entity.BookModel;
import com.sellano.gongjub.fragment.Tab3Frament;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 书城: the bundled books of type 小说, 更多, and the article screen. */
@RunWith(RobolectricTestRunner.class)
public class BookCityTest {

    /**
     * Holds only when the screen is an ArticleDetailActivity titled with the tapped name and its
     * WebView got HTML whose images are full width, whose links carry no href and which contains
     * no reply-read text.
     */
    private static void assertArticleShown(Activity article, String name) throws Exception {
        assertTrue(article instanceof ArticleDetailActivity);
        assertEquals(name, title(article));
        WebView web = article.findViewById(R.id.webView);
        // The HTML arrives after the activity starts, so the check polls until the shadow WebView
        // has recorded a loadDataWithBaseURL call.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<img") && html.contains("width=\"100%\""));
        assertTrue(html.contains("<a>") && !html.contains("href"));
        assertFalse(html.contains("reply-read"));
    }

    @Test
    public void bookCityListsTheBundledNovelsAndOpensThem() throws Exception {
        // The bundled rows appear in LitePal some time after startup, so the tab is only built
        // once all three exist.
        waitUntil(() -> LitePal.where("type = ?", "小说").find(BookModel.class).size() == 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(2);
        idle();
        List<String> texts = shown(page(main, Tab3Frament.class));
        assertTrue(texts.containsAll(java.util.Arrays.asList("灯塔守夜人", "旧书店的猫", "雨季来信")));
        assertFalse(texts.contains("山间的早晨"));

        RecyclerView grid = page(main, Tab3Frament.class).findViewById(R.id.rv);
        // The title is read before the tap so the article screen can be matched against the cell
        // that opened it.
        String title = ((android.widget.TextView) grid.getChildAt(0).findViewById(R.id.title)).getText().toString();
        tap(grid.getChildAt(0));
        assertArticleShown(next(main), title);

        tap(page(main, Tab3Frament.class).findViewById(R.id.qib1));
        Activity more = next(main);
        assertTrue(more instanceof moreActivity);
        RecyclerView all = more.findViewById(R.id.rv);
        // The 更多 list must hold exactly the three rows waited for above, no more.
        assertEquals(3, all.getAdapter().getItemCount());
        tap(all.getChildAt(1));
        String second = ((android.widget.TextView) all.getChildAt(1).findViewById(R.id.title)).getText().toString();
        assertArticleShown(next(more), second);
    }
}
