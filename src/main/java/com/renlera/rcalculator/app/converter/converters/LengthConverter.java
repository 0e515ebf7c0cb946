/*
 * Converter for nine length units named by string resources, with factors relative to the
 * lengthMet entry, which has factor 1.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Only assigns units; every conversion goes through Converter.convert.
 */
public class LengthConverter extends Converter {

    public LengthConverter(Context context) {
        // Example: 1 from lengthMl to lengthKm gives 1609.344 / 1000 = 1.609344, printed as
        // 1.60934; 5 from lengthNm to lengthMet gives 5e-9, printed as 5e-9; 12 from lengthIn to
        // lengthFt gives 0.0254 / 0.3048 * 12, printed as 1.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.lengthMeter), context.getResources().getString(R.string.lengthMet), 1),
                new MeasurementUnit(context.getResources().getString(R.string.lengthCentimeter), context.getResources().getString(R.string.lengthCm), 0.01),
                new MeasurementUnit(context.getResources().getString(R.string.lengthMillimeter), context.getResources().getString(R.string.lengthMill), 0.001),
                new MeasurementUnit(context.getResources().getString(R.string.lengthNanometer), context.getResources().getString(R.string.lengthNm), 1e-9),
                new MeasurementUnit(context.getResources().getString(R.string.lengthKilometer), context.getResources().getString(R.string.lengthKm), 1000),
                new MeasurementUnit(context.getResources().getString(R.string.lengthInch), context.getResources().getString(R.string.lengthIn), 0.0254),
                new MeasurementUnit(context.getResources().getString(R.string.lengthFoot), context.getResources().getString(R.string.lengthFt), 0.3048),
                new MeasurementUnit(context.getResources().getString(R.string.lengthYard), context.getResources().getString(R.string.lengthYd), 0.9144),
                new MeasurementUnit(context.getResources().getString(R.string.lengthMile), context.getResources().getString(R.string.lengthMl), 1609.344)
        ));
    }

}
