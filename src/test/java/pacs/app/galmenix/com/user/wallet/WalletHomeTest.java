/*
 * Robolectric tests of the wallet home screen, run against the WalletRoutes fake server. That
 * server is reset and logged in to before each test. openHome builds the screen and waits until
 * its totals are filled. Each link's click is checked through the Intent that nextStarted hands
 * back, and dialogs are read and dismissed through answer. The first test follows a withdrawal
 * from home to HHCashConfirmAct and back. The second test edits the server's certificate JSON
 * between fresh screens to walk each review state.
 */
package pacs.app.galmenix.com.user.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import server.WalletRoutes;

/**
 * The wallet home, its links, and taking money through cash confirm.
 */
public class WalletHomeTest extends AppTestCase {

    @Before
    public void freshWallet() {
        // Tests edit WALLETS and add to CASHES, so resetting here keeps one test's changes out of
        // the next.
        WalletRoutes.reset();
        login();
    }

    static HHWalletHomeAct openHome() {
        HHWalletHomeAct home = Robolectric.buildActivity(HHWalletHomeAct.class).setup().get();
        // The wallet loads asynchronously, so this polls until the total is no longer empty.
        await(() -> {
            // The main looper is paused, so its clock must be moved on for posted and delayed work
            // to run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return text(home, R.id.total).length() > 0;
        });
        return home;
    }

    /**
     * Throws if the id is missing from the layout or is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsWalletAndTakesMoney() {
        HHWalletHomeAct home = openHome();
        assertEquals("1280.00", text(home, R.id.total));
        assertEquals("可提现 800.00 元", text(home, R.id.can_take));
        assertEquals("积分 320", text(home, R.id.points));
        home.findViewById(R.id.qa).performClick();
        assertTrue(nextStarted().getStringExtra("web_url").contains("faq"));
        home.findViewById(R.id.cash_protocol).performClick();
        assertTrue(nextStarted().getStringExtra("html_content").contains("3个工作日"));
        home.findViewById(R.id.detail).performClick();
        // The random= value changes on every click, so only the part up to it is matched; the year
        // is read when the test runs.
        assertTrue(nextStarted().getStringExtra("web_url").contains(
                "/ihistory/" + Calendar.getInstance().get(Calendar.YEAR) + "/D1001?random="));

        home.findViewById(R.id.take).performClick();
        Intent confirm = nextStarted();
        assertEquals(HHCashConfirmAct.class.getName(), confirm.getComponent().getClassName());
        // Robolectric does not launch started activities, so the confirm screen is built by hand
        // from the captured Intent.
        HHCashConfirmAct act = Robolectric.buildActivity(HHCashConfirmAct.class, confirm).setup().get();
        assertEquals("提现金额：800.00 元", text(act, R.id.money));
        assertEquals("到账银行卡：工商银行(0123)", text(act, R.id.bank));
        act.findViewById(R.id.confirm).performClick();
        // The confirm request is asynchronous; the activity finishes only once it has been
        // answered.
        await(act::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // Index 0 holds exactly this withdrawal because reset emptied CASHES; the entry is user
        // id, amount and card number, separated by spaces.
        assertEquals("10001 800.00 6222021234567890123", WalletRoutes.CASHES.get(0));

        // Hands the result to home by hand; home then reloads, and 1280.00 − 800.00 gives the
        // 480.00 awaited below.
        shadowOf(home).receiveResult(confirm, Activity.RESULT_OK, null);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return text(home, R.id.total).equals("480.00");
        });
    }

    @Test
    public void storeAndTakeFollowTheCertificate() {
        HHWalletHomeAct home = openHome();
        home.findViewById(R.id.store).performClick();
        assertTrue(nextStarted().getStringExtra("web_url").endsWith("/wallet/store"));

        // Each certificate change is followed by a fresh openHome, so the new state is loaded.
        WalletRoutes.review(10001, false);
        home = openHome();
        home.findViewById(R.id.store).performClick();
        assertEquals("身份证审核未通过，请重新上传", answer(DialogInterface.BUTTON_POSITIVE));
        assertTrue(nextStarted().getBooleanExtra("onlyCard", false));
        home.findViewById(R.id.take).performClick();
        assertEquals("身份证审核未通过，请重新上传", answer(DialogInterface.BUTTON_POSITIVE));
        // The default is true, so reading false proves the extra was set to false.
        assertEquals(false, nextStarted().getBooleanExtra("onlyCard", true));

        // This object is the server's own stored JSON, so each addProperty below changes what the
        // next openHome loads.
        JsonObject info = WalletRoutes.WALLETS.get(10001L).getAsJsonObject("loginInfo");
        info.addProperty("iscardcheck", 0);
        home = openHome();
        home.findViewById(R.id.take).performClick();
        assertEquals("认证信息审核中，请耐心等待", answer(DialogInterface.BUTTON_NEGATIVE));
        home.findViewById(R.id.store).performClick();
        assertEquals("身份证正在审核中，请耐心等待", answer(DialogInterface.BUTTON_NEGATIVE));
        // After the in-review dialog, store still opens the web page.
        assertTrue(nextStarted().getStringExtra("web_url").endsWith("/wallet/store"));

        info.addProperty("iscardcheck", 1);
        // Seventeen characters fails isCardIdOK (see WalletRulesTest), so take asks for the ID and
        // starts nothing.
        info.addProperty("cardId", "11010119800101123");
        home = openHome();
        home.findViewById(R.id.take).performClick();
        assertEquals("请先填写身份证号", answer(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(null, nextStarted());

        // No certificate and no protocol at all: the protocol does nothing, taking asks for the ID.
        WalletRoutes.WALLETS.get(10001L).remove("loginInfo");
        WalletRoutes.WALLETS.get(10001L).remove("protocolInfo");
        home = openHome();
        home.findViewById(R.id.cash_protocol).performClick();
        assertEquals(null, nextStarted());
        home.findViewById(R.id.take).performClick();
        assertEquals("请先填写身份证号", answer(DialogInterface.BUTTON_POSITIVE));
        assertEquals(HHWalletCerAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The latest dialog's message, after pressing its button. */
    static String answer(int button) {
        // The message is read before the click, because the click dismisses the dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        ((AlertDialog) dialog).getButton(button).performClick();
        // Runs the work the button posted, such as starting the next activity, before the caller
        // checks nextStarted.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }
}
