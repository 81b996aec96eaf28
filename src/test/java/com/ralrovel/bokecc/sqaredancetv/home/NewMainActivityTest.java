package com.ralrovel.bokecc.sqaredancetv.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.ixdatia.datasdk.model.HomeTab;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.dialog.ExitNewDialog;
import com.ralrovel.bokecc.sqaredancetv.dialog.WelfareDialog;
import com.ralrovel.bokecc.sqaredancetv.home.fragment.NewVideoBaseFragment;
import com.ralrovel.bokecc.sqaredancetv.videodetails.ActivityVideoDetailsNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The home screen against the backend's stand-in: tabs, my space, DPAD, a tile, and Back. */
@RunWith(RobolectricTestRunner.class)
public class NewMainActivityTest {

    @Test
    public void tabsPagesTileAndBackAsksBeforeLeaving() throws Exception {
        StandInServer server = StandInServer.start(System.getProperty("sqaredancetv.base.url"));
        // A TV has no touch mode: DPAD focus works as on the device.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        NewMainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.viewpager);

        // The user's own tab leads the row, the backend's tabs follow.
        waitFor(() -> activity.getArrayObjectAdapter().size() == 4);
        assertEquals("我的", ((HomeTab) activity.getArrayObjectAdapter().get(0)).getName());
        assertEquals("推荐", ((HomeTab) activity.getArrayObjectAdapter().get(1)).getName());

        // Tab 0 is the user's own page with its entries.
        activity.getHorizontalGridView().setSelectedPosition(0);
        waitFor(() -> pager.getCurrentItem() == 0 && pager.findViewById(R.id.rl_me_about) != null);

        // Right on the tab row opens the first backend tab, whose rows come from get_tab.
        // (as the window does with DPAD_RIGHT: the next focus to the right takes focus)
        activity.getHorizontalGridView().requestFocus();
        View focused = activity.getHorizontalGridView().findFocus();
        focused.focusSearch(View.FOCUS_RIGHT).requestFocus(View.FOCUS_RIGHT);
        waitFor(() -> pager.getCurrentItem() == 1 && tile(activity) != null);

        // Moving down the page's rows reports the row that comes into view to the log server.
        View rows = tile(activity);
        while (!(rows instanceof VerticalGridView)) {
            rows = (View) rows.getParent();
        }
        ((VerticalGridView) rows).setSelectedPosition(2);
        waitFor(() -> server.logs.stream().anyMatch(l -> l.contains("ac=video_display_tv") && l.contains("vid=1001,1002,1003,1004")));

        // Its first tile (a video block) opens the details of that video.
        tile(activity).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ActivityVideoDetailsNew.class.getName(), started.getComponent().getClassName());
        assertEquals("1001", started.getStringExtra("vid"));

        // Back asks (the exit-time welfare offer, else the exit dialog) and does not leave yet.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> asking());
        assertFalse(activity.isFinishing());
        // Closed, the screen leaves no subscriber or server behind for the next tests.
        controller.pause().stop().destroy();
        server.stop();
    }

    private static View tile(NewMainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewVideoBaseFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.cl_type_seven);
            }
        }
        return null;
    }

    private static boolean asking() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if ((dialog instanceof WelfareDialog || dialog instanceof ExitNewDialog) && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }
}
