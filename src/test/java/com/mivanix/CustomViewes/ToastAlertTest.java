/*
 * Shows a ToastAlert message without a real notification service. Toast's static service field is
 * replaced by a proxy that records one argument of each call, and the shown view is then matched
 * against that recorded object. The text colour comes from the action-bar text preference, and the
 * test also expects the app typeface and a fixed background fill.
 */
package com.mivanix.CustomViewes;

import android.app.INotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.AppHost;
import com.mivanix.AppSetting.pref.Pref;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.util.ReflectionHelpers.callInstanceMethod;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

@RunWith(RobolectricTestRunner.class)
public class ToastAlertTest {

    @After
    public void tearDown() {
        // Clearing the static service after each test keeps the recording proxy from carrying over
        // into other tests that create toasts.
        setStaticField(Toast.class, "sService", null);
    }

    @Test
    public void showsTextInTheAppColours() {
        AppHost.toastsWithView();
        List<Object> shown = new ArrayList<>();
        // Every call into the proxy stores its third argument. The test later asks that object for
        // getNextView to prove the same view was handed over.
        setStaticField(Toast.class, "sService", Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INotificationManager.class}, (p, m, args) -> shown.add(args[2])));
        Context ctx = RuntimeEnvironment.getApplication();
        Pref.SetValue(ctx, "COLOR_GENERAL_ACTIONBAR_TXT", "00ff00");
        ToastAlert.makeText(ctx, "Saved", ToastAlert.LENGTH_SHORT);
        ToastAlert.makeText2.show();
        View view = ToastAlert.makeText2.toast.getView();
        assertEquals(1, shown.size());
        assertSame(view, callInstanceMethod(shown.get(0), "getNextView"));
        TextView msg = view.findViewById(android.R.id.message);
        assertEquals("Saved", msg.getText().toString());
        assertEquals(Color.GREEN, msg.getCurrentTextColor());
        assertSame(Pref.GetFontApp(ctx), msg.getTypeface());
        // getCurrent unwraps the background to the drawable actually in use before its fill colour
        // is read.
        GradientDrawable bg = (GradientDrawable) view.getBackground().getCurrent();
        assertEquals(0xfff5363e, bg.getColor().getDefaultColor());
    }
}
