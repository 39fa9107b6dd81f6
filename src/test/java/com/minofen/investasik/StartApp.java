/*
 * Starts a BackendServer, points the app at it, and builds OnBoardingActivity through its full
 * lifecycle. It then prints the visible texts depth-first, waits for the onboarding picture, draws
 * the decor view into an ARGB bitmap and writes it as a PNG. The finally block stops the server on
 * every path, including a failed draw or write.
 */
package com.minofen.investasik;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.minofen.investasik.server.BackendServer;
import com.minofen.investasik.ui.activities.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric (see README): the backend stand-in on this machine, then the
 * launcher activity as Android starts it; prints the texts of the first screen and saves it as
 * target/screen.png. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        try {
            OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
            // Delivers what the activity posted during setup, including answers from the server.
            shadowOf(Looper.getMainLooper()).idle();
            View decor = activity.getWindow().getDecorView();
            System.out.println("Started " + activity.getClass().getSimpleName() + " against " + server.baseUrl());
            printTexts(decor);
            // Fresco decodes the first page's picture on its own threads and fades it in from the
            // first draw on: wait for the picture, draw once, let the fade run, then draw the PNG.
            SimpleDraweeView picture = activity.findViewById(R.id.sdv_onboarding);
            // At most 200 rounds of 50 ms, about ten seconds. If the picture never arrives the
            // loop simply ends and the screen is saved without it.
            for (int i = 0; i < 200 && !picture.getHierarchy().hasImage(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // NATIVE graphics mode is what makes this draw real pixels; the size comes from
            // Robolectric's layout of the decor view.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // This advances the looper's clock by one second without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            decor.draw(new Canvas(bitmap));
            // Uses the basedir property when set, otherwise the working directory. The target
            // directory must exist, or FileOutputStream throws FileNotFoundException.
            File png = new File(System.getProperty("basedir", System.getProperty("user.dir")), "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved to " + png);
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // Only non-empty TextViews that are shown are printed, and buttons are TextViews, so their
        // labels appear too. Groups are walked in child order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
