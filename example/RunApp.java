import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivanix.AppSetting.pref.Pref;
import com.mivanix.FeaturesZone.Language.Views.Act_LangSetting;
import com.mivanix.FeaturesZone.MainPage.Views.Act_About;
import com.mivanix.FeaturesZone.MainPage.Views.Act_NavigationBottom;
import com.mivanix.FeaturesZone.MainPage.Views.Act_NavigationButton;
import com.mivanix.FeaturesZone.PushNotification.Views.ActMsgInbox;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a run, on Robolectric: starts the store stand-in, sets the store address to
 * it, starts a screen (-Dscreen=launcher, bottom, about, lang or inbox), prints what the screen
 * shows and saves a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    /** A tall screen, so that the whole home page is in the picture. */
    private static final int WIDTH = 480, HEIGHT = 1280;

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line.
        HttpServer server = store.StoreServer.start(0);
        // Set before the screen is built, so every store link made while it starts points at the
        // local server.
        Pref.SetValue(RuntimeEnvironment.getApplication(), Pref.Pref_SubDomain_Url, "http://127.0.0.1:" + server.getAddress().getPort());
        Class<? extends Activity> screen;
        // No property or an unknown value gives the launcher screen.
        switch (System.getProperty("screen", "launcher")) {
            case "bottom":
                screen = Act_NavigationBottom.class;
                break;
            case "about":
                screen = Act_About.class;
                break;
            case "lang":
                screen = Act_LangSetting.class;
                break;
            case "inbox":
                screen = ActMsgInbox.class;
                break;
            default:
                screen = Act_NavigationButton.class;
        }
        // Every screen gets the same intent; only Act_About's extra is put on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Act_About.EXTERA_ABOUT_TEXT, "An example about text");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        // Laid out at the picture's size while the page and its images come in, so that every list
        // binds the rows the picture shows and their images load.
        for (int i = 0; i < 100; i++) {
            // Runs the work posted to the main thread, such as FetchData's hand-off of an answer.
            shadowOf(Looper.getMainLooper()).idle();
            root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, WIDTH, HEIGHT);
            // The sleep gives worker threads time to finish between rounds; 100 rounds of 20 ms
            // wait at least two seconds.
            Thread.sleep(20);
        }
        System.out.println("== " + screen.getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        // The target directory has to exist already, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/screen.png");
        server.stop(0);
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children, and empty texts are not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
