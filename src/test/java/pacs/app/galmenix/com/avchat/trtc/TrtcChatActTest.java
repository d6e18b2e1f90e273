/*
 * Tests the TRTC call screen TrtcChatAct, its RTC helper and the IM signalling around them. An
 * outgoing call first logs in to IM with the order's token, then enters a room whose id is derived
 * from the order id. It then sends a "call" command both as an IM custom message and as a NIM
 * notification, and records its progress on the server. TrtcRemote and TimRemote drive the room
 * and IM sides. Further tests cover peer cancel and leave, hang-up being reported once even when
 * the room exit is lost, room id derivation, and dropping stale or unreadable messages.
 */
package pacs.app.galmenix.com.avchat.trtc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.netease.nimlib.sdk.NimRemote;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TimRemote;
import com.tencent.trtc.TrtcRemote;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.trtc.tim.HHRtcAccount;
import pacs.app.galmenix.com.avchat.trtc.tim.NewMessage;
import pacs.app.galmenix.com.avchat.trtc.viewmodel.ChatViewModel;
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;
import server.CallRoutes;

public class TrtcChatActTest extends AppTestCase {
    /**
     * Its last six digits, 123456, are the room id every test here expects.
     */
    private static final String ORDER = "A20240123456";

    private static HHConsulationModel order(String orderId) {
        HHConsulationModel model = new HHConsulationModel();
        model.orderid = orderId;
        model.doctorUuid = "20002";
        model.doctorName = "李专家";
        model.orderMessage = new HHConsulationModel.HHOrderMessage();
        // This is the same signature call() uses for the IM login.
        model.orderMessage.tencentToken = "tc-sig-10001";
        return model;
    }

    private static void awaitRecord(String action) {
        // The channel is fixed at 123456 because it is the room id derived from ORDER.
        await(() -> CallRoutes.RECORDS.contains(ORDER + " " + action + " 123456"));
    }

    /**
     * Builds an incoming IM message with one custom element holding the JSON as UTF-8, stamped
     * ageSeconds in the past, so tests can probe how old a message may be.
     */
    private static TIMMessage message(String json, long ageSeconds) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(json.getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // Timestamps are in seconds, so the millisecond clock is divided by 1000 before the age is
        // subtracted; an age of 60 gives a time one minute ago.
        msg.setTimestamp(System.currentTimeMillis() / 1000 - ageSeconds);
        return msg;
    }

    /** As the consultation screen does: IM login, then the call screen. */
    private TrtcChatAct call() {
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        // The array lets the login callback set a flag from inside the lambda; the screen is
        // started only after login reports success.
        boolean[] done = new boolean[1];
        HHRtcAccount.login(detail, "tc-sig-10001", (success, error) -> done[0] = success);
        await(() -> done[0]);
        TrtcChatAct.call(detail, order(ORDER));
        return Robolectric.buildActivity(TrtcChatAct.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /**
     * Outgoing call: ringing UI, room entry, both signalling messages, the doctor joining with
     * audio, the switch to audio, and hang-up with its interrupt message.
     */
    @Test
    public void callRingsConnectsAndHangsUp() {
        login();
        TrtcChatAct act = call();
        assertEquals(View.VISIBLE, act.mCallingBottom.getVisibility());
        // roomId() becomes 123456 once the screen has entered the room.
        await(() -> TrtcRemote.roomId() == 123456);
        // Exactly one IM message and one NIM notification must go out, both addressed to the
        // doctor.
        await(() -> TimRemote.SENT.size() == 1 && NimRemote.SENT_NOTIFICATIONS.size() == 1);
        // SENT entries are "receiver json"; the prefix fixes the command and orderId while leaving
        // the rest of the JSON free.
        assertTrue(TimRemote.SENT.get(0).startsWith("20002 {\"command\":\"call\",\"orderId\":\"" + ORDER + "\""));
        assertEquals("20002", NimRemote.SENT_NOTIFICATIONS.get(0).getSessionId());
        awaitRecord("connect");
        awaitRecord("send_call_success");

        // The doctor must both enter and publish audio before the chat layout shows;
        // peerCancelsOrLeaves shows that entering alone does not start the call.
        TrtcRemote.enter("20002");
        TrtcRemote.audioAvailable("20002");
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, act.mChating.getVisibility());
        // Local audio is on once the call has connected.
        assertTrue(TrtcRemote.localAudio());
        awaitRecord("start");

        // No idle follows the click, so the preview stop, the audio UI and the command must all
        // take effect synchronously.
        act.mSwitchbtn.performClick();
        assertFalse(TrtcRemote.localPreview());
        assertEquals(View.VISIBLE, act.mAudioUI.getVisibility());
        assertEquals(Collections.singletonList("switch_to_audio"), TrtcRemote.COMMANDS);

        shadowOf(getMainLooper()).idle();
        act.findViewById(R.id.hand_up).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(act.isFinishing());
        // roomId 0 means the room has been exited.
        assertEquals(0, TrtcRemote.roomId());
        // Hang-up sends an "interrupt" command as the second IM message, after the initial "call".
        assertTrue(TimRemote.SENT.get(1).contains("\"command\":\"interrupt\""));
        awaitRecord("end");
    }

    @Test
    public void peerCancelsOrLeaves() {
        login();
        TrtcChatAct act = call();
        await(() -> TrtcRemote.roomId() == 123456);
        // A "cancel" for this order, zero seconds old, ends the ringing screen.
        TimRemote.receive(message("{\"command\":\"cancel\",\"orderId\":\"" + ORDER + "\"}", 0));
        await(act::isFinishing);

        // A peer leaving only ends a call that has begun.
        act = call();
        await(() -> TrtcRemote.roomId() == 123456);
        TrtcRemote.enter("20002");
        // Entering and leaving without audio does not count as a started call, so the screen must
        // stay open.
        TrtcRemote.leave("20002");
        shadowOf(getMainLooper()).idle();
        assertFalse(act.isFinishing());
        TrtcRemote.enter("20002");
        TrtcRemote.audioAvailable("20002");
        // Once audio has made the call begin, the same leave finishes the screen.
        TrtcRemote.leave("20002");
        shadowOf(getMainLooper()).idle();
        assertTrue(act.isFinishing());
    }

    /**
     * One list collects onHangup reports from three RTC instances and only grows, so each size
     * check counts reports across all of them.
     */
    @Test
    public void hangupIsReportedOnceWhetherOrNotTheRoomWasEntered() {
        login();
        List<HangupType> hangups = new ArrayList<>();
        RTC rtc = new RTC(app, new Listener(hangups));
        // No room was entered yet, so Cancel is reported immediately, with no looper work needed.
        rtc.hangup(HangupType.Cancel);
        assertEquals(Collections.singletonList(HangupType.Cancel), hangups);

        rtc = enter(hangups);
        rtc.hangup(HangupType.HangUp);
        shadowOf(getMainLooper()).idle();
        assertEquals(2, hangups.size());
        // Eleven more seconds pass with no second report, so the delayed fallback does not report
        // a hang-up that was already reported.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(2, hangups.size());

        rtc = enter(hangups);
        // loseNextExit drops the room's exit callback, so the report must come from the delayed
        // fallback: none after 9 s, and present by 11 s, which puts the delay between 9 and 11 s.
        TrtcRemote.loseNextExit();
        rtc.hangup(HangupType.OTHER_HANGUP);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(2, hangups.size());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList(HangupType.Cancel, HangupType.HangUp, HangupType.OTHER_HANGUP), hangups);
    }

    /**
     * Builds an RTC that shares the list, enters room 123456 with the common params for the token,
     * and returns once the room side shows it entered.
     */
    private RTC enter(List<HangupType> hangups) {
        RTC rtc = new RTC(app, new Listener(hangups));
        com.tencent.trtc.TRTCCloudDef.TRTCParams params = RTC.Companion.commonParams("tc-sig-10001");
        params.roomId = 123456;
        rtc.call(params);
        await(() -> TrtcRemote.roomId() == 123456);
        return rtc;
    }

    /**
     * The room id is the last six digits of the order id; a shorter id ("12345"), an id ending in
     * letters ("ABCDEF") or a null id gives 0.
     */
    @Test
    public void roomIdIsTheOrdersLastSixDigits() {
        assertEquals(123456, new ChatViewModel(app, order(ORDER)).getRoomId());
        assertEquals(0, new ChatViewModel(app, order("12345")).getRoomId());
        assertEquals(0, new ChatViewModel(app, order("A2024ABCDEF")).getRoomId());
        assertEquals(0, new ChatViewModel(app, order(null)).getRoomId());
    }

    /**
     * Of five messages, only the interrupt that is 10 seconds old reaches listeners. The cancel
     * that is 60 seconds old is dropped, which puts the age limit between 10 and 60 s. "null",
     * "not json" and a plain, non-custom element are dropped too.
     */
    @Test
    public void staleOrUnreadableMessagesAreDropped() {
        List<String> commands = new ArrayList<>();
        // The listener is added to NewMessage's shared instance and collects each delivered body's
        // command.
        NewMessage.getInstance(app).addNewMessageListener((body, json) -> commands.add(body.getCommand()));
        TimRemote.receive(message("{\"command\":\"cancel\",\"orderId\":\"A1\"}", 60));
        TimRemote.receive(message("null", 0));
        TimRemote.receive(message("not json", 0));
        TIMMessage plain = new TIMMessage();
        plain.addElement(new TIMElem());
        TimRemote.receive(plain);
        TimRemote.receive(message("{\"command\":\"interrupt\",\"orderId\":\"A1\"}", 10));
        // Delivery runs on the main looper, so idling is needed before the list is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList("interrupt"), commands);
    }

    /**
     * Only onHangup is recorded, because the tests that use it only count hang-up reports.
     */
    private static class Listener implements OnRTCListener {
        private final List<HangupType> hangups;

        Listener(List<HangupType> hangups) {
            this.hangups = hangups;
        }

        @Override public void onHangup(HangupType type) { hangups.add(type); }
        @Override public void onCallSuccess(long time) { }
        @Override public void onFail(long code) { }
        @Override public void onAccept(String userId) { }
        @Override public void onUserExit(String userId, int reason) { }
        @Override public void onCmdMessage(String cmd, String userId) { }
        @Override public void onFirstVideoFrame(String userId) { }
        @Override public void onFirstAudioFrame(String userId) { }
    }
}
