/*
 * Defines the volume units offered by the converter. Each is built from a display name and a short
 * label in string resources, plus the number of liters one unit holds. The liter and the cubic
 * decimeter both sit at 1. Metric units follow powers of ten from that base, and the rest are US
 * customary and land measures with rounded liter sizes. Conversion is inherited from Converter
 * unchanged; this class only fills the units list.
 */
package com.renlera.rcalculator.app.converter.converters;

import android.content.Context;

import com.renlera.rcalculator.app.R;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.MeasurementUnit;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * This class is used to convert volume units
 */
public class VolumeConverter extends Converter {

    /**
     * The context is read only for label strings while the list is built and is not kept. Several
     * entries share a size: cubic centimeter and milliliter at 0.001, and cubic millimeter and
     * microliter at 0.000001.
     */
    public VolumeConverter(Context context) {
        // Cubic kilometer is 10^12 because 1 km is 10^4 dm, and cubing gives 10^12 dm³; cubic
        // meter is 10^3 by the same rule. The customary chain divides down from the gallon: quart
        // 3.78541 / 4 ≈ 0.94635, pint / 2 ≈ 0.47318, gill / 4 ≈ 0.11829, fluid ounce / 4 ≈
        // 0.02957, fluid dram / 8 ≈ 0.00370, minim / 60 ≈ 0.0000616. A cubic inch at 0.01639 L
        // makes a gallon about 231 cubic inches, and 2 gallons hold 2 × 3.78541 = 7.57082 L.
        units = new ArrayList<>(Arrays.asList(
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeCubicKilometer),
                        context.getResources().getString(R.string.volumeCKil),
                        1000000000000.
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeCubicMeter),
                        context.getResources().getString(R.string.volumeCMet),
                        1000.
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeCubicDecimeter),
                        context.getResources().getString(R.string.volumeCDec),
                        1.
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeCubicCentimeter),
                        context.getResources().getString(R.string.volumeCSant),
                        0.001
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeCubicMillimeter),
                        context.getResources().getString(R.string.volumeCMil),
                        0.000001
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeHectoliter),
                        context.getResources().getString(R.string.volumeHectLit),
                        100.
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeDekalitr),
                        context.getResources().getString(R.string.volumeDecaLit),
                        10.
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeLiter),
                        context.getResources().getString(R.string.volumeLit),
                        1.
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeDeciliter),
                        context.getResources().getString(R.string.volumeDecLit),
                        0.1
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeCentiliter),
                        context.getResources().getString(R.string.volumeCentiLit),
                        0.01
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeMilliliter),
                        context.getResources().getString(R.string.volumeMillLit),
                        0.001
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeMicroliter),
                        context.getResources().getString(R.string.volumeMicrLit),
                        0.000001
                ), new MeasurementUnit(
                        context.getResources().getString(R.string.volumeAcreFoot),
                        context.getResources().getString(R.string.volumeAF),
                        1233481.84
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeBarrel),
                        context.getResources().getString(R.string.volumeBar),
                        117.34777
                ), new MeasurementUnit(
                        context.getResources().getString(R.string.volumeGallon),
                        context.getResources().getString(R.string.volumeGal),
                        3.78541
                ), new MeasurementUnit(
                        context.getResources().getString(R.string.volumeQuart),
                        context.getResources().getString(R.string.volumeQrt),
                        0.94635
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumePint),
                        context.getResources().getString(R.string.volumePnt),
                        0.47318
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeGill),
                        context.getResources().getString(R.string.volumeGll),
                        0.11829
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeFluidOunce),
                        context.getResources().getString(R.string.volumeFO),
                        0.02957
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeFluidDram),
                        context.getResources().getString(R.string.volumeFD),
                        0.00370
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volumeMinim),
                        context.getResources().getString(R.string.volumeMin),
                        0.000061612
                ),
                new MeasurementUnit(
                        context.getResources().getString(R.string.volCubicInches),
                        context.getResources().getString(R.string.volumeCInches),
                        0.01639
                )
        ));
    }
}
