/*
 * Opens HHLoginAct, which shows HHConfirmPrivacyDialog at first launch. Agreeing is remembered, so
 * a later open shows no new dialog. Refusing leads to RejectDialog, and refusing a second time
 * finishes the screen without storing consent. Login fills the mail and password fields and taps
 * login, and the tests check HHAccount state, the NimRemote account and the toasts carrying the
 * server's messages.
 */
package pacs.app.galmenix.com.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import app.galmenix.com.hhsdk.account.HHAccount;

import com.netease.nimlib.sdk.NimRemote;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.privacy.dialog.HHConfirmPrivacyDialog;
import pacs.app.galmenix.com.privacy.dialog.RejectDialog;

/**
 * The login screen, its privacy dialogs and HHAccount.login against the server stand-in.
 */
public class HHLoginActTest extends AppTestCase {

    private HHLoginAct open() {
        return Robolectric.buildActivity(HHLoginAct.class).setup().get();
    }

    /**
     * Idles the main looper so that dialog dismissals and shows posted by the click take effect.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void submit(HHLoginAct act, String mail, String password) {
        ((EditText) act.findViewById(R.id.mail)).setText(mail);
        ((EditText) act.findViewById(R.id.password)).setText(password);
        act.findViewById(R.id.login).performClick();
    }

    @Test
    public void agreeOnceThenLogIn() {
        HHLoginAct act = open();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof HHConfirmPrivacyDialog && privacy.isShowing());
        click(privacy, R.id.agree);
        assertFalse(privacy.isShowing());
        // Agreed once: the next open asks no more.
        HHLoginAct again = open();
        // The latest dialog is still the one from the first screen, which shows that the second
        // open created no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() == privacy);

        submit(again, MAIL, PASSWORD);
        // A successful login finishes the screen. The NimRemote login follows asynchronously, so
        // it is awaited separately.
        await(again::isFinishing);
        assertTrue(HHAccount.getInstance(app).isLogin());
        assertEquals("张医生", HHAccount.getInstance(app).getmDoctorInfo().name);
        await(() -> "10001".equals(NimRemote.account()));
        // Only the second screen finishes; the first one stays open.
        assertFalse(act.isFinishing());
    }

    @Test
    public void wrongPasswordAndUnknownMailShowTheServersMessage() {
        HHLoginAct act = open();
        submit(act, MAIL, "654321");
        // The wrong password and the unknown mail each surface the server's own message as a
        // toast, and login state stays false.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        submit(act, "nobody@example.com", PASSWORD);
        await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(act.isFinishing());
        assertFalse(HHAccount.getInstance(app).isLogin());
    }

    @Test
    public void refusingTwiceClosesTheApp() {
        HHLoginAct act = open();
        // Refusing on the privacy dialog opens RejectDialog.
        click(ShadowDialog.getLatestDialog(), R.id.not_agree);
        Dialog reject = ShadowDialog.getLatestDialog();
        assertTrue(reject instanceof RejectDialog);
        // Confirm on the second dialog goes back to the first, still open.
        click(reject, R.id.agree);
        assertFalse(act.isFinishing());
        // The sequence is refuse, confirm (back to the privacy dialog), refuse, then refuse again
        // on RejectDialog. The screen finishes only after that last step.
        click(ShadowDialog.getLatestDialog(), R.id.not_agree);
        click(ShadowDialog.getLatestDialog(), R.id.not_agree);
        assertTrue(act.isFinishing());
        // No consent value is stored under the dialog's key after the refusal.
        assertNull(pacs.app.galmenix.com.privacy.config.HHPrivacySharedPreferences.getValue(act, HHConfirmPrivacyDialog.key));
    }
}
