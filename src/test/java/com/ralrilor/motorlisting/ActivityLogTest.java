/*
 * Drives the app through AppHarness against its local server, then reads back the activity log the
 * server stored. stored() flattens the entries into sorted strings, and logWork() reads
 * WorkManager's states for the "addActivityLog" tag. Together they show three things: entries are
 * sent once a validated network exists, work stays ENQUEUED without one, and work whose server is
 * gone finishes without an uncaught exception.
 */
package com.ralrilor.motorlisting;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: the activity log, sent in the background by UgpStatisticsWorkerManger once online. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivityLogTest {

    private final AppHarness app = new AppHarness();
    private final Application context = RuntimeEnvironment.getApplication();

    @After
    public void stop() {
        app.stop();
    }

    private List<String> stored() {
        // Each entry becomes "userId ScreenKey PropertyId", such as "2 share 7". Sorting makes the
        // comparison ignore the order in which background work delivered the entries.
        return app.server.activityLog().stream()
                .map((JsonObject e) -> e.get("userId").getAsInt() + " " + e.get("ScreenKey").getAsString() + " " + e.get("PropertyId").getAsInt())
                .sorted().collect(Collectors.toList());
    }

    /** Signed-in user 2 on Home, with the details of ad 7 (Shuwaikh) open. */
    private void detailsOfAd7() {
        app.storeCountryAndUser(1, 2);
        app.launchToHome();
        app.click("Shuwaikh");
        app.waitFor(() -> app.visibleTexts().contains("Volvo FH16 2015"));
    }

    /** A tap, then one frame of the main looper (ButterKnife takes one click per frame). */
    private void tapId(String idName) {
        app.clickId(idName);
        // With a timeout of 0, followUntil idles the main looper once for 25 ms, starts any
        // activity launched, and returns. That frame lets ButterKnife accept the next tap.
        app.followUntil(() -> true, 0);
    }

    private void tap(String text) {
        app.click(text);
        app.followUntil(() -> true, 0);
    }

    @Test
    public void filterFavouriteMapShareCallSmsAndEmailAreStoredOnTheServer() {
        // The network is validated first, so each entry's work can run as soon as it is queued.
        AppHarness.validatedNetwork();
        app.storeCountryAndUser(1, 2);
        app.launchToHome();
        app.click("Filters");
        app.waitFor(() -> !app.viewsById("close_image_view_filter").isEmpty());
        app.clickId("close_image_view_filter");
        app.waitFor(() -> app.viewsById("close_image_view_filter").isEmpty());
        app.click("Shuwaikh");
        app.waitFor(() -> app.visibleTexts().contains("Volvo FH16 2015"));
        tapId("favourite_image_view_property_details");
        app.click("View on map");
        app.waitFor(() -> !app.viewsById("back_image_view_view_on_map").isEmpty());
        app.clickId("back_image_view_view_on_map");
        app.waitFor(() -> app.viewsById("back_image_view_view_on_map").isEmpty());
        tapId("share_image_property_details");
        tap("Call");
        tap("SMS");
        tap("Email");
        // The filter entry, made on Home before any ad is open, carries property 0. The list is in
        // sorted order to match stored().
        List<String> expected = Arrays.asList("2 call 7", "2 email 7", "2 favourit 7", "2 filter 0", "2 map 7", "2 share 7", "2 sms 7");
        app.waitFor(() -> stored().equals(expected));
    }

    /** The states of the activity-log work WorkManager holds. */
    private List<WorkInfo.State> logWork() {
        try {
            // get() blocks until WorkManager answers, and any failure becomes an AssertionError
            // carrying the cause.
            return WorkManager.getInstance(context).getWorkInfosByTag("addActivityLog").get().stream()
                    .map(WorkInfo::getState).collect(Collectors.toList());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void entriesWaitForTheNetworkAndGoOnceItIsValidated() {
        detailsOfAd7();
        app.clickId("share_image_property_details");
        app.waitFor(() -> logWork().equals(Arrays.asList(WorkInfo.State.ENQUEUED)));
        // After settling, the work is still ENQUEUED and nothing has reached the server, because
        // no network has been validated yet.
        app.settle();
        assertEquals(Arrays.asList(WorkInfo.State.ENQUEUED), logWork());
        assertTrue(stored().isEmpty());
        AppHarness.validatedNetwork();
        app.waitFor(() -> stored().equals(Arrays.asList("2 share 7")));
    }

    @Test
    public void anEntryThatCannotReachTheServerIsDroppedWithoutACrash() {
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions thrown on the test thread, where the main looper runs, are collected rather
        // than ending the test, so the assert below can show them.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            detailsOfAd7();
            app.server.stop();
            AppHarness.validatedNetwork();
            app.clickId("share_image_property_details");
            app.waitFor(() -> logWork().equals(Arrays.asList(WorkInfo.State.SUCCEEDED)));
            // Gives a crash up to 5 s to surface after the work has finished.
            app.followUntil(() -> !crashes.isEmpty(), 5000);
            assertEquals(new ArrayList<>(), crashes);
        } finally {
            // Resetting the handler in finally keeps it from reaching later tests.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }
}
