/*
 * Checks the home tab's send and receive buttons against the shared TransferState and the storage
 * permission flow. It covers where each button leads and the toast shown when the other direction
 * is busy. It also checks that an action runs only after permission is granted, either directly or
 * in settings.
 */
package com.lanrovik.kel.xy.fragment;

import static com.lanrovik.kel.xy.AppDriver.*;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.lanrovik.kel.xy.R;
import com.lanrovik.kel.xy.activity.*;
import com.lanrovik.kel.xy.entity.MediaModel;
import com.lanrovik.kel.xy.util.TransferState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private final MainActivity activity = start();

    @After
    public void endTransfer() {
        // TransferState is static and outlives the activity, so it is cleared after each test to
        // keep tests independent.
        TransferState.sendList = null;
        TransferState.sendTarget = null;
        TransferState.receiveState = 0;
    }

    private static void sending() {
        // A non-null send list and target make a send count as in progress.
        TransferState.sendList = List.of(new MediaModel("a"));
        TransferState.sendTarget = "phone";
    }

    @Test
    public void sendOpensSendOrRunningTransferButNotWhileReceiving() {
        grantStorage();
        tap(activity, R.id.sendButton);
        assertEquals("发送文件\n", texts(open(activity)));
        sending();
        tap(activity, R.id.sendButton);
        assertTrue(open(activity) instanceof TransmissionActivity);
        // An empty target with receiveState 1 checks that an ongoing receive refuses send with a
        // toast.
        TransferState.sendTarget = "";
        TransferState.receiveState = 1;
        tap(activity, R.id.sendButton);
        assertNull(open(activity));
        assertEquals("正在接收中，请稍后...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receiveOpensWaitingButNotWhileSending() {
        grantStorage();
        tap(activity, R.id.receiveButton);
        assertEquals("等待连接\n", texts(open(activity)));
        sending();
        tap(activity, R.id.receiveButton);
        assertNull(open(activity));
        assertEquals("正在发送中，请稍后...", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Answers the permission request that Robolectric records as a started activity. On denial it
     * also answers the settings page the fragment then opens, granting storage there first if
     * asked.
     */
    private void tapAndAnswer(int button, int result, boolean grantedInSettings) {
        tap(activity, button);
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(ACTION_REQUEST_PERMISSIONS, request.getAction());
        // One result entry, matching the single permission requested.
        Intent answer = new Intent(request).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        if (result == PERMISSION_DENIED) {
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            if (grantedInSettings) {
                grantStorage();
            }
            // The settings page returns CANCELED, so only the permission state decides whether the
            // action runs.
            shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        }
        idle();
    }

    @Test
    public void actionWaitsForStoragePermission() {
        // Denied and not granted in settings: nothing opens.
        tapAndAnswer(R.id.sendButton, PERMISSION_DENIED, false);
        assertNull(open(activity));
        // Granted directly: receive opens the waiting screen at once.
        tapAndAnswer(R.id.receiveButton, PERMISSION_GRANTED, false);
        assertTrue(open(activity) instanceof WaitingConnectionActivity);
        // Denied but granted in settings: send proceeds after returning.
        tapAndAnswer(R.id.sendButton, PERMISSION_DENIED, true);
        assertTrue(open(activity) instanceof SendMiddleActivity);
    }
}
