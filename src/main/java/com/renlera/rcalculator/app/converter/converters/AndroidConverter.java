/*
 * Converter whose five units take names and ids from string resources, with factors relative to
 * the androidMDPI entry.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

public class AndroidConverter extends Converter {

    public AndroidConverter(Context context) {
        // androidMDPI and androidDP both have factor 1, so converting between them returns the
        // input; 30 from androidXXHDPI to androidXHDPI gives 0.33333 / 0.5 * 30 = 19.9998. The ids
        // are read from resources, so callers must pass the strings from getIds.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.androidMDPI), context.getResources().getString(R.string.androidMDPISmall), 1),
                new MeasurementUnit(context.getResources().getString(R.string.androidHDPI), context.getResources().getString(R.string.androidHDPISmall), 0.66667),
                new MeasurementUnit(context.getResources().getString(R.string.androidXHDPI), context.getResources().getString(R.string.androidXHDPISmall), 0.5),
                new MeasurementUnit(context.getResources().getString(R.string.androidXXHDPI), context.getResources().getString(R.string.androidXXHDPISmall), 0.33333),
                new MeasurementUnit(context.getResources().getString(R.string.androidDP), context.getResources().getString(R.string.androidDPSmall), 1)
        ));
    }

}
