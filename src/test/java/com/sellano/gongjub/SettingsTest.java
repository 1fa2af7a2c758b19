/*
 * Drives the 我的 tab of MainActivity and the screens reached from it, plus the about and player
 * screens that are started straight from an intent. settings selects tab 4 and returns the
 * SettingFragment page. open taps one of its entries and returns the activity that tap started, so
 * every entry check goes through the same two steps. The personalised switch test also sets the
 * modules up again and builds a second MainActivity, to check that the choice outlives the first
 * one.
 */
package com.sellano.gongjub;

import static com.sellano.gongjub.AppTestSupport.idle;
import static com.sellano.gongjub.AppTestSupport.tap;
import static com.sellano.gongjub.AppTestSupport.launch;
import static com.sellano.gongjub.AppTestSupport.next;
import static com.sellano.gongjub.AppTestSupport.page;
import static com.sellano.gongjub.AppTestSupport.shown;
import static com.sellano.gongjub.AppTestSupport.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sellano.gongjub.activty.AboutActivity;
import com.sellano.gongjub.activty.FeedbackActivity;
import com.sellano.gongjub.activty.PrivacyActivity;
import com.sellano.gongjub.activty.SimplePlayer;
import com.sellano.gongjub.ad.AdPermissionHelper;
import com.sellano.gongjub.fragment.SettingFragment;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 我的 and the screens that only an intent opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * idle() runs after the tab switch so the page is looked up only once the switch has taken
     * effect.
     */
    private static View settings(MainActivity main) {
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(4);
        idle();
        return page(main, SettingFragment.class);
    }

    /**
     * Returns whatever MainActivity started next, so the entry id must be one whose tap starts a
     * screen.
     */
    private static Activity open(MainActivity main, int entry) throws Exception {
        tap(settings(main).findViewById(entry));
        return next(main);
    }

    @Test
    public void thePolicyEntriesOpenTheirOwnText() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity policy = open(main, R.id.layoutPrivacy);
        assertTrue(policy instanceof PrivacyActivity);
        assertEquals("隐私政策", title(policy));
        // Both entries open a screen with one content TextView; its text is compared with the
        // string resources privacy_policy and user_agreement, and the title tells which one was
        // opened.
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) policy.findViewById(R.id.content)).getText().toString());
        Activity agreement = open(main, R.id.policy);
        assertEquals("用户协议", title(agreement));
        assertEquals(policy.getString(R.string.user_agreement), ((TextView) agreement.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void feedbackSubmitsClearsAndCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity feedback = open(main, R.id.feedback);
        assertTrue(feedback instanceof FeedbackActivity);
        EditText content = feedback.findViewById(R.id.etContent);
        EditText contact = feedback.findViewById(R.id.etContent1);
        content.setText("字太小");
        contact.setText("qq 123");
        tap(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Joining both fields checks in one assertion that submit emptied the content and the
        // contact field.
        assertEquals("", content.getText().toString() + contact.getText());
        assertTrue(feedback.isFinishing());

        // A fresh screen checks the back button alone, without submitting anything first.
        Activity back = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(back.findViewById(R.id.tui));
        assertTrue(back.isFinishing());
    }

    @Test
    public void thePersonalisedSwitchFlipsIconSettingAndToastAndStaysFlipped() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView icon = settings(main).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
        tap(icon);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The tap changes the setting read by AdPermissionHelper, not just the icon.
        assertFalse(AdPermissionHelper.isPersonalizedOn());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A new start sets the modules up again and reads the stored setting.
        com.sellano.gongjub.util.ModuleInitializer.init(RuntimeEnvironment.getApplication());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        icon = settings(again).findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The second tap turns the setting back on, so the switch toggles from whatever state it
        // finds stored.
        tap(icon);
        assertTrue(AdPermissionHelper.isPersonalizedOn());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsTheVersionAndCloses() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(about));
        // The version text is fixed at V1.1 here, so changing the shown version means changing
        // this expectation.
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        tap(about.findViewById(R.id.topbar_right_btn));
        assertTrue(about.isFinishing());
    }

    @Test
    public void thePlayerPlaysTheGivenVideoAndBackLeavesFullScreenFirst() throws Exception {
        // The player takes its video from the extra rawId, passed as a string, and shows the extra
        // title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "示例").putExtra("rawId", "2131755008");
        Activity player = launch(intent);
        assertEquals("示例", title(player));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        android.widget.VideoView view = (android.widget.VideoView) video.getChildAt(0);
        // The VideoView's URI joins the package name and the rawId text into an android.resource
        // path, and the START state shows playback began without any tap.
        assertEquals("android.resource://com.sellano.gongjub/2131755008", shadowOf(view).getVideoURIString());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(view).getCurrentVideoState());

        AppTestSupport.tapText(video, "全屏");
        assertTrue(video.b());
        // The player takes the first back to leave full screen: the activity keeps running and the
        // 全屏 control shows again, and only the second back finishes it.
        player.onBackPressed();
        assertFalse(video.b());
        assertTrue(shown(video).contains("全屏"));
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
