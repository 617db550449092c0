/*
 * Resolves the launch activity from the manifest, so the picture follows whatever the app starts
 * with. When that first screen starts another, the second one is built and drawn instead.
 */
package com.welvolix.android_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's host here, not a test (mvn test leaves it out): serves stubs/ on 127.0.0.1, opens the
 * launcher activity as a user would, and once it has loaded, prints the screen that shows and
 * draws it to target/start.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Fixtures.serve(0);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        Activity splash = screen;
        // Waits for either outcome, so an offline or failed load still yields a picture, of the
        // retry screen.
        Fixtures.waitFor(() -> LINK.allJsonData != null
                || splash.findViewById(R.id.try_again_button).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // next is null when the load failed, so the first screen is the one drawn.
        if (next != null) {
            screen = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            // A real-time wait, then 100 ms of looper time, so anything the new screen posts in
            // that second runs before drawing.
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View view = screen.getWindow().getDecorView();
        // Sized by the decor view: under @Config's 360 by 640 dp at xhdpi (density 2), a
        // full-screen decor view gives 720 by 1280 pixels.
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen shown: " + screen.getClass().getSimpleName() + " (picture: target/start.png)");
    }
}
