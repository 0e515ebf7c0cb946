/*
 * Builds one screen of the calculator app, whose title and mode come from the fragment arguments:
 * a plain calculator, a unit converter or a radix converter. onCreateView inflates the layout,
 * fills the key pager and the two unit spinners, and wires the backspace, history and
 * sliding-panel handlers. It also stores several views and the history list in static fields,
 * which each new view creation overwrites. Picking a spinner item re-evaluates the display
 * expression and writes the converted value, using either the static converter or RadixCalculator.
 * Between pauses, history is kept in SharedPreferences: onPause writes a count plus numbered keys,
 * and onResume reads those keys back and deletes them.
 */
package com.renlera.rcalculator.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.renlera.rcalculator.app.adapters.MyAdapterPager;
import com.renlera.rcalculator.app.calculator.ExpressionSolver;
import com.renlera.rcalculator.app.converter.basics.Converter;
import com.renlera.rcalculator.app.converter.basics.ConverterFactory;
import com.renlera.rcalculator.app.converter.basics.ConverterFactory.Type;
import com.renlera.rcalculator.app.keyFragment.KeyCalculatorFragment;
import com.renlera.rcalculator.app.keyFragment.KeyFunctionFragment;
import com.renlera.rcalculator.app.keyFragment.KeyRadixFragment;
import com.renlera.rcalculator.app.radix.RadixCalculator;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CalculatorFragment extends Fragment {

    public static ViewPager pager;
    public static ArrayAdapter<String> adapt;
    public static ArrayList<String> listHistoryText;
    public static ListView listHistory;
    /**
     * Loaded on every view creation from the key named in ColorFragment, falling back to 40 when
     * the key is absent.
     */
    public static int vibratorValue;


    /**
     * Labels shared by both spinners. initListSpinner rebuilds this list as either the four radix
     * labels or the converter's full names.
     */
    private static List<String> codeNames = new ArrayList<>();
    /**
     * Chosen by initConverter from the title text. Because it is static, in calculator mode it
     * keeps whatever an earlier instance set.
     */
    public static Converter converter;
    private EditText displayCalculator;

    private ImageView arrow;
    private ImageView backspaceButton;

    private EditText resultCalculatorText;
    private Spinner spinnerFrom, spinnerTo;
    private TextView spinnerTextFrom, spinnerTextTo;

    /**
     * Static, so a fragment created without arguments reuses the mode of the previous instance.
     */
    private static int mode;

    public static TextView title;
    public static View myView, displayContainer;

    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_COLOR = "color1";
    /**
     * Each history entry is stored under this prefix followed by its index, e.g. index 0 becomes
     * "history10" and index 12 becomes "history112".
     */
    public static final String APP_PREFERENCES_HISTORY = "history1";
    private SharedPreferences mSettings;

    public static SlidingUpPanelLayout mLayout;
    private static MyAdapterPager adapterPager;
    private FrameLayout spinnerColorFrom, spinnerColorTo;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentLayout = inflater.inflate(R.layout.calculator_view, container, false);

        mSettings = getActivity().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);

        pager = (ViewPager) fragmentLayout.findViewById(R.id.pager);

        myView = fragmentLayout.findViewById(R.id.anim);
        displayContainer = fragmentLayout.findViewById(R.id.containerDisplay);

        Typeface light = Typeface.createFromAsset(getActivity().getAssets(), "Champagne_&_Limousines.ttf");
        Typeface ultraLight = Typeface.createFromAsset(getActivity().getAssets(), "Fira_Sans_Extralight.ttf");

        title = (TextView) fragmentLayout.findViewById(R.id.titleCalculator);

        spinnerTextFrom = (TextView) fragmentLayout.findViewById(R.id.spinnerTextFrom);
        spinnerTextTo = (TextView) fragmentLayout.findViewById(R.id.spinnerTextTo);


        spinnerColorFrom = (FrameLayout) fragmentLayout.findViewById(R.id.spinnerColorFrom);
        spinnerColorTo = (FrameLayout) fragmentLayout.findViewById(R.id.spinnerColorTo);


        spinnerFrom = (Spinner) fragmentLayout.findViewById(R.id.spinnerFrom);
        spinnerTo = (Spinner) fragmentLayout.findViewById(R.id.spinnerTo);


        title.setTypeface(light);
        spinnerTextFrom.setTypeface(light);
        spinnerTextTo.setTypeface(light);

        // The title must be set before initListSpinner runs, because initConverter selects the
        // converter by comparing this text with string resources.
        if (getArguments() != null) {
            title.setText(getArguments().getString("title"));
        }

        // initPager sets the visibility of spinnerColorFrom and spinnerColorTo, so those views
        // must already be looked up above.
        initPager(fragmentLayout);
        initListSpinner();

        backspaceButton = (ImageView) fragmentLayout.findViewById(R.id.backspace);
        // A long press vibrates for a fixed 100 ms (not vibratorValue), empties both the
        // expression and the result, and resets the dot flag. Returning true marks the long click
        // as consumed.
        backspaceButton.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                displayCalculator.setText("");
                resultCalculatorText.setText("");
                ClickButton.dot = true;
                return true;
            }
        });

        displayCalculator = (EditText) fragmentLayout.findViewById(R.id.displayCalculator);
        resultCalculatorText = (EditText) fragmentLayout.findViewById(R.id.resultCalculatorText);

        displayCalculator.setTypeface(ultraLight);
        resultCalculatorText.setTypeface(ultraLight);
        // The result field cannot be typed into, but a result longer than the field can still be
        // scrolled.
        resultCalculatorText.setMovementMethod(new ScrollingMovementMethod());

        resultCalculatorText.setInputType(EditorInfo.TYPE_NULL);

        hideSoftInputMethod(displayCalculator);

        // Hands the display, result and label views to CalculatorActivity.init, so it must run
        // after all of them have been looked up.
        CalculatorActivity.init(displayCalculator, resultCalculatorText, title, spinnerTextFrom, spinnerTextTo);
        // The spinner listeners are attached only after displayCalculator and resultCalculatorText
        // are assigned, because selectSpinner reads both.
        spinnerFrom.setOnItemSelectedListener(selectSpinnerFrom);
        spinnerTo.setOnItemSelectedListener(selectSpinnerTo);

        spinnerTextFrom.setOnClickListener(clickText);
        spinnerTextTo.setOnClickListener(clickText);

        if (mSettings.contains(ColorFragment.APP_PREFERENCES_VIBRATOR)) {
            vibratorValue = mSettings.getInt(ColorFragment.APP_PREFERENCES_VIBRATOR, 40);
        } else {
            vibratorValue = 40;

        }

        listHistoryText = new ArrayList<>();

        listHistory = (ListView) fragmentLayout.findViewById(R.id.listHistory);
        adapt = new ArrayAdapter<>(getActivity(), R.layout.item_history, listHistoryText);

        listHistory.setAdapter(adapt);
        // The list is still empty at this point; onResume fills it from preferences.
        listHistory.setSelection(listHistoryText.size() - 1);
        listHistory.smoothScrollToPosition(listHistoryText.size() - 1);


        arrow = (ImageView) fragmentLayout.findViewById(R.id.arrow);
        mLayout = (SlidingUpPanelLayout) fragmentLayout.findViewById(R.id.sliding_layout);


        // The history panel starts hidden.
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);

        mLayout.setPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("TAG", "onPanelSlide, offset " + slideOffset);


                // Fades the title and arrow as the panel opens: an offset of 0 gives alpha 1, 0.25
                // gives 0.75, and 1 gives 0.
                title.setAlpha(Math.abs(slideOffset - 1));
                arrow.setAlpha(Math.abs(slideOffset - 1));

                // The list is re-scrolled on every slide step so the newest entry stays visible.
                listHistory.setSelection(listHistoryText.size() - 1);
                listHistory.smoothScrollToPosition(listHistoryText.size() - 1);
            }

            @Override
            public void onPanelExpanded(View panel) {
                Log.i("TAG", "onPanelExpanded");
            }

            @Override
            public void onPanelCollapsed(View panel) {
                Log.i("TAG", "onPanelCollapsed");
                listHistory.setSelection(listHistoryText.size() - 1);
                listHistory.smoothScrollToPosition(listHistoryText.size() - 1);
            }

            @Override
            public void onPanelAnchored(View panel) {
                Log.i("TAG", "onPanelAnchored");

            }

            @Override
            public void onPanelHidden(View panel) {
                Log.i("TAG", "onPanelHidden");


            }


        });
        listHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemClicked, int position,
                                    long id) {
                TextView textView = (TextView) itemClicked;
                // Keeps only the text after the last "= ", so "2+3 = 5" reloads "5". Text that
                // contains no "= " is reloaded whole.
                String[] listExtension = textView.getText().toString().split("= ");
                String text = listExtension[listExtension.length - 1];

                displayCalculator.setText("");
                // The display is cleared first, so the chosen value replaces the expression
                // instead of being appended to it.
                ClickButton.addSymbol(text);
                // The dot flag is true when the reloaded value has no decimal point and false when
                // it has one; this matches the long-press reset above, which leaves an empty
                // display with the flag true.
                ClickButton.dot = !text.contains(".");
                resultCalculatorText.setText("");
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        return fragmentLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSettings.contains(APP_PREFERENCES_COLOR)) {
            // The stored color int is used only when the key exists, so the 0 default is never
            // applied.
            pager.setBackgroundColor(mSettings.getInt(APP_PREFERENCES_COLOR, 0));
            myView.setBackgroundColor(mSettings.getInt(APP_PREFERENCES_COLOR, 0));
        } else {
            pager.setBackgroundResource(R.color.defaultColor);
            myView.setBackgroundResource(R.color.defaultColor);

        }


        if (mSettings.contains("SIZE")) {
            // Clearing first prevents entries from accumulating when the list is refilled.
            listHistoryText.clear();
            SharedPreferences.Editor editor = mSettings.edit();
            int size = mSettings.getInt("SIZE", 0);

            for (int i = 0; i < size; i++) {
                listHistoryText.add(mSettings.getString(APP_PREFERENCES_HISTORY + i, "0"));
                // Each entry key is deleted once it has been read, while "SIZE" itself stays;
                // onPause rewrites both before the next resume.
                editor.remove(APP_PREFERENCES_HISTORY + i);
            }
            // commit writes synchronously, so the removals are done before the method continues.
            editor.commit();
            listHistory.setSelection(listHistoryText.size() - 1);
            listHistory.smoothScrollToPosition(listHistoryText.size() - 1);
        }
    }

    @Override
    public void onPause() {
        // Trims the oldest entries from the front: a list of 105 entries drops 5 and ends with
        // 100. A list of exactly 101 is not touched and is saved whole.
        if (listHistoryText.size() > 101) {
            boolean flag = true;
            while (flag) {
                listHistoryText.remove(0);
                if (listHistoryText.size() < 101) {
                    flag = false;
                }
            }
        }
        int size = listHistoryText.size();
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt("SIZE", size);
        for (int i = 0; i < size; i++) {
            editor.putString(APP_PREFERENCES_HISTORY + i, listHistoryText.get(i));
        }

        // apply writes asynchronously, so onPause does not wait for the disk write.
        editor.apply();

        super.onPause();

    }

    private void initListSpinner() {
        codeNames = new ArrayList<>();

        initConverter();

        // Assumes at least two names, since the "to" side defaults to the second one. Calculator
        // mode leaves codeNames empty, so the spinners get no adapter at all.
        if (!codeNames.isEmpty()) {
            spinnerTextFrom.setText(codeNames.get(0));
            spinnerTextTo.setText(codeNames.get(1));

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                    R.layout.spinner_list, codeNames);
            spinnerTo.setAdapter(adapter);
            // Both spinners share one adapter; "from" stays at index 0 and "to" is moved to index
            // 1, so the default pair differs.
            spinnerTo.setSelection(1);
            spinnerFrom.setAdapter(adapter);
        }
    }

    private void initConverter() {
        // For radix mode the labels are fixed names and no converter is chosen.
        if (title.getText().equals(getResources().getString(R.string.radix))) {
            codeNames.add("Dec");
            codeNames.add("Bin");
            codeNames.add("Oct");
            codeNames.add("Hex");
        }

        if (title.getText().equals(getResources().getString(R.string.volume))) {
            converter = ConverterFactory.getConverter(Type.Volume, getActivity());
        } else if (title.getText().equals(getString(R.string.speed))) {
            converter = ConverterFactory.getConverter(Type.Speed, getActivity());
        } else if (title.getText().equals(getString(R.string.area))) {
            converter = ConverterFactory.getConverter(Type.Area, getActivity());
        } else if (title.getText().equals(getString(R.string.angles))) {
            converter = ConverterFactory.getConverter(Type.Angle, getActivity());
        } else if (title.getText().equals(getString(R.string.android))) {
            converter = ConverterFactory.getConverter(Type.Android, getActivity());
        } else if (title.getText().equals(getString(R.string.design))) {
            converter = ConverterFactory.getConverter(Type.Design, getActivity());
        } else if (title.getText().equals(getString(R.string.energy))) {
            converter = ConverterFactory.getConverter(Type.Energy, getActivity());
        } else if (title.getText().equals(getString(R.string.length))) {
            converter = ConverterFactory.getConverter(Type.Length, getActivity());
        } else if (title.getText().equals(getString(R.string.mass))) {
            converter = ConverterFactory.getConverter(Type.Mass, getActivity());
        } else if (title.getText().equals(getString(R.string.temperature))) {
            converter = ConverterFactory.getConverter(Type.Temperature, getActivity());
        } else if (title.getText().equals(getString(R.string.time))) {
            converter = ConverterFactory.getConverter(Type.Time, getActivity());
        } else if (title.getText().equals(getString(R.string.data))) {
            converter = ConverterFactory.getConverter(Type.Data, getActivity());
        }

        // Every title other than calculator and radix replaces codeNames with the converter's full
        // names, which are the strings the spinners display.
        if (!title.getText().equals(getResources().getString(R.string.calculator)) &&
                !title.getText().equals(getResources().getString(R.string.radix))) {
            codeNames = converter.getFullNames();
        }

    }


    /**
     * Tapping a label opens the dropdown of its matching spinner.
     */
    private View.OnClickListener clickText = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.spinnerTextFrom:
                    spinnerFrom.performClick();
                    break;
                case R.id.spinnerTextTo:
                    spinnerTo.performClick();
                    break;
            }
        }
    };


    /**
     * Both listeners delegate to selectSpinner and differ only in which label they update.
     */
    private AdapterView.OnItemSelectedListener selectSpinnerFrom = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectSpinner(parent, position, spinnerTextFrom);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private AdapterView.OnItemSelectedListener selectSpinnerTo = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectSpinner(parent, position, spinnerTextTo);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    private void hideSoftInputMethod(EditText ed) {
        // Up to API 10 the input type is cleared; later versions turn off the keyboard on focus via reflection
        if (Build.VERSION.SDK_INT <= 10) {
            ed.setInputType(InputType.TYPE_NULL);
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                // getMethod finds only a public method with this exact name and a boolean
                // parameter. If the method is absent, the exception is caught below, and the soft
                // input mode set above is the only suppression.
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(ed, false);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void initPager(View fragmentLayout) {
        if (getArguments() != null) {
            mode = getArguments().getInt("Mode");
        }

        // Mode 0 shows calculator and function keys with the unit selectors hidden. Mode 1 shows
        // one key page with the selectors visible. Mode 2 adds radix keys. Any other value keeps
        // the previous static adapterPager.
        switch (mode) {
            case 0:
                adapterPager = new MyAdapterPager(getFragmentManager(), new KeyCalculatorFragment(), new KeyFunctionFragment(), 2);
                spinnerColorFrom.setVisibility(View.GONE);
                spinnerColorTo.setVisibility(View.GONE);
                break;
            case 1:
                adapterPager = new MyAdapterPager(getFragmentManager(), new KeyCalculatorFragment(), 1);
                spinnerColorFrom.setVisibility(View.VISIBLE);
                spinnerColorTo.setVisibility(View.VISIBLE);
                break;
            case 2:
                adapterPager = new MyAdapterPager(getFragmentManager(), new KeyCalculatorFragment(), new KeyRadixFragment(), 2);
                spinnerColorFrom.setVisibility(View.VISIBLE);
                spinnerColorTo.setVisibility(View.VISIBLE);
                break;
        }

        pager.setAdapter(adapterPager);
    }


    private void selectSpinner(AdapterView<?> parent, int position, TextView spinnerText) {
        final String val = parent.getItemAtPosition(position).toString();

        if (!title.getText().equals(getResources().getString(R.string.radix))) {
            // The spinner shows full names while the label shows ids. The name's index in
            // getFullNames is used to look up getIds, so the two lists must be in the same order.
            int pos = converter.getFullNames().indexOf(val);
            String codeName = converter.getIds().get(pos);
            spinnerText.setText(codeName);
        } else spinnerText.setText(val);

        try {
            if (title.getText().equals(getResources().getString(R.string.radix))) {
                // In radix mode, RadixCalculator receives the display, both labels and the result
                // field, and writes the result itself.
                RadixCalculator.result(displayCalculator, spinnerTextFrom, resultCalculatorText, spinnerTextTo);
            } else {
                if (!displayCalculator.getText().toString().isEmpty()) {
                    // The expression is evaluated, rounded half-up to 5 decimal places, stripped
                    // of trailing zeros and parsed as a double: 2/3 becomes 0.66667, and 1.50000
                    // becomes 1.5. That double is then converted from the "from" unit id to the
                    // "to" unit id.
                    BigDecimal result = ExpressionSolver.solve(displayCalculator.getText().toString());
                    resultCalculatorText.setText(converter.convert(spinnerTextFrom.getText().toString(),
                            spinnerTextTo.getText().toString(), Double.parseDouble(result.setScale(5, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString())));
                } else {
                    resultCalculatorText.setText("");
                }

            }
        } catch (Exception e) {
            // Any failure, whether while evaluating, parsing or converting, leaves an empty result
            // instead of a stale one.
            resultCalculatorText.setText("");
            e.printStackTrace();

        }
    }

}
