/*
 * Builds a new converter for a Type, passing the Context on to its constructor. getConverter
 * creates a short-lived factory whose private constructor switches on the type and stores the
 * chosen converter, then returns it, so every call yields a fresh instance and nothing is cached.
 */
package com.renlera.rcalculator.app.converter.basics;

import android.content.Context;

import com.renlera.rcalculator.app.converter.converters.AndroidConverter;
import com.renlera.rcalculator.app.converter.converters.AngleConverter;
import com.renlera.rcalculator.app.converter.converters.AreaConverter;
import com.renlera.rcalculator.app.converter.converters.DataConverter;
import com.renlera.rcalculator.app.converter.converters.DesignConverter;
import com.renlera.rcalculator.app.converter.converters.EnergyConverter;
import com.renlera.rcalculator.app.converter.converters.LengthConverter;
import com.renlera.rcalculator.app.converter.converters.MassConverter;
import com.renlera.rcalculator.app.converter.converters.SpeedConverter;
import com.renlera.rcalculator.app.converter.converters.TemperatureConverter;
import com.renlera.rcalculator.app.converter.converters.TimeConverter;
import com.renlera.rcalculator.app.converter.converters.VolumeConverter;

public class ConverterFactory {

    /**
     * Each constant needs its own case in the constructor switch; a constant without one reaches
     * the default branch and throws.
     */
    public enum Type {
        Length,
        Temperature,
        Volume,
        Time,
        Mass,
        Angle,
        Data,
        Speed,
        Energy,
        Area,
        Design, Android
    }

    /**
     * Left null when the TemperatureConverter constructor throws NoSuchMethodException, in which
     * case getConverter returns null.
     */
    private Converter converter;

    /**
     * A null id makes the switch throw NullPointerException, as Java switches on enums do.
     */
    public static Converter getConverter(Type id, Context context) {
        ConverterFactory factory = new ConverterFactory(id, context);
        return factory.getSpecificConverter();
    }

    private ConverterFactory(Type id, Context context) {
        switch (id) {
            case Length: converter = new LengthConverter(context); break;
            case Temperature:
                try {
                    converter = new TemperatureConverter(context);
                }catch (NoSuchMethodException e){
                    e.printStackTrace();
                }
                break;
            case Volume: converter = new VolumeConverter(context); break;
            case Time: converter = new TimeConverter(context); break;
            case Mass: converter = new MassConverter(context); break;
            case Angle: converter = new AngleConverter(context); break;
            case Data: converter = new DataConverter(context); break;
            case Speed: converter = new SpeedConverter(context); break;
            case Energy: converter = new EnergyConverter(context); break;
            case Area: converter = new AreaConverter(context); break;
            case Design: converter = new DesignConverter(context); break;
            case Android: converter = new AndroidConverter(context); break;
            default: throw new IllegalArgumentException("There are no such converter with id " + id);
        }
    }

    /**
     * Only reachable through getConverter, since the constructor is private.
     */
    public Converter getSpecificConverter() {
        return converter;
    }

}
