/*
 * Base for unit converters: a subclass fills units, each carrying a factor against one common
 * reference unit, and convert scales a value by the ratio of two factors found by id, then formats
 * it. Lookups, getIds and getFullNames all walk units in list order.
 */
package com.renlera.rcalculator.app.converter.basics;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Converter {

    protected static final String SEPARATOR = "[\\x7C]";

    protected List<MeasurementUnit> units;

     /**
      * Example: with factors 0.0254 and 1, converting 2 from the first unit to the second gives
      * 0.0254 / 1 * 2 = 0.0508.
      */
     protected double eval(String name1, String name2, double value) {
         double firstK = findUnitValue(name1);
         double secondK = findUnitValue(name2);
         return firstK / secondK * value;
    }

    public String convert(String firstUnit, String secondUnit, double value) {
        DecimalFormat df1 = new DecimalFormat("#.#####");
        DecimalFormat df2 = new DecimalFormat("#.####E0");
        DecimalFormat df3 = new DecimalFormat("#.##E0");

        double resultNum  = eval(firstUnit, secondUnit, value);
        String result;
        // Only positive results under 0.00001 get scientific form, e.g. 0.000002 becomes 2e-6;
        // zero and negatives use the plain pattern.
        if (resultNum < 0.00001 && resultNum > -1 && resultNum > 0) {
            result = df2.format(resultNum);
            result = result.replace("E", "e");
        } else if (resultNum > 1000000) {
            result = df3.format(resultNum);
            result = result.replace("E", "e");
        } else {
            result = df1.format(resultNum);
        }
        return result;
    }

    protected double findUnitValue(String name) {
        for (MeasurementUnit val : units) {
            if (val.getId().equals(name)) {
                return val.getValue();
            }
        }
        // Reached only when no id matches; with duplicate ids the first entry wins.
        throw new IllegalArgumentException("There is no such measurement unit (" + name + ")");
    }

    public List<String> getFullNames() {
        List<String> fullNames = new ArrayList<>();
        for (MeasurementUnit val : units) {
            fullNames.add(val.getFullName());
        }
        return fullNames;
    }
    public List<String> getIds() {
        List<String> ids = new ArrayList<>();
        for (MeasurementUnit val : units) {
            ids.add(val.getId());
        }
        return ids;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
