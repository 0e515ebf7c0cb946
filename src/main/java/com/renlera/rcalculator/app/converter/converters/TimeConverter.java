/*
 * Defines the eleven time units offered by the converter. Each has a display name and a short
 * label read from string resources, plus a size in seconds, with the second itself at 1.
 * Conversion is inherited from Converter unchanged; this class only fills the units list.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class is used to convert time units
 */
public class TimeConverter extends Converter {

    /**
     * The context is used only to look up labels while the list is built and is not stored.
     */
    public TimeConverter(Context context) {
        // Sizes are in seconds, so by these figures one hour is 3600 / 60 = 60 minutes. A week is
        // 7 × 86400 = 604800, computed in int arithmetic well below overflow. Year, century and
        // millennium are rounded to about 365.7 days per year. The century is 100 times the year
        // and the millennium 1000 times.
        units = new ArrayList<>(Arrays.asList(
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeSecond),
                        context.getResources().getString(R.string.timeSec),
                        1
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeNanoSecond),
                        context.getResources().getString(R.string.timeNS),
                        0.000000001
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeMicroSecond),
                        context.getResources().getString(R.string.timeMicroS),
                        0.000001
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeMilliSecond),
                        context.getResources().getString(R.string.timeMilliS),
                        0.001
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeMinute),
                        context.getResources().getString(R.string.timeMin),
                        60
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeHour),
                        context.getResources().getString(R.string.timeH),
                        3600
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeDay),
                        context.getResources().getString(R.string.timeD),
                        86400
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeWeek),
                        context.getResources().getString(R.string.timeW),
                        7 * 86400
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeYear),
                        context.getResources().getString(R.string.timeY),
                        3.16E07
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeCentury),
                        context.getResources().getString(R.string.timeC),
                        3.16E09
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.timeMillennium),
                        context.getResources().getString(R.string.timeMillen),
                        3.16E10
                )
        ));
    }

}
