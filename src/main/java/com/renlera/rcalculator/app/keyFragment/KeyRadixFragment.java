/*
 * Builds the keypad for the letter digits A to F and sets on them the Light or Thin Roboto font.
 * The choice follows the textType1 flag in mysettings, with Thin when the flag is false or unset.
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
 * Fragment that displays a screen with buttons for digits from radix notation
 */
public class KeyRadixFragment extends Fragment {

    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_TEXT = "textType1";
    private SharedPreferences mSettings;
    /**
     * Holds the inflated key_radix root, which is set before typeFaceButton reads it.
     */
    View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.key_radix, container, false);

        mSettings = getActivity().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // Assigned once on each branch. The settings are reread every time the view is created.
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

    //Set TypeFace for TextView buttons
    private void typeFaceButton(Typeface typeface) {
        // Each id must exist in key_radix, or the setTypeface call after its lookup throws
        // NullPointerException.
        TextView a = (TextView) view.findViewById(R.id.A);
        a.setTypeface(typeface);
        TextView b = (TextView) view.findViewById(R.id.B);
        b.setTypeface(typeface);
        TextView c = (TextView) view.findViewById(R.id.C);
        c.setTypeface(typeface);
        TextView d = (TextView) view.findViewById(R.id.D);
        d.setTypeface(typeface);
        TextView e = (TextView) view.findViewById(R.id.E);
        e.setTypeface(typeface);
        TextView f = (TextView) view.findViewById(R.id.F);
        f.setTypeface(typeface);
    }
}
