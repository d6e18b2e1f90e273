/*
 * Drives the video call screen HHAvChatAct under Robolectric through outgoing calls that are
 * answered, cancelled or fail, and incoming calls that are accepted or refused. Each scenario
 * moves the SDK side through NimRemote, runs queued main-looper work, then checks the activity's
 * views and the records the server keeps in CallRoutes. Those records are keyed by order, action
 * and channel id. HHAvChatReceiver's filtering of incoming calls and the mapping of failure codes
 * to messages are also checked. Every test but the code mapping one calls login() first.
 */
package pacs.app.galmenix.com.avchat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.netease.nimlib.sdk.NimRemote;
import com.netease.nimlib.sdk.avchat.constant.AVChatControlCommand;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;
import server.CallRoutes;

public class HHAvChatActTest extends AppTestCase {
    /**
     * The same order id goes into the model, the call's extra and every server record the tests
     * wait for.
     */
    private static final String ORDER = "A20240123456";

    /**
     * doctorUuid is what the outgoing call must dial, and doctorName is what the profile label
     * must show.
     */
    private static HHConsulationModel order() {
        HHConsulationModel model = new HHConsulationModel();
        model.orderid = ORDER;
        model.doctorUuid = "20002";
        model.doctorName = "李专家";
        return model;
    }

    /** Waits for the server to hold the record "ORDER action channel". */
    private static void awaitRecord(String action, long channel) {
        // For example, action "start" on channel 901 must appear as "A20240123456 start 901".
        await(() -> CallRoutes.RECORDS.contains(ORDER + " " + action + " " + channel));
    }

    private static void click(View view) {
        view.performClick();
        // performClick can leave work posted to the main looper, so idling here lets the
        // assertions after a click see its full effect.
        shadowOf(getMainLooper()).idle();
    }

    /** The consultation screen calls the order's doctor. */
    private static HHAvChatAct call() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        HHAvChatAct.call(detail, order());
        // The intent HHAvChatAct.call started from the bare host activity is replayed into
        // Robolectric, so the screen runs with exactly the extras the caller gave it.
        return Robolectric.buildActivity(HHAvChatAct.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * Covers the whole outgoing path: ringing UI, the dialled account and extra, the answer
     * switching layouts, the call timer, heartbeats, the switch to audio, and hang-up.
     */
    @Test
    public void outgoingCallIsAnsweredAndHungUp() {
        login();
        HHAvChatAct act = call();
        assertEquals(View.VISIBLE, act.mCallingBottom.getVisibility());
        assertEquals("李专家", ((TextView) act.mProfile.getChildAt(1)).getText().toString());
        // The SDK call is placed asynchronously, so it is read only after it exists.
        await(() -> NimRemote.call() != null);
        AVChatData call = NimRemote.call();
        assertEquals("20002", call.getAccount());
        assertEquals(ORDER, call.getExtra());
        // "connect" is recorded while the call is still ringing, before any answer.
        awaitRecord("connect", call.getChatId());

        // The callee accepts; the layout change is delivered on the main looper, hence the idle.
        NimRemote.answer(true);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, act.mChating.getVisibility());
        assertEquals(View.GONE, act.mCallingBottom.getVisibility());
        awaitRecord("start", call.getChatId());
        // Advancing the clock 65 seconds must move the timer into the first minute; the "01:0"
        // prefix accepts anything from 01:00 to 01:09.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertTrue(act.mTimeLabel.getText().toString().startsWith("01:0"));
        // Heartbeat records carry only order and channel, with no action word.
        await(() -> CallRoutes.HEARTS.contains(ORDER + " " + call.getChatId()));

        // Both buttons are tapped, but COMMANDS must hold exactly one entry, so the camera switch
        // adds no control command.
        click(act.mSwitchCamera);
        click(act.mSwitchbtn);
        assertEquals(View.VISIBLE, act.mAudioUI.getVisibility());
        assertEquals(Collections.singletonList(AVChatControlCommand.SWITCH_VIDEO_TO_AUDIO), NimRemote.COMMANDS);
        // Hidden video shows again when it is set up again.
        View large = act.findViewById(R.id.large_size_preview);
        assertEquals(View.GONE, large.getVisibility());
        // A fresh HHAVChatSurface over the same decor view sets up the large preview for the
        // doctor's account, which must make the hidden view visible again.
        new HHAVChatSurface(act, act.getWindow().getDecorView()).initLargeSurfaceView("20002");
        assertEquals(View.VISIBLE, large.getVisibility());

        // Hang-up finishes the screen and clears the SDK call at once; only the "end" record
        // arrives later.
        click(act.findViewById(R.id.hand_up));
        assertTrue(act.isFinishing());
        assertNull(NimRemote.call());
        awaitRecord("end", call.getChatId());
    }

    /**
     * Cancelling while ringing records cancel_call on the live channel; a call failing with 408
     * finishes the screen with a toast and records connect_failed on channel 0.
     */
    @Test
    public void outgoingCallIsCancelledOrFails() {
        login();
        HHAvChatAct act = call();
        await(() -> NimRemote.call() != null);
        // The channel is read before cancelling, because NimRemote.call() is null afterwards.
        long channel = NimRemote.call().getChatId();
        click(act.mCancelBtn);
        assertTrue(act.isFinishing());
        assertNull(NimRemote.call());
        awaitRecord("cancel_call", channel);

        NimRemote.failNextCall(408);
        act = call();
        // The failure reaches the screen through the main looper, so it must run before
        // isFinishing is checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(act.isFinishing());
        // 408 is also the code failCodesMapToMessages maps to hh_av_call_error_timeout.
        assertEquals("呼叫超时", ShadowToast.getTextOfLatestToast());
        awaitRecord("connect_failed", 0);
    }

    /**
     * Call 901 is accepted and then ended by the doctor's side; call 902 is refused, which must
     * also clear the SDK call.
     */
    @Test
    public void incomingCallIsAcceptedOrRefused() {
        login();
        // ring() goes through the app's call observer rather than starting the screen directly.
        ActivityController<HHAvChatAct> controller = ring(901);
        HHAvChatAct act = controller.get();
        assertEquals(View.VISIBLE, act.mIncoming.getVisibility());
        click(act.findViewById(R.id.accept));
        assertEquals(View.VISIBLE, act.mChating.getVisibility());
        awaitRecord("start", 901);
        NimRemote.hangUp();
        shadowOf(getMainLooper()).idle();
        assertTrue(act.isFinishing());
        awaitRecord("end", 901);
        // The first screen is taken through to destroy so its teardown runs before the next ring
        // opens another.
        controller.pause().stop().destroy();

        act = ring(902).get();
        click(act.findViewById(R.id.refuse));
        assertTrue(act.isFinishing());
        assertNull(NimRemote.call());
        awaitRecord("refuse", 902);
    }

    /** The doctor calls about the order; the app's observer opens the call screen. */
    private ActivityController<HHAvChatAct> ring(long channel) {
        NimRemote.incomingCall(new AVChatData("20002", channel, ORDER));
        // A lambda cannot assign a local, so a one-element array carries the intent out; the
        // condition stores the very value it tests, so the intent used is the one that ended the
        // wait.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted()) != null);
        return Robolectric.buildActivity(HHAvChatAct.class, started[0]).setup();
    }

    /**
     * A call while HHChatLock is locked, one with an empty extra, and a null call must each start
     * nothing; a valid call afterwards must start a screen.
     */
    @Test
    public void receiverDropsCallsWhileLockedOrWithoutExtra() throws Exception {
        login();
        HHChatLock.Companion.lock();
        HHAvChatReceiver.accept(app, new AVChatData("20002", 1, ORDER));
        HHChatLock.Companion.unLock();
        HHAvChatReceiver.accept(app, new AVChatData("20002", 2, ""));
        HHAvChatReceiver.accept(app, null);
        // There is no event to wait for when nothing should happen, so the test idles and sleeps
        // 30 times (about 300 ms) to give any stray start time to post before asserting there is
        // none.
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNull(nextStarted());
        HHAvChatReceiver.accept(app, new AVChatData("20002", 3, ORDER));
        await(() -> nextStarted() != null);
    }

    /**
     * A first call carries a different order; the loop then rings on one channel with two orders,
     * and each start must carry its own order's model rather than one left from an earlier call.
     */
    @Test
    public void eachIncomingCallLoadsItsOwnOrder() {
        login();
        HHAvChatReceiver.accept(app, new AVChatData("20002", 1, "A20990000000"));
        for (String order : new String[]{ORDER, "A20240123457"}) {
            HHAvChatReceiver.accept(app, new AVChatData("20002", 2, order));
            Intent[] started = new Intent[1];
            await(() -> (started[0] = nextStarted()) != null);
            // The order travels in the started intent as the serializable extra "model".
            assertEquals(order, ((HHConsulationModel) started[0].getSerializableExtra("model")).orderid);
        }
    }

    /**
     * Known codes map to string resources; any other code, such as 999, gives 0, which Android
     * never uses as a resource id.
     */
    @Test
    public void failCodesMapToMessages() {
        assertEquals(R.string.hh_av_call_error_timeout, HHAvCallFail.getFailRes(408));
        assertEquals(R.string.hh_av_call_failed_offline, HHAvCallFail.getFailRes(11001));
        assertEquals(R.string.hh_av_no_permission, HHAvCallFail.getFailRes(403));
        assertEquals(0, HHAvCallFail.getFailRes(999));
    }
}
