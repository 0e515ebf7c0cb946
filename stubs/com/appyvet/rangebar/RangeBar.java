// Small working replacement for the range bar library's RangeBar (not served), built on the
// platform SeekBar: one pin on ticks 10 apart from 0 to 100, only the members the app calls.
package com.appyvet.rangebar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class RangeBar extends SeekBar {

    private static final int TICK_INTERVAL = 10;
    private static final int TICK_END = 100;

    private OnRangeBarChangeListener listener;

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ticks are fixed at 10 apart up to 100 here, and the layout's tick attributes are
        // ignored, unlike the library, which reads them from the layout.
        setMax(TICK_END / TICK_INTERVAL);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    String value = String.valueOf(progress * TICK_INTERVAL);
                    listener.onRangeChangeListener(RangeBar.this, 0, progress, "0", value);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setSeekPinByValue(float value) {
        setProgress(Math.round(value / TICK_INTERVAL));
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectorColor(int color) {
        setThumbTintList(ColorStateList.valueOf(color));
    }

    /**
     * This tints the same thumb as setSelectorColor, whereas the library colours its pin and
     * selector separately.
     */
    public void setPinColor(int color) {
        setThumbTintList(ColorStateList.valueOf(color));
    }

    public void setConnectingLineColor(int color) {
        setProgressTintList(ColorStateList.valueOf(color));
    }

    public void setTickColor(int color) {
        setProgressBackgroundTintList(ColorStateList.valueOf(color));
    }

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }
}
