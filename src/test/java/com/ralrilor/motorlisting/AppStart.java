package com.ralrilor.motorlisting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralrilor.motorlisting.Activites.Language;
import com.ralrilor.motorlisting.Activites.Splash;
import com.ralrilor.motorlisting.Models.DropDownModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The start (see README): plays the device's part under Robolectric. Starts the stubs/ server,
 * launches the launcher activity as a fresh install would (with -Dcountry=ID, the first-run screen
 * is answered with that country and English), lets the app rest, prints the screen and its texts
 * and saves a screenshot to target/screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws IOException, ReflectiveOperationException {
        AppHarness app = new AppHarness();
        System.out.println("backend: " + app.server.baseUrl());
        // Without -Dcountry the default is empty, so the first-run screen is left unanswered and
        // the app rests wherever it stops.
        String country = System.getProperty("country", "");
        app.launch(Splash.class, null);
        if (!country.isEmpty()) {
            // the first run as a user answers it: the listed country of that id, English, Next
            int id = Integer.parseInt(country);
            app.waitFor(() -> app.activity instanceof Language && app.visibleTexts().contains("Select country"));
            // Reads the activity's private field by name, so renaming it in Language makes this
            // throw NoSuchFieldException.
            Field countryList = Language.class.getDeclaredField("countryList");
            countryList.setAccessible(true);
            List<DropDownModel> rows = (List<DropDownModel>) countryList.get(app.activity);
            app.click("Select country");
            app.waitFor(() -> rows.stream().anyMatch(row -> row.getItemId() == id && app.visibleTexts().contains(row.getItemName())));
            rows.stream().filter(row -> row.getItemId() == id).forEach(row -> app.click(row.getItemName()));
            app.clickId("language_layout_language_screen");
            app.waitFor(() -> app.visibleTexts().contains("English"));
            app.click("English");
            app.clickId("next_btn_language_screen");
        }
        // The condition never holds, so this always runs the full rest given by -Drest, 6000 by
        // default.
        app.followUntil(() -> false, Long.getLong("rest", 6000));
        System.out.println("screen: " + app.activity.getClass().getSimpleName());
        System.out.println("texts: " + app.visibleTexts());
        if (Boolean.getBoolean("dump")) {
            System.out.println(app.dump());
        }
        View root = app.activity.getWindow().getDecorView();
        // Sized from the decor view; if the activity has not been laid out yet, a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Every root is drawn onto the same bitmap in order, so later windows such as dialogs
        // paint over the activity.
        for (View window : app.roots()) {
            window.draw(new Canvas(bitmap));
        }
        // FileOutputStream fails if target/ does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
        app.stop();
    }
}
