package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Adds only a constructor; conversion and formatting come from Converter.
 */
public class DataConverter extends Converter {

    public DataConverter(Context context) {
        // Converter for twelve data-size units named by string resources, with factors relative to
        // the dataBit entry. Kilobyte and megabyte factors are powers of two, so 1 from dataMbyte
        // to dataKbyte gives 8388608 / 8192 = 1024, while gigabyte and larger use rounded decimal
        // factors, so 1 from dataGbyte to dataMbyte gives 8.59e9 / 8388608 ≈ 1024.0078. 1 from
        // dataPbyte to dataBi gives 9.01e15, over a million, printed as 9.01e15.
        this.units = new ArrayList<MeasurementUnit>(Arrays.asList(
                new MeasurementUnit(context.getResources().getString(R.string.dataBit), context.getResources().getString(R.string.dataBi), 1),
                new MeasurementUnit(context.getResources().getString(R.string.dataByte), context.getResources().getString(R.string.dataByt), 8),
                new MeasurementUnit(context.getResources().getString(R.string.dataKilobyte), context.getResources().getString(R.string.dataKbyte), 8192  ),
                new MeasurementUnit(context.getResources().getString(R.string.dataMegabyte), context.getResources().getString(R.string.dataMbyte), 8388608  ),
                new MeasurementUnit(context.getResources().getString(R.string.dataGigabyte), context.getResources().getString(R.string.dataGbyte), 8.59e9),
                new MeasurementUnit(context.getResources().getString(R.string.dataTerabyte), context.getResources().getString(R.string.dataTbyte), 8.8e12),
                new MeasurementUnit(context.getResources().getString(R.string.dataPetabyte), context.getResources().getString(R.string.dataPbyte), 9.01e15),
                new MeasurementUnit(context.getResources().getString(R.string.dataKilobit), context.getResources().getString(R.string.dataKbit), 1024 ),
                new MeasurementUnit(context.getResources().getString(R.string.dataMegabit), context.getResources().getString(R.string.dataMbit), 1048576),
                new MeasurementUnit(context.getResources().getString(R.string.dataGigabit), context.getResources().getString(R.string.dataGbit), 1.07e9),
                new MeasurementUnit(context.getResources().getString(R.string.dataTerabit), context.getResources().getString(R.string.dataTbit), 1.1e12),
                new MeasurementUnit(context.getResources().getString(R.string.dataPetabit), context.getResources().getString(R.string.dataPbit), 1.13e15)
        ));
    }

}
