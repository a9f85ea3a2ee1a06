package com.ralrilor.motorlisting.Helpers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Applies the app's own display settings to a screen: the language stored in the shared
 * preferences, and a font scale kept at most 1.0 so large system fonts do not break the layouts.
 */
public class LocalManger {

    /**
     * Caps the font scale of the activity's resources at 1.0; smaller scales are kept.
     */
    public void adjustFontScale(Configuration configuration, Activity activity) {
        if (configuration.fontScale > 1.0f) {
            // A copy, so the passed configuration keeps the system scale.
            Configuration adjusted = new Configuration(configuration);
            adjusted.fontScale = 1.0f;
            Resources resources = activity.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            // sp sizes are multiplied by scaledDensity. Example: density 2.0 with system scale 1.3
            // would give 2.6; capped, it gives 2.0.
            metrics.scaledDensity = adjusted.fontScale * metrics.density;
            // Changes the activity's resources in place, so only views inflated afterwards use the
            // capped size.
            resources.updateConfiguration(adjusted, metrics);
        }
    }

    /**
     * Returns a context whose resources use the stored app language ("en" or "ar"), with the
     * matching layout direction. Without a stored language the context is returned as it is.
     */
    public static Context updateResources(Context context) {
        String language = new HelperClass().getAppLanguage(context);
        if (language == null || language.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(language);
        // This also changes the JVM default, so formatting without an explicit locale follows the
        // app language.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // "ar" gives a right-to-left layout direction.
        configuration.setLayoutDirection(locale);
        // The given context is left unchanged; only the returned one carries the language.
        return context.createConfigurationContext(configuration);
    }
}
