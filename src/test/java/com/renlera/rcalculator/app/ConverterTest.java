/*
 * Tests the converters three ways. On screen, a drawer item picks the converter, spinner positions
 * pick units and keys type the amount. Directly, the converters that ConverterFactory returns are
 * checked for unit factors and result formatting. RadixCalculator is called through its static
 * calculate and result methods.
 */
package com.renlera.rcalculator.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.ConverterFactory;
import com.renlera.rcalculator.app.radix.RadixCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    @Test
    public void lengthConvertsPickedUnits() {
        // The spinner labels confirm that source item 4 is km and target item 0 is m, so 2 km
        // gives 2000.
        Screen screen = new Screen().press("length", "spinnerFrom=4", "spinnerTo=0", "two");
        assertEquals("km", screen.text("spinnerTextFrom"));
        assertEquals("m", screen.text("spinnerTextTo"));
        assertEquals("2000", screen.text("resultCalculatorText"));
        screen.press("spinnerTo=1");
        // 2 km giving 200000 means target item 1 is worth 1/100000 km.
        assertEquals("200000", screen.text("resultCalculatorText"));
    }

    @Test
    public void temperatureConvertsThroughRawTable() {
        // The source spinner stays on its first item, C, and target item 1 is F, so 100 °C gives
        // 212 °F.
        Screen screen = new Screen().press("temperature", "spinnerTo=1", "one", "zero", "zero");
        assertEquals("C", screen.text("spinnerTextFrom"));
        assertEquals("F", screen.text("spinnerTextTo"));
        assertEquals("212", screen.text("resultCalculatorText"));
    }

    @Test
    public void radixFiltersDigitsAndConverts() {
        // With source item 1 the two and dot keys are refused, leaving only the 1 and 0 on the
        // display.
        Screen screen = new Screen().press("radix", "spinnerFrom=1", "two", "dot", "one", "zero");
        assertEquals("10", screen.text("displayCalculator"));
        screen.press("deleteAll", "spinnerFrom=3", "spinnerTo=0", "A", "addition", "five");
        assertEquals("A+5", screen.text("displayCalculator"));
        // Source item 3 accepts A. A+5 is 10+5, and target item 0 writes the result 15 in decimal.
        assertEquals("15", screen.text("resultCalculatorText"));
        screen.press("spinnerTo=1");
        // Target item 1 writes 15 in binary, 1111.
        assertEquals("1111", screen.text("resultCalculatorText"));
    }

    @Test
    public void convertFormatsSmallLargeAndPlainResults() {
        Converter length = ConverterFactory.getConverter(ConverterFactory.Type.Length, context());
        // 1 nm is 1e-9 m. Results this small and 2e6 below switch to exponent form. A result in
        // between, such as 1 mi = 1.609344 km, prints plainly at five decimals.
        assertEquals("1e-9", length.convert("nm", "m", 1));
        assertEquals("2e6", length.convert("km", "m", 2000));
        assertEquals("1.60934", length.convert("mi", "km", 1));
        // An unknown unit name throws instead of returning a value.
        assertThrows(IllegalArgumentException.class, () -> length.convert("parsec", "m", 1));
    }

    @Test
    public void volumeAndAreaFactors() {
        Converter volume = ConverterFactory.getConverter(ConverterFactory.Type.Volume, context());
        // 1,000,000 l is 1000 m³, and one acre-foot is about 1233.48 m³, so 1000 / 1233.48 ≈
        // 0.81071.
        assertEquals("0.81071", volume.convert("l", "ac·ft", 1000000));
        assertEquals("61.612", volume.convert("min", "ml", 1000));
        Converter area = ConverterFactory.getConverter(ConverterFactory.Type.Area, context());
        // 1 in² is 0.00064516 m², so 10000 of them give 6.4516.
        assertEquals("6.4516", area.convert("in²", "m²", 10000));
    }

    @Test
    public void terabitAndTerabyteAreDifferentUnits() {
        Converter data = ConverterFactory.getConverter(ConverterFactory.Type.Data, context());
        assertEquals("8", data.convert("TB", "Tbit", 1));
        assertEquals("0.125", data.convert("Tbit", "TB", 1));
        // Twelve distinct ids are required, so no two data units may share an id.
        assertEquals(12, data.getIds().stream().distinct().count());
    }

    @Test
    public void radixCalculatorRules() {
        assertEquals("14", RadixCalculator.calculate("2+3×4", "Dec"));
        assertEquals("4", RadixCalculator.calculate("5-2+1", "Dec"));
        assertEquals("-2", RadixCalculator.calculate("-5+3", "Dec"));
        assertEquals("-5", RadixCalculator.calculate("(-5)", "Dec"));
        // Radix arithmetic is on integers, and 7/2 truncates to 3.
        assertEquals("3", RadixCalculator.calculate("7/2", "Dec"));
        // The digit 2 is not valid in Bin, and invalid input gives an empty string instead of
        // throwing.
        assertEquals("", RadixCalculator.calculate("12", "Bin"));

        EditText result = new EditText(context());
        RadixCalculator.result(new EditText(context()) {{ setText("2-3"); }}, text("Dec"), result, text("Bin"));
        // 2-3 = -1 written in Bin is 32 ones, the 32-bit two's complement of -1.
        assertEquals("11111111111111111111111111111111", result.getText().toString());
    }

    private static TextView text(String value) {
        TextView view = new TextView(context());
        view.setText(value);
        return view;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
