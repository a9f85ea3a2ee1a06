package com.ralrilor.motorlisting;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Fragments.Home;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Home tab as the Home and filter tests see it: its header, and the rows of its list or card
 * list, read the way a user reads them by scrolling.
 */
class HomeScreen {

    /** The seed's public ads in Kuwait, newest first (pages of 5). */
    static final List<String> ALL_NEWEST_FIRST = Arrays.asList(
            "Shuwaikh", "Hawalli", "Fahaheel", "Jahra", "Salmiya", "Hawalli", "Kuwait City");

    private final AppHarness app;

    HomeScreen(AppHarness app) {
        this.app = app;
    }

    Home home() {
        return (Home) ((MainActivity) app.activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_frame_layout);
    }

    /** Taps a view of the Home header (its ids also occur in the rows). */
    void tap(int id) {
        home().getView().findViewById(id).performClick();
    }

    String text(int id) {
        return ((TextView) home().getView().findViewById(id)).getText().toString();
    }

    RecyclerView list() {
        return home().getView().findViewById(R.id.property_recycler);
    }

    /** What the rows on screen show, by adapter position: the address (list), "make model year" (card), "slider" or "loader". */
    Map<Integer, String> rowsShown() {
        RecyclerView list = list();
        Map<Integer, String> rows = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are keyed by adapter position, so rows read on several scrolls merge without
            // duplicates and stay in list order.
            rows.put(list.getChildAdapterPosition(row), describe(row));
        }
        return rows;
    }

    private static String describe(View row) {
        // The slider is checked first because its items also hold category_text_view.
        if (row.findViewById(R.id.home_slider_recycler) != null) {
            return "slider";
        }
        if (row.findViewById(R.id.item_loading_progress) != null) {
            return "loader";
        }
        TextView address = row.findViewById(R.id.address_text_view);
        // A list row has an address. Otherwise it is a card row, whose category text reads "make
        // model year".
        return (address != null ? address : (TextView) row.findViewById(R.id.category_text_view)).getText().toString();
    }

    /** The ad rows on screen, top first. */
    List<String> adRowsShown() {
        List<String> rows = new ArrayList<>(rowsShown().values());
        // removeAll drops every slider or loader entry, not just the first.
        rows.removeAll(Arrays.asList("slider", "loader"));
        return rows;
    }

    /**
     * Waits until the list shows the first of the expected rows at its top, then checks every row
     * down to the end of the last page.
     */
    void assertRows(List<String> expected) {
        app.waitFor(() -> {
            List<String> shown = adRowsShown();
            // The shown ads must be a prefix of the expected ones, with no progress bar on screen.
            // A list left over from before a reload, such as Shuwaikh at the top when Hawalli is
            // expected, does not pass.
            return !shown.isEmpty() && shown.size() <= expected.size() && expected.subList(0, shown.size()).equals(shown)
                    && app.viewsById("progress_bar_layout").stream().noneMatch(View::isShown);
        });
        assertEquals(expected, rowsToEnd());
    }

    /**
     * Scrolls down to the end as a user would, letting each next page arrive, then scrolls back to
     * the top and down again, and returns the rows seen on that second pass, in order: the ads and
     * any loading row still shown.
     */
    List<String> rowsToEnd() {
        RecyclerView list = list();
        // The first pass is capped at 200 moves, so a list that keeps growing still ends.
        for (int i = 0; i < 200; i++) {
            if (list.canScrollVertically(1)) {
                // A third of the height per move means no row scrolls past between two reads.
                list.scrollBy(0, list.getHeight() / 3);
                step();
            } else {
                // At the bottom, this waits for either the next page (the list can scroll again)
                // or the loader to go (there are no more pages).
                app.waitFor(() -> list.canScrollVertically(1) || !rowsShown().containsValue("loader"));
                if (!list.canScrollVertically(1)) {
                    break;
                }
            }
        }
        // The second pass reads rows once every page is in, so rows that scrolled past while pages
        // were arriving are read again.
        toTop();
        Map<Integer, String> seen = new TreeMap<>(rowsShown());
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 3);
            step();
            seen.putAll(rowsShown());
        }
        List<String> rows = new ArrayList<>(seen.values());
        // Only the first slider entry is removed, and a loading row stays in the result.
        rows.remove("slider");
        return rows;
    }

    void toTop() {
        list().scrollToPosition(0);
        step();
    }

    /** Scrolls from the top until the row with that text is on screen, and returns it. */
    View row(String text) {
        toTop();
        RecyclerView list = list();
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (describe(list.getChildAt(i)).equals(text)) {
                    return list.getChildAt(i);
                }
            }
            // This fails at the end of the list rather than looping on.
            assertTrue("no row " + text + " in " + rowsShown(), list.canScrollVertically(1));
            list.scrollBy(0, list.getHeight() / 3);
            step();
        }
    }

    /** The pull-down gesture on the list at its top: a drag well past the refresh distance. */
    void pullToRefresh() {
        toTop();
        SwipeRefreshLayout swipe = home().getView().findViewById(R.id.property_pull_to_refresh);
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The drag goes down at y 20, then moves in 25 steps of 40 px down to 1000, then lifts.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 1000; y += 40) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue("the pull starts a refresh", swipe.isRefreshing());
        // The spinner's view animation hands over to the refresh listener when it ends, which
        // needs drawing that Robolectric does not do: hand over as its end would.
        try {
            // mListener is SwipeRefreshLayout's private field; renaming it in the library breaks
            // this call.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        app.waitFor(() -> !swipe.isRefreshing());
    }

    /** Runs the main looper for a moment (layout after a scroll). */
    private void step() {
        // The condition holds at once, so this only runs what the main looper has queued.
        app.followUntil(() -> true, 0);
    }

    /** A call to the server's API as the app makes it (for setting up data as its users would). */
    static String post(AppHarness app, String path, int userId, String dataJson) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(app.server.baseUrl() + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                // The data is inserted as it is, so dataJson must itself be valid JSON.
                out.write(("{\"userId\":" + userId + ",\"data\":" + dataJson + "}").getBytes(StandardCharsets.UTF_8));
            }
            // getInputStream throws on an error status, which fails the test here.
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
