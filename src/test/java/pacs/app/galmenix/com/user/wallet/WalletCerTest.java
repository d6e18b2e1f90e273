/*
 * Each test resets WalletRoutes, logs in, opens the wallet home through WalletHomeTest.openHome
 * and taps its add button to reach HHWalletCerAct. cer is the loginInfo JSON that WalletRoutes
 * holds for account 10001, so assertions read what the server stored after each edit. Text fields
 * are changed by tapping a row, typing into the dialog's input and confirming. The ID photo is
 * picked through an ACTION_PICK result carrying a temporary file. The complete button either
 * finishes with RESULT_OK or shows a toast saying what is still needed.
 */
package pacs.app.galmenix.com.user.wallet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pacs.app.galmenix.com.user.wallet.WalletHomeTest.openHome;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import server.WalletRoutes;

/**
 * The certificate screen opened from the wallet home edits the ID number, the bank card and
 * the ID photo, and reports completion.
 */
public class WalletCerTest extends AppTestCase {
    /**
     * The server-side loginInfo object, set in openCer after the home screen has loaded.
     */
    private JsonObject cer;

    @Before
    public void freshWallet() {
        // The reset runs before login so that every test starts from the same wallet data.
        WalletRoutes.reset();
        login();
    }

    private HHWalletCerAct openCer() {
        HHWalletHomeAct home = openHome();
        cer = WalletRoutes.WALLETS.get(10001L).getAsJsonObject("loginInfo");
        home.findViewById(R.id.add_user_info).performClick();
        // The add button's click starts the certificate screen, and its intent is built here
        // directly.
        return Robolectric.buildActivity(HHWalletCerAct.class, nextStarted()).setup().get();
    }

    private static String row(Activity act, int index) {
        // Each row is a TextView child of R.id.rows whose text reads label, full-width colon, then
        // value.
        return ((TextView) ((LinearLayout) act.findViewById(R.id.rows)).getChildAt(index)).getText().toString();
    }

    /** Taps the row, types the value into the input and confirms. */
    private static void edit(Activity act, int index, String value) {
        ((LinearLayout) act.findViewById(R.id.rows)).getChildAt(index).performClick();
        // The row tap shows an androidx AlertDialog. The first EditText in its window receives the
        // value.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Picks the file from the photo sheet and returns it to the screen. */
    private void pickPhoto(HHWalletCerAct act, byte[] photo) throws Exception {
        act.findViewById(R.id.photo).performClick();
        // Item 0 of the photo sheet's ListView is the option that leads to the ACTION_PICK request
        // checked below.
        find(act.getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File file = File.createTempFile("card", ".jpg");
        Files.write(file.toPath(), photo);
        // The file's Uri comes back as the result data with RESULT_OK, as a picker would return
        // it.
        shadowOf(act).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Depth-first search that returns the first view of the type in tree order, or null if there
     * is none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void editsCertificate() throws Exception {
        HHWalletCerAct act = openCer();
        assertEquals("姓名：张医生", row(act, 0));
        assertEquals("开户银行：工商银行", row(act, 2));
        assertEquals("身份证号：110101198001011234", row(act, 3));

        // An ID number ending in X is accepted and saved as typed in cardId.
        edit(act, 3, "11010119900101123X");
        await(() -> row(act, 3).equals("身份证号：11010119900101123X"));
        assertEquals("11010119900101123X", cer.get("cardId").getAsString());

        // Row 1 takes the card number. The bank shown in row 2 is then derived from that number,
        // and the server stores bank id 103 with isBacctbranchidCheck set to 1.
        edit(act, 1, "6228481234567890123");
        await(() -> row(act, 2).equals("开户银行：农业银行"));
        assertEquals("103", cer.get("bacctbankid").getAsString());
        assertEquals(1, cer.get("isBacctbranchidCheck").getAsInt());

        pickPhoto(act, new byte[]{1, 2, 3});
        await(() -> cer.has("cardurl2"));
        // The uploaded bytes are stored under the URL that cer records as cardurl2.
        assertArrayEquals(new byte[]{1, 2, 3}, WalletRoutes.UPLOADS.get(cer.get("cardurl2").getAsString()));
        // notify_title becomes visible once the photo is in.
        await(() -> act.findViewById(R.id.notify_title).getVisibility() == View.VISIBLE);

        act.findViewById(R.id.complete).performClick();
        assertTrue(act.isFinishing());
        // After the edits, complete finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void tipsWhatFails() throws Exception {
        HHWalletCerAct act = openCer();
        // With incomplete data, complete shows a toast and keeps the screen open.
        act.findViewById(R.id.complete).performClick();
        assertEquals("请完善认证信息", ShadowToast.getTextOfLatestToast());
        assertTrue(!act.isFinishing());

        edit(act, 1, "6200001234567890");
        // A card number whose bank cannot be found shows a toast, and bacctid keeps its earlier
        // value.
        await(() -> "未找到开户银行".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6222021234567890123", cer.get("bacctid").getAsString());

        // An empty photo makes the upload fail, and cardurl2 is never set.
        pickPhoto(act, new byte[0]);
        await(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!cer.has("cardurl2"));
    }
}
