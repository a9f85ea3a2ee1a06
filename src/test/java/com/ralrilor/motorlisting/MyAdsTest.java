/*
 * Robolectric tests drive the My Ads screen through an AppHarness with a local test server, then
 * check both what the screen shows and the ads the server stores. Each test signs a user in
 * through openMyAds, which waits for a known address to appear before rows are found by their
 * address text through row and rowButton. Some tests first add ads with addAdOnServer, which posts
 * JSON straight to the server's AddProperty endpoint. Server state is read back through ad and
 * imageIds. The harness is stopped after every test.
 */
package com.ralrilor.motorlisting;

import android.app.Notification;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 10: a signed-in user's own ads (Account tab → My Ads) and what can be done to them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MyAdsTest {

    /**
     * JUnit creates a new instance of the class for each test method, so every test gets its own
     * harness and no app state carries over between tests.
     */
    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        // Runs after every test, whether it passed or failed, so each harness is stopped before
        // the next test starts.
        app.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp") // four rows fit: the list can scroll
    public void listPagesOnScrollAndRefreshesOnPull() throws Exception {
        // User 1 starts with five ads, so these two make seven. With five per page, the list holds
        // a first page of five rows and a second page of two.
        addAdOnServer(1, 102, "Salmiya");
        addAdOnServer(1, 111, "Jahra");
        openMyAds(1, "Jahra");
        RecyclerView list = app.view("my_property_recycler_view_rv");
        // the first page (5 rows, newest first) is shown; the next one is fetched ahead and shown
        // when the user scrolls to the end, then the end of the list is told
        assertEquals(5, list.getAdapter().getItemCount());
        // Kuwait City belongs to an ad on the second page, so it must not be shown yet.
        assertFalse(app.visibleTexts().contains("Kuwait City"));
        scrollDown(list);
        // The count reaches 7 only once the second page has been added, which can happen after the
        // scroll has settled, so a wait is needed rather than an assertion.
        app.waitFor(() -> list.getAdapter().getItemCount() == 7);
        scrollDown(list);
        app.waitFor(() -> app.visibleTexts().contains("Kuwait City") && app.visibleTexts().contains("No more data to load"));

        // an ad added elsewhere shows after pulling the list down
        addAdOnServer(1, 120, "Mishref");
        // The list is scrolled back to the top first, because SwipeRefreshLayout only starts a
        // refresh when its child cannot scroll further up.
        list.scrollToPosition(0);
        app.settle();
        pullToRefresh();
        app.waitFor(() -> app.visibleTexts().contains("Mishref"));
        // Eight ads now exist, but the refresh resets the list to the first page only, so it holds
        // five rows again.
        assertEquals(5, list.getAdapter().getItemCount());

        // with no network a pull stops spinning when the request fails
        app.server.stop();
        pullToRefresh();
        SwipeRefreshLayout swipe = app.view("swipe_to_refresh_my_property");
        // The test passes as soon as the spinner turns off after the failed request.
        app.waitFor(() -> !swipe.isRefreshing());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void eachAdShowsOnceWhenPullingOrScrollingOnWhileAPageLoads() throws Exception {
        for (int i = 0; i < 6; i++) {
            addAdOnServer(1, 102, "Salmiya"); // 11 ads: pages of 5, 5 and 1
        }
        openMyAds(1, "Salmiya");
        RecyclerView list = app.view("my_property_recycler_view_rv");
        // a pull while the next page waits unseen, then three scrolls to the end before a page comes
        app.settle();
        // The pull comes right after the first page settles, so the refresh can overlap the
        // prefetch of page two.
        pullToRefresh();
        // Five rows here show that the refresh reset the list instead of appending to it.
        app.waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Each pair of scrolls reaches the end of the list again while a page may still be in
        // flight. If any of these repeats loaded a page twice, the final count would be off.
        for (int i = 0; i < 3; i++) {
            list.scrollBy(0, -20000);
            list.scrollBy(0, 20000);
        }
        // The scroll is repeated inside the condition because each further page loads only when
        // the end of the list is reached. The loop ends once the end-of-list message is visible.
        app.waitFor(() -> {
            list.scrollBy(0, -20000);
            scrollDown(list);
            return app.visibleTexts().contains("No more data to load");
        });
        // The count must be exactly 5 + 5 + 1. Any page appended twice would push it above 11.
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void soldAdShowsItsButtonsDimmedAndShut() {
        // In user 2's list, the Kuwait City ad is the sold one and the Jahra ad is still open, as
        // the two alphas checked below show.
        openMyAds(2, "Salmiya");
        View sold = rowButton("Kuwait City", "update_btn_my_property");
        View open = rowButton("Jahra", "update_btn_my_property");
        assertEquals(0.5f, sold.getAlpha(), 0f);
        assertEquals(1f, open.getAlpha(), 0f);
        // Both buttons of the sold row are clicked. Neither the update screen nor the action sheet
        // may open, so the first button id of each screen is absent after settle.
        sold.performClick();
        rowButton("Kuwait City", "action_btn_my_property").performClick();
        app.settle();
        assertTrue(app.viewsById("update_price_btn_update_my_property").isEmpty());
        assertTrue(app.viewsById("mark_as_sold_btn_my_property_action").isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    public void updatePriceStoresItAndTheListShowsIt() throws Exception {
        // the ad is on the second page (newest first), shown after scrolling; after the update the
        // list reloads up to it
        addAdOnServer(1, 102, "Salmiya");
        addAdOnServer(1, 111, "Jahra");
        openMyAds(1, "Jahra");
        RecyclerView list = app.view("my_property_recycler_view_rv");
        // The scroll is retried inside the condition until the Hawalli row is bound, which happens
        // only after the second page has loaded.
        app.waitFor(() -> {
            list.scrollBy(0, -20000);
            scrollDown(list);
            return app.visibleTexts().contains("Hawalli");
        });
        rowButton("Hawalli", "update_btn_my_property").performClick();
        app.waitFor(() -> !app.viewsById("update_price_btn_update_my_property").isEmpty());
        // The update form opens prefilled with the price the server holds for the ad.
        assertEquals("5200", priceText());
        // an empty price is refused on the form
        app.type("price_text_input_layout_update_my_property", "");
        app.tap("update_price_btn_update_my_property");
        app.settle();
        // The server still holds 5200 and the form is still open, which shows the empty entry was
        // never sent.
        assertEquals(5200, ad(2).get("price").getAsDouble(), 0);
        assertTrue(!app.viewsById("update_price_btn_update_my_property").isEmpty());

        app.type("price_text_input_layout_update_my_property", "4999");
        app.tap("update_price_btn_update_my_property");
        // Success is seen in two ways: the server holds the new price, and the update form has
        // closed.
        app.waitFor(() -> ad(2).get("price").getAsDouble() == 4999
                && app.viewsById("update_price_btn_update_my_property").isEmpty());
        // Only the start of the row's price text is checked, so any text after the number does not
        // affect the test.
        app.waitFor(() -> app.visibleTexts().contains("Hawalli") && rowText("Hawalli", "car_price_text_view").startsWith("4999")
                && app.visibleTexts().contains("The price was updated."));
    }

    @Test
    public void updatePhotosDeletesOneAndUploadsNewOnesWithANotification() throws Exception {
        // Every test in this class that waits for background upload work calls this first.
        AppHarness.validatedNetwork();
        openMyAds(1, "Kuwait City");
        List<Integer> before = imageIds(1);
        // Ad 1 starts with three image ids on the server, and these are kept to check which one
        // gets deleted.
        assertEquals(3, before.size());
        rowButton("Kuwait City", "update_btn_my_property").performClick();
        app.waitFor(() -> !app.viewsById("update_images_btn_update_my_property").isEmpty());
        app.tap("update_images_btn_update_my_property");
        app.waitFor(() -> app.viewsById("delete_image_view_item_rv").size() == 3);

        // Tapping the first delete icon must remove exactly that image's id on the server and one
        // row from the dialog.
        app.viewsById("delete_image_view_item_rv").get(0).performClick();
        app.waitFor(() -> imageIds(1).size() == 2 && app.viewsById("delete_image_view_item_rv").size() == 2);
        assertFalse(imageIds(1).contains(before.get(0)));

        app.tap("add_images_btn_update_property_image");
        // Two new images of different colours are picked, so the dialog lists 2 kept images plus 2
        // new ones, 4 rows in total.
        app.answerPicker(AppHarness.imageFile("new1.png", 0xff0000), AppHarness.imageFile("new2.png", 0x00ff00));
        app.waitFor(() -> app.viewsById("delete_image_view_item_rv").size() == 4);
        app.tap("save_btn_update_property_image");
        // The toast is shown at save time, before the upload ends, so it is read at once. The
        // notification is awaited afterwards with the longer waitLong.
        assertEquals("Your photos are being uploaded. You will get a notification when it is done.", ShadowToast.getTextOfLatestToast());
        waitLong(() -> imageIds(1).size() == 4 && AppHarness.notification("Success") != null);
        assertEquals("The pictures are saved", AppHarness.notification("Success").extras.getString(Notification.EXTRA_TEXT));
        // Index 3 is the last of the four ids, one of the new uploads, and the server must hold
        // non-empty bytes for it.
        assertTrue(app.server.image(imageIds(1).get(3)).length > 0);
    }

    @Test
    public void aNewPhotoThatCannotBeReadIsLeftOutAndTheOthersAreUploaded() throws Exception {
        AppHarness.validatedNetwork();
        String gone = AppHarness.imageFile("gone.png", 0x777777);
        // Two photos are added to ad 1's three, so the dialog shows five rows before saving.
        pickNewPhotosForAd1(gone, AppHarness.imageFile("new1.png", 0xff0000));
        new java.io.File(gone).delete(); // gone from the device before the upload
        app.tap("save_btn_update_property_image");
        // Four ids in total means 3 kept plus 1 uploaded: the unreadable file was dropped and the
        // readable one still went up.
        waitLong(() -> imageIds(1).size() == 4 && AppHarness.notification("Success") != null);
    }

    @Test
    public void newPhotosThatCannotReachTheServerAreLeftToBeRetried() throws Exception {
        AppHarness.validatedNetwork();
        pickNewPhotosForAd1(AppHarness.imageFile("new1.png", 0xff0000));
        // The server is stopped only after the dialog has loaded and the photos have been picked,
        // so only the upload fails.
        app.server.stop();
        app.tap("save_btn_update_property_image");
        // Passes once AppHarness.retried reports the updatePropertyImage work, checked within
        // waitLong's longer limit.
        waitLong(() -> AppHarness.retried("updatePropertyImage"));
    }

    @Test
    public void markAsSoldStoresItAndTheListDimsTheAd() {
        openMyAds(1, "Fahaheel");
        rowButton("Fahaheel", "action_btn_my_property").performClick();
        app.waitFor(() -> !app.viewsById("mark_as_sold_btn_my_property_action").isEmpty());
        app.tap("mark_as_sold_btn_my_property_action");
        // Ad 5 is the Fahaheel row's ad. Its sold flag on the server is checked before the list is
        // checked.
        app.waitFor(() -> ad(5).get("sold").getAsBoolean());
        // A half-transparent action button marks a sold row, as in
        // soldAdShowsItsButtonsDimmedAndShut.
        app.waitFor(() -> app.viewsById("mark_as_sold_btn_my_property_action").isEmpty()
                && app.visibleTexts().contains("Fahaheel") && rowButton("Fahaheel", "action_btn_my_property").getAlpha() == 0.5f);
    }

    @Test
    public void deleteRemovesTheAdFromServerAndList() throws Exception {
        openMyAds(1, "Shuwaikh");
        // a pull first: the progress shown for the delete is hidden all the same
        pullToRefresh();
        // The delete starts only after the pull's spinner has stopped.
        app.waitFor(() -> !((SwipeRefreshLayout) app.view("swipe_to_refresh_my_property")).isRefreshing());
        rowButton("Shuwaikh", "action_btn_my_property").performClick();
        app.waitFor(() -> !app.viewsById("delete_btn_my_property_action").isEmpty());
        app.tap("delete_btn_my_property_action");
        // ad returns null once no ad with id 7 remains on the server.
        app.waitFor(() -> ad(7) == null);
        // Kuwait City is still listed, so only the deleted row went away. The absence of
        // progress_bar_layout shows that the delete's progress was hidden.
        app.waitFor(() -> !app.visibleTexts().contains("Shuwaikh") && app.visibleTexts().contains("Kuwait City")
                && app.visibleTexts().contains("Successfully deleted") && app.viewsById("progress_bar_layout").isEmpty());
    }

    @Test
    public void boostSendsTheChosenAddOns() {
        openMyAds(1, "Dubai");
        rowButton("Dubai", "action_btn_my_property").performClick();
        app.waitFor(() -> !app.viewsById("boost_btn_my_property_action").isEmpty());
        app.tap("boost_btn_my_property_action");
        app.waitFor(() -> app.visibleTexts().contains("Hot deal") && app.visibleTexts().contains("Bump up"));
        // submitting with nothing ticked is refused
        app.tap("submit_btn_ads_on");
        app.settle();
        // The server's addOns array is still empty, so the refused submit sent nothing.
        assertEquals("Select at least one add-on.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ad(9).getAsJsonArray("addOns").size());

        app.tapText("Hot deal");
        app.tap("submit_btn_ads_on");
        app.waitFor(() -> app.visibleTexts().contains("The add-ons of your ad were updated."));
        // Ticking only Hot deal sends a single add-on, with id 2.
        assertEquals(2, ad(9).getAsJsonArray("addOns").get(0).getAsInt());
        assertEquals(1, ad(9).getAsJsonArray("addOns").size());
        // OK closes the add-ons screen and opens Home (MainActivity: a message over BoostProperty)
        app.tap("ok_btn");
        // Home counts as open only when a property_recycler view is actually shown, not merely
        // present in some window.
        app.waitFor(() -> app.viewsById("property_recycler").stream().anyMatch(View::isShown));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs the user in, opens Account → My Ads and waits for the row with that address. */
    private void openMyAds(int userId, String address) {
        app.storeCountryAndUser(1, userId);
        app.launchToHome();
        app.tab("my_account_navigation");
        app.waitFor(() -> app.visibleTexts().contains("My Ads"));
        app.tapText("My Ads");
        // Waiting for the address makes sure the first page of rows is bound before callers look
        // rows up by text.
        app.waitFor(() -> app.visibleTexts().contains(address));
    }

    /** User 1 opens the photos of ad 1 (three on the server) and picks these to add. */
    private void pickNewPhotosForAd1(String... paths) {
        openMyAds(1, "Kuwait City");
        rowButton("Kuwait City", "update_btn_my_property").performClick();
        app.waitFor(() -> !app.viewsById("update_images_btn_update_my_property").isEmpty());
        app.tap("update_images_btn_update_my_property");
        app.waitFor(() -> app.viewsById("delete_image_view_item_rv").size() == 3);
        app.tap("add_images_btn_update_property_image");
        app.answerPicker(paths);
        app.waitFor(() -> app.viewsById("delete_image_view_item_rv").size() == 3 + paths.length);
    }

    /**
     * Walks up from the view holding the address text to the RecyclerView's direct child, which is
     * the row. The text must sit inside a RecyclerView row, or the walk runs past the view tree.
     */
    private View row(String address) {
        View view = app.viewWithText(address);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * The id is searched only inside that one row, so buttons with the same id in other rows are
     * never returned.
     */
    private View rowButton(String address, String idName) {
        return row(address).findViewById(id(idName));
    }

    private String rowText(String address, String idName) {
        return ((TextView) rowButton(address, idName)).getText().toString();
    }

    private String priceText() {
        return ((com.google.android.material.textfield.TextInputLayout) app.view("price_text_input_layout_update_my_property"))
                .getEditText().getText().toString();
    }

    /**
     * Resolves a resource id from its name at run time. getIdentifier returns 0 when the name is
     * unknown.
     */
    private int id(String idName) {
        return app.activity.getResources().getIdentifier(idName, "id", app.activity.getPackageName());
    }

    private JsonObject ad(int id) {
        // Returns the first server ad with that id, or null when there is none. The delete test
        // waits for that null.
        return app.server.ads().stream().filter(a -> a.get("id").getAsInt() == id).findFirst().orElse(null);
    }

    private List<Integer> imageIds(int adId) {
        List<Integer> ids = new ArrayList<>();
        // The ad must still exist, because ad returns null for a missing id and that null is
        // dereferenced here.
        ad(adId).getAsJsonArray("imageIds").forEach(e -> ids.add(e.getAsInt()));
        return ids;
    }

    /** Background work gets more time than a screen. */
    private void waitLong(java.util.function.BooleanSupplier condition) {
        // followUntil gets 90000 ms. The condition is then checked once more, so a timeout fails
        // with the visible texts in its message.
        app.followUntil(condition, 90000);
        assertTrue("timed out; showing " + app.visibleTexts(), condition.getAsBoolean());
    }

    private void scrollDown(RecyclerView list) {
        // 20000 px is far more than the list's height, so one call reaches the end of the loaded
        // rows. settle then lets the scroll's effects be processed.
        list.scrollBy(0, 20000);
        app.settle();
    }

    /** Drags the list down from its top, as a finger pulling to refresh. */
    private void pullToRefresh() throws ReflectiveOperationException {
        View swipe = app.view("swipe_to_refresh_my_property");
        // Every event shares the down time t, and their event times are spaced 16 ms apart.
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        // The finger goes down at mid-width, 50 px below the top.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int i = 1; i <= 12; i++) {
            // Twelve moves of 60 px each take the finger from y = 50 to y = 770.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 50 + i * 60, 0));
        }
        // The lift happens at the last move's position, for a drag of 720 px in total. The
        // assertion that follows checks that this was enough to start refreshing.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 13 * 16, MotionEvent.ACTION_UP, x, 50 + 12 * 60, 0));
        assertTrue(((SwipeRefreshLayout) swipe).isRefreshing());
        // The widget tells its listener when the spinner's animation ends, on a drawn frame; no
        // frames are drawn here, so that last step is done as the widget would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // setAccessible is needed because mListener is a private field of SwipeRefreshLayout.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Stores an ad for the user straight on the server (as if posted from another device). */
    private void addAdOnServer(int userId, int categoryId, String address) throws Exception {
        // The body puts userId at the top and the ad's fields under data. Every ad added this way
        // is priced 3000.
        JsonObject data = new JsonObject();
        data.addProperty("CategoryId", categoryId);
        data.addProperty("Price", 3000);
        data.addProperty("AddressEn", address);
        JsonObject body = new JsonObject();
        body.addProperty("userId", userId);
        body.add("data", data);
        // The ad is posted over plain HttpURLConnection, outside the app, so the app sees it only
        // when it next loads the list.
        HttpURLConnection c = (HttpURLConnection) new URL(app.server.baseUrl() + "Property/AddProperty").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the reply, and any status other than 200
        // fails the test.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
