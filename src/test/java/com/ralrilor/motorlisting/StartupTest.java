package com.ralrilor.motorlisting;

import com.ralrilor.motorlisting.Activites.Language;
import com.ralrilor.motorlisting.Activites.Splash;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StartupTest {

    private final AppHarness app = new AppHarness();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void firstRunReachesCountryAndLanguageWithServerCountries() {
        app.launch(Splash.class, null);
        app.waitFor(() -> app.activity instanceof Language && app.visibleTexts().contains("Select country"));
        app.click("Select country");
        app.waitFor(() -> app.visibleTexts().contains("Kuwait") && app.visibleTexts().contains("United States"));
    }

    @Test
    public void storedCountryGoesOnToHomeWithServerAds() {
        app.storeCountryAndUser(1, 0);
        app.launchToHome();
        app.waitFor(() -> app.server.ads().stream()
                .anyMatch(ad -> app.visibleTexts().contains(ad.get("address").getAsString())));
    }
}
