package com.melridor.jiakao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.server.ApiServer;
import com.melridor.jiakao.utils.Utils;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the screen tests: the API stand-in runs in-process on the port of the app's api_url, the
 * app runs under Robolectric with its real Application, and the helpers drive screens as a user
 * would (start from an intent, wait for the server's answer on the main looper, find a view by
 * its text, follow the activity it starts).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(ApiServer.DEFAULT_PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * FileProvider keeps the folders it resolved in a static cache, while Robolectric gives each
     * test new app folders: forget the previous test's.
     */
    @Before
    public void forgetFileProviderFolders() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what is due on the main looper, moving its clock by millis. */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    protected static <A extends Activity> A start(Class<A> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started, checked to be of the given class. */
    protected static Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the next activity the app asked for, as the system would. */
    protected static <A extends Activity> A followTo(Class<A> expected) {
        return start(expected, nextStarted(expected));
    }

    /** Signs in through the server's login endpoint and keeps the user as the app does. */
    protected static UserInfo signIn(String phone, String pass) throws Exception {
        BaseResponse<UserInfo> response = post("login", "phone=" + phone + "&pass="
                + URLEncoder.encode(pass, "UTF-8") + "&imei=test&model=pass", UserInfo.class);
        assertEquals(response.getMsg(), true, response.isSuccess());
        Utils.login(app(), response.getData());
        return response.getData();
    }

    protected static <T> BaseResponse<T> post(String path, String form, Class<T> type) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8090/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, TypeToken.getParameterized(BaseResponse.class, type).getType());
        }
    }

    /** Every shown text under root, one per line. */
    protected static String texts(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The shown view whose text is exactly the given one (or that holds such a text view). */
    protected static View byText(View root, String text) {
        View found = find(root, text);
        assertNotNull("no shown view with text " + text + " in\n" + texts(root), found);
        return found;
    }

    protected static View byText(Activity activity, String text) {
        return byText(activity.getWindow().getDecorView(), text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest clickable parent, as a tap would. */
    protected static void tap(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
