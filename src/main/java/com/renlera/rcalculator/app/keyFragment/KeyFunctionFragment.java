/*
 * Builds the keypad of the twelve function keys listed in typeFaceButton and sets one Roboto font
 * on all of them. The font comes from the textType1 flag in the shared mysettings preferences:
 * true gives Light, while false or an absent key gives Thin.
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
import android.widget.TextView;

import com.renlera.rcalculator.app.R;

/**
 * Fragment that displays a screen with buttons for basic functions
 */
public class KeyFunctionFragment extends Fragment {

    /**
     * Same values as in the other keypad fragments; they must stay equal for the font setting to
     * apply to every keypad.
     */
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_TEXT = "textType1";
    private SharedPreferences mSettings;
    /**
     * Package-private root of the inflated layout, read by typeFaceButton.
     */
    View view;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view field must be set before typeFaceButton, which looks up the keys through it.
        view = inflater.inflate(R.layout.key_function, container, false);
        // Read on every view creation, so a changed setting shows the next time the keypad is
        // built.
        mSettings = getActivity().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // Assigned once on every branch, so it can be final. Unlike the calculator keypad, the
        // Light choice changes no image here.
        final Typeface typeface;
        if (mSettings.contains(APP_PREFERENCES_TEXT)) {
            if (mSettings.getBoolean(APP_PREFERENCES_TEXT, false)) {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
            } else {
                typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Thin.ttf");
            }
        } else {
            typeface = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Thin.ttf");
        }
        typeFaceButton(typeface);
        return view;
    }

    /**
     * Throws NullPointerException at the first id that key_function lacks, which leaves the keys
     * after it unstyled.
     */
    private void typeFaceButton(Typeface typeface) {
        TextView cos = (TextView) view.findViewById(R.id.cos);
        cos.setTypeface(typeface);
        TextView sin = (TextView) view.findViewById(R.id.sin);
        sin.setTypeface(typeface);
        TextView tan = (TextView) view.findViewById(R.id.tan);
        tan.setTypeface(typeface);
        TextView degree = (TextView) view.findViewById(R.id.degree);
        degree.setTypeface(typeface);
        TextView factorial = (TextView) view.findViewById(R.id.factorial);
        factorial.setTypeface(typeface);
        TextView root = (TextView) view.findViewById(R.id.root);
        root.setTypeface(typeface);
        TextView percentage = (TextView) view.findViewById(R.id.percentage);
        percentage.setTypeface(typeface);
        TextView ln = (TextView) view.findViewById(R.id.ln);
        ln.setTypeface(typeface);
        TextView log = (TextView) view.findViewById(R.id.log);
        log.setTypeface(typeface);
        TextView pi = (TextView) view.findViewById(R.id.pi);
        pi.setTypeface(typeface);
        TextView e = (TextView) view.findViewById(R.id.e);
        e.setTypeface(typeface);
        TextView oneDivision = (TextView) view.findViewById(R.id.oneDivision);
        oneDivision.setTypeface(typeface);
    }


}
