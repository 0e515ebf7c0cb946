/*
 * Draws a filled disc centred in the view, with a radius of half the shorter side, in the paint's
 * colour, and ImageView's own image is drawn over it. The colour comes from the layout attribute
 * at construction and can be replaced at run time.
 */
package com.renlera.rcalculator.app.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.renlera.rcalculator.app.R;

/**
 * Круглая кнопка: залитый круг цвета кнопки (атрибут buttonColor в разметке), поверх него
 * картинка, например галочка выбранного цвета.
 */
public class CircularButton extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircularButton);
        // Without the attribute the default 0 is fully transparent, so no disc shows.
        paint.setColor(a.getColor(R.styleable.CircularButton_buttonColor, 0));
        a.recycle();
    }

    public void setButtonColor(int color) {
        paint.setColor(color);
        // invalidate schedules onDraw, so the new colour appears on the next frame.
        invalidate();
    }

    public int getButtonColor() {
        return paint.getColor();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
        // super.onDraw runs after the circle so the image lands on top of it instead of under it.
        super.onDraw(canvas);
    }
}
