/*
 * Converter for six design units named by string resources, with factors relative to the designPx
 * entry, which has factor 1.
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
public class DesignConverter extends Converter {

    public DesignConverter(Context context) {
        // Example: 2 from designIn to designPt gives 96 / 1.3333 * 2 ≈ 144.0036, and 1 from
        // designCm to designMm gives 37.79528 / 3.77953 ≈ 9.99999, printed as 9.99999.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.designPixel), context.getResources().getString(R.string.designPx), 1.0),
                new MeasurementUnit(context.getResources().getString(R.string.designPoint), context.getResources().getString(R.string.designPt), 1.3333),
                new MeasurementUnit(context.getResources().getString(R.string.designCentimeter), context.getResources().getString(R.string.designCm), 37.79528),
                new MeasurementUnit(context.getResources().getString(R.string.designInch), context.getResources().getString(R.string.designIn), 96),
                new MeasurementUnit(context.getResources().getString(R.string.designPica), context.getResources().getString(R.string.designPc), 16),
                new MeasurementUnit(context.getResources().getString(R.string.designMillimeter), context.getResources().getString(R.string.designMm), 3.77953)
        ));
    }

}
