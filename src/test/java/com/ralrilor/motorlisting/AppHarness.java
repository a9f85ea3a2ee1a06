package com.ralrilor.motorlisting;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.ralrilor.motorlisting.Helpers.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part for the tests and the start: a fresh stubs/ server that the app's URLs
 * point at, activities launched and followed as Android would start them, and the main looper
 * run while replies arrive.
 */
public class AppHarness {

    public final BackendServer server = BackendServer.start(0);
    public Activity activity;
    private ActivityController<? extends Activity> controller;

    public AppHarness() {
        // These are set before the app starts. ApiClient rebuilds whenever BASE_URL differs from
        // the URL it was built on, so each harness's server gets its own Retrofit.
        Constants.BASE_URL = server.baseUrl();
        Constants.MAP_SEARCH_URL = server.mapSearchUrl();
        // Running with -Dapp.log=true prints the app's log to standard output.
        if (Boolean.getBoolean("app.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
    }

    public void stop() {
        server.stop();
    }

    /** The app's shared preferences. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(Constants.sharedPreferencesName, android.content.Context.MODE_PRIVATE);
    }

    /** Stores what a returning user has: a chosen country, and a signed-in user when userId > 0. */
    public void storeCountryAndUser(int countryId, int userId) {
        // commit writes synchronously, so the values are in place before Splash reads them.
        prefs().edit()
                .putInt(Constants.countryIdShared, countryId).putString(Constants.countryNameShared, "country " + countryId)
                .putInt(Constants.userIdShared, userId).commit();
    }

    /** Starts the app from its launcher activity and waits for Home with its list. */
    public Activity launchToHome() {
        launch(com.ralrilor.motorlisting.Activites.Splash.class, null);
        return waitFor(() -> activity instanceof com.ralrilor.motorlisting.Activites.MainActivity
                && viewsById("property_recycler").stream().anyMatch(View::isShown));
    }

    /** Launches the activity and follows the activities it starts until one stays up. */
    public Activity launch(Class<? extends Activity> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible.
        controller = Robolectric.buildActivity(type, intent).setup();
        activity = controller.get();
        return settle();
    }

    /** Runs the main looper, starting each activity that the app starts, until the condition holds. */
    public Activity followUntil(BooleanSupplier condition, long timeoutMillis) {
        // The deadline uses wall-clock time, while idleFor advances only the looper's clock. The
        // sleep gives server threads real time to answer.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A started activity is launched before the condition is checked, so the condition
            // always sees the newest screen.
            if (next != null) {
                startNext(next);
                continue;
            }
            if (condition.getAsBoolean()) {
                return activity;
            }
            // Even with a timeout of 0, one full pass runs before returning.
            if (System.currentTimeMillis() > end) {
                return activity;
            }
            sleep();
        }
    }

    /** Waits (up to 30 s: replies and workers are slow on a loaded machine) for the condition, following started activities. */
    public Activity waitFor(BooleanSupplier condition) {
        followUntil(condition, 30000);
        // followUntil also returns on timeout, so the condition is checked again here.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out; showing " + activity.getClass().getSimpleName() + " " + visibleTexts());
        }
        return activity;
    }

    /** Lets the app rest for a moment: replies arrive and the main looper runs. */
    public Activity settle() {
        // The condition is never true, so this always runs the full 1.5 s.
        return followUntil(() -> false, 1500);
    }

    private void startNext(Intent next) {
        if (next.getComponent() == null) {
            // an intent for another app (share chooser, dialer, SMS, mail): kept, not started
            startedElsewhere.add(next);
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // An activity that is finishing is destroyed. Otherwise it is only stopped and stays
            // behind, and only the new one is followed.
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            } else {
                controller.pause().stop();
            }
            controller = Robolectric.buildActivity(type, next).setup();
            activity = controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collectTexts(root, texts);
        }
        return texts;
    }

    /** The activity's window and every window above it (dialogs). */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object token = ((WindowManager.LayoutParams) view.getLayoutParams()).token;
            // Dialogs share their activity's window token. Windows of earlier, stopped activities
            // have other tokens and are left out.
            if (view.isShown() && token == activity.getWindow().getAttributes().token) {
                roots.add(view);
            }
        }
        return roots;
    }

    /** The view tree of the shown windows, for finding out why a test fails. */
    public String dump() {
        StringBuilder out = new StringBuilder();
        for (View root : roots()) {
            dump(root, "", out);
        }
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        // Views without an id have View.NO_ID (-1) and get no name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        out.append(indent).append(view.getClass().getSimpleName()).append(' ').append(id)
                .append(view.getVisibility() == View.VISIBLE ? "" : " hidden")
                .append(' ').append(view.getWidth()).append('x').append(view.getHeight())
                .append(view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "").append('\n');
        // A hidden group is listed, but its children are not.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so visibleTexts holds only non-empty strings.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /** The shown view whose text is the given one, in the top-most window that has it. */
    public View viewWithText(String text) {
        List<View> roots = roots();
        // Roots are walked from the last one, which is the top-most window, so a dialog's text
        // wins over the screen behind it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + visibleTexts());
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views with the given id name, top-most window last. */
    public List<View> viewsById(String idName) {
        // An id name that is not in the app's resources gives 0.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> found = new ArrayList<>();
        for (View root : roots()) {
            collectById(root, id, found);
        }
        return found;
    }

    private static void collectById(View view, int id, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The shown view with the given id name in the top-most window that has it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String idName) {
        List<View> found = viewsById(idName);
        if (found.isEmpty()) {
            throw new AssertionError("no shown view " + idName + " in " + visibleTexts());
        }
        // The last view found lies in the top-most window.
        return (T) found.get(found.size() - 1);
    }

    /** Taps the view, then lets the main thread run: ButterKnife takes a second tap only after that. */
    public void tap(String idName) {
        clickId(idName);
        // idle runs everything that is due without advancing the looper clock. One frame is enough
        // for ButterKnife to accept the next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void tapText(String text) {
        click(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void clickId(String idName) {
        view(idName).performClick();
    }

    /** Types into the EditText with that id (or the one inside a TextInputLayout with that id). */
    public void type(String idName, String text) {
        View view = view(idName);
        if (view instanceof com.google.android.material.textfield.TextInputLayout) {
            view = ((com.google.android.material.textfield.TextInputLayout) view).getEditText();
        }
        ((TextView) view).setText(text);
    }

    /** Taps a bottom navigation tab by its menu item id name. */
    public void tab(String idName) {
        com.google.android.material.bottomnavigation.BottomNavigationView nav = view("nav_bar");
        // setSelectedItemId goes through the same selection listener as a tap.
        nav.setSelectedItemId(activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
    }

    /** Clicks the text's view, or the nearest clickable view around it, as a tap would. */
    public void click(String text) {
        View view = viewWithText(text);
        // The walk climbs until it reaches a clickable view or the root. If nothing is clickable,
        // the root is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** A small real PNG in the app's files, as a picked photo. */
    public static String imageFile(String name, int rgb) throws Exception {
        // The image is 64 by 48 pixels, all of one colour.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(image, "png", file);
        return file.getAbsolutePath();
    }

    /** Answers the picker the app just asked for, as the host's image picker would. */
    public void answerPicker(String... paths) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The test fails if the next started intent is anything other than a content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(com.fxn.pix.Pix.IMAGE_RESULTS, new ArrayList<>(List.of(paths))));
    }

    /** Intents without a component (for other apps) that the app started, oldest first. */
    public final List<Intent> startedElsewhere = new ArrayList<>();

    /** Turns the device to the qualifiers ("+land", "+port") as Android does: the activity is recreated. */
    public Activity configurationChange(String qualifiers) {
        RuntimeEnvironment.setQualifiers(qualifiers);
        controller.configurationChange();
        // The same activity comes back when it handled the change itself, and then nothing is
        // replaced.
        if (controller.get() != activity) {
            controller.visible(); // the recreated activity's window, which Robolectric does not show here
            activity = controller.get();
        }
        return settle();
    }

    /** The user leaves the app (the Home key): the activity pauses, stops and saves its state. */
    public void background() {
        // The state is saved after stop, in the same order as recent Android versions.
        controller.pause().stop().saveInstanceState(new android.os.Bundle());
    }

    /** The user comes back to the app that background() left. */
    public void foreground() {
        // restart takes the stopped activity through onRestart and onStart, then resume brings it
        // to the front.
        controller.restart().resume();
    }

    /** Pauses and resumes the current activity, as a system dialog over it does (a permission request). */
    public void pauseAndResume() {
        controller.pause().resume();
    }

    /**
     * The device's network passes the system's check (validated), as WorkManager's CONNECTED
     * needs; the registered callbacks hear of it as they would on a device.
     */
    public static void validatedNetwork() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        // Each registered callback is told of the new capabilities directly.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(network, capabilities);
        }
    }

    /** The app's notification with this title, or null. */
    public static Notification notification(String title) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Only the first notification with a matching title is returned.
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                return n;
            }
        }
        return null;
    }

    /** Work with this tag ran once, failed, and waits to be run again. */
    public static boolean retried(String tag) {
        try {
            // A run count of exactly 1 while ENQUEUED means one failed run with a retry pending. A
            // second failure no longer matches.
            return androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get().stream()
                    .anyMatch(w -> w.getState() == androidx.work.WorkInfo.State.ENQUEUED && w.getRunAttemptCount() == 1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The user presses Back; the topmost window (a dialog, if one shows) gets it. */
    public void pressBackOnTopWindow() {
        // The top-most window is the last root. This throws when no window is shown.
        View top = roots().get(roots().size() - 1);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
