/*
 * Evaluates an expression string through Expression.eval, returning a BigDecimal.
 */
package com.renlera.rcalculator.app.calculator;

import java.math.BigDecimal;

public class ExpressionSolver {

    public static BigDecimal solve(String expression){
        Expression e = new Expression(expression);
        return e.eval();
    }


}
