/*
 * Checks behavior MainActivity inherits from BaseActivity: tab switching with fragments kept
 * alive, and listeners that survive a detach and attach cycle and recreation. It also checks the
 * enter and exit transition animations and the loading and tip dialogs.
 */
package com.lanrovik.kel.xy.base;

import static com.lanrovik.kel.xy.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh activity.
     */
    private final MainActivity activity = start();

    @Test
    public void opensOnHomeAndEachTabShowsItsLoadedFragment() {
        // Visible tab content comes first, then the three tab labels; hidden tab fragments add
        // nothing.
        assertEquals("发送\n接收\n首页\n压缩\n我的\n", texts(activity));
        tap(activity, R.id.tabCompress);
        assertEquals("压缩图片\n压缩视频\n首页\n压缩\n我的\n", texts(activity));
        assertTrue(activity.findViewById(R.id.compressVidButton).hasOnClickListeners());
        tap(activity, R.id.tabMine);
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        // Detaching and reattaching home destroys and rebuilds its view, so the next assertion
        // checks that the listeners are set again on the new view.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        tap(activity, R.id.tabHome);
        assertTrue(activity.findViewById(R.id.sendButton).hasOnClickListeners());
        // MainActivity drops saved state, so a recreated activity must come back on home with a
        // single set of fragments; a second set would repeat the texts.
        assertEquals("发送\n接收\n首页\n压缩\n我的\n", texts(recreate(activity)));
    }

    @Test
    public void animatesAndShowsDialogs() {
        // push_left_in is the enter transition queued at creation.
        assertEquals(R.anim.push_left_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        activity.showLoadingDialog("加载中");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("加载中\n", texts(loading.getWindow().getDecorView()));
        activity.dismissProgressDialog();
        assertFalse(loading.isShowing());
        activity.showTipDialog(activity.getWindow().getDecorView(), "已完成");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The tip dialog dismisses itself within one second of looper time.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        activity.finish();
        // finish queues back_exit as the exit animation.
        assertEquals(R.anim.back_exit, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
