/*
 * Checks that choices made on the settings screen reach the calculator: swatch colour, keypad
 * layout switches and key-press vibration length. Each test opens settings from the drawer,
 * changes a control, returns with home and inspects the calculator.
 */
package com.renlera.rcalculator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.support.v7.widget.SwitchCompat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void pickedColourShowsOnCalculatorAndKeepsItsCheckMark() {
        Screen screen = new Screen().press("settings");
        // A swatch shows it is selected by having an image, its check mark; color1 carries it by
        // default.
        assertNotNull(((ImageView) screen.view("color1")).getDrawable());
        screen.press("color5", "home");
        assertEquals("Calculator", screen.text("titleCalculator"));
        // The chosen swatch's colour becomes the pager background.
        assertEquals(0xFF3F51B5, ((ColorDrawable) CalculatorFragment.pager.getBackground()).getColor());

        screen.press("settings");
        assertNotNull(((ImageView) screen.view("color5")).getDrawable());
        // Only one swatch keeps the mark, so color1 loses its image.
        assertNull(((ImageView) screen.view("color1")).getDrawable());

        // A swatch id saved by an older build no longer names a swatch.
        screen.activity.getSharedPreferences(ColorFragment.APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putInt(ColorFragment.APP_PREFERENCES_ID, R.id.pager).commit();
        screen.press("home", "settings");
        // A saved id that names no swatch leaves the mark on the last swatch picked, color5.
        assertNotNull(((ImageView) screen.view("color5")).getDrawable());
    }

    @Test
    public void keypadSwitchesTakeEffectOnCalculator() {
        Screen screen = new Screen();
        assertEquals(3, rowOfKeyOne(screen));
        screen.press("settings");
        ((SwitchCompat) screen.view("reverseKey")).setChecked(true);
        ((SwitchCompat) screen.view("typeText")).setChecked(true);
        screen.press("home");
        // reverseKey moves the row holding key one from index 3 to index 1 within its parent.
        assertEquals(1, rowOfKeyOne(screen));
        ImageView deleteAll = (ImageView) screen.view("deleteAll");
        // getCreatedFromResId tells which resource built the drawable, proving typeText swapped
        // deleteAll's icon to delete_ib.
        assertEquals(R.drawable.delete_ib, shadowOf(deleteAll.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void vibrationBarSetsTheKeyPressVibration() {
        Screen screen = new Screen().press("one");
        Vibrator vibrator = (Vibrator) screen.activity.getSystemService(Context.VIBRATOR_SERVICE);
        // A key press vibrates for 40 ms by default.
        assertEquals(40, shadowOf(vibrator).getMilliseconds());
        screen.press("settings");
        ((SeekBar) screen.view("vibratorSeekBar")).setProgress(7);
        screen.press("home", "two");
        // Progress 7 gives 70 ms, so each seek step adds 10 ms.
        assertEquals(70, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void aboutItemShowsAboutScreen() {
        Screen screen = new Screen().press("about");
        assertEquals(AboutFragment.class,
                screen.activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    private static int rowOfKeyOne(Screen screen) {
        ViewGroup row = (ViewGroup) screen.view("one").getParent();
        return ((ViewGroup) row.getParent()).indexOfChild(row);
    }
}
