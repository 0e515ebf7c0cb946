/*
 * Each tap is followed by draining the main looper, so work the tap posted has run before the next
 * tap or the printout. The printout goes in a fixed order: the fragment class held in the
 * container, then five text views, then the history list. Then the decor view is drawn into a
 * bitmap.
 */
package com.renlera.rcalculator.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a device would, taps the views named in -Dpress (resource entry names,
 * comma-separated; spinnerFrom=3 picks item 3 of that spinner), prints the screen and writes
 * target/screen.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // setup() takes the activity through create, start and resume, and idling runs what those
        // steps posted.
        shadowOf(getMainLooper()).idle();
        // An unset property gives "", and splitting "" yields one empty entry, which the check
        // below skips, as it does for the gap in "a,,b".
        for (String press : System.getProperty("press", "").split(",")) {
            if (press.isEmpty()) {
                continue;
            }
            // "spinnerFrom=3" splits into {"spinnerFrom", "3"}, while a plain name gives a
            // one-element array and is clicked.
            String[] name = press.split("=");
            View view = activity.findViewById(activity.getResources().getIdentifier(name[0], "id", activity.getPackageName()));
            if (name.length > 1) {
                ((Spinner) view).setSelection(Integer.parseInt(name[1]));
            } else {
                view.performClick();
            }
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("screen:  " + activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName());
        for (String name : new String[]{"titleCalculator", "spinnerTextFrom", "spinnerTextTo", "displayCalculator", "resultCalculatorText"}) {
            // A name whose view is not on the current screen gives null and prints "-".
            TextView view = (TextView) activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            System.out.println(name + ": " + (view == null ? "-" : view.getText()));
        }
        // listHistoryText is a static field of CalculatorFragment, so it can still be null here.
        System.out.println("history: " + (CalculatorFragment.listHistoryText == null ? "-" : CalculatorFragment.listHistoryText));

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // GraphicsMode NATIVE makes Robolectric rasterise real pixels, so the PNG shows the drawn
        // screen.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target does not exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: target/screen.png");
    }
}
