/*
 * Covers the 阅读助手 tab and its six tool screens. The screens that use the camera first get shadow
 * camera state: old Camera parameters, a granted CAMERA permission, or a registered camera2
 * device. They are then driven through their controls. labels counts the text a RulerView draws,
 * so the ruler's unit switch can be checked by number. checkCameraSwitch runs the same permission
 * path on both the ruler and the protractor.
 */
package com.sellano.gongjub;

import static com.sellano.gongjub.AppTestSupport.idle;
import static com.sellano.gongjub.AppTestSupport.tap;
import static com.sellano.gongjub.AppTestSupport.next;
import static com.sellano.gongjub.AppTestSupport.page;
import static com.sellano.gongjub.AppTestSupport.shown;
import static com.sellano.gongjub.AppTestSupport.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sellano.gongjub.activty.CycleRulerActivity;
import com.sellano.gongjub.activty.FangDaJingActivity;
import com.sellano.gongjub.activty.RiQiActivity;
import com.sellano.gongjub.activty.RulerActivity;
import com.sellano.gongjub.activty.ShouDianTongActivity;
import com.sellano.gongjub.activty.pqzActivity;
import com.sellano.gongjub.fragment.Tab4Fragment;
import com.sellano.gongjub.view.ruler.RulerView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.util.ReflectionHelpers;

/** 阅读助手: the tools grid and each tool screen. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Grants CAMERA to the application for the rest of the test, so every activity built
     * afterwards sees it.
     */
    private static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void theToolsGridShowsSixToolsAndOpensEach() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(3);
        idle();
        View page = page(main, Tab4Fragment.class);
        assertTrue(shown(page).containsAll(Arrays.asList("放大镜", "直尺", "量角器", "手电筒", "pqz", "日期")));
        RecyclerView grid = page.findViewById(R.id.rv);
        Class<?>[] screens = {FangDaJingActivity.class, RulerActivity.class, CycleRulerActivity.class,
                ShouDianTongActivity.class, pqzActivity.class, RiQiActivity.class};
        // Cell i must open screens[i]; next reads the newest start, so each tap is checked before
        // the next one.
        for (int i = 0; i < screens.length; i++) {
            tap(grid.getChildAt(i));
            assertEquals(screens[i], next(main).getClass());
        }
    }

    @Test
    public void theMagnifierShowsThePreviewZoomsAndFreezes() {
        // Zoom support and a max zoom of 30 are set on a camera, which is released before the
        // activity opens its own; the seek bar check below expects that 30.
        Camera setup = Camera.open();
        Camera.Parameters parameters = setup.getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", 30);
        setup.setParameters(parameters);
        setup.release();
        grantCamera();
        FangDaJingActivity activity = Robolectric.buildActivity(FangDaJingActivity.class).setup().get();
        // Reads the activity's private camera field, so preview and zoom are checked on the object
        // the screen drives.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        SurfaceView magnifier = (SurfaceView) ((android.view.ViewGroup) activity.findViewById(R.id.fl_magnifier)).getChildAt(0);
        // The fake surface does not report itself, so each registered callback is told the surface
        // was created; the activity starts its preview from that call.
        for (SurfaceHolder.Callback callback : shadowOf(magnifier).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(magnifier.getHolder());
        }
        assertTrue(shadowOf(camera).isPreviewing());

        SeekBar seekBar = activity.findViewById(R.id.seekbar);
        assertEquals(30, seekBar.getMax());
        seekBar.setProgress(12);
        // Zoom is applied when tracking stops, so the listener is called by hand after the
        // progress is set to 12.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(12, camera.getParameters().getZoom());

        View freeze = activity.findViewById(R.id.dongjie);
        // The freeze button stops the preview and hides the zoom bar; a second tap restarts both.
        tap(freeze);
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals(View.GONE, seekBar.getVisibility());
        tap(freeze);
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(View.VISIBLE, seekBar.getVisibility());
    }

    /**
     * Draws the ruler onto a Canvas whose drawText only counts, and returns how many labels were
     * drawn.
     */
    private static int labels(RulerView ruler) {
        final int[] count = {0};
        ruler.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                count[0]++;
            }
        });
        return count[0];
    }

    @Test
    public void theRulerSwitchesBetweenCentimetresAndInches() {
        Activity activity = Robolectric.buildActivity(RulerActivity.class).setup().get();
        RulerView ruler = activity.findViewById(R.id.rulerView);
        float inch = activity.getResources().getDisplayMetrics().ydpi;
        // A number at every true-size centimetre, or inch, down the ruler.
        int centimetres = (int) (ruler.getHeight() / (inch / 2.54f)) + 1;
        assertEquals(centimetres, labels(ruler));
        tap(activity.findViewById(R.id.rb_ruler2));
        // In inches the same 640 px at ydpi 160 holds 4 whole inches and gets 5 labels; switching
        // back must restore the centimetre count.
        assertEquals((int) (ruler.getHeight() / inch) + 1, labels(ruler));
        tap(activity.findViewById(R.id.rb_ruler1));
        assertEquals(centimetres, labels(ruler));
    }

    /** The camera switch shows the preview when allowed and offers the settings when refused. */
    private static void checkCameraSwitch(Class<? extends Activity> screen) {
        // While the permission is not granted, turning the switch on requests CAMERA alone.
        Activity refused = Robolectric.buildActivity(screen).setup().get();
        SwitchCompat camera = refused.findViewById(R.id.switchCamera);
        camera.setChecked(true);
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        // A denial turns the switch back off and keeps the preview invisible.
        assertFalse(camera.isChecked());
        assertEquals(View.INVISIBLE, refused.findViewById(R.id.textureView).getVisibility());
        // The dialog's 是 starts the settings page addressed by this app's package URI.
        tapDialog("是");
        assertEquals("package:com.sellano.gongjub", shadowOf(refused).getNextStartedActivity().getDataString());

        // Once the permission is granted, a fresh screen shows the preview as soon as the switch
        // is on.
        grantCamera();
        Activity allowed = Robolectric.buildActivity(screen).setup().get();
        ((SwitchCompat) allowed.findViewById(R.id.switchCamera)).setChecked(true);
        idle();
        assertEquals(View.VISIBLE, allowed.findViewById(R.id.textureView).getVisibility());
    }

    @Test
    public void theRulerCameraSwitchFollowsThePermission() {
        checkCameraSwitch(RulerActivity.class);
    }

    @Test
    public void theProtractorCameraSwitchFollowsThePermission() {
        checkCameraSwitch(CycleRulerActivity.class);
    }

    @Test
    public void theFlashlightTurnsTheTorchOnAndOff() {
        CameraManager manager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        // Registers a camera with id 0 and default characteristics; the torch button toggles that
        // camera's torch mode.
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Activity activity = Robolectric.buildActivity(ShouDianTongActivity.class).setup().get();
        View torch = activity.findViewById(R.id.common);
        tap(torch);
        assertTrue(shadowOf(manager).getTorchMode("0"));
        tap(torch);
        assertFalse(shadowOf(manager).getTorchMode("0"));
    }

    @Test
    public void theDateToolShowsToday() {
        Activity activity = Robolectric.buildActivity(RiQiActivity.class).setup().get();
        Date today = new Date();
        // Both texts are compared with today formatted in the Chinese locale: the date as 年月日 and
        // the weekday as its full name.
        assertEquals(new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(today),
                ((TextView) activity.findViewById(R.id.date)).getText().toString());
        assertEquals(new SimpleDateFormat("EEEE", Locale.CHINA).format(today),
                ((TextView) activity.findViewById(R.id.week)).getText().toString());
    }
}
