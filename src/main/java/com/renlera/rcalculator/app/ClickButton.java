/*
 * Turns calculator key presses and menu choices into edits of the display text and into screen
 * changes, all through static members of CalculatorActivity and CalculatorFragment. onClick
 * dispatches each key id. Most keys go through addSymbol, which inserts text at the cursor, while
 * backspace removes either one character or a whole function name. The dot flag is the only state
 * kept here, and every handler that changes the text updates it, so a number never gets a second
 * decimal point. Digit and hex-letter keys are filtered by the base shown in spinnerTextFrom, and
 * onClickNavigation swaps fragments and resets the flag.
 */
package com.renlera.rcalculator.app;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;

/**
 * Has no instance state: every member is static and works on views owned by CalculatorActivity and
 * CalculatorFragment, so those views must exist before any method here runs.
 */
public class ClickButton {
    /**
     * True while a decimal point may still be typed in the current number. Inserting "." sets it
     * false. Operators, brackets, functions, clearing and navigation set it true again; "=" and a
     * backspace set it from the number before the cursor. Digits, π and e leave it unchanged.
     */
    public static boolean dot = true; //флаг можно ли ставить точку

    /**
     * Handles one key press given its view id; ids not listed fall to default and change nothing.
     * Function and constant keys also return the pager to page 0 after inserting their text.
     */
    public static void onClick(int id) {
        switch (id) {
            case R.id.dot:
                // The point is refused outright while the screen title equals the radix title, so
                // no fraction can be typed in that mode whatever the flag says.
                if (!CalculatorActivity.title.getText().equals(CalculatorActivity.context.getResources().getString(R.string.radix))) {
                    if (dot) {
                        addSymbol(".");
                        dot = false;
                    }
                }
                break;
            case R.id.zero:
                addSymbol("0");
                break;
            case R.id.backspace:
                backspace();
                break;
            case R.id.deleteAll:
                // With the history panel expanded, this key empties the history list instead of
                // the expression; notifyDataSetChanged makes the list redraw as empty.
                if (CalculatorFragment.mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    CalculatorFragment.listHistoryText.clear();
                    CalculatorFragment.adapt.notifyDataSetChanged();
                } else {
                    // The flag is reset at once, although the text itself is only cleared when the
                    // animation ends.
                    dot = true;
                    // Reveal centre and radius, worked: a container at left 0, bottom 300, width
                    // 600 and height 300 gives the centre (100, 320) and a final radius of
                    // max(670, 320) = 670 px.
                    int cx = CalculatorFragment.displayContainer.getLeft() + 100;
                    int cy = CalculatorFragment.displayContainer.getBottom() + 20;
                    int finalRadius = Math.max(CalculatorFragment.displayContainer.getWidth() + 70, CalculatorFragment.displayContainer.getHeight() + 20);
                    SupportAnimator animator =
                            ViewAnimationUtils.createCircularReveal(CalculatorFragment.myView, cx, cy, 0, finalRadius);
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.setDuration(500);
                    animator.addListener(new SupportAnimator.AnimatorListener() {
                        @Override
                        public void onAnimationStart() {
                            CalculatorFragment.myView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd() {
                            CalculatorFragment.myView.setVisibility(View.GONE);
                            CalculatorActivity.displayCalculator.setText("");
                            CalculatorActivity.resultCalculatorText.setText("");
                        }

                        @Override
                        public void onAnimationCancel() {

                        }

                        @Override
                        public void onAnimationRepeat() {

                        }
                    });
                    animator.start();
                }
                break;
            case R.id.one:
                addSymbol("1");
                break;
            case R.id.two:
                // Digits are filtered by the source base: 2 to 7 are rejected in Bin, 8 and 9 also
                // in Oct, and A to F are accepted only in Hex. 0 and 1 have no check, so they pass
                // in every base.
                if (!CalculatorActivity.spinnerTextFrom.getText().equals("Bin")) {
                    addSymbol("2");
                }
                break;
            case R.id.three:
                if (!CalculatorActivity.spinnerTextFrom.getText().equals("Bin")) {
                    addSymbol("3");
                }
                break;
            case R.id.four:
                if (!CalculatorActivity.spinnerTextFrom.getText().equals("Bin")) {
                    addSymbol("4");
                }
                break;
            case R.id.five:
                if (!CalculatorActivity.spinnerTextFrom.getText().equals("Bin")) {
                    addSymbol("5");
                }
                break;
            case R.id.six:
                if (!CalculatorActivity.spinnerTextFrom.getText().equals("Bin")) {
                    addSymbol("6");
                }
                break;
            case R.id.seven:
                if (!CalculatorActivity.spinnerTextFrom.getText().equals("Bin")) {
                    addSymbol("7");
                }
                break;
            case R.id.eight:
                if (!CalculatorActivity.spinnerTextFrom.getText().equals("Bin")) {
                    if (!CalculatorActivity.spinnerTextFrom.getText().equals("Oct")) {
                        addSymbol("8");
                    }
                }
                break;
            case R.id.nine:
                if (!CalculatorActivity.spinnerTextFrom.getText().equals("Bin")) {
                    if (!CalculatorActivity.spinnerTextFrom.getText().equals("Oct")) {
                        addSymbol("9");
                    }
                }
                break;
            case R.id.addition:
                addSymbol("+");
                dot = true;
                break;
            case R.id.subtraction:
                addSymbol("-");
                dot = true;
                break;
            // Multiplication is written as the × sign, not an asterisk, so the display text uses ×
            // for it.
            case R.id.multiplication:
                addSymbol("×");
                dot = true;
                break;
            case R.id.division:
                addSymbol("/");
                dot = true;
                break;
            case R.id.leftBracket:
                addSymbol("(");
                dot = true;
                break;
            case R.id.rightBracket:
                addSymbol(")");
                dot = true;
                break;
            // Hex letters are inserted uppercase, so backspace removes them one at a time;
            // isDelete matches only lowercase function-name letters.
            case R.id.A:
                if (CalculatorActivity.spinnerTextFrom.getText().equals("Hex")) {
                    addSymbol("A");
                }
                break;
            case R.id.B:
                if (CalculatorActivity.spinnerTextFrom.getText().equals("Hex")) {
                    addSymbol("B");
                }
                break;
            case R.id.C:
                if (CalculatorActivity.spinnerTextFrom.getText().equals("Hex")) {
                    addSymbol("C");
                }
                break;
            case R.id.D:
                if (CalculatorActivity.spinnerTextFrom.getText().equals("Hex")) {
                    addSymbol("D");
                }
                break;
            case R.id.E:
                if (CalculatorActivity.spinnerTextFrom.getText().equals("Hex")) {
                    addSymbol("E");
                }
                break;
            case R.id.F:
                if (CalculatorActivity.spinnerTextFrom.getText().equals("Hex")) {
                    addSymbol("F");
                }
                break;
            // Does nothing while the result is empty. Otherwise it stores "expression = result" in
            // history, moves the result into the display with the cursor at its end, then clears
            // the result line. A point is allowed again only if the result has none.
            case R.id.equally:
                if (!CalculatorActivity.resultCalculatorText.getText().toString().isEmpty()) {
                    String str = CalculatorActivity.resultCalculatorText.getText().toString();
                    CalculatorFragment.listHistoryText.add(CalculatorActivity.displayCalculator.getText().toString() + " = " + str);
                    CalculatorActivity.displayCalculator.setText(str);
                    CalculatorActivity.displayCalculator.setSelection(str.length());
                    dot = !str.contains(".");
                    CalculatorActivity.resultCalculatorText.setText("");
                    CalculatorFragment.adapt.notifyDataSetChanged();
                }
                break;
            // Function keys insert the name together with its opening bracket, which lets
            // backspace remove the whole token in one press.
            case R.id.cos:
                addSymbol("cos(");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.sin:
                addSymbol("sin(");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.tan:
                addSymbol("tan(");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.degree:
                // This key inserts the power operator ^, not a degree sign.
                addSymbol("^");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.factorial:
                addSymbol("!");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.root:
                // The root sign is listed in isDelete, so backspace removes it together with its
                // bracket.
                addSymbol("√(");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.percentage:
                addSymbol("%");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.ln:
                addSymbol("ln(");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.log:
                addSymbol("log(");
                dot = true;
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.pi:
                addSymbol("π");
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            case R.id.e:
                addSymbol("e");
                CalculatorFragment.pager.setCurrentItem(0);
                break;
            // Inserts a numerator and a slash, so the next number typed becomes the divisor.
            case R.id.oneDivision:
                addSymbol("1/");
                CalculatorFragment.pager.setCurrentItem(0);
                dot = true;
                break;
            default:
                break;
        }
    }

    /**
     * Opens the screen for a drawer entry. CalculatorFragment gets the integer 0 for the
     * calculator, 2 for radix and 1 for each other entry listed here, together with the matching
     * title string. Settings and about open their own fragments instead. The point flag is reset
     * first, for every id, including unknown ones.
     */
    public static void onClickNavigation(int id) {
        dot = true;
        switch (id) {
            case R.id.calculator:

                CalculatorActivity.startFragment(new CalculatorFragment(), 0, CalculatorActivity.context.getResources().getString(R.string.calculator));
                break;
            case R.id.radix:
                CalculatorActivity.startFragment(new CalculatorFragment(), 2, CalculatorActivity.context.getResources().getString(R.string.radix));
                break;
            case R.id.volume:

                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.volume));
                break;
            case R.id.design:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.design));
                break;
            case R.id.time:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.time));
                break;
            case R.id.mass:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.mass));
                break;
            case R.id.temperature:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.temperature));
                break;
            case R.id.length:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.length));
                break;
            case R.id.angles:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.angles));
                break;
            case R.id.data:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.data));
                break;
            case R.id.speed:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.speed));
                break;
            case R.id.energy:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.energy));
                break;
            case R.id.android:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.android));
                break;
            case R.id.area:
                CalculatorActivity.startFragment(new CalculatorFragment(), 1, CalculatorActivity.context.getResources().getString(R.string.area));
                break;
            case R.id.settings:
                CalculatorActivity.startOtherFragment(new ColorFragment());
                break;
            case R.id.about:
                CalculatorActivity.startOtherFragment(new AboutFragment());
                break;
            default:
                break;
        }
    }

    /*
    Метод добавляющий символ в текстовое поле
    c - добавляемый символ
     */
    public static void addSymbol(String c) {
        // The text is split at the selection end, so a selected range is kept and the new text
        // goes after it. Example: "123" with the cursor at 2 and c = "sin(" becomes "12sin(3", and
        // the cursor moves to 2 + 4 = 6, just after the inserted text.
        String str = CalculatorActivity.displayCalculator.getText().toString();
        int cursor = CalculatorActivity.displayCalculator.getSelectionEnd();
        String result = str.substring(0, cursor);
        String result2 = str.substring(cursor, str.length());
        result += c;
        CalculatorActivity.displayCalculator.setText(result + result2);
        CalculatorActivity.displayCalculator.setSelection(cursor + c.length());
    }

    /*
    Метод проверяющий является ли переданый символ буквой из имени функции
     */
    private static boolean isDelete(char c) {
        // Matches the lowercase letters of cos, sin, tan, ln and log plus the root sign, the names
        // onClick can insert. e and π are not listed, so backspace removes them singly.
        switch (c) {
            case 's':
            case 'o':
            case 'a':
            case 't':
            case 'c':
            case 'g':
            case 'i':
            case 'n':
            case 'l':
            case '√':
                return true;
            default:
                return false;
        }
    }

    /*
    Метод обрабатывающий нажатие на backspace стирает символ
     */
    private static void backspace() {
        String str = CalculatorActivity.displayCalculator.getText().toString();
        int cursor = CalculatorActivity.displayCalculator.getSelectionEnd();
        // Nothing happens on an empty display or with the cursor at the start.
        if (str.length() > 0 && cursor > 0) {
            String result = str.substring(0, cursor);
            String result2 = str.substring(cursor, str.length());
            // After an opening bracket, the bracket and every function-name character before it go
            // in one press. Example: "2+sin(" with the cursor at the end loses "(", then n, i and
            // s, leaving "2+" with the cursor at 2. "2×(" loses only "(", because × is not a name
            // letter.
            if (result.charAt(result.length() - 1) == '(') {
                // Each pass rebuilds str from the shrinking prefix and the unchanged suffix, so
                // text after the cursor is kept, and the isEmpty test stops the loop at the start
                // of the text.
                do {
                    str = result.substring(0, result.length() - 1) + result2;
                    result = result.substring(0, result.length() - 1);
                    cursor -= 1;
                } while (!result.isEmpty() && isDelete(result.charAt(result.length() - 1)));
                CalculatorActivity.displayCalculator.setText(str);
                CalculatorActivity.displayCalculator.setSelection(cursor);
            } else {
                // A name with no bracket after it, such as "cos" just before the cursor, is also
                // removed as a whole.
                if (isDelete(result.charAt(result.length() - 1))) {
                    do {
                        str = result.substring(0, result.length() - 1) + result2;
                        result = result.substring(0, result.length() - 1);
                        cursor -= 1;
                    } while (!result.isEmpty() && isDelete(result.charAt(result.length() - 1)));
                    CalculatorActivity.displayCalculator.setText(str);
                    CalculatorActivity.displayCalculator.setSelection(cursor);
                } else {
                    // Any other character, such as a digit, operator, point, hex letter or
                    // constant, is removed alone.
                    result = result.substring(0, result.length() - 1);
                    str = result + result2;
                    CalculatorActivity.displayCalculator.setText(str);
                    CalculatorActivity.displayCalculator.setSelection(cursor - 1);
                }
            }
            // A number left before the cursor that already holds a point, e.g. "1.5" after
            // deleting "+" from "1.5+", allows no second one; deleting the "." allows it again.
            dot = !str.substring(0, CalculatorActivity.displayCalculator.getSelectionEnd()).matches(".*\\.[0-9πe]*");
        }
    }
}
