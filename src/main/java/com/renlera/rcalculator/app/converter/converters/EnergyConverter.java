/*
 * Converter for twelve energy units named by string resources, with factors relative to the
 * energyJ entry, which has factor 1.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

public class EnergyConverter extends Converter {

    public EnergyConverter(Context context) {
        // Example: 1 from energyKWH to energyJ gives 3.6e6, over a million, printed as 3.6e6; 1
        // from energyEV to energyJ gives 1.602e-19, positive and under 0.00001, printed as
        // 1.602e-19; 1 from energyKC to energyC gives 4184 / 4.184 = 1000. Going from energyJ to
        // energyEV divides by 1.602e-19, so 1 becomes about 6.24e18 and takes the two-decimal
        // scientific form.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.energyJoule), context.getResources().getString(R.string.energyJ), 1),
                new MeasurementUnit(context.getResources().getString(R.string.energyKilojoule), context.getResources().getString(R.string.energyKJ), 1000),
                new MeasurementUnit(context.getResources().getString(R.string.energyMegajoule), context.getResources().getString(R.string.energyMJ), 1e6),
                new MeasurementUnit(context.getResources().getString(R.string.energyGigajoule), context.getResources().getString(R.string.energyGJ), 1e9),
                new MeasurementUnit(context.getResources().getString(R.string.energyCallorie), context.getResources().getString(R.string.energyC), 4.184),
                new MeasurementUnit(context.getResources().getString(R.string.energyKilocalorie), context.getResources().getString(R.string.energyKC), 4184),
                new MeasurementUnit(context.getResources().getString(R.string.energyWatthours), context.getResources().getString(R.string.energyWH), 3600),
                new MeasurementUnit(context.getResources().getString(R.string.energyKilowatthours), context.getResources().getString(R.string.energyKWH), 3.6e6),
                new MeasurementUnit(context.getResources().getString(R.string.energyElectronvolt), context.getResources().getString(R.string.energyEV), 1.602e-19),
                new MeasurementUnit(context.getResources().getString(R.string.energyBritishThermalUnit), context.getResources().getString(R.string.energyBTU), 1055.0749),
                new MeasurementUnit(context.getResources().getString(R.string.energyFootPound), context.getResources().getString(R.string.energyFP), 1.35575),
                new MeasurementUnit(context.getResources().getString(R.string.energyErg), context.getResources().getString(R.string.energyE), 1e-7)
        ));
    }

}
