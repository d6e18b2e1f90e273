/*
 * Drives the video consultation detail screen with Robolectric against the server data that
 * AppTestCase provides, using its login, await and nextStarted helpers. Each screen test calls
 * open, which logs in, starts the activity for one order id and waits for the message RecyclerView
 * to get its adapter. The tests then check the row item types, row binding, link taps, the
 * video-time picker, starting a call and custom notifications. Every activity opened this way is
 * recorded in mOpened and taken down after the test. The last test feeds parsed HHOrderAskModel
 * records straight to HHMessageUtils.getMessagelist to pin down which item type each kind of
 * record gets.
 */
package pacs.app.galmenix.com.conslulation.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NimRemote;
import com.tencent.imsdk.TimRemote;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.trtc.TrtcChatAct;
import pacs.app.galmenix.com.conslulation.model.HHOrderAskModel;
import pacs.app.galmenix.com.message.HHMessageAdapter;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageType;
import pacs.app.galmenix.com.message.HHMessageUtils;
import pacs.app.galmenix.com.message.HHMessageViewModel;

/**
 * The video consultation detail opened as the app opens it, its messages, the
 * video time, starting a call and the app's notifications; and the message conversion rules.
 */
public class HHConsVideoDetailActTest extends AppTestCase {
    /**
     * Several tests change this order's JSON in server.data.orders in place, by removing
     * provideTime or appending to orderaskList, so the screen sees those changes when it next asks
     * the server.
     */
    private static final String ORDER = "A20240123456";
    /**
     * Controllers of the activities opened during the current test, so that close() can finish
     * their lifecycle.
     */
    private final List<ActivityController<?>> mOpened = new ArrayList<>();

    @After
    public void close() {
        // setup() leaves each activity resumed, so the remaining steps run in lifecycle order:
        // pause, then stop, then destroy.
        for (ActivityController<?> controller : mOpened) controller.pause().stop().destroy();
    }

    /**
     * The order id goes in the "orderId" extra and setup() runs the activity to resumed. The
     * adapter can still be unset when setup returns, so this polls until it appears.
     */
    private HHConsVideoDetailAct open(String orderId) {
        login();
        Intent intent = new Intent(app, HHConsVideoDetailAct.class).putExtra("orderId", orderId);
        ActivityController<HHConsVideoDetailAct> controller = Robolectric.buildActivity(HHConsVideoDetailAct.class, intent).setup();
        mOpened.add(controller);
        await(() -> adapter(controller.get()) != null);
        return controller.get();
    }

    /**
     * Returns null until the screen has set an adapter on its list, and open relies on that to
     * know when loading is done.
     */
    private static HHMessageAdapter adapter(HHConsVideoDetailAct act) {
        return (HHMessageAdapter) ((RecyclerView) act.findViewById(R.id.recycler)).getAdapter();
    }

    /**
     * Item types in adapter order. The tests compare these against the numeric type constants.
     */
    private static List<Integer> types(HHMessageAdapter adapter) {
        List<Integer> types = new ArrayList<>();
        for (HHMessageMultiEntity entity : adapter.getData()) types.add(entity.getItemType());
        return types;
    }

    /**
     * String.valueOf turns "no toast yet" (null) into the text "null", so equals calls inside
     * await conditions cannot throw.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensWithEveryKindOfMessage() {
        HHConsVideoDetailAct act = open(ORDER);
        HHMessageAdapter adapter = adapter(act);
        List<Integer> types = types(adapter);
        // Only the first eight rows and the last row are pinned. The last row is always type 11,
        // and the rows between the first eight and the last are not checked.
        assertEquals(List.of(7, 1, 6, 2, 3, 19, 17, 13), types.subList(0, 8));
        assertEquals(11, (int) types.get(types.size() - 1));
        // Each row binds into its own layout.
        RecyclerView recycler = act.findViewById(R.id.recycler);
        for (int i = 0; i < types.size(); i++) {
            // A fresh holder is created for every row's own type and bound at that position. This
            // runs each layout's binding once, and a layout that lacks a view id the binding
            // expects fails here.
            BaseViewHolder holder = adapter.createViewHolder(recycler, types.get(i));
            adapter.bindViewHolder(holder, i);
            // The type-19 row must show the attachment's file name in h_file_name.
            if (types.get(i) == 19) assertEquals("检查报告.pdf", ((TextView) holder.getView(R.id.h_file_name)).getText().toString());
            // Position 3 is a type-2 row, whose number view must read "2".
            if (i == 3) assertEquals("2", ((TextView) holder.getView(R.id.number)).getText().toString());
        }
    }

    @Test
    public void aTextLinkOpensInTheAppAndRebindsAddNoCallback() {
        HHConsVideoDetailAct act = open(ORDER);
        HHMessageAdapter adapter = adapter(act);
        // A text model built by hand rather than loaded from the server. initSpannable is what
        // turns the URL in mContent into a clickable span.
        HHMessageViewModel model = new HHMessageViewModel();
        model.mType = HHMessageType.text;
        model.mContent = "会诊说明见 http://localhost/guide";
        model.initSpannable(app);
        adapter.getData().add(new HHMessageMultiEntity(1, model));
        BaseViewHolder holder = adapter.createViewHolder(act.findViewById(R.id.recycler), 1);
        // Binding the same holder three times sets up the later check: one change to modelUpdate
        // must give exactly one adapter notification, so repeated binds do not pile up callbacks.
        for (int i = 0; i < 3; i++) adapter.bindViewHolder(holder, adapter.getData().size() - 1);

        // A tap goes to the first clickable span under it, as LinkMovementMethod takes it.
        TextView text = holder.getView(R.id.h_chat_text);
        Spanned shown = (Spanned) text.getText();
        // getSpans over the single index where "http" starts returns the span that covers the URL.
        int at = shown.toString().indexOf("http");
        shown.getSpans(at, at, ClickableSpan.class)[0].onClick(text);
        // The tap opens an in-app activity and passes the URL in the "web_url" extra.
        assertEquals("http://localhost/guide", nextStarted().getStringExtra("web_url"));

        // A one-element array lets the anonymous observer count the notifications.
        int[] changes = new int[1];
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Exactly one onChanged must follow one change to the model's observable field.
        model.modelUpdate.set(1);
        assertEquals(1, changes[0]);
    }

    /** Taps the time notice and picks the time in the picker. */
    private void pickTime(RecyclerView recycler, int position, Calendar time) {
        // The row is laid out only after scrolling and idling the main looper. Without that,
        // findViewHolderForAdapterPosition returns null.
        recycler.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.h_notify_text).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        // The values follow the wheel order month, day, hour, minute. Calendar.MONTH starts at
        // zero, so March (2) becomes 3. This assumes the first four NumberPickers in the dialog's
        // view tree are those wheels.
        int[] values = {time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH), time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
        for (int i = 0; i < 4; i++) wheels.get(i).setValue(values[i]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Advances the main looper by 300 ms so that work posted after the confirm button runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Collects NumberPickers depth-first in view-tree order and does not descend into a
     * NumberPicker's own children.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
        }
    }

    @Test
    public void timeTooEarlyIsRefusedAndALaterOneIsSet() {
        JsonObject order = server.data.orders.get(ORDER);
        // Without provideTime the order has no video time yet, and the time notice row (type 13)
        // is the one that gets tapped.
        order.remove("provideTime");
        HHConsVideoDetailAct act = open(ORDER);
        RecyclerView recycler = act.findViewById(R.id.recycler);
        List<Integer> types = types(adapter(act));
        int count = types.size();

        Calendar time = Calendar.getInstance();
        // A time 15 minutes in the past must be refused with hh_video_time_short, and the row
        // count must not change.
        time.add(Calendar.MINUTE, -15);
        pickTime(recycler, types.lastIndexOf(13), time);
        assertEquals(app.getString(R.string.hh_video_time_short), toast());
        assertEquals(count, adapter(act).getItemCount());

        // Adding 20 to the earlier -15 gives 5 minutes from now, which the screen accepts.
        time.add(Calendar.MINUTE, 20);
        pickTime(recycler, types.lastIndexOf(13), time);
        await(() -> toast().equals(app.getString(R.string.hh_av_time_set_success)));
        // The picker has minute resolution and provideTime is stored in seconds. So seconds and
        // milliseconds are zeroed, and the expected value is the milliseconds divided by 1000.
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        assertEquals(time.getTimeInMillis() / 1000, order.get("provideTime").getAsLong());
        assertEquals(count + 1, adapter(act).getItemCount());
        // The new type-14 row lands at count - 1, just before the last row, so the trailing row
        // stays last.
        assertEquals(14, (int) types(adapter(act)).get(count - 1));
        String shown = ((TextView) act.findViewById(R.id.notify_common)).getText().toString();
        // %tR formats the time as 24-hour HH:MM; for example, 9:05 pm is shown as 21:05.
        assertTrue(shown, shown.endsWith(String.format("%tR", time)));
        assertEquals(app.getString(R.string.hh_update_video_time), ((TextView) act.findViewById(R.id.set_time)).getText());

        // Changed again: the bar shows the new time.
        time.add(Calendar.MINUTE, 30);
        pickTime(recycler, types.lastIndexOf(13), time);
        // A second change adds one more row, which gives count + 2.
        await(() -> adapter(act).getItemCount() == count + 2);
        shown = ((TextView) act.findViewById(R.id.notify_common)).getText().toString();
        assertTrue(shown, shown.endsWith(String.format("%tR", time)));
    }

    @Test
    public void startVideoAsksTheServerThenStartsTheTrtcCall() {
        // Granting camera and microphone lets the start button go past any permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        JsonObject order = server.data.orders.get("A20240123457");
        // The time is removed so the first click hits the "no time set" path. It is kept so it can
        // be put back for the second click.
        long time = order.remove("provideTime").getAsLong();
        HHConsVideoDetailAct act = open("A20240123457");
        act.findViewById(R.id.start_video).performClick();
        // The refusal comes as an androidx AlertDialog with the message text, and no activity is
        // started.
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertEquals("请先设置视频时间", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        assertEquals(null, nextStarted());

        // Putting provideTime back in the server data is enough. The second click asks the server
        // again, so the screen does not need to be reopened.
        order.addProperty("provideTime", time);
        act.findViewById(R.id.start_video).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted()) != null);
        // Once the server has a time for the order, the click starts TrtcChatAct.
        assertEquals(TrtcChatAct.class.getName(), started[0].getComponent().getClassName());
        // Starting the call also logs TimRemote in as user "10001".
        assertEquals("10001", TimRemote.loginUser());
    }

    @Test
    public void miniProgramOrderWithoutWeixinSaysSo() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // For this order the start button shows the hh_wx_not_installed toast and starts no
        // activity.
        HHConsVideoDetailAct act = open("A20240123458");
        act.findViewById(R.id.start_video).performClick();
        await(() -> toast().equals(app.getString(R.string.hh_wx_not_installed)));
        assertEquals(null, nextStarted());
    }

    @Test
    public void notificationsReachTheOpenScreen() {
        HHConsVideoDetailAct act = open(ORDER);
        int count = adapter(act).getItemCount();
        JsonObject notice = new JsonObject();
        // The new record is shaped like the server's existing ask entries and appended to the
        // order's orderaskList, so the next reload of the order includes it.
        notice.add("doctor", server.data.doctors.get("expert@example.com").info);
        notice.addProperty("status", "notice");
        notice.addProperty("comments", "团队成员发来新消息");
        server.data.orders.get(ORDER).getAsJsonArray("orderaskList").add(notice);
        // The mdt_ask_talk command for this order makes the open screen reload. The new message
        // then appears at count - 1, ahead of the trailing row.
        NimRemote.sendCustomNotification("20002", "{\"orderId\":\"" + ORDER + "\",\"command\":\"mdt_ask_talk\"}");
        await(() -> adapter(act).getItemCount() == count + 1);
        assertEquals("团队成员发来新消息", adapter(act).getData().get(count - 1).getModel().mContent);

        // The REJECT_wmp command only shows the hh_reject_wmp toast.
        NimRemote.sendCustomNotification("20002", "{\"orderId\":\"" + ORDER + "\",\"command\":\"REJECT_wmp\"}");
        await(() -> toast().equals(app.getString(R.string.hh_reject_wmp)));
    }

    @Test
    public void messagesConvertInTheOrderOfTheChecks() {
        login();
        // Two sender ids. Converting the same plain text from each one gives different layouts (6
        // for D1001, 1 for D2002), so the sender decides which layout is used.
        String me = "{doctor:{doctorid:'D1001'},", other = "{doctor:{doctorid:'D2002'},";
        // The fixture uses single quotes and unquoted names, which Gson's fromJson reads
        // leniently.
        ArrayList<HHOrderAskModel> asks = new Gson().fromJson("["
                + other + "status:'notice',contentType:'redo',comments:'c'},"
                + other + "status:'notice',contentType:'videotime',comments:'n'},"
                + me + "status:'update',caseImageList:[{s3key:'a.jpg'}],comments:'u'},"
                + other + "contentType:'immuno',comments:'x'},"
                + me + "contentType:'dicom',caseImageList:[{s3key:'d'}],comments:'ct'},"
                + other + "comments:'t',contentSound:'v.amr',caseImageList:[{s3key:'a.mp4'}]},"
                + me + "comments:'t',contentSound:'v.amr'},"
                + me + "comments:'t'}," + other + "comments:'t'},"
                + other + "contentType:'videotime',comments:'v',showUpdateProvideTime:true},"
                + me + "contentType:'videofinish',comments:'e'},"
                + other + "contentType:'pay'}," + other + "contentType:'file',commentsExtends:'{}'},"
                + other + "comments:null}]", new TypeToken<ArrayList<HHOrderAskModel>>() {}.getType());
        List<HHMessageMultiEntity> list = HHMessageUtils.getMessagelist(asks, app);
        List<Integer> types = new ArrayList<>();
        for (HHMessageMultiEntity entity : list) types.add(entity.getItemType());
        // Worked cases: a "notice" status gives 7 whatever the contentType is, and so does null
        // comments. Sound with an .mp4 case image gives 5, while sound alone gives 4. Videotime
        // with showUpdateProvideTime gives 13.
        assertEquals(List.of(7, 7, 10, 12, 2, 5, 4, 6, 1, 13, 16, 17, 18, 7), types);
        // For a "redo" notice, the raw comments are not used as the content.
        assertTrue(!list.get(0).getModel().mContent.equals("c"));
        assertEquals("n", list.get(1).getModel().mContent);
        assertEquals(HHMessageType.dicom, list.get(4).getModel().mType);
        // An .mp4 case image makes the model a video, even though the record also has a sound.
        assertTrue(list.get(5).getModel().isVideo());
        assertTrue(list.get(9).getModel().canClick);
        // showUpdateProvideTime appends EDIT_TIME to the comments and makes the row clickable.
        assertEquals("v" + HHMessageUtils.EDIT_TIME, list.get(9).getModel().mContent);
        // A "file" record takes commentsExtends as its content.
        assertEquals("{}", list.get(12).getModel().mContent);
    }
}
