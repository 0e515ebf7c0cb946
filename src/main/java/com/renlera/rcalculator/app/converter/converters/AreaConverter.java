/*
 * Converter for ten area units whose names and ids come from string resources read through the
 * Context; every factor is relative to the areaSquareMeter entry, which has factor 1.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

public class AreaConverter extends Converter {

    public AreaConverter(Context context) {
        // Example: 1 from areaSquareIn to areaSquareMet gives 0.00064516, above the scientific
        // cutoff, so convert prints 0.00065; 3 from areaSquareK to areaSquareM gives 1e6 / 1e-6 *
        // 3 = 3e12, printed as 3e12. The millimeter entry uses resource areaSquareM and the mile
        // entry uses areaSquareMil, so lookups must use the exact resource strings.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareMeter), context.getResources().getString(R.string.areaSquareMet), 1),
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareCentimeter), context.getResources().getString(R.string.areaSquareC), 0.0001),
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareMillimeter), context.getResources().getString(R.string.areaSquareM), 1e-6),
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareKilometer), context.getResources().getString(R.string.areaSquareK), 1e6),
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareInch), context.getResources().getString(R.string.areaSquareIn), 0.00064516),
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareFoot), context.getResources().getString(R.string.areaSquareFt), 0.0929),
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareYard), context.getResources().getString(R.string.areaSquareYd), 0.83613),
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareMile), context.getResources().getString(R.string.areaSquareMil), 2.58999e6),
                new MeasurementUnit(context.getResources().getString(R.string.areaSquareHectare), context.getResources().getString(R.string.areaSquareH), 10000),
                new MeasurementUnit(context.getResources().getString(R.string.areaAcre), context.getResources().getString(R.string.areaA), 4046.8564)
        ));
    }

}
