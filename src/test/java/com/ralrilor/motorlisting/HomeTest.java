package com.ralrilor.motorlisting;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.ralrilor.motorlisting.DialogFragments.CustomMarkerDialog;
import com.ralrilor.motorlisting.DialogFragments.PropertyDetailsDialogFragment;
import com.ralrilor.motorlisting.Fragments.MapFragment;
import com.ralrilor.motorlisting.Fragments.Property;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.ViewHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static com.ralrilor.motorlisting.HomeScreen.ALL_NEWEST_FIRST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab's jobs, run as a user runs them against the stubs/ server. The seed's public ads in
 * Kuwait (country 1), newest first: 7 Shuwaikh, 6 Hawalli, 5 Fahaheel, 4 Jahra, 3 Salmiya, 2 Hawalli,
 * 1 Kuwait City (pages of 5); 1, 4 and 7 are featured (the slider). The filter's jobs are in
 * FilterTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {

    /**
     * Each test has its own harness and stops it in stop().
     */
    private final AppHarness app = new AppHarness();
    private final HomeScreen home = new HomeScreen(app);

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void categoryChoiceReloadsListWithThatCategory() {
        // This uses country 1, Kuwait, and user 0, a guest.
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        home.tap(R.id.category_text_view);
        app.waitFor(() -> app.visibleTexts().containsAll(Arrays.asList("Cars", "Motorbikes", "Trucks")));
        app.click("Motorbikes");
        // These are the two motorbike ads, newest first, and the header shows the category chosen.
        home.assertRows(Arrays.asList("Hawalli", "Fahaheel"));
        assertEquals("Motorbikes", home.text(R.id.category_text_view));
    }

    @Test
    public void keywordSearchReloadsListWithKeyword() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        search("lamborghini");
        // A search with no match must empty the list and show the message; the next search must
        // clear it again.
        app.waitFor(() -> app.visibleTexts().contains("No data found") && home.adRowsShown().isEmpty());
        search("toyota");
        home.assertRows(Arrays.asList("Hawalli", "Kuwait City"));
        assertEquals("toyota", home.text(R.id.name_community_search));
        assertFalse(app.visibleTexts().contains("No data found"));
    }

    @Test
    public void sortOrdersEveryPageByTheChosenServerSortType() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        home.tap(R.id.sort_text_view);
        app.waitFor(() -> app.visibleTexts().containsAll(Arrays.asList("Newest first", "Price: low to high",
                "Price: high to low", "Lowest mileage", "Newest model year")));
        app.click("Price: low to high");
        // The ads are ordered by price across both pages (5 then 2), so the second page also
        // follows the sort.
        home.assertRows(Arrays.asList("Hawalli", "Fahaheel", "Hawalli", "Salmiya", "Kuwait City", "Jahra", "Shuwaikh"));
    }

    @Test
    public void listPagesOnScrollAndPullToRefreshReloadsEveryRow() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        home.assertRows(ALL_NEWEST_FIRST);
        home.pullToRefresh();
        // The refresh starts again from page one, so the seven rows come once, not appended to the
        // old ones.
        home.assertRows(ALL_NEWEST_FIRST);
    }

    @Test
    public void listWithoutFeaturedAdsPagesToTheEndAndTakesTheSliderOnRefresh() {
        // The owners mark the three featured ads sold, so the slider has nothing to show, and post
        // two plain ads, so the list has a second page.
        HomeScreen.post(app, "Property/UpdatePropertySold", 1, "{\"PropId\":1,\"IsSold\":true}");
        HomeScreen.post(app, "Property/UpdatePropertySold", 1, "{\"PropId\":7,\"IsSold\":true}");
        HomeScreen.post(app, "Property/UpdatePropertySold", 2, "{\"PropId\":4,\"IsSold\":true}");
        HomeScreen.post(app, "Property/AddProperty", 1, "{\"CategoryId\":102,\"Price\":3000,\"AddressEn\":\"Mishref\"}");
        HomeScreen.post(app, "Property/AddProperty", 1, "{\"CategoryId\":102,\"Price\":4000,\"AddressEn\":\"Jabriya\"}");
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        // Once ads 1, 4 and 7 are sold, six ads remain, which is a page of 5 and a page of 1.
        home.assertRows(Arrays.asList("Jabriya", "Mishref", "Hawalli", "Fahaheel", "Salmiya", "Hawalli"));
        assertFalse(home.rowsShown().containsValue("slider"));
        // One is put back on sale: after a pull the slider shows it above the rows.
        HomeScreen.post(app, "Property/UpdatePropertySold", 1, "{\"PropId\":7,\"IsSold\":false}");
        home.pullToRefresh();
        // Ad 7, Shuwaikh, is back in its newest-first place after the two new ads.
        home.assertRows(Arrays.asList("Jabriya", "Mishref", "Shuwaikh", "Hawalli", "Fahaheel", "Salmiya", "Hawalli"));
        home.toTop();
        // A slider item reads "make - model - year", unlike a card row.
        assertEquals(Collections.singletonList("Volvo - FH16 - 2015"), sliderTexts());
    }

    @Test
    public void cardListPagesAndListComesBackWithItsSlider() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        // The card rows read "make model year", in the same newest-first order as the list.
        home.tap(R.id.card_image_view);
        home.assertRows(Arrays.asList("Volvo FH16 2015", "Yamaha MT-07 2022", "Honda CBR600RR 2019",
                "Nissan Patrol 2024", "BMW 320i 2021", "Toyota Camry 2017", "Toyota Land Cruiser 2020"));
        home.tap(R.id.list_image_view);
        home.assertRows(ALL_NEWEST_FIRST);
        home.toTop();
        assertEquals(Arrays.asList("Volvo - FH16 - 2015", "Nissan - Patrol - 2024", "Toyota - Land Cruiser - 2020"),
                sliderTexts());
    }

    @Test
    public void featuredSliderShowsFeaturedAdsAndOpensTheirDetails() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        app.waitFor(() -> sliderTexts().size() == 3);
        assertEquals(Arrays.asList("Volvo - FH16 - 2015", "Nissan - Patrol - 2024", "Toyota - Land Cruiser - 2020"),
                sliderTexts());
        // The slider is row 0 of the list, and its position 1 is the second featured ad.
        RecyclerView slider = home.list().getChildAt(0).findViewById(R.id.home_slider_recycler);
        slider.scrollToPosition(1);
        app.followUntil(() -> true, 0);
        slider.findViewHolderForAdapterPosition(1).itemView.performClick();
        app.waitFor(() -> app.activity instanceof androidx.fragment.app.FragmentActivity
                && ((androidx.fragment.app.FragmentActivity) app.activity).getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof PropertyDetailsDialogFragment));
    }

    @Test
    public void heartOfSignedInUserTogglesTheStoredFavourite() {
        // User 2's stored favourites hold ads 1 and 4. Removing Jahra (4) leaves {1}, and adding
        // Salmiya (3) gives {1, 3}.
        app.storeCountryAndUser(1, 2);
        app.launchToHome();
        home.assertRows(ALL_NEWEST_FIRST);
        ImageView heart = home.row("Jahra").findViewById(R.id.favourite_image_view);
        // The filled heart shows that Jahra starts as a favourite.
        assertEquals(R.drawable.favourite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        heart.performClick();
        app.waitFor(() -> app.server.favourites(2).equals(Collections.singleton(1))
                && app.visibleTexts().contains("Removed from favourites"));
        heart = home.row("Salmiya").findViewById(R.id.favourite_image_view);
        heart.performClick();
        app.waitFor(() -> app.server.favourites(2).equals(new HashSet<>(Arrays.asList(1, 3)))
                && app.visibleTexts().contains("Added to favourites"));
        // The row is looked up again, since a rebind may have put the earlier view to another use.
        assertEquals(R.drawable.favourite, shadowOf(
                ((ImageView) home.row("Salmiya").findViewById(R.id.favourite_image_view)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void heartOfGuestStoresNothing() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        home.assertRows(ALL_NEWEST_FIRST);
        home.row("Salmiya").findViewById(R.id.favourite_image_view).performClick();
        // The heart turns red at once; the server refuses a guest, and nothing tells the guest.
        app.waitFor(() -> shadowOf(((ImageView) home.row("Salmiya").findViewById(R.id.favourite_image_view))
                .getDrawable()).getCreatedFromResId() == R.drawable.favourite);
        // This lets the refused request finish before checking that nothing was stored.
        app.settle();
        assertTrue(app.server.favourites(0).isEmpty());
        assertFalse(app.visibleTexts().contains("Added to favourites"));
    }

    @Test
    public void mapViewRunsUpToTheMapHandOverAndListComesBack() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        home.tap(R.id.map_image_view);
        // The map view is ready once MapFragment is the child and its load-more button shows.
        app.waitFor(() -> child() instanceof MapFragment && app.viewsById("load_more_fab").stream().anyMatch(View::isShown));
        MapFragment map = (MapFragment) child();
        assertTrue(Constants.isToMap);
        // The map was asked for (getMapAsync); Google Maps never reports it ready here.
        assertTrue(map.getChildFragmentManager().findFragmentById(R.id.map_view) instanceof SupportMapFragment);
        // A marker tap opens this popup for the marker's ad.
        new ViewHelper().showCustomMarkerDialog(map.getChildFragmentManager(), Constants.propertyList.get(0), "");
        app.waitFor(() -> app.visibleTexts().contains("Volvo FH16 2015"));
        ((DialogFragment) map.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomMarkerDialog).findFirst().get()).getDialog().onBackPressed();
        // A sort chosen over the map reaches MapFragment.doUpDateOnMap, which needs the map there;
        // the list shown next is sorted by it.
        home.tap(R.id.sort_text_view);
        app.waitFor(() -> app.visibleTexts().contains("Lowest mileage"));
        app.click("Lowest mileage");
        app.waitFor(() -> !app.visibleTexts().contains("Lowest mileage"));
        assertTrue(child() instanceof MapFragment);
        home.tap(R.id.list_image_view);
        app.waitFor(() -> child() instanceof Property);
        // The list shown next is ordered by mileage, the sort chosen over the map.
        home.assertRows(Arrays.asList("Jahra", "Fahaheel", "Hawalli", "Salmiya", "Kuwait City", "Hawalli", "Shuwaikh"));
    }

    @Test
    public void failedPageRequestsEndTheLoadingRowAndTheRefreshSpinner() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        app.waitFor(() -> !home.adRowsShown().isEmpty());
        // The network goes: the second page was asked for with the first, the next one fails.
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        home.assertRows(ALL_NEWEST_FIRST);
        // A refresh that fails offline must still end the spinner; pullToRefresh waits for that.
        home.pullToRefresh();
        // Back online, the server answers the page with a failure code and no data.
        Constants.BASE_URL = app.server.baseUrl();
        app.server.failing.add("property/propertylist");
        home.pullToRefresh();
        app.waitFor(() -> app.visibleTexts().contains("No data found"));
    }

    @Test
    public void scrollingOnAtTheEndWhileAPageLoadsShowsThatPageOnlyAndLeavingDropsIt() {
        for (int i = 0; i < 18; i++) { // 25 ads in Kuwait: five full pages
            HomeScreen.post(app, "Property/AddProperty", 1, "{\"CategoryId\":101,\"Price\":3000,\"AddressEn\":\"Mishref\"}");
        }
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        app.waitFor(() -> !home.adRowsShown().isEmpty());
        RecyclerView list = home.list();
        int rows;
        synchronized (app.server) { // the server holds its answers back: the next page is still loading
            keepScrollingAtTheEnd();
            // The count is read while the next page is still held back.
            rows = list.getAdapter().getItemCount();
        }
        app.settle();
        // That page comes; the one after it waits for the next scroll.
        assertEquals(rows + 5, list.getAdapter().getItemCount());
        synchronized (app.server) {
            keepScrollingAtTheEnd();
            // Leaving Home while a page is still held back.
            app.tab("setting_navigation");
            app.followUntil(() -> true, 0);
        }
        // The page held back comes after Home is gone, and nothing of Home runs on it.
        app.waitFor(() -> app.visibleTexts().contains("Notification Messages"));
        // This lets the held page's answer be handled after Home is gone.
        app.settle();
    }

    @Test
    public void listIconShowsTheListWhenHomeCouldNotShowOne() {
        app.storeCountryAndUser(1, 0);
        // Opened straight, without Splash's categories (as a notification may open it), while
        // offline: Home's category request fails and it shows no list.
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        // MainActivity is launched directly, with no Splash before it.
        app.launch(com.ralrilor.motorlisting.Activites.MainActivity.class, null);
        // With the category request failed, Home has no child fragment.
        assertNull(child());
        Constants.BASE_URL = app.server.baseUrl();
        home.tap(R.id.list_image_view);
        home.assertRows(ALL_NEWEST_FIRST);
    }

    // ------------------------------------------------------------------ helpers

    private void search(String keyword) {
        home.tap(R.id.name_community_search);
        app.waitFor(() -> !app.viewsById("search_view_search_view_dialog").isEmpty());
        ((SearchView) app.view("search_view_search_view_dialog")).setQuery(keyword, true);
    }

    /** Scrolls down to the end of the list, in small moves once its last ad shows, as a finger does. */
    private void keepScrollingAtTheEnd() {
        RecyclerView list = home.list();
        while (list.canScrollVertically(1)) {
            // The last position is taken as the loading row, so the last ad is the one before it.
            boolean lastAdShown = home.rowsShown().containsKey(list.getAdapter().getItemCount() - 2);
            // After the last ad shows, moves of 8 px give many scroll events at the end while the
            // page loads.
            list.scrollBy(0, lastAdShown ? 8 : list.getHeight() / 3);
            app.followUntil(() -> true, 0);
        }
    }

    private Fragment child() {
        return home.home().getChildFragmentManager().findFragmentById(R.id.home_container_frame_layout);
    }

    /** The make line of each ad in the featured slider (row 0 of the list), in order. */
    private java.util.List<String> sliderTexts() {
        java.util.List<String> texts = new java.util.ArrayList<>();
        // This is empty when row 0 is not laid out yet.
        View slider = home.list().getChildCount() > 0 ? home.list().getChildAt(0) : null;
        RecyclerView inner = slider == null ? null : slider.findViewById(R.id.home_slider_recycler);
        if (inner == null || inner.getAdapter() == null) {
            return texts;
        }
        for (int i = 0; i < inner.getAdapter().getItemCount(); i++) {
            // The slider shows only a few items at once. Each position is scrolled to in turn, and
            // only the item at that position is read.
            inner.scrollToPosition(i);
            app.followUntil(() -> true, 0);
            for (int c = 0; c < inner.getChildCount(); c++) {
                View item = inner.getChildAt(c);
                String text = ((android.widget.TextView) item.findViewById(R.id.category_text_view)).getText().toString();
                if (inner.getChildAdapterPosition(item) == i) {
                    texts.add(text);
                }
            }
        }
        return texts;
    }
}
