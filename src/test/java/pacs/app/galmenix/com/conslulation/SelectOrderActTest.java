/*
 * Tests SelectOrderAct, which receives a PDF shared by another app, lists the user's orders and
 * sends the file to the one picked. open() writes the bytes to app files and wraps them in a
 * FileProvider content uri. It checks that the manifest routes an application/pdf ACTION_VIEW to
 * SelectOrderAct, then starts the screen. A send uploads the bytes, found in
 * DicomPdfRoutes.UPLOADS under the ask's s3key, and appends a file ask to the order. Tests cover
 * success, empty files, a missing order, missing doctor info, a second open screen, list filtering
 * and the not-logged-in redirect.
 */
package pacs.app.galmenix.com.conslulation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import app.galmenix.com.hhsdk.cache.HHSharedPreferences;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.pdf.SelectOrderAct;
import pacs.app.galmenix.com.conslulation.pdf.SelectOrderAdapter;
import pacs.app.galmenix.com.user.HHLoginAct;
import server.DicomPdfRoutes;

public class SelectOrderActTest extends AppTestCase {

    /** A PDF another app shares through a content uri, opened as the system opens it. */
    private SelectOrderAct open(byte[] pdf) throws Exception {
        return open("报告.pdf", pdf);
    }

    private SelectOrderAct open(String name, byte[] pdf) throws Exception {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), pdf);
        // The authority must match a provider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(app, "pacs.app.galmenix.com.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf");
        // queryIntentActivities resolves through the manifest, so this checks the intent filter,
        // not just that the class exists.
        assertEquals(SelectOrderAct.class.getName(),
                app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo.name);
        // setClass pins the component so the screen is built from the same data and type the
        // system would deliver.
        return Robolectric.buildActivity(SelectOrderAct.class, intent.setClass(app, SelectOrderAct.class)).setup().get();
    }

    private SelectOrderAdapter listed(SelectOrderAct act) {
        RecyclerView list = act.findViewById(R.id.recycler);
        // The adapter appears asynchronously, so it is read only once set.
        await(() -> list.getAdapter() != null);
        return (SelectOrderAdapter) list.getAdapter();
    }

    @Test
    public void sendsThePdfToThePickedOrder() throws Exception {
        login();
        // 3000 bytes give a size that is not a whole multiple of 1024.
        byte[] pdf = new byte[3000];
        Arrays.fill(pdf, (byte) '%');
        SelectOrderAct act = open(pdf);
        listed(act);
        // Row 1 is order A20240200001, per listsRequestsAndDropsMdtResponses.
        HHAddDicomActTest.row(act, 1).performClick();
        act.findViewById(R.id.send).performClick();
        await(act::isFinishing);
        assertEquals(act.getString(R.string.hh_send_file_success), ShadowToast.getTextOfLatestToast());
        JsonArray asks = server.data.orders.get("A20240200001").getAsJsonArray("orderaskList");
        JsonObject ask = asks.get(asks.size() - 1).getAsJsonObject();
        assertEquals("file", ask.get("contentType").getAsString());
        JsonObject file = JsonParser.parseString(ask.get("commentsExtends").getAsString()).getAsJsonObject();
        assertEquals("报告.pdf", file.get("name").getAsString());
        // 3000 bytes are recorded as 2, consistent with whole kilobytes rounded down (3000 / 1024
        // ≈ 2.93).
        assertEquals(2, file.get("size").getAsInt());
        String key = ask.getAsJsonArray("caseImageList").get(0).getAsJsonObject().get("s3key").getAsString();
        // The upload stored under the ask's s3key must hold exactly the shared bytes.
        assertArrayEquals(pdf, DicomPdfRoutes.UPLOADS.get(key));
    }

    /**
     * The latest dialog is taken to be the send progress; no dialog at all counts as not shown.
     */
    private static boolean progressShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Sending with no pick, an empty file, a vanished order or missing doctor info must each leave
     * the progress dialog gone and, where checked, the screen open.
     */
    @Test
    public void noOrderOrAFailureLeavesTheScreenUsable() throws Exception {
        login();
        SelectOrderAct empty = open("空.pdf", new byte[0]);
        listed(empty);
        empty.findViewById(R.id.send).performClick();
        // With no order picked, send does nothing, not even show progress.
        assertFalse(progressShown());
        HHAddDicomActTest.row(empty, 1).performClick();
        empty.findViewById(R.id.send).performClick();
        await(() -> "文件为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progressShown());

        // The order is gone when the message is sent; once it is back, 发送 sends.
        SelectOrderAct act = open(new byte[]{'%'});
        listed(act);
        HHAddDicomActTest.row(act, 1).performClick();
        // The order is taken out of the server's data between picking and sending and kept so it
        // can be put back.
        JsonObject order = server.data.orders.remove("A20240200001");
        act.findViewById(R.id.send).performClick();
        await(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progressShown());
        // After the order returns, the same screen sends and finishes, so the failed attempt left
        // it usable.
        server.data.orders.put("A20240200001", order);
        act.findViewById(R.id.send).performClick();
        await(act::isFinishing);

        // Logged in, but without the doctor info: no message can be made, and the progress goes.
        HHSharedPreferences.putString("INFO", null);
        // Together with clearing INFO, resetting HHAccount's mInstance leaves a logged-in session
        // without doctor info for the next screen.
        reset("app.galmenix.com.hhsdk.account.HHAccount", "mInstance", null);
        SelectOrderAct noInfo = open(new byte[]{'%'});
        listed(noInfo);
        HHAddDicomActTest.row(noInfo, 1).performClick();
        noInfo.findViewById(R.id.send).performClick();
        // Progress shows at once, then must close on its own while the screen stays open.
        assertTrue(progressShown());
        await(() -> !progressShown());
        assertFalse(noInfo.isFinishing());
    }

    /**
     * Two screens are open; only the second sends, and its upload result must not finish the
     * first.
     */
    @Test
    public void onlyTheUploadOfItsOwnPdfSends() throws Exception {
        login();
        SelectOrderAct first = open(new byte[]{'%'});
        listed(first);
        HHAddDicomActTest.row(first, 0).performClick();
        SelectOrderAct second = open("另一份.pdf", new byte[]{'%', '%'});
        listed(second);
        HHAddDicomActTest.row(second, 1).performClick();
        second.findViewById(R.id.send).performClick();
        await(second::isFinishing);
        // The pause and idle give any stray result time to reach the first screen before it is
        // checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isFinishing());
    }

    @Test
    public void listsRequestsAndDropsMdtResponses() throws Exception {
        login();
        SelectOrderAdapter adapter = listed(open(new byte[]{'%'}));
        // The data holds three orders, but A20240200002 is flagged isMdt and is left out; the
        // other two keep this order.
        assertEquals(2, adapter.getData().size());
        assertEquals("A20240123456", adapter.getData().get(0).mModel.orderid);
        assertEquals("A20240200001", adapter.getData().get(1).mModel.orderid);
        assertTrue(server.data.orders.get("A20240200002").get("isMdt").getAsBoolean());
    }

    /**
     * Without login, a tip toast shows and, one second later, the login screen is started.
     */
    @Test
    public void notLoggedInTipsAndGoesToLogin() throws Exception {
        SelectOrderAct act = open(new byte[]{'%'});
        assertEquals(act.getString(R.string.hh_not_login), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(HHLoginAct.class.getName(), nextStarted().getComponent().getClassName());
    }
}
