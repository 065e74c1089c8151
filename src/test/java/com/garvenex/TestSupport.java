/*
 * Shared helpers for the Robolectric tests. backend() must run first in each test: it drops what
 * an earlier test's app left behind, restarts the local BackendServer and sets the system
 * properties the app reads for its base URLs. The tests drive the main looper by hand. idleUntil
 * and settle run it while replies arrive on OkHttp's own threads. The view helpers find text,
 * click rows, tap drawn tabs and read toasts, dialogs and popups.
 */
package com.garvenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvenex.controller.UserController;
import com.garvenex.http.ResponseCallback;
import com.garvenex.stub.BackendServer;
import com.garvenex.utils.ActivityStackManager;
import com.lzy.okgo.OkGo;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * Test helpers: the backend stand-in on this machine (the app is pointed at it through the
 * domainInterface setting before Config loads), logging in through the app's own controller, and
 * running the main looper until an HTTP reply has been handled.
 */
public class TestSupport {

    /** Seeded accounts (stubs/backend/seed.json), password 123456. */
    public static final String PROXYER = "13800000001", SHOP = "13800000002", LABOUR = "13800000003", STATIONED = "13800000004";
    public static final String PASSWORD = "123456";

    /**
     * One server and one remembered OkHttp client live for the whole test JVM; port stays 0 until
     * the first start.
     */
    private static BackendServer server;
    private static int port;
    private static okhttp3.OkHttpClient client;

    /** Starts the backend with its seed state (again, on the same port, when it already ran). */
    public static synchronized BackendServer backend() {
        try {
            // A new test (its app made a new OkHttp client): what the last test's app left must not reach it:
            // its requests still on the way, its activities (never destroyed) on the stack and on EventBus.
            if (client != OkGo.getInstance().getOkHttpClient()) {
                if (client != null) {
                    // The old client's running and queued calls are cancelled so that their
                    // replies cannot reach the new test.
                    client.dispatcher().cancelAll();
                }
                client = OkGo.getInstance().getOkHttpClient();
                // Clears the app's list of open activities, since the earlier test never destroyed
                // them.
                ActivityStackManager.getInstance().getAllActivity().clear();
                java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
                bus.setAccessible(true);
                // Setting EventBus's static default instance to null makes the next getDefault()
                // build a new bus, with none of the earlier test's subscribers.
                bus.set(null, null);
            }
            if (server != null) {
                server.stop();
            }
            // The first start passes port 0; every later start passes the port the server reported
            // the last time.
            server = BackendServer.start(port);
            port = server.port();
            // Config reads these only when its class loads, so the first call decides the app's
            // base URL; reusing the port keeps that URL valid for later tests.
            System.setProperty("domainInterface", server.baseUrl());
            // the map web service (geocoding) is answered by the same stand-in
            System.setProperty("mapHost", server.baseUrl());
            return server;
        } catch (Exception e) {
            // Checked exceptions from the server or from reflection are rethrown unchecked, so
            // tests need not declare them.
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the main looper until the condition holds (HTTP replies arrive on OkHttp's threads), then until the
     * replies still on the way (a screen's other lists and counts) are handled too.
     */
    public static void idleUntil(Callable<Boolean> condition) {
        // One 10-second deadline covers both the wait for the condition and the wait for the other
        // requests.
        long end = System.currentTimeMillis() + 10000;
        try {
            do {
                // Idling first means a condition made true by work already queued returns without
                // sleeping.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    // Once the condition holds, the loop keeps going while any call is running or
                    // queued, up to the same deadline; past the deadline the method still returns,
                    // because the condition held.
                    while (busy() && System.currentTimeMillis() < end) {
                        Thread.sleep(10);
                        shadowOf(Looper.getMainLooper()).idle();
                    }
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
                // The sleep gives OkHttp's threads time to receive a reply and post its callback.
                Thread.sleep(10);
            } while (System.currentTimeMillis() < end);
        } catch (Exception e) {
            // Exceptions thrown by the condition are wrapped; an AssertionError thrown inside it
            // is an Error, not an Exception, and passes through unchanged.
            throw new RuntimeException(e);
        }
        // Reached only when the condition never held within the 10 seconds.
        throw new AssertionError("timed out");
    }

    /** A request of the app is still on the way. */
    private static boolean busy() {
        // Counts only the calls on OkGo's current client; a request sent through any other client
        // is not seen.
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount() > 0;
    }

    /** Lets pending replies arrive and be handled (at least 300 ms, and until no request is on the way). */
    public static void settle() {
        // Runs at least 30 rounds of 10 ms, then keeps going while a call is in flight, up to 1000
        // rounds (about 10 s); with nothing in flight it stops after about 300 ms.
        for (int i = 0; i < 30 || busy() && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, without the final idle.
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with phone and password through UserController.login, which saves token and user. */
    public static void login(String phone) {
        // A fresh backend puts the accounts back to the seed before logging in.
        backend();
        signIn(phone);
    }

    /** Logs in as another account on the running backend (what was done before stays). */
    public static void signIn(String phone) {
        // A plain AppCompatActivity only hosts the login call, which needs an activity.
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The one-slot array lets the anonymous callbacks hand back their value; null means no
        // answer has come yet.
        final Object[] result = new Object[1];
        try {
            JSONObject json = new JSONObject();
            json.put("phone", phone);
            json.put("password", PASSWORD);
            new UserController().login(json, host, new ResponseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    result[0] = o;
                }

                @Override
                public void onError(String error) {
                    result[0] = error;
                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        idleUntil(() -> result[0] != null);
        // onError stores a String, so a String in the slot counts as a failed login.
        if (result[0] instanceof String) {
            throw new AssertionError("login failed: " + result[0]);
        }
    }

    /** Logs in as phone's role, opens MainActivity and taps bottom tab i: that tab's fragment. */
    public static androidx.fragment.app.Fragment homeTab(String phone, int i) {
        login(phone);
        Activity main = Robolectric.buildActivity(com.garvenex.activity.MainActivity.class).setup().get();
        tapTab(main.findViewById(R.id.nav_view), i);
        // settle lets the tab's first replies arrive before the fragment is returned.
        settle();
        // The tab's fragment is looked up by its index as text, so tab 2 is tag "2"; the result is
        // null when no fragment has that tag.
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag(i + "");
    }

    /** The backend's raw answer to a GET of path, sent as the app sends it (with the saved token). */
    public static String get(String path) throws java.io.IOException {
        // Config.domainInterface is the base URL fixed when Config loaded, which is the backend
        // address set by the first backend() call.
        okhttp3.Request request = new okhttp3.Request.Builder().url(com.garvenex.config.Config.domainInterface + path).build();
        // The call runs synchronously on the test thread; try-with-resources closes the response
        // after its body is read.
        try (okhttp3.Response r = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return r.body().string();
        }
    }

    /** The texts of the visible TextViews under a view, joined by '|'. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A hidden or gone view is skipped together with its whole subtree, even when a child of
        // it is marked visible.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews add nothing, and each text is followed by '|', so two labels A and B
        // give "A|B|"; buttons and EditTexts count too, since they are TextViews.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    public static android.content.Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The backend the app talks to now (e.g. to read an SMS code after login). */
    public static BackendServer server() {
        return server;
    }

    /** The text of the latest toast; ToastUtil shows its text in a custom view. */
    public static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        // No toast exists until one has been shown in this test.
        if (t == null) {
            return null;
        }
        String s = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        // ShadowToast has no text for a toast with a custom view, so the text is collected from
        // that view and the trailing '|' is cut: "Saved|" becomes "Saved".
        return s != null ? s : texts(t.getView()).replaceAll("\\|$", "");
    }

    /** Clicks a view and runs what the click posted (ButterKnife lets one click through per loop). */
    public static void tap(View v) {
        v.performClick();
        // Without this idle the work posted by the click would not run, and a second click in the
        // same turn would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the visible view under root whose text is exactly text (a dialog button, a row). */
    public static void click(View root, String text) {
        // Finds the first visible TextView whose whole text matches, searching depth first.
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view with text " + text + " in " + texts(root));
        }
        // a row's text: the click goes to the nearest parent that takes clicks
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** The list row (a RecyclerView's child) that shows this text, e.g. to click a button in it. */
    public static View row(View root, String text) {
        View v = find(root, text);
        // Climbs to the view whose parent is a RecyclerView, which is the row; a text outside any
        // list gives null and so the error below.
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no row with text " + text + " in " + texts(root));
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters only, so a styled text still matches its plain string,
        // while a partial match never counts.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
    /** The window of the latest dialog, and the content of the latest popup menu. */
    public static View dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public static View popup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView(); // none shown yet
    }

    /** Taps item i of a bar drawn on a canvas (TabView kin, BottomNatigationView keep hit boxes in rectSet, made on draw). */
    public static void tapTab(View bar, int i) {
        tapTab(bar, "rectSet", i);
    }

    /** The same for a bar whose hit boxes are in another list field (TabFilterView: tabSet, filterRect). */
    @SuppressWarnings("unchecked")
    public static void tapTab(View bar, String field, int i) {
        try {
            // A bar that has not been laid out has a width or height of 0, so the bitmap is made
            // at least 1×1, because createBitmap refuses 0.
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(Math.max(bar.getWidth(), 1), Math.max(bar.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888);
            Class<?> c = bar.getClass();
            java.lang.reflect.Field f = null;
            // Looks for the field on the bar's class, then on each superclass in turn, so a
            // private field declared by a parent class is found.
            while (f == null) {
                try {
                    f = c.getDeclaredField(field);
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            java.lang.reflect.Field hits = f;
            hits.setAccessible(true);
            // the items may come with a reply: draw until item i is there
            idleUntil(() -> {
                // Drawing fills the hit-box list, and the bar is drawn again each round until item
                // i exists; index 4 needs five boxes.
                bar.draw(new android.graphics.Canvas(b));
                return ((java.util.List<?>) hits.get(bar)).size() > i;
            });
            android.graphics.Rect r = ((java.util.List<android.graphics.Rect>) hits.get(bar)).get(i);
            // The tap lands at the centre of the item's box, in the bar's own coordinates.
            tapAt(bar, r.centerX(), r.centerY());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Touches a view at x, y (its own coordinates): down, then up. */
    public static void tapAt(View v, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Both events use the same point, and the up comes 50 ms after the down, short enough to
        // count as a tap rather than a long press.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the up event posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
