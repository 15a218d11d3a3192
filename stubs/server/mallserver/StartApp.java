package mallserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import cn.evrabex.ccmall.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the app's start: stands in for the device's launcher (and the system that runs the activities).
 * It starts the mall server stand-in, launches the activity that the manifest names MAIN/LAUNCHER, follows the
 * activities the app starts until one waits for the user, prints each screen's title and visible texts, and draws
 * the last one to target/start.png. No clicks, no typing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MallServer server = MallServer.startAsProxy();
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = null;
        for (int screen = 1; intent != null; screen++) {
            if (controller != null) {
                // as the system does when the next activity comes up
                controller.pause().stop();
                if (controller.get().isFinishing()) {
                    controller.destroy();
                }
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(cls, intent).setup();
            intent = nextStarted(controller.get());
            print(screen, controller.get());
        }
        File png = new File("target/start.png");
        png.getParentFile().mkdirs();
        View decor = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("PNG of the last screen: " + png.getAbsolutePath());
        server.stop();
    }

    /** Lets the looper run (and the clock go on) for up to two seconds, until the activity starts one of the app's. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Only activities of the app's own package are followed, and each screen is waited on
            // for at most two seconds, where the Android system would also start another app's
            // activity and sets no such time limit.
            if (next != null && next.getComponent() != null
                    && activity.getPackageName().equals(next.getComponent().getPackageName())) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static void print(int screen, Activity activity) {
        CharSequence title = activity.getTitle();
        TextView titleView = (TextView) activity.findViewById(R.id.nav_title_tv);
        if (titleView != null && titleView.isShown()) {
            title = titleView.getText();
        }
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName() + " \"" + title + "\"");
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
