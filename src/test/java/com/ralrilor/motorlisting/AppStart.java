package com.ralrilor.motorlisting;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralrilor.motorlisting.Activites.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start (see README): plays the device's part under Robolectric. Starts the stubs/ server,
 * launches the launcher activity as a fresh install would (or with a stored country when
 * -Dcountry=ID is given), lets the app rest, prints the screen and its texts and saves a
 * screenshot to target/screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        AppHarness app = new AppHarness();
        System.out.println("backend: " + app.server.baseUrl());
        String country = System.getProperty("country", "");
        if (!country.isEmpty()) {
            app.storeCountryAndUser(Integer.parseInt(country), 0);
        }
        app.launch(Splash.class, null);
        app.followUntil(() -> false, Long.getLong("rest", 6000));
        System.out.println("screen: " + app.activity.getClass().getSimpleName());
        System.out.println("texts: " + app.visibleTexts());
        if (Boolean.getBoolean("dump")) {
            System.out.println(app.dump());
        }
        View root = app.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (View window : app.roots()) {
            window.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
        app.stop();
    }
}
