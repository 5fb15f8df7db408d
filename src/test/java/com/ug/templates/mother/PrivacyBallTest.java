/*
 * Drives the floating privacy ball after the game start that SdkTestBase provides. Each test waits
 * until FloatingState holds an attached side view, feeds synthetic touches straight to its touch
 * listener, and advances the main looper's clock so timed effects run. One test checks the idle
 * fade, a tap into hint mode, the privacy dialog, the dialog's link to the protocol page, and
 * closing the hint. The other drags the ball past the left edge and checks where it settles.
 */
package com.ug.templates.mother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.lt.sdk.basic.activity.privacy.ProtocolContentActivity;
import com.lt.sdk.basic.floating.privacy.FloatingSideView;
import com.lt.sdk.basic.floating.privacy.FloatingState;
import com.lt.sdk.basic.floating.privacy.PrivacyDialog;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The privacy ball that the privacy-float config puts on the main activity after initSDK.
 */
public class PrivacyBallTest extends SdkTestBase {

    /**
     * Builds a MotionEvent with down time 0, the current uptime as event time and y fixed at 300,
     * so only x varies between calls, and hands it to the listener directly rather than
     * dispatching it through the view.
     */
    public static void touch(FloatingSideView ball, int action, float x) {
        ball.touchListener.onTouch(ball.logoView, MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 300, 0));
    }

    @Test
    public void ballHintDialogAndLinks() {
        MainActivity game = startGame();
        // The ball appears some time after the game starts, so reading sideView before this wait
        // could yield null or a detached view.
        waitFor(() -> FloatingState.instance.sideView != null && FloatingState.instance.sideView.viewAttached);
        FloatingSideView ball = FloatingState.instance.sideView;
        // Moves the looper's clock 2.1 s with no touches so the idle fade has run; the test
        // expects the logo to end at alpha 0.7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(0.7f, ball.logoView.getAlpha(), 0.001);

        // a tap swaps the ball for the hint, whose back item opens the privacy dialog
        touch(ball, MotionEvent.ACTION_DOWN, 300);
        // A down and an up at the same x, with no move between them, counts as a tap.
        touch(ball, MotionEvent.ACTION_UP, 300);
        assertTrue(ball.hintMode);
        ball.rightHintView.findViewById(R.id.back_item).performClick();
        // Takes the most recently shown dialog, so the cast fails if the back item opened anything
        // other than a PrivacyDialog.
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.txtContent)).getText().toString().contains("我们重视您的隐私"));
        TextView tips = dialog.findViewById(R.id.txtPrivacyTips);
        ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        // Clicking the first clickable span in the tips must start ProtocolContentActivity;
        // getNextStartedActivity returns the intent Robolectric recorded.
        assertEquals(ProtocolContentActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        ball.rightHintView.findViewById(R.id.close_item).performClick();
        assertFalse(ball.hintMode);
    }

    @Test
    public void dragPastTheLeftEdgeSnapsToZero() {
        startGame();
        waitFor(() -> FloatingState.instance.sideView != null && FloatingState.instance.sideView.viewAttached);
        FloatingSideView ball = FloatingState.instance.sideView;
        touch(ball, MotionEvent.ACTION_DOWN, 300);
        // Moving from x 300 to x 10 drags the ball 290 px left, which should push layoutParams.x
        // below 0 while the finger is still down.
        touch(ball, MotionEvent.ACTION_MOVE, 10);
        assertTrue(ball.layoutParams.x < 0);
        touch(ball, MotionEvent.ACTION_UP, 10);
        // Gives the snap back to the edge 1.5 s of looper time so it can finish before x and
        // hintLocation are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0, ball.hintLocation);
        assertEquals(0, ball.layoutParams.x);
    }
}
