/*
 * Evaluates an infix integer expression written in one radix and shows the result in another.
 * result reads the expression and the source radix label from the views and passes them to
 * calculate. calculate wraps expect and turns any exception into an empty string. expect makes a
 * single pass with a value stack and an operator stack; compute pops two values and pushes the
 * result, and radixDigit parses each digit run by the source label. result then formats the
 * integer by the target label.
 */
package com.renlera.rcalculator.app.radix;

import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import java.util.LinkedList;

public class RadixCalculator {
    static boolean isOperator(char sign) {
        return sign == '×' || sign == '/' || sign == '+' || sign == '-';
    }

    /**
     * выдаёт приоритет оператора
     */
    static int priority(char sign) {
        // A higher number binds tighter. '(' falls to -1, so no operator pops a stacked bracket.
        return switch (sign) {
            case '×', '/' -> 3;
            case '+' -> 1;
            case '-' -> 2;
            default -> -1;
        };
    }

    /**
     * скидывает два числа
     * вычисляет
     * скидывает результат
     */
    static void compute(LinkedList<Integer> values, char operator) {
        // The right operand is on top and comes off first, so [7, 2] with '-' pushes 7 - 2 = 5.
        int secondValue = values.removeLast();
        int firstValue = values.removeLast();
        switch (operator) {
            case '+' -> values.add(firstValue + secondValue);
            case '-' -> values.add(firstValue - secondValue);
            // Integer division truncates toward zero, so 7/2 gives 3.
            case '/' -> values.add(firstValue / secondValue);
            case '×' -> values.add(firstValue * secondValue);
        }
    }

    static boolean isDigit(char digit)
    {
        return switch (digit) {
            // Only uppercase hex letters count; expect silently skips any character that is
            // neither a digit nor an operator.
            case '0','1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' -> true;
            default -> false;
        };
    }

    /**
     * An unknown label gives 0. A digit that is invalid for the radix, such as '9' under "Oct",
     * throws NumberFormatException, which calculate catches.
     */
    static int radixDigit(String digit, String fromRadix){
        if (fromRadix.equals("Bin"))
            return Integer.parseInt(digit, 2);
        if (fromRadix.equals("Oct"))
            return Integer.parseInt(digit, 8);
        if (fromRadix.equals("Hex"))
            return Integer.parseInt(digit, 16);
        if (fromRadix.equals("Dec"))
            return Integer.parseInt(digit);
        return 0;
    }
    /**
     * выражение вычисляется за один проход:
     * если мы встретили число — мы кладём его в стек
     * если мы встретили оператор —
     * то выполняем все операции из стека операторов,
     * пока не встретим оператор с меньшим приоритетом
     * закрывающая скобка обрабатывается как перед операцией, поэтому выполняем все операции до
     * открывающейся скобки и удаляем её
     * и в конце выполняем все оставшиеся операции над числами из стека
     */
    static int expect(String expression, String radix) {
        LinkedList<Integer> values = new LinkedList<>();
        LinkedList<Character> operators = new LinkedList<>();
        String number;
        for (int i = 0; i < expression.length(); i++) {
            char sign = expression.charAt(i);
            if(i == 0 && sign == '-'){
                // отрицательное число в начале выражения
                number = "";
                // Dropping the sign makes index 0 point at the first digit, so "-A+1" in Hex
                // pushes -10 and then continues at '+'.
                expression = expression.substring(1, expression.length());
                while (i < expression.length() && isDigit(expression.charAt(i))) {
                    number += expression.charAt(i++);
                }
                // The run overshoots by one, and the for loop increments i again.
                i--;
                values.add(-radixDigit(number, radix));
            }
            else if (sign == '(') {
                operators.add('(');
                // A minus right after '(' acts as 0 minus x: "(-3)" pushes 0, then computes 0 - 3.
                if(expression.charAt(i + 1) == '-'){
                    values.add(0);
                }
            } else if (sign == ')') {
                // Everything stacked since the matching '(' is applied before the bracket is
                // dropped.
                while (!operators.getLast().equals('(')) {
                    compute(values, operators.removeLast());
                }
                // удаляем открывающуюся скобку
                operators.removeLast();
            }
            else if (isOperator(sign)) {
                // делать операции нужно только если они имеют достаточный приоритет
                while (!operators.isEmpty() && (priority(operators.getLast()) >= priority(sign))) {
                    compute(values, operators.removeLast());
                }
                // For "2+3×4", at '×' the stacked '+' has lower priority and stays; the final loop
                // computes 3×4, then 2+12 = 14.
                operators.add(sign);
            }
            else if (isDigit(sign)){
                number = "";
                while(i < expression.length() && isDigit(expression.charAt(i)))
                {
                    number += expression.charAt(i);
                    i++;
                }
                i--;
                values.add(radixDigit(number, radix));
            }
        }
        // The remaining operators are applied from the top of the stack down.
        while (!operators.isEmpty()) {
            compute(values, operators.removeLast());
        }
        // Once all operators are applied, the first stack entry holds the result.
        return values.get(0);
    }

    public static String calculate(String item, String radix) {
        try {
            int result = expect(item, radix);
            return "" + result;
        } catch (Exception e) {
            e.printStackTrace();
            // The empty string is the failure signal that result checks for.
            return "";
        }
    }

    public static void result(EditText expression, TextView spinnerTextFrom, EditText resultCalculatorText, TextView spinnerTextTo) {
        String res = calculate(expression.getText().toString(), spinnerTextFrom.getText().toString());
        Log.d("SANO", "res = " + res);
        if(!res.isEmpty()) {
            if (spinnerTextTo.getText().equals("Bin")) {
                // The decimal text is parsed back; a negative value prints as its 32-bit two's
                // complement, so -1 gives 32 ones.
                resultCalculatorText.setText(Integer.toBinaryString(Integer.parseInt(res)));
            }
            if (spinnerTextTo.getText().equals("Oct")) {
                resultCalculatorText.setText(Integer.toOctalString(Integer.parseInt(res)));
            }
            if (spinnerTextTo.getText().equals("Hex")) {
                // Output is uppercased to match the digit letters accepted on input.
                resultCalculatorText.setText(Integer.toHexString(Integer.parseInt(res)).toUpperCase());
            }
            if (spinnerTextTo.getText().equals("Dec")) {
                resultCalculatorText.setText(res);
            }
        }
        else{
            // Failed input clears the output field.
            resultCalculatorText.setText("");
        }
    }
}
