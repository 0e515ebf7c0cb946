/*
 * Builds a settings screen that keeps an accent colour, a vibration strength and two switches in
 * the "mysettings" preferences file. onCreateView inflates the layout, loads the saved values into
 * the range bar and switches, and attaches listeners that write each change back with apply.
 * onResume then tints the preview, range bar and home button with the saved colour and checks its
 * swatch. onClick does the same for a tapped swatch and saves that colour. onCreateView must run
 * first, because it sets the fields that the other two use.
 */
package com.renlera.rcalculator.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.appyvet.rangebar.RangeBar;
import com.renlera.rcalculator.app.components.CircularButton;

import java.util.ArrayList;

public class ColorFragment extends Fragment implements View.OnClickListener {
    /**
     * The file name and keys are public constants; renaming a key stops it from finding values
     * saved under the old name.
     */
    public static final String APP_PREFERENCES = "mysettings";
    public static final String APP_PREFERENCES_COLOR = "color1";
    public static final String APP_PREFERENCES_VIBRATOR = "vibrator1";
    public static final String APP_PREFERENCES_TEXT = "textType1";
    public static final String APP_PREFERENCES_ID = "id1";
    public static final String APP_PREFERENCES_KEY = "reverseKey1";

    /**
     * Opened in onCreateView and used by every listener and by onResume.
     */
    private SharedPreferences mSettings;
    private LinearLayout colorPreview;
    private RangeBar seekBar;
    private SwitchCompat typeText, reverseKey;
    /**
     * Tinted with the accent colour together with the preview and the range bar.
     */
    CircularButton home;
    /**
     * The fifteen colour swatches, filled by initButton in the order color1 to color15.
     */
    private ArrayList<CircularButton> buttons;
    /**
     * buttons and view are replaced on every onCreateView, so they always belong to the most
     * recently created view.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.color_fragment, container, false);

        mSettings = getActivity().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        // Fonts for the preview keys: the Light face is used while the text-style switch is on,
        // and the Thin face while it is off.
        final Typeface myBoldFont = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
        final Typeface myFont = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Thin.ttf");

        seekBar = (RangeBar) view.findViewById(R.id.vibratorSeekBar);
        typeText = (SwitchCompat) view.findViewById(R.id.typeText);
        reverseKey = (SwitchCompat) view.findViewById(R.id.reverseKey);
        // The vibration value falls back to 40 whether the key is missing or getInt needs its
        // default.
        if (mSettings.contains(APP_PREFERENCES_VIBRATOR)) {
            seekBar.setSeekPinByValue(mSettings.getInt(APP_PREFERENCES_VIBRATOR, 40));
        } else seekBar.setSeekPinByValue(40);
        // A missing text-style key counts as off: the switch is unchecked, and the Thin font and
        // the delete_ic icon are applied.
        if (mSettings.contains(APP_PREFERENCES_TEXT)) {
            typeText.setChecked(mSettings.getBoolean(APP_PREFERENCES_TEXT, false));
            if (mSettings.getBoolean(APP_PREFERENCES_TEXT, false)) {
                typeText(myBoldFont, true);
            } else typeText(myFont, false);
        } else {
            typeText.setChecked(false);
            typeText(myFont, false);
        }
        if (mSettings.contains(APP_PREFERENCES_KEY)) {
            reverseKey.setChecked(mSettings.getBoolean(APP_PREFERENCES_KEY, false));
        } else reverseKey.setChecked(false);

        // initButton must run before the loop below, which attaches this fragment as the click
        // listener of each swatch.
        initButton(view);

        for (CircularButton button : buttons) {
            button.setOnClickListener(this);
        }


        // Looked up here so that onResume, which runs after onCreateView, can tint them.
        colorPreview = (LinearLayout) view.findViewById(R.id.colorPreview);
        home = (CircularButton) view.findViewById(R.id.home);

        seekBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
                SharedPreferences.Editor editor = mSettings.edit();
                // Only the right pin index is stored, scaled by 10: index 4 saves 40, the same as
                // the default above, and index 7 saves 70.
                editor.putInt(APP_PREFERENCES_VIBRATOR, 10 * rightPinIndex);
                editor.apply();
            }
        });

        typeText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the new state first, then restyles the preview with the font that matches
                // it.
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putBoolean(APP_PREFERENCES_TEXT, isChecked);
                editor.apply();
                if (isChecked) {
                    typeText(myBoldFont, isChecked);
                } else {
                    typeText(myFont, isChecked);
                }

            }
        });

        reverseKey.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This flag is only saved here; this class reads it back just to restore the
                // switch.
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putBoolean(APP_PREFERENCES_KEY, isChecked);
                editor.apply();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 0 default is never reached because the key's presence is checked first. The swatch
        // of the saved colour is marked, since generated view ids can change between builds.
        // Without a saved colour, the defaultColor resource is applied and color1 is marked.
        if (mSettings.contains(APP_PREFERENCES_COLOR)) {
            colorPreview.setBackgroundColor(mSettings.getInt(APP_PREFERENCES_COLOR, 0));
            seekBar.setSelectorColor(mSettings.getInt(APP_PREFERENCES_COLOR, 0));
            seekBar.setTickColor(mSettings.getInt(APP_PREFERENCES_COLOR, 0));
            seekBar.setConnectingLineColor(mSettings.getInt(APP_PREFERENCES_COLOR, 0));
            seekBar.setPinColor(mSettings.getInt(APP_PREFERENCES_COLOR, 0));
            home.setButtonColor(mSettings.getInt(APP_PREFERENCES_COLOR, 0));
            for (CircularButton button : buttons) {
                if (button.getButtonColor() == mSettings.getInt(APP_PREFERENCES_COLOR, 0)) {
                    button.setImageResource(R.drawable.ic_done_white_36dp);
                }
            }
        } else {
            colorPreview.setBackgroundResource(R.color.defaultColor);
            home.setButtonColor(getActivity().getResources().getColor(R.color.defaultColor));
            seekBar.setSelectorColor(getActivity().getResources().getColor(R.color.defaultColor));
            seekBar.setTickColor(getActivity().getResources().getColor(R.color.defaultColor));
            seekBar.setConnectingLineColor(getActivity().getResources().getColor(R.color.defaultColor));
            seekBar.setPinColor(getActivity().getResources().getColor(R.color.defaultColor));
            CircularButton button = (CircularButton) view.findViewById(R.id.color1);
            button.setImageResource(R.drawable.ic_done_white_36dp);
        }

    }

    @Override
    public void onClick(View v) {
        // All marks are cleared first, so after a tap only the tapped swatch shows the check mark.
        for (CircularButton button : buttons) {
            button.setImageResource(0);
        }
        // The listener is attached to the swatches in onCreateView, so v is one of them.
        CircularButton button = (CircularButton) v;
        button.setImageResource(R.drawable.ic_done_white_36dp);
        colorPreview.setBackgroundColor(button.getButtonColor());
        seekBar.setSelectorColor(button.getButtonColor());
        seekBar.setTickColor(button.getButtonColor());
        seekBar.setConnectingLineColor(button.getButtonColor());
        seekBar.setPinColor(button.getButtonColor());
        home.setButtonColor(button.getButtonColor());
        SharedPreferences.Editor editor = mSettings.edit();
        // The colour alone lets onResume restore both the tint and the check mark.
        editor.putInt(APP_PREFERENCES_COLOR, button.getButtonColor());
        editor.apply();
    }

    /**
     * Builds a fresh list on each call, so swatches from an earlier view are dropped.
     */
    private void initButton(View view) {
        buttons = new ArrayList<>();
        buttons.add((CircularButton) view.findViewById(R.id.color1));
        buttons.add((CircularButton) view.findViewById(R.id.color2));
        buttons.add((CircularButton) view.findViewById(R.id.color3));
        buttons.add((CircularButton) view.findViewById(R.id.color4));
        buttons.add((CircularButton) view.findViewById(R.id.color5));
        buttons.add((CircularButton) view.findViewById(R.id.color6));
        buttons.add((CircularButton) view.findViewById(R.id.color7));
        buttons.add((CircularButton) view.findViewById(R.id.color8));
        buttons.add((CircularButton) view.findViewById(R.id.color9));
        buttons.add((CircularButton) view.findViewById(R.id.color10));
        buttons.add((CircularButton) view.findViewById(R.id.color11));
        buttons.add((CircularButton) view.findViewById(R.id.color12));
        buttons.add((CircularButton) view.findViewById(R.id.color13));
        buttons.add((CircularButton) view.findViewById(R.id.color14));
        buttons.add((CircularButton) view.findViewById(R.id.color15));
    }

    /**
     * Applies the given font to the preview key labels and swaps the preview delete icon:
     * delete_ib when check is true, delete_ic otherwise. It reads the view field, so it only works
     * once onCreateView has set it.
     */
    private void typeText(Typeface myFont, boolean check) {
        if (check) {
            ((ImageView) view.findViewById(R.id.previDelete)).setImageResource(R.drawable.delete_ib);
        } else {
            ((ImageView) view.findViewById(R.id.previDelete)).setImageResource(R.drawable.delete_ic);
        }
        ((TextView) view.findViewById(R.id.previScob)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previScob2)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previMul)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previSub)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previDev)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previSev)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previEgi)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previNin)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previFou)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previFiv)).setTypeface(myFont);
        ((TextView) view.findViewById(R.id.previSix)).setTypeface(myFont);
    }
}
