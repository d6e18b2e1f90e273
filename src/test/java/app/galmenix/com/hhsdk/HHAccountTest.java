/*
 * Runs the SDK's account flow against the loopback server. A login is followed by a cleared
 * process state that must recover from what was persisted and refresh the doctor info. A spoiled
 * session must route back to the login screen, and an empty login model must fail at once. The
 * checksum, error text and cache folder helpers are checked as well. AppTestCase starts the server
 * before each test and clears the singletons after it.
 */
package app.galmenix.com.hhsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.account.HHLoginListener;
import app.galmenix.com.hhsdk.account.HHLoginModel;
import app.galmenix.com.hhsdk.cache.HHCacheFile;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.secret.HHCheckSumBuilder;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.user.HHLoginAct;

/**
 * The SDK's account calls against the server stand-in, and the rules they rest on.
 */
public class HHAccountTest extends AppTestCase {

    @Test
    public void autoLoginWithTheCachedUuidRefreshesTheDoctorInfo() throws Exception {
        login();
        // A new process: only the cache is left, and the server's info has changed meanwhile.
        resetSingletons();
        // Changed after the login reply, so only a fresh fetch by autoLogin can bring this
        // department into the doctor info.
        server.data.doctors.get(MAIL).info.addProperty("department", "影像科");
        // The static cache fields were just cleared, so this can only pass by reading what the
        // login persisted.
        assertTrue(HHAccount.isLoginDoctor("D1001"));
        HHAccount account = HHAccount.getInstance(app);
        assertTrue(HHAccount.isLoginDoctor("D1001"));
        assertFalse(HHAccount.isLoginDoctor("D2002"));
        assertTrue(account.isLogin());
        // The uuid saved by the login must come back from storage too.
        assertEquals(10001, HHAccountCache.getCacheUUID());
        // Kept to prove that autoLogin replaces the session.
        String before = HHAccountCache.getSessionId();
        account.autoLogin();
        // await runs the main looper until the refreshed doctor info has been applied.
        await(() -> "影像科".equals(HHAccount.getInstance(app).getmDoctorInfo().department));
        server.data.doctors.get(MAIL).info.addProperty("department", "放射科");
        // The new session is the one kept, in memory and in the cache.
        assertNotEquals(before, HHAccountCache.getSessionId());
        assertEquals(HHAccountCache.getSessionId(), HHAccountCache.getLoginModel().sessionId);

        // Logout must clear the in-memory login and also the cached session and uuid.
        account.loginOut();
        assertFalse(account.isLogin());
        assertNull(HHAccountCache.getSessionId());
        assertEquals(0, HHAccountCache.getCacheUUID());
    }

    @Test
    public void aRejectedSessionSendsTheUserBackToLogin() {
        login();
        // The cached model gets a session the server will refuse.
        HHLoginModel stale = HHAccountCache.getLoginModel();
        stale.sessionId = "expired";
        // No listener is passed, because the test watches the app's reaction to the refusal.
        HHAccount.getInstance(app).autoRequestDoctorInfo(stale, null);
        // The 401 reaches HHNetApplactionConfig, which the app joins to HHAppUtils.reLogin.
        final Intent[] started = new Intent[1];
        // getNextStartedActivity removes what it returns, so the intent is kept while polling.
        await(() -> (started[0] = nextStarted()) != null);
        Intent next = started[0];
        assertEquals(HHLoginAct.class.getName(), next.getComponent().getClassName());
        // CLEAR_TOP drops the screens above the login screen in the task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(HHAccount.getInstance(app).isLogin());
    }

    @Test
    public void emptyIdsFailAtOnce() {
        // A new model carries no ids, so the call must fail before any request.
        HHLoginModel empty = new HHLoginModel();
        final String[] failure = new String[1];
        HHAccount.getInstance(app).autoRequestDoctorInfo(empty, new HHLoginListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail(String message) {
                failure[0] = message;
            }
        });
        // Checked right after the call without await, so onFail must run synchronously.
        assertEquals("数据错误", failure[0]);
    }

    @Test
    public void checkSumIsSha1OfSecretNonceAndTime() {
        // sha1("abc")
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HHCheckSumBuilder.getCheckSum("a", "b", "c"));
    }

    @Test
    public void errorTextPrefersTheServersMessage() {
        // A plain VolleyError's message is returned as is. A ParseError maps to the fixed parse
        // message, even though it has a cause with its own text.
        assertEquals("密码错误", HHNetErrorHelper.getMessage(new VolleyError("密码错误")));
        assertEquals("数据解析错误", HHNetErrorHelper.getMessage(new ParseError(new Exception("x"))));
    }

    @Test
    public void cacheFolderSizeCountsNestedFilesAndClearAllEmptiesIt() throws Exception {
        // One file in a nested folder and one at the top: 300 + 200 bytes give 500 only if the
        // size walks subfolders.
        File dir = new File(app.getCacheDir(), "a/b");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "f"))) {
            out.write(new byte[300]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "g"))) {
            out.write(new byte[200]);
        }
        assertEquals(500, HHCacheFile.getFolderSize(app.getCacheDir()));
        HHCacheFile.clearAll(app);
        assertEquals(0, HHCacheFile.getFolderSize(app.getCacheDir()));
        // Beyond the zero size, the folders themselves must be gone too.
        assertEquals(0, app.getCacheDir().listFiles().length);
    }
}
