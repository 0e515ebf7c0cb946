/*
 * Builds the main calculator keypad of digits, dot, brackets, four operators and equals. On
 * creation it reads the shared preferences file, where one flag picks the normal or the reverse
 * layout. Another flag picks the Light or the Thin Roboto font from assets, and the Light choice
 * also swaps the delete-all key's image. The chosen font is then applied to each text key through
 * typeFaceButton.
 */
package com.renlera.rcalculator.app.keyFragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlera.rcalculator.app.R;

/**
 * Fragment that displays a screen with buttons for basic math operations
 */
public class KeyCalculatorFragment extends Fragment {


    /**
     * Assigned in onCreateView and read only there.
     */
    private SharedPreferences mSettings;
    private boolean keyReverse;
    /**
     * APP_PREFERENCES and APP_PREFERENCES_TEXT must keep the same values as in the other keypad
     * fragments, so that all keypads follow one font setting.
     */
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_TEXT = "textType1";
    public static final String APP_PREFERENCES_KEY = "reverseKey1";
    /**
     * Root of the most recent inflation, replaced on each onCreateView call.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MODE_PRIVATE limits the file to this app. The settings are reread each time the view is
        // created, so a changed flag shows the next time the keypad is built.
        mSettings = getActivity().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // If the reverse key was never saved, keyReverse keeps its default of false and the normal
        // layout is used.
        if (mSettings.contains(APP_PREFERENCES_KEY)) {
            keyReverse = mSettings.getBoolean(APP_PREFERENCES_KEY, false);
        }
        // Both layouts must contain every id used in typeFaceButton and the deleteAll view. A
        // missing id makes findViewById return null, and the next call then throws.
        if (keyReverse) {
            view = inflater.inflate(R.layout.key_calculator_reverse, container, false);
        } else {
            view = inflater.inflate(R.layout.key_calculator, container, false);
        }

        // Can be final because each branch below assigns it exactly once. A stored false and an
        // absent key both lead to the Thin font.
        final Typeface typeface;
        if (mSettings.contains(APP_PREFERENCES_TEXT)) {
            if (mSettings.getBoolean(APP_PREFERENCES_TEXT, false)) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
                // The view is cast to ImageView, so both layouts must declare deleteAll as an
                // ImageView, or a ClassCastException follows.
                ImageView deleteDigits = (ImageView) view.findViewById(R.id.deleteAll);
                deleteDigits.setImageResource(R.drawable.delete_ib);
            } else {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Thin.ttf");
            }
        } else {
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Thin.ttf");
        }
        // Runs after inflation, so the lookups search the view tree just created.
        typeFaceButton(view, typeface);

        return view;
    }

    //Set TypeFace for TextView buttons
    private void typeFaceButton(View v, Typeface typeface) {
        // Each lookup is cast to TextView, so a key may be any TextView subclass such as Button.
        TextView button1 = (TextView) v.findViewById(R.id.one);
        button1.setTypeface(typeface);
        TextView button2 = (TextView) v.findViewById(R.id.two);
        button2.setTypeface(typeface);
        TextView button3 = (TextView) v.findViewById(R.id.three);
        button3.setTypeface(typeface);
        TextView button4 = (TextView) v.findViewById(R.id.four);
        button4.setTypeface(typeface);
        TextView button5 = (TextView) v.findViewById(R.id.five);
        button5.setTypeface(typeface);
        TextView button6 = (TextView) v.findViewById(R.id.six);
        button6.setTypeface(typeface);
        TextView button7 = (TextView) v.findViewById(R.id.seven);
        button7.setTypeface(typeface);
        TextView button8 = (TextView) v.findViewById(R.id.eight);
        button8.setTypeface(typeface);
        TextView button9 = (TextView) v.findViewById(R.id.nine);
        button9.setTypeface(typeface);
        TextView button0 = (TextView) v.findViewById(R.id.zero);
        button0.setTypeface(typeface);
        TextView buttonDot = (TextView) v.findViewById(R.id.dot);
        buttonDot.setTypeface(typeface);
        TextView leftBracket = (TextView) v.findViewById(R.id.leftBracket);
        leftBracket.setTypeface(typeface);
        TextView rightBracket = (TextView) v.findViewById(R.id.rightBracket);
        rightBracket.setTypeface(typeface);
        TextView addition = (TextView) v.findViewById(R.id.addition);
        addition.setTypeface(typeface);
        TextView subtraction = (TextView) v.findViewById(R.id.subtraction);
        subtraction.setTypeface(typeface);
        TextView division = (TextView) v.findViewById(R.id.division);
        division.setTypeface(typeface);
        TextView multiplication = (TextView) v.findViewById(R.id.multiplication);
        multiplication.setTypeface(typeface);
        TextView equally = (TextView) v.findViewById(R.id.equally);
        equally.setTypeface(typeface);
    }
}
