package com.mivanix;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.compat.Compatibility;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.Toast;

import com.mivanix.AppSetting.pref.Pref;
import com.sun.net.httpserver.HttpServer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: the framework's own TabHost and Toast run as on a device (shadows
 * named in robolectric.properties), tab activities are built by Robolectric, and the store
 * stand-in runs on 127.0.0.1.
 */
public class AppHost {

    /**
     * Empty shadows: with no method overridden, the framework's own code runs.
     */
    @Implements(TabHost.class)
    public static class PassTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class PassTabSpec {
    }

    @Implements(TabActivity.class)
    public static class PassTabActivity extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class PassActivityGroup extends ShadowActivity {
    }

    @Implements(Toast.class)
    public static class PassToast {
    }

    /** Builds each tab's activity once, as a child of the tab host's activity. */
    @Implements(LocalActivityManager.class)
    public static class TabActivities {
        /**
         * The manager being shadowed; its mParent is the tab host's activity.
         */
        @RealObject
        LocalActivityManager real;
        private final Map<String, Activity> started = new HashMap<>();
        private Activity current;

        @Implementation
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            // The same id returns the same activity, so switching back to a tab keeps its state.
            current = started.get(id);
            if (current == null) {
                // Needs an explicit component; an implicit intent has none and fails here.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // Taken to resumed, as a real tab is before its window shows.
                current = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
                // Parent set so getParent() in the tab activity returns the host, as on a device.
                shadowOf(current).setParent(ReflectionHelpers.getField(real, "mParent"));
                started.put(id, current);
            }
            return current.getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            return current;
        }
    }

    /** Text toasts keep their view, as for apps that target SDK 29. */
    public static void toastsWithView() {
        Compatibility.setBehaviorChangeDelegate(new Compatibility.BehaviorChangeDelegate() {
            @Override
            public boolean isChangeEnabled(long changeId) {
                // Every behaviour change stays enabled except this one id.
                return changeId != 147798919L;
            }
        });
    }

    /** Starts the store stand-in and points the app's store address at it. */
    public static HttpServer startStore(Context context) throws Exception {
        // Port 0 lets the system pick a free port, read back on the next line.
        HttpServer server = store.StoreServer.start(0);
        Pref.SetValue(context, Pref.Pref_SubDomain_Url, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Measures and lays out the screen as a 480x800 display would, so lists make their rows. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force 480x800 whatever size the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The activity started last, or null. */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (answers from the store come from worker threads). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds with a 20 ms sleep give about 5 s before timing out.
        for (int i = 0; i < 250; i++) {
            // Idling runs posted callbacks, which is where worker results reach the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so a condition already met returns without sleeping.
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
