/*
 * Walks the start path one screen at a time, handing each started Intent to the next built
 * activity. The launcher shows the privacy dialog, and agreeing starts the splash. About 4 s of
 * looper time later the splash starts MainActivity, whose sign-in request (code 8888) is answered
 * to complete server login. The refusal path checks the exit toast, that no activity starts, and
 * that the dialog closes. The base class's demo channel is turned off for these tests.
 */
package com.ug.templates.mother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.lt.sdk.basic.SDKPlatform;
import com.lt.sdk.basic.activity.privacy.PrivacyWindowActivity;
import com.lt.sdk.basic.activity.splash.SplashActivity;
import com.lt.sdk.basic.control.GlobalData;
import com.lt.sdk.basic.control.SDKCenter;
import com.lt.sdk.basic.model.server.ServerLoginResultEntity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launcher, privacy decision, splash, the game's main activity, server login. Run on
 * its own it is the README's start command and prints what the app does.
 */
public class AppStartTest extends SdkTestBase {

    @Override
    public boolean useDemoChannel() {
        return false;
    }

    public PrivacyWindowActivity launchToPrivacyDialog() {
        // Sends Robolectric's log to standard output, so a run prints what the app logs.
        ShadowLog.stream = System.out;
        PrivacyWindowActivity launcher = Robolectric.buildActivity(PrivacyWindowActivity.class).setup().get();
        // The latest alert dialog is read only after handled is set.
        waitFor(() -> launcher.handled);
        return launcher;
    }

    @Test
    public void launcherToServerLogin() {
        PrivacyWindowActivity launcher = launchToPrivacyDialog();
        // The launcher has already fetched the ad params before the privacy choice is made.
        assertTrue(SDKCenter.getInstance().isGetAdParams());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.findViewById(R.id.privacy_dialog_agree).performClick();

        Intent toSplash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // Four seconds of looper time let the splash's timer fire and start the game activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent toGame = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toGame.getComponent().getClassName());

        AtomicBoolean loggedIn = new AtomicBoolean();
        MainActivity game = Robolectric.buildActivity(MainActivity.class, toGame).setup().get();
        // Registered before the sign-in result is delivered, so the login success cannot be
        // missed.
        SDKPlatform.getInstance().addServerLoginSuccessCallback(() -> loggedIn.set(true));
        // the Huawei channel's sign-in screen (request 8888) answers with the local player
        waitFor(() -> shadowOf(game).peekNextStartedActivityForResult() != null);
        IntentForResult signIn = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(8888, signIn.requestCode);
        // The sign-in intent is returned as the result data with RESULT_OK.
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        waitFor(loggedIn::get);

        ServerLoginResultEntity info = SDKPlatform.getInstance().getServerLoginInfo();
        // The backend keys users by "2001:" plus the player id. GlobalData must hold the same uid
        // and player id.
        assertEquals(backend.users.get("2001:" + info.playerId), info.uid);
        assertEquals(info.uid, GlobalData.getInstance().getUserId());
        assertEquals(info.playerId, GlobalData.getInstance().getChannelUserId());
    }

    @Test
    public void refusingPrivacyShowsExitTipAndNothingStarts() {
        PrivacyWindowActivity launcher = launchToPrivacyDialog();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_dialog_refuse).performClick();

        assertEquals(launcher.getString(R.string.privacy_window_exit_tip), ShadowToast.getTextOfLatestToast());
        // After refusal, no activity is started.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
