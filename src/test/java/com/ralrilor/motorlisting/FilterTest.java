/*
 * Each test starts on Home as country 1 with user 0, opens the filter dialog, sets choices by
 * clicking checkboxes found by their text in its lists, by setting the year pickers or by dragging
 * the range bars, and waits for the live count on the results button to reach an exact string
 * before tapping it. HomeScreen then checks the reloaded list's rows in order. The count and the
 * dialog's settings come from separate replies, so every check waits on the screen instead of
 * assuming order. Two tests point Constants.BASE_URL at an address with no server, and one holds
 * the server's lock to delay a reply past the dialog's closing.
 */
package com.ralrilor.motorlisting;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.ralrilor.motorlisting.Helpers.Constants;


import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.ralrilor.motorlisting.HomeScreen.ALL_NEWEST_FIRST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Home filter (FilterDialogFragment) as a user runs it: each choice updates the live count
 * from the server, and "show results" reloads the Home list with the choices applied. The seed's
 * public ads in Kuwait are listed in HomeTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FilterTest {

    private final AppHarness app = new AppHarness();
    /**
     * Shares the harness, so Home assertions see the same activity the filter dialog was opened
     * from.
     */
    private final HomeScreen home = new HomeScreen(app);

    @Before
    public void start() {
        // User 0 is stored, so the filter runs without a signed-in user's favourites affecting
        // anything.
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void optionsComeFromServerAndCountFollowsEachChoice() {
        openFilter();
        assertTrue(app.visibleTexts().containsAll(Arrays.asList("For sale", "For rent", "Cars", "Motorbikes", "Trucks",
                "White", "Grey", "Sunroof", "Cruise control", "Featured", "Hot deal", "Petrol", "Electric", "Automatic",
                "Manual", "8 cylinders", "5", "Four-wheel drive", "New", "Used")));
        choose("transmission_recycler", "Manual");
        // The count text must match exactly, including the two spaces between number and word.
        showResults("3  Results");
        home.assertRows(Arrays.asList("Shuwaikh", "Hawalli", "Fahaheel"));
    }

    @Test
    public void makeAndModelChoicesNarrowCountAndList() {
        openFilter();
        choose("category_recycler_filter", "Cars");
        app.waitFor(() -> result().equals("4  Results"));
        app.clickId("make_layout_filter");
        app.waitFor(() -> app.visibleTexts().containsAll(Arrays.asList("Toyota", "Nissan", "BMW")));
        app.click("Toyota");
        app.clickId("done_text_view_search_dialog");
        app.waitFor(() -> result().equals("2  Results") && app.visibleTexts().contains("Make - Toyota"));
        app.clickId("model_layout_filter");
        app.waitFor(() -> app.visibleTexts().containsAll(Arrays.asList("Camry", "Land Cruiser", "Corolla")));
        app.click("Camry");
        app.clickId("done_text_view_search_dialog");
        app.waitFor(() -> app.visibleTexts().contains("Model - Camry"));
        showResults("1  Results");
        home.assertRows(Arrays.asList("Hawalli"));
    }

    @Test
    public void yearRangeNarrowsCountAndList() {
        openFilter();
        app.clickId("year_layout_filter");
        app.waitFor(() -> !app.viewsById("from_year_picker_filter").isEmpty());
        ((NumberPicker) app.view("from_year_picker_filter")).setValue(7);
        ((NumberPicker) app.view("to_year_picker_filter")).setValue(9);
        app.clickId("done_btn_year_picker_filter");
        app.waitFor(() -> app.visibleTexts().contains("Year( 2019 - 2021 ) "));
        showResults("3  Results");
        home.assertRows(Arrays.asList("Fahaheel", "Salmiya", "Kuwait City"));
    }

    @Test
    public void priceAndMileageRangesFilterAndComeBackOnReopen() {
        openFilter();
        // Moves the max thumb from the bar's end to its first third, and then the min price thumb
        // from the start to a sixth.
        drag(app.view("mileage_seek_bar_filter"), 1, 1 / 3.0);
        drag(app.view("price_range_seek_bar_filter"), 0, 1 / 6.0);
        showResults("2  Results");
        home.assertRows(Arrays.asList("Jahra", "Kuwait City"));
        openFilter();
        // the count and the filter settings (the bars' ranges) come in separate replies
        app.waitFor(() -> result().equals("2  Results")
                && ((RangeSeekBar<Integer>) app.view("mileage_seek_bar_filter")).getAbsoluteMaxValue() > 100);
        // Reopening must restore the thumbs from the saved choices; the 1000 tolerance allows for
        // the drag landing between pixel steps.
        assertEquals(100000, ((RangeSeekBar<Integer>) app.view("mileage_seek_bar_filter")).getSelectedMaxValue(), 1000);
        assertEquals(10000, ((RangeSeekBar<Integer>) app.view("price_range_seek_bar_filter")).getSelectedMinValue(), 1000);
    }

    @Test
    public void keywordNarrowsCountAndListAndShowsInHomeHeader() {
        openFilter();
        ((SearchView) app.view("search_view_filter")).setQuery("nissan", false);
        showResults("1  Results");
        home.assertRows(Arrays.asList("Jahra"));
        assertEquals("nissan", home.text(R.id.name_community_search));
    }

    @Test
    public void adsTypeKeepsAdsWithThatAddOn() {
        openFilter();
        choose("ads_type_recycler_filter", "Hot deal");
        showResults("2  Results");
        home.assertRows(Arrays.asList("Jahra", "Hawalli"));
    }

    @Test
    public void clearDropsEveryChoiceAndReloadsAllAds() {
        openFilter();
        choose("type_recycler_filter", "For rent");
        app.clickId("year_layout_filter");
        app.waitFor(() -> !app.viewsById("from_year_picker_filter").isEmpty());
        ((NumberPicker) app.view("from_year_picker_filter")).setValue(8);
        app.clickId("done_btn_year_picker_filter");
        choose("transmission_recycler", "Manual");
        showResults("1  Results");
        home.assertRows(Arrays.asList("Hawalli"));
        openFilter();
        app.waitFor(() -> result().equals("1  Results"));
        app.clickId("clear_text_view_filter");
        // Clear alone reloads Home with every public ad newest first; no results tap is needed.
        home.assertRows(ALL_NEWEST_FIRST);
        openFilter();
        app.waitFor(() -> result().equals("7  Results"));
        // After clearing, the type list falls back to its "All" option and the year row shows its
        // bare label again.
        assertTrue(box("type_recycler_filter", "All").isChecked());
        assertTrue(app.visibleTexts().contains("Year"));
    }

    @Test
    public void serverOutOfReachEndsTheProgressSaysSoAndTheYearRowWaits() {
        Constants.BASE_URL = "http://127.0.0.1:1/api/";
        home.tap(R.id.filters_text_view);
        app.waitFor(() -> !app.viewsById("result_btn_filer").isEmpty() && app.viewsById("progress_bar_layout").isEmpty());
        // Only the year row's response is checked after the failure: tapping it must not open the
        // pickers, because their range has not arrived.
        assertEquals("Service not available", ShadowToast.getTextOfLatestToast());
        app.tap("year_layout_filter");
        assertTrue(app.viewsById("from_year_picker_filter").isEmpty());
    }

    @Test
    public void closedWhileTheCountIsAskedForTheAppGoesOn() {
        // on a device an exception that reaches the main thread's handler ends the app
        List<Throwable> crashes = new ArrayList<>();
        // The thread's own handler is kept and put back in finally, so exceptions collected here
        // do not change how later code on this thread fails.
        Thread.UncaughtExceptionHandler device = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            openFilter();
            // the server answers one request at a time, under its lock: held here, the count's
            // reply comes only after the dialog has closed
            synchronized (app.server) {
                ((SearchView) app.view("search_view_filter")).setQuery("nissan", false);
                app.tap("close_image_view_filter");
            }
            app.settle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(device);
        }
        // Comparing with an empty list makes a failure print the collected exceptions.
        assertEquals(new ArrayList<Throwable>(), crashes);
        // The results button is gone, showing the dialog really closed before the late reply
        // arrived.
        assertTrue(app.viewsById("result_btn_filer").isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    private void openFilter() {
        home.tap(R.id.filters_text_view);
        // Waits for both the options and the first count, so tests start only after both replies
        // have been applied.
        app.waitFor(() -> app.visibleTexts().contains("Automatic") && result().endsWith("Results"));
    }

    private String result() {
        // Returns an empty string once the button is gone, so waits that poll the count do not
        // throw after the dialog closes.
        return app.viewsById("result_btn_filer").isEmpty() ? "" : ((TextView) app.view("result_btn_filer")).getText().toString();
    }

    /** Waits for the live count, then taps the results button that shows it. */
    private void showResults(String count) {
        app.waitFor(() -> result().equals(count));
        app.clickId("result_btn_filer");
    }

    private void choose(String listId, String option) {
        // performClick runs the checkbox's listener as a tap would, which triggers a new count
        // request.
        box(listId, option).performClick();
    }

    private CheckBox box(String listId, String option) {
        CheckBox box = find(app.view(listId), option);
        if (box == null) {
            // Failing with the option and list names tells a broken test apart from a wait that
            // never ends.
            throw new AssertionError("no option " + option + " in " + listId);
        }
        return box;
    }

    /**
     * Depth-first search from the list view for the first CheckBox whose text equals the option
     * exactly; returns null when none matches.
     */
    private static CheckBox find(View view, String text) {
        if (view instanceof CheckBox && ((CheckBox) view).getText().toString().equals(text)) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags the thumb at one fraction of the bar (0 = min thumb, 1 = max thumb) to another, as a finger would. */
    private static void drag(RangeSeekBar<?> bar, double from, double to) {
        float padding;
        try {
            // The bar keeps its side padding in a private field; touches must be offset by it to
            // hit the thumbs.
            Field field = RangeSeekBar.class.getDeclaredField("padding");
            field.setAccessible(true);
            padding = field.getFloat(bar);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The track width excludes both paddings, so fraction f lies at padding + f × width; with
        // a 300 px bar and 15 px padding, a third lands at 15 + 90 = 105.
        float width = bar.getWidth() - 2 * padding;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Pressing at the start fraction selects the thumb under the finger; 0 and 1 are the ends
        // where the min and max thumbs sit by default.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, padding + (float) from * width, y, 0));
        // A midway move first lets the bar register a drag, not a jump, before the final move and
        // release at the target fraction.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, padding + (float) (from + to) / 2 * width, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, padding + (float) to * width, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, padding + (float) to * width, y, 0));
    }
}
