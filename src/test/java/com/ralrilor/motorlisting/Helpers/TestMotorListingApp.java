package com.ralrilor.motorlisting.Helpers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.constraints.trackers.Trackers;

import butterknife.internal.DebouncingOnClickListener;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The host's part under Robolectric (which picks this class for MotorListingApp): Android creates
 * the manifest's library providers before Application.onCreate and Robolectric does not, so they
 * are created here. Each test is a new process: the singletons and static fields that would leak
 * from one test to the next are put back as a new process has them.
 */
public class TestMotorListingApp extends MotorListingApp {

    /** The app's static fields as the process began. */
    private static Map<Field, Object> initialStatics;
    /** The JVM's default locale as the process began; the app's language switch sets it. */
    private static final Locale initialLocale = Locale.getDefault();

    @Override
    public void onCreate() {
        // The locale is put back first, since the app's language switch sets the JVM default and
        // that outlives the test.
        Locale.setDefault(initialLocale);
        resetStatics(Constants.class, ApiClient.class, MainActivity.class, FirebaseInstanceId.class);
        // ButterKnife ignores clicks until a main-looper message re-enables them; the looper's
        // queue is dropped between tests, which would leave clicks off
        set(null, DebouncingOnClickListener.class, "enabled", true);
        // Material's snackbar queue: a snackbar whose timeout went with the last test's main-looper
        // messages would hold back every later one
        try {
            // The class is looked up by name, and a missing class stops setup rather than being
            // skipped.
            clearStatic(Class.forName("com.google.android.material.snackbar.SnackbarManager"), "snackbarManager");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // These are cleared so the next use builds them again for this test's application, not the
        // last one's.
        clearStatic(WorkManagerImpl.class, "sDefaultInstance");
        clearStatic(WorkManagerImpl.class, "sDelegatedInstance");
        clearStatic(AppInitializer.class, "sInstance");
        Trackers.setInstance(null);
        // ProcessLifecycleOwner is one per JVM. Its counters and registry go back to a new
        // process's state, so the next activity start counts from zero again.
        LifecycleOwner process = ProcessLifecycleOwner.get();
        set(process, ProcessLifecycleOwner.class, "mStartedCounter", 0);
        set(process, ProcessLifecycleOwner.class, "mResumedCounter", 0);
        set(process, ProcessLifecycleOwner.class, "mPauseSent", true);
        set(process, ProcessLifecycleOwner.class, "mStopSent", true);
        set(process, ProcessLifecycleOwner.class, "mRegistry", new LifecycleRegistry(process));
        // The providers are created before super.onCreate, as Android does for the manifest's
        // providers.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        super.onCreate();
    }

    /**
     * The first call records the non-final statics of these classes, and every call sets them back
     * to the recorded values. Final fields cannot be set and are skipped.
     */
    private static void resetStatics(Class<?>... types) {
        // Only the first test in this JVM records the values.
        boolean first = initialStatics == null;
        if (first) {
            initialStatics = new HashMap<>();
        }
        try {
            for (Class<?> type : types) {
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        if (first) {
                            initialStatics.put(field, field.get(null));
                        }
                        Object value = initialStatics.get(field);
                        // Lists are copied so that a test adding to a field's list leaves the
                        // recorded list unchanged.
                        field.set(null, value instanceof List ? new ArrayList<>((List<?>) value) : value);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clearStatic(Class<?> type, String name) {
        set(null, type, name, null);
    }

    private static void set(Object target, Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
