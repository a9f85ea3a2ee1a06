package com.ralrilor.motorlisting;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the Favourites tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FavouritesTest {

    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        app.stop();
    }

    /** Opens the Favourites tab as that user and waits until the first request is answered. */
    private RecyclerView favouritesOf(int userId) {
        app.storeCountryAndUser(1, userId);
        app.launchToHome();
        app.tab("favourite_navigation");
        // Waits until the list exists and the progress overlay is gone, that is, until the first
        // page's reply is handled.
        app.waitFor(() -> !app.viewsById("favourie_recycler_view_rv").isEmpty() && app.viewsById("progress_bar_layout").isEmpty());
        return app.view("favourie_recycler_view_rv");
    }

    private static int rows(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @Test
    public void tabListsTheUsersFavourites() {
        RecyclerView list = favouritesOf(2);
        app.waitFor(() -> app.visibleTexts().containsAll(Arrays.asList("Kuwait City", "Jahra")));
        assertEquals(2, rows(list));
        assertFalse(app.visibleTexts().contains("You have no saved ads yet"));
    }

    /** What another device of user 2 would have done: hearts on these ads. */
    private void favourite(int... adIds) throws Exception {
        for (int id : adIds) {
            // Posts straight to the stub server, bypassing the app, so the app learns of these
            // hearts only from its next request.
            HttpURLConnection http = (HttpURLConnection) new URL(app.server.baseUrl() + "Property/PropertyFavouritToggel").openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                // The body is built by hand and always names user 2.
                out.write(("{\"userId\":2,\"data\":{\"PropId\":" + id + ",\"IsFavourit\":true}}").getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(200, http.getResponseCode());
        }
    }

    @Test
    public void scrollingToTheEndShowsTheNextPageThenSaysThereIsNoMore() throws Exception {
        favourite(2, 3, 5, 6, 7);
        // User 2 starts with ads 1 and 4, so five more hearts make 7.
        assertEquals(7, app.server.favourites(2).size());
        RecyclerView list = favouritesOf(2);
        // The first page holds 5 of the 7. The remaining 2, plus 8 and 9 added next, make 9.
        app.waitFor(() -> rows(list) == 5);
        // two more hearts from another device; the user scrolls to the end three times before the
        // next page comes: it is asked for once, so each ad shows once
        favourite(8, 9);
        for (int i = 0; i < 3; i++) {
            // The offsets far exceed the list's height, so each pair scrolls to the top and then
            // to the very end, reaching the end again.
            list.scrollBy(0, -100000);
            list.scrollBy(0, 100000);
        }
        // the user keeps scrolling up and down to the end until the next page and then the end show
        // (a scroll before the prefetched page arrives finds nothing more yet)
        app.waitFor(() -> {
            list.scrollBy(0, -100000);
            list.scrollBy(0, 100000);
            return rows(list) == 9;
        });
        app.waitFor(() -> {
            list.scrollBy(0, -100000);
            list.scrollBy(0, 100000);
            return app.visibleTexts().contains("No more data to load");
        });
        // Still 9 after "No more data to load", so repeated end scrolls added no row twice.
        assertEquals(9, rows(list));
    }

    @Test
    public void removingEveryFavouriteLeavesTheEmptyView() {
        RecyclerView list = favouritesOf(2);
        app.waitFor(() -> rows(list) == 2);
        app.clickId("favourite_image_view");
        // Each heart tap removes one row and one server favourite; waiting on both keeps the list
        // and the server in step.
        app.waitFor(() -> rows(list) == 1 && app.server.favourites(2).size() == 1);
        assertFalse(app.visibleTexts().contains("You have no saved ads yet"));
        app.clickId("favourite_image_view");
        app.waitFor(() -> rows(list) == 0 && app.server.favourites(2).isEmpty()
                && app.visibleTexts().contains("You have no saved ads yet"));
    }

    @Test
    public void userWithoutFavouritesSeesTheEmptyView() {
        // User 1 has no favourites in the seed.
        RecyclerView list = favouritesOf(1);
        app.waitFor(() -> app.visibleTexts().contains("You have no saved ads yet"));
        assertEquals(0, rows(list));
    }

    @Test
    public void tappingAFavouriteOpensItsDetails() {
        favouritesOf(2);
        app.waitFor(() -> app.visibleTexts().contains("Jahra"));
        app.click("Jahra");
        app.waitFor(() -> app.visibleTexts().containsAll(Arrays.asList("Nissan Patrol 2024", "3 photos", "Sara Khaled")));
        ImageView heart = app.view("favourite_image_view_property_details");
        assertEquals(R.drawable.favourite, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }
}
