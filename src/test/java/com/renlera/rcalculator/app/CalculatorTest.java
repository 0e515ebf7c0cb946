/*
 * Drives the calculator keypad through Screen and reads back the display, which holds the typed
 * expression, and the result view, which shows its value live. The asserts show results rounded to
 * five decimals. Other checks cover function keys, backspace, clearing, and the history that
 * equals fills. The history is CalculatorFragment's static listHistoryText.
 */
package com.renlera.rcalculator.app;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    @Test
    public void keysBuildExpressionWithLiveResult() {
        Screen screen = new Screen().press("two", "division", "three");
        assertEquals("2/3", screen.text("displayCalculator"));
        // 2/3 = 0.666666… rounded to five places gives 0.66667.
        assertEquals("0.66667", screen.text("resultCalculatorText"));
        screen.press("addition");
        // "2/3+" ends in an operator and cannot be evaluated, so the result view is emptied rather
        // than keeping the old value.
        assertEquals("", screen.text("resultCalculatorText"));
        screen.press("one", "dot", "five", "dot", "five");
        // The second dot is refused because 1.5 already has one, so five keys type only "1.55".
        assertEquals("2/3+1.55", screen.text("displayCalculator"));
        // 0.666666… + 1.55 = 2.216666…, shown as 2.21667.
        assertEquals("2.21667", screen.text("resultCalculatorText"));
    }

    @Test
    public void functionKeyIsInsertedAndPagerReturns() {
        Screen screen = new Screen();
        // The test starts on the second pager page, and pressing root must bring the pager back to
        // page 0.
        CalculatorFragment.pager.setCurrentItem(1);
        screen.press("root");
        assertEquals(0, CalculatorFragment.pager.getCurrentItem());
        screen.press("one", "six", "rightBracket");
        // The function key types its name with the opening bracket, so only the closing one is
        // pressed; √(16) = 4.
        assertEquals("√(16)", screen.text("displayCalculator"));
        assertEquals("4", screen.text("resultCalculatorText"));
    }

    @Test
    public void backspaceRemovesFunctionAndClearsAll() {
        Screen screen = new Screen().press("two", "addition", "sin");
        assertEquals("2+sin(", screen.text("displayCalculator"));
        // One backspace removes the whole "sin(" token, not just the bracket.
        screen.press("backspace");
        assertEquals("2+", screen.text("displayCalculator"));
        screen.press("backspace");
        assertEquals("2", screen.text("displayCalculator"));
        // With the trailing operator gone, "2" evaluates again and the result reappears.
        assertEquals("2", screen.text("resultCalculatorText"));

        screen.press("deleteAll");
        assertEquals("", screen.text("displayCalculator"));
        assertEquals("", screen.text("resultCalculatorText"));

        screen.press("nine");
        // A long press on backspace clears the whole expression.
        screen.view("backspace").performLongClick();
        assertEquals("", screen.text("displayCalculator"));
    }

    @Test
    public void equalsKeepsHistoryAcrossPauseAndItemsComeBack() {
        Screen screen = new Screen().press("two", "addition", "three", "equally");
        assertEquals("5", screen.text("displayCalculator"));
        // Equals replaces the expression with its value and records "expression = value" in the
        // history.
        assertEquals(Arrays.asList("2+3 = 5"), CalculatorFragment.listHistoryText);

        screen.controller.pause().resume();
        assertEquals(Arrays.asList("2+3 = 5"), CalculatorFragment.listHistoryText);

        screen.press("deleteAll", "seven");
        ListView history = (ListView) screen.view("listHistory");
        // performItemClick needs an item view, built here by the adapter. Tapping entry 0 replaces
        // the typed "7" with that entry's value, 5.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        assertEquals("5", screen.text("displayCalculator"));

        CalculatorFragment.mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        // Thirty steps, each a scroll computation plus one second of idle time, let the panel's
        // slide settle before its state is checked.
        for (int frame = 0; frame < 30; frame++) {
            // each drawn frame moves the sliding panel on
            CalculatorFragment.mLayout.computeScroll();
            screen.idle();
        }
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, CalculatorFragment.mLayout.getPanelState());
        // With the panel expanded, deleteAll empties the history and leaves the display's "5" in
        // place.
        screen.press("deleteAll");
        assertEquals(0, CalculatorFragment.listHistoryText.size());
        assertEquals("5", screen.text("displayCalculator"));
    }
}
