package com.renlera.rcalculator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.renlera.rcalculator.app.calculator.ExpressionSolver;

import org.junit.Test;

import java.math.BigDecimal;

public class ExpressionTest {

    /**
     * Runs ExpressionSolver.solve with no Android classes and compares plain strings. Each result
     * is rounded half-up to five decimals with trailing zeros dropped, so values computed through
     * double, like sin(π/2), compare exactly.
     */
    private static String solve(String expression) {
        BigDecimal value = ExpressionSolver.solve(expression);
        // toPlainString is needed because stripTrailingZeros turns 20 into 2E+1, which toString
        // would print in exponent form.
        return value.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    @Test
    public void precedenceAndBrackets() {
        assertEquals("14", solve("2+3×4"));
        assertEquals("20", solve("(2+3)×4"));
        // 8-4-3 = 1 only when evaluated left to right; right grouping would give 7.
        assertEquals("1", solve("8-4-3"));
        assertEquals("1", solve("8/4/2"));
        assertEquals("0.3", solve("0.1+0.2"));
    }

    @Test
    public void unaryMinus() {
        assertEquals("-2", solve("-5+3"));
        assertEquals("-6", solve("2×-3"));
        assertEquals("-5", solve("(-5)"));
        // Power binds tighter than the leading minus: -(2^2) = -4.
        assertEquals("-4", solve("-2^2"));
    }

    @Test
    public void powerFactorialPercentAndFunctions() {
        // Power groups from the right: 2^(3^2) = 2^9 = 512, where left grouping would give 64.
        assertEquals("512", solve("2^3^2"));
        assertEquals("0.5", solve("2^-1"));
        assertEquals("48", solve("2×4!"));
        assertEquals("1", solve("0!"));
        // 5% becomes 0.05 at once, so 200×0.05 = 10.
        assertEquals("10", solve("200×5%"));
        assertEquals("1", solve("sin(π/2)"));
        assertEquals("-1", solve("cos(π)"));
        assertEquals("1", solve("tan(π/4)"));
        assertEquals("1", solve("ln(e)"));
        assertEquals("3", solve("log(1000)"));
        assertEquals("3", solve("√(4+5)"));
        assertEquals("0.25", solve("1/4"));
    }

    @Test
    public void whatCannotBeEvaluatedThrows() {
        for (String expression : new String[]{"", "2+", "(2+3", "5/0", "(-3)!", "2.5!", "ln(0)", "log(-1)", "2(3)", "1.2.3"}) {
            try {
                ExpressionSolver.solve(expression);
                fail(expression);
            } catch (RuntimeException expected) {
                // the activity leaves the result empty
            }
        }
    }
}
