package pacs.app.galmenix.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHLoginListener;
import app.galmenix.com.hhsdk.config.HHConfig;

import com.netease.nimlib.sdk.NimRemote;
import com.tencent.imsdk.TimRemote;
import com.tencent.trtc.TrtcRemote;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pacs.app.galmenix.com.avchat.HHChatLock;
import server.HHServer;

/**
 * Base of the app's tests: HHApplication has started (Robolectric starts it from the manifest), the
 * server stand-in runs on loopback and HHConfig points at it. Process-wide singletons are reset
 * after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String MAIL = "doctor@example.com";
    public static final String PASSWORD = "123456";

    protected HHServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        server = HHServer.shared();
        // This is set before any request, so every call in the test reaches the loopback server.
        HHConfig.setServer(server.address());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void resetSingletons() throws Exception {
        // Fields are set by name through reflection, so renaming one breaks every test at run
        // time.
        reset("app.galmenix.com.hhsdk.account.HHAccount", "mInstance", null);
        for (String field : new String[]{"mail", "sessionId", "loginId"}) {
            reset("app.galmenix.com.hhsdk.account.HHAccountCache", field, null);
        }
        reset("app.galmenix.com.hhsdk.account.HHAccountCache", "uuid", 0L);
        // Each test's HHApplication registers its observers anew; calls and screens are per process.
        NimRemote.reset();
        reset("pacs.app.galmenix.com.avchat.HHAvChatReceiver", "instance", null);
        HHChatLock.Companion.unLock();
        TimRemote.reset();
        TrtcRemote.reset();
        reset("pacs.app.galmenix.com.avchat.trtc.tim.NewMessage", "instance", null);
        // FileProvider keeps its roots per process; each test has new folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    protected static void reset(String className, String fieldName, Object value) throws Exception {
        Field field = Class.forName(className).getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds; replies from the server arrive meanwhile. */
    public static void await(BooleanSupplier condition) {
        // The limit is fifteen seconds of wall time, not looper time, since the replies come from
        // other threads.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked again right after idling, so a met condition skips both the
            // sleep and the timeout.
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                // The sleep gives the server and network threads time to answer before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs the default doctor in through HHAccount, as the login screen does. */
    protected void login() {
        // done[0] marks that login finished either way; done[1] marks that it succeeded.
        final boolean[] done = new boolean[2];
        HHAccount.getInstance(app).login(MAIL, PASSWORD, new HHLoginListener() {
            @Override
            public void onSuccess() {
                done[0] = done[1] = true;
            }

            @Override
            public void onFail(String message) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        if (!done[1]) fail("login failed");
        // This runs the tasks posted during login that are still waiting on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity the app started last, or null. */
    protected Intent nextStarted() {
        // Each call takes the intent off the list, so the next call returns the one after it, or
        // null.
        return shadowOf(app).getNextStartedActivity();
    }
}
