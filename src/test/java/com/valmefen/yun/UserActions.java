package com.valmefen.yun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the tests do as a user would: wait for the app's threads, follow a screen, read a tip. */
final class UserActions {

    /** Runs the main looper until cond holds, while the app's background threads work. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds; each round runs what background threads
        // posted to the main looper, then sleeps to let them go on.
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checked once more so a timeout fails the test instead of returning quietly.
        assertTrue(cond.getAsBoolean());
    }

    /**
     * Taps the view and lets the main looper run: ButterKnife's listeners take no second tap, in
     * any test, until then.
     */
    static void click(View view) {
        view.performClick();
        // Runs what the tap posted before the next step looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity that from started last, created and shown. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // The intent is taken off Robolectric's list, so a second call sees the next start, or
        // null when there is none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume to visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown RecyclerView with that id, once it shows rows. */
    static RecyclerView list(Activity activity, int id) throws InterruptedException {
        RecyclerView[] list = new RecyclerView[1];
        // The array carries the view out of the lambda; a child count above 0 waits until rows are
        // laid out.
        waitFor(() -> (list[0] = find(activity.getWindow().getDecorView(), id)) != null && list[0].getChildCount() > 0);
        return list[0];
    }

    /** The first visible view with that id. */
    static <T extends View> T find(View root, int id) {
        return find(root, id, View.class);
    }

    /** The first visible view with that id and type. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id, Class<? extends View> type) {
        // Only shown views match, so copies of the id on hidden pages or tabs are skipped; the
        // search is depth first in child order.
        if (root.getId() == id && type.isInstance(root) && root.isShown()) return (T) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, type);
                if (found != null) return (T) found;
            }
        }
        return null;
    }

    /**
     * Requests made to the server started last; serve sets it back to 0.
     */
    static final AtomicInteger hits = new AtomicInteger();

    /** A server on 127.0.0.1 that gives body for /ok.png and 404 for anything else; its base URL. */
    static String serve(InputStream body) throws IOException {
        // Read once, so every request to /ok.png writes the same bytes.
        byte[] bytes = body.readAllBytes();
        hits.set(0);
        // Port 0 lets the system pick a free port; backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            boolean ok = exchange.getRequestURI().getPath().equals("/ok.png");
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(ok ? 200 : 404, ok ? bytes.length : -1);
            if (ok) exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The trailing slash lets callers append "ok.png" or any other path.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The text of the dialog shown last (a QMUI tip). */
    static String tip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // null when no dialog has been shown yet.
        return dialog == null ? null : text(dialog.getWindow().getDecorView());
    }

    private static String text(View view) {
        // All TextViews below the view, depth first, joined without separators.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
