/*
 * Each instance builds and resumes its own CalculatorActivity. press applies taps one at a time
 * and advances the main looper's clock after each, so delayed work has run before the next tap or
 * assert.
 */
package com.renlera.rcalculator.app;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Starts CalculatorActivity as a device would and taps its views by resource entry name. */
class Screen {
    final ActivityController<CalculatorActivity> controller = Robolectric.buildActivity(CalculatorActivity.class).setup();
    final CalculatorActivity activity = controller.get();

    Screen() {
        // ClickButton.dot is static, so it is set for every Screen rather than relying on the
        // value an earlier test left.
        ClickButton.dot = true;
        idle();
    }

    View view(String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    /** Taps each view; "spinnerFrom=3" picks item 3 of that spinner. */
    Screen press(String... names) {
        for (String name : names) {
            String[] part = name.split("=");
            if (part.length > 1) {
                ((Spinner) view(part[0])).setSelection(Integer.parseInt(part[1]));
            } else {
                view(name).performClick();
            }
            idle();
        }
        return this;
    }

    void idle() {
        // idleFor moves the looper clock on by one second and runs every task due by then,
        // including delayed posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
