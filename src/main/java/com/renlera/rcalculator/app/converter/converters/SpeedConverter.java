/*
 * Converter for twelve speed units named by string resources, with factors relative to the
 * speedMeterPerS entry, which has factor 1.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Adds no behaviour beyond the unit list; convert and lookups come from Converter.
 */
public class SpeedConverter extends Converter {

    /**
     * Reads every name and id from the Context's resources at construction, so the ids match the
     * strings of the resources in effect then.
     */
    public SpeedConverter(Context context) {
        // Example: 100 from speedKilometerPerH to speedMeterPerS gives 27.778; 60 from
        // speedMilePerH to speedKilometerPerH gives 0.44703 / 0.27778 * 60 ≈ 96.55771; 1 from
        // speedMilePerS to speedFootPerM gives 1609.344 / 0.00508 ≈ 316800, under the one-million
        // cutoff, so it keeps the plain pattern.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.speedMeterPerSecond), context.getResources().getString(R.string.speedMeterPerS), 1),
                new MeasurementUnit(context.getResources().getString(R.string.speedKilometerPerSecond), context.getResources().getString(R.string.speedKilometerPerS), 1000),
                new MeasurementUnit(context.getResources().getString(R.string.speedKilometerPerHour), context.getResources().getString(R.string.speedKilometerPerH), 0.27778),
                new MeasurementUnit(context.getResources().getString(R.string.speedMeterPerMinute), context.getResources().getString(R.string.speedMeterPerM), 0.01667),
                new MeasurementUnit(context.getResources().getString(R.string.speedKilometerPerMinute), context.getResources().getString(R.string.speedKilometerPerM), 16.66667),
                new MeasurementUnit(context.getResources().getString(R.string.speedMilePerSecond), context.getResources().getString(R.string.speedMilePerS), 1609.344),
                new MeasurementUnit(context.getResources().getString(R.string.speedMilePerHour), context.getResources().getString(R.string.speedMilePerH), 0.44703),
                new MeasurementUnit(context.getResources().getString(R.string.speedFootPerSecond), context.getResources().getString(R.string.speedFootPerS), 0.3048),
                new MeasurementUnit(context.getResources().getString(R.string.speedFootPerMinute), context.getResources().getString(R.string.speedFootPerM), 0.00508),
                new MeasurementUnit(context.getResources().getString(R.string.speedYardPerSecond), context.getResources().getString(R.string.speedYardPerS), 0.9144),
                new MeasurementUnit(context.getResources().getString(R.string.speedYardPerMinute), context.getResources().getString(R.string.speedYardPerM), 0.01524),
                new MeasurementUnit(context.getResources().getString(R.string.speedKnot), context.getResources().getString(R.string.speedK), 0.5144)
        ));
    }

}
