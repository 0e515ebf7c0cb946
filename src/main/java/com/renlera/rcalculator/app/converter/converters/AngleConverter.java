/*
 * Converter for three angle units named by string resources, with factors relative to the
 * angleDegrees entry.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

public class AngleConverter extends Converter {

    public AngleConverter(Context context) {
        // Example: 1 from angleRs to angleGs gives 57.29578 / 0.9 ≈ 63.66198, and 100 from angleGs
        // to angleDs gives 0.9 * 100 = 90.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.angleDegrees), context.getResources().getString(R.string.angleDs), 1),
                new MeasurementUnit(context.getResources().getString(R.string.angleRadians), context.getResources().getString(R.string.angleRs), 57.29578),
                new MeasurementUnit(context.getResources().getString(R.string.angleGradians), context.getResources().getString(R.string.angleGs), 0.900000 )
                ));
    }

}
