/*
 * Converter for nine mass units named by string resources, with factors relative to the massKg
 * entry rather than the first entry, massTn, whose factor is 1000.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

public class MassConverter extends Converter {

    public MassConverter(Context context) {
        // Example: 1 from massPd to massO gives 0.45359 / 0.02835 ≈ 15.99965; 2 from massTn to
        // massKg gives 2000; 1 from massMicroG to massKg gives 1e-9, printed as 1e-9. getIds and
        // getFullNames return entries in this order, so massTn comes first.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.massTonn), context.getResources().getString(R.string.massTn), 1000),
                new MeasurementUnit(context.getResources().getString(R.string.massKilogramm), context.getResources().getString(R.string.massKg), 1),
                new MeasurementUnit(context.getResources().getString(R.string.massGramm), context.getResources().getString(R.string.massG), 0.001),
                new MeasurementUnit(context.getResources().getString(R.string.massMilligramm), context.getResources().getString(R.string.massMg), 1e-6),
                new MeasurementUnit(context.getResources().getString(R.string.massMicrogramm), context.getResources().getString(R.string.massMicroG), 1e-9),
                new MeasurementUnit(context.getResources().getString(R.string.massStone), context.getResources().getString(R.string.massSt), 6.35029),
                new MeasurementUnit(context.getResources().getString(R.string.massPound), context.getResources().getString(R.string.massPd), 0.45359),
                new MeasurementUnit(context.getResources().getString(R.string.massOz), context.getResources().getString(R.string.massO), 0.02835),
                new MeasurementUnit(context.getResources().getString(R.string.massCarat), context.getResources().getString(R.string.massCt), .0002)
        ));
    }

}
