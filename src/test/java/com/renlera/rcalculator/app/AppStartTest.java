/*
 * Checks what CalculatorActivity shows on first start and after a drawer tap, each time through a
 * fresh Screen. A drawer item changes both the title and the background highlight of the drawer
 * entries.
 */
package com.renlera.rcalculator.app;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnCalculatorWithHelpUntilHidden() {
        Screen screen = new Screen();
        assertEquals("Calculator", screen.text("titleCalculator"));
        assertEquals(View.GONE, screen.view("spinnerColorFrom").getVisibility());
        // pager is a static field of CalculatorFragment; the calculator's keypad pager holds two
        // pages.
        assertEquals(2, CalculatorFragment.pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.view("help").getVisibility());
        screen.activity.onHideHelp(screen.view("help"));
        assertEquals(View.GONE, screen.view("help").getVisibility());
        // A second activity started afterwards opens with help already hidden, so the dismissal is
        // remembered beyond the activity that received it.
        assertEquals(View.GONE, new Screen().view("help").getVisibility());
    }

    @Test
    public void drawerItemSwitchesScreenAndHighlight() {
        Screen screen = new Screen().press("length");
        assertEquals("Length", screen.text("titleCalculator"));
        assertEquals(View.VISIBLE, screen.view("spinnerColorFrom").getVisibility());
        // The Length converter offers nine units in its source spinner.
        assertEquals(9, ((Spinner) screen.view("spinnerFrom")).getCount());
        assertEquals(color(screen, R.color.selectColor), background(screen, "length"));
        assertEquals(color(screen, R.color.displayColor), background(screen, "calculator"));

        screen.press("calculator");
        assertEquals("Calculator", screen.text("titleCalculator"));
        assertEquals(color(screen, R.color.displayColor), background(screen, "length"));
        assertEquals(color(screen, R.color.selectColor), background(screen, "calculator"));
    }

    private static int background(Screen screen, String name) {
        // The cast requires the drawer item's background to be a ColorDrawable; any other drawable
        // type throws ClassCastException.
        return ((ColorDrawable) screen.view(name).getBackground()).getColor();
    }

    private static int color(Screen screen, int id) {
        // The colour resource resolves to an ARGB int, the same form ColorDrawable.getColor()
        // returns.
        return screen.activity.getResources().getColor(id);
    }
}
