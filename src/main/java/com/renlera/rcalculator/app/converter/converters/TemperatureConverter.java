/*
 * Converts a value between five temperature scales by calling a named conversion method rather
 * than scaling by a factor, since these scales differ by offsets as well as ratios. The
 * constructor reads the raw resource temperature_converter_prefs into a map from key to reflected
 * private method, then fills the unit list from string resources. eval joins the from and to
 * strings into a key, fetches the method and invokes it on this instance with the amount. Each
 * ordered pair of scales, same-scale pairs included, has its own private method.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * This class is used to convert temperature units
 */
public class TemperatureConverter extends Converter {
    /**
     * Key is the from string followed directly by the to string, exactly as written in the
     * resource file. Filled once in the constructor and only read afterwards.
     */
    private Map<String, Method> valuesAndMethods;
    private Context context;

    public TemperatureConverter(Context context) throws NoSuchMethodException {
        // Must be set before loadTemperatureConversion, which reaches the resources through this
        // field and would hit a null context otherwise.
        this.context = context;
        valuesAndMethods = loadTemperatureConversion();
        // Units carry only a name and a label, with no factor, because the overridden eval
        // converts through the method map instead.
        units = new ArrayList<>(Arrays.asList(
                new MeasurementUnit(
                        context.getResources().getString(R.string.temperatureCelsius),
                        context.getResources().getString(R.string.temperatureC)
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.temperatureFahrenheit),
                        context.getResources().getString(R.string.temperatureF)
                )
                ,
                new MeasurementUnit(
                        context.getResources().getString(R.string.temperatureKelvin),
                        context.getResources().getString(R.string.temperatureK)
                )
                ,
                new MeasurementUnit(
                        context.getResources().getString(R.string.temperatureRankine),
                        context.getResources().getString(R.string.temperatureRa)
                )
                ,
                new MeasurementUnit(
                        context.getResources().getString(R.string.temperatureReaumur),
                        context.getResources().getString(R.string.temperatureRe)
                )

        ));
    }

    @Override
    public double eval(String from, String to, double howMany) {
        // Stays 0 when conversion fails: an unknown key gives null, invoke then throws
        // NullPointerException, the catch logs it and 0 is returned.
        double result = 0;
        try {
            System.out.println(valuesAndMethods.get(from + to));
            // invoke returns a boxed Double, which the cast unboxes. No setAccessible call is
            // needed, since the caller is the class that declares the private methods.
            result = (double) valuesAndMethods.get(from + to).invoke(this, howMany);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // Loading method names and keys from the file
    private Map<String, Method> loadTemperatureConversion() {
        // getIdentifier finds the resource by name at run time. If the name is unknown it returns
        // 0, and openRawResource throws Resources.NotFoundException outside the try, so the
        // constructor fails.
        InputStream inputStream = context.getResources().openRawResource(context.getResources().getIdentifier("raw/temperature_converter_prefs", "raw", context.getPackageName()));
        Map<String, Method> methods = null;
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
            String string;
            methods = new HashMap<>();

            // Reading stops at the first line whose method name is not found, or at an
            // IOException. Entries stored before that point stay in the returned map.
            while ((string = bufferedReader.readLine()) != null) {
                // SEPARATOR matches a literal pipe. A line without one makes index 1 throw
                // ArrayIndexOutOfBoundsException, which escapes this catch.
                String key = string.split(SEPARATOR)[0];
                String valueMethod = string.split(SEPARATOR)[1];
                System.out.println("Key: " + key + ". " + this.getClass().getDeclaredMethod(valueMethod, double.class));
                // Matches only a method taking one double. A repeated key overwrites the earlier
                // entry, so the last line for that key wins.
                methods.put(key, this.getClass().getDeclaredMethod(valueMethod, double.class));
            }

        } catch (IOException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        return methods;
    }

    //***********************************
    //*  Methods for Celsius
    //***********************************
    private double celsius2Celsius(double value) {
        // Same-scale methods return the input unchanged, so a file entry for a same-unit pair
        // still has a method to resolve to.
        return value;
    }

    private double celsius2Fahrenheit(double value) {
        return (9. / 5) * value + 32;
    }

    private double celsius2Kelvin(double value) {
        return value + 273.15;
    }

    private double celsius2Rankine(double value) {
        // Goes through Kelvin and scales by 1.8: 0 °C gives 273.15 × 1.8 = 491.67 °R.
        return (273.15 + value) * 1.8;
    }

    private double celsius2Reaumur(double value) {
        return (4. / 5) * value;
    }


    //***********************************
    //*  Methods for Fahrenheit
    //***********************************
    private double fahrenheit2Fahrenheit(double value) {
        return value;
    }

    private double fahrenheit2Celsius(double value) {
        return (value - 32) * (5. / 9);
    }

    private double fahrenheit2Kelvin(double value) {
        // Shifts to absolute zero first: 32 °F gives 491.67 × 5/9 = 273.15 K.
        return (value + 459.67) * (5. / 9);
    }

    private double fahrenheit2Rankine(double value) {
        return value + 459.67;
    }

    private double fahrenheit2Reaumur(double value) {
        return ((value - 32) * (4. / 9));
    }


    //***********************************
    //*  Methods for Kelvins
    //***********************************
    private double kelvin2Kelvin(double value) {
        return value;
    }

    private double kelvin2Celsius(double value) {
        return value - 273.15;
    }

    private double kelvin2Fahrenheit(double value) {
        return ((9. / 5) * value) - 459.67;
    }

    private double kelvin2Rankine(double value) {
        return (9. / 5) * value;
    }

    private double kelvin2Reaumur(double value) {
        return (value - 273.15) * (4. / 5);
    }


    //***********************************
    //*  Methods for Rankines
    //***********************************
    private double rankine2Rankine(double value) {
        return value;
    }

    private double rankine2Celsius(double value) {
        return (value - 491.67) * (5. / 9);
    }

    private double rankine2Fahrenheit(double value) {
        return value - 459.67;
    }

    private double rankine2Kelvin(double value) {
        return (5. / 9) * value;
    }

    private double rankine2Reaumur(double value) {
        return (value - 491.67) * (4. / 9);
    }


    //***********************************
    //*  Methods for Reaumur
    //***********************************
    private double reaumur2Reaumur(double value) {
        return value;
    }

    private double reaumur2Celsius(double value) {
        return (5. / 4) * value;
    }

    private double reaumur2Fahrenheit(double value) {
        return (9. / 4) * value + 32;
    }

    private double reaumur2Kelvin(double value) {
        // 1.25 is 5/4, so 80 °Ré gives 100 + 273.15 = 373.15 K.
        return 1.25 * value + 273.15;
    }

    private double reaumur2Rankine(double value) {
        return 2.25 * value + 491.67;
    }
}
