package com.renlera.rcalculator.app.calculator;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.LinkedList;

/**
 * Evaluates what the calculator keys type, in one pass with a value stack and an operator stack,
 * like RadixCalculator. An expression it cannot evaluate throws.
 */
public class Expression {

    private static final MathContext MC = MathContext.DECIMAL64;
    // a negation pushed on the operator stack
    private static final char NEGATE = '~';

    private final String expression;

    public Expression(String expression) {
        this.expression = expression;
    }

    static int priority(char sign) {
        return switch (sign) {
            case '+', '-' -> 1;
            case '×', '/' -> 2;
            case NEGATE -> 3;
            case '^' -> 4;
            default -> -1;
        };
    }

    /**
     * снимает с вершины стека операнды оператора и кладёт результат
     */
    static void compute(LinkedList<BigDecimal> values, char operator) {
        BigDecimal second = values.removeLast();
        if (operator == NEGATE) {
            values.add(second.negate());
            return;
        }
        BigDecimal first = values.removeLast();
        switch (operator) {
            case '+' -> values.add(first.add(second));
            case '-' -> values.add(first.subtract(second));
            case '×' -> values.add(first.multiply(second));
            // division by zero throws ArithmeticException
            case '/' -> values.add(first.divide(second, MC));
            case '^' -> values.add(power(first, second));
        }
    }

    static BigDecimal power(BigDecimal base, BigDecimal exponent) {
        if (exponent.stripTrailingZeros().scale() <= 0) {
            return base.pow(exponent.intValueExact(), MC);
        }
        return number(Math.pow(base.doubleValue(), exponent.doubleValue()));
    }

    static BigDecimal factorial(BigDecimal value) {
        // intValueExact throws for a fractional number
        int n = value.intValueExact();
        if (n < 0) {
            throw new ArithmeticException("factorial of a negative number");
        }
        BigDecimal result = BigDecimal.ONE;
        for (int i = 2; i <= n; i++) {
            result = result.multiply(BigDecimal.valueOf(i));
        }
        return result;
    }

    static BigDecimal function(String name, BigDecimal value) {
        double x = value.doubleValue();
        // ln and log of a number <= 0 give -Infinity or NaN, which number() refuses
        return number(switch (name) {
            case "sin" -> Math.sin(x);
            case "cos" -> Math.cos(x);
            case "tan" -> Math.tan(x);
            case "ln" -> Math.log(x);
            case "log" -> Math.log10(x);
            case "√" -> Math.sqrt(x);
            default -> throw new IllegalArgumentException("unknown function " + name);
        });
    }

    // NaN and infinity throw NumberFormatException here
    static BigDecimal number(double value) {
        return new BigDecimal(value, MC);
    }

    /**
     * Числа и константы кладутся в стек значений. Оператор сначала выполняет операции стека с
     * приоритетом не ниже своего (^ справа налево, поэтому только более высокие). Функция
     * кладётся в стек операторов вместе со своей скобкой, закрывающая скобка выполняет всё до
     * неё. ! и % сразу меняют последнее значение.
     */
    public BigDecimal eval() {
        LinkedList<BigDecimal> values = new LinkedList<>();
        LinkedList<Character> operators = new LinkedList<>();
        LinkedList<String> functions = new LinkedList<>();
        // true when the next token must be a value, so a '-' there negates
        boolean operand = true;
        for (int i = 0; i < expression.length(); i++) {
            char sign = expression.charAt(i);
            boolean value = Character.isDigit(sign) || Character.isLetter(sign) || sign == '.'
                    || sign == '√' || sign == '(';
            if (value && !operand) {
                throw new IllegalArgumentException("operator expected at " + i);
            }
            if (Character.isDigit(sign) || sign == '.') {
                int start = i;
                while (i < expression.length()
                        && (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.')) {
                    i++;
                }
                values.add(new BigDecimal(expression.substring(start, i--)));
                operand = false;
            } else if (sign == 'π' || sign == 'e') {
                values.add(number(sign == 'π' ? Math.PI : Math.E));
                operand = false;
            } else if (value) {
                int start = i;
                while (expression.charAt(i) != '(') {
                    i++;
                }
                functions.add(expression.substring(start, i));
                operators.add('(');
                operand = true;
            } else if (sign == ')') {
                while (operators.getLast() != '(') {
                    compute(values, operators.removeLast());
                }
                operators.removeLast();
                String name = functions.removeLast();
                if (!name.isEmpty()) {
                    values.add(function(name, values.removeLast()));
                }
                operand = false;
            } else if (sign == '!') {
                values.add(factorial(values.removeLast()));
            } else if (sign == '%') {
                values.add(values.removeLast().divide(BigDecimal.valueOf(100), MC));
            } else if (sign == '-' && operand) {
                operators.add(NEGATE);
            } else if (priority(sign) > 0 && !operand) {
                while (!operators.isEmpty() && (priority(operators.getLast()) > priority(sign)
                        || priority(operators.getLast()) == priority(sign) && sign != '^')) {
                    compute(values, operators.removeLast());
                }
                operators.add(sign);
                operand = true;
            } else {
                throw new IllegalArgumentException("unexpected '" + sign + "' at " + i);
            }
        }
        if (operand) {
            throw new IllegalArgumentException("incomplete expression");
        }
        while (!operators.isEmpty()) {
            char operator = operators.removeLast();
            if (operator == '(') {
                throw new IllegalArgumentException("unclosed bracket");
            }
            compute(values, operator);
        }
        return values.getLast();
    }
}
