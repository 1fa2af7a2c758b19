/*
 * Draws ruler ticks down the left edge at physical size, using the screen's vertical dpi. The unit
 * type chosen by setUnitType decides the tick spacing and is redrawn at once.
 */
package com.sellano.gongjub.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ruler along the view's left edge at true size, from the screen's density: centimetres with
 * millimetre ticks for unit type 0, inches with sixteenth ticks for unit type 1.
 */
public class RulerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitType;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        // The line width is one density-independent pixel, and the label size is 14 in scaled
        // pixels so it follows the user's font size.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ydpi = getResources().getDisplayMetrics().ydpi;
        // Ticks per unit: 10 millimetres a centimetre, 16 sixteenths an inch.
        int ticksPerUnit = unitType == 0 ? 10 : 16;
        // Distance between ticks in pixels. At 400 ydpi a centimetre is 400 / 2.54 ≈ 157.5 px, so
        // one millimetre is about 15.75 px; an inch tick is 400 / 16 = 25 px.
        float step = (unitType == 0 ? ydpi / 2.54f : ydpi) / ticksPerUnit;
        float longTick = getWidth() / 3f;
        // Draws ticks from y 0 down to the view's height, including a tick exactly on the bottom
        // edge.
        for (int i = 0; i * step <= getHeight(); i++) {
            float y = i * step;
            float length;
            // Whole units get the longest tick and a label. For centimetres tick 20 is labelled 2;
            // for inches tick 32 is labelled 2.
            if (i % ticksPerUnit == 0) {
                length = longTick;
                canvas.drawText(String.valueOf(i / ticksPerUnit), longTick + 8, y + paint.getTextSize() / 2, paint);
            } else if (i % (ticksPerUnit / 2) == 0) {
                length = longTick * 0.7f;
            } else {
                length = longTick * 0.4f;
            }
            canvas.drawLine(0, y, length, y, paint);
        }
    }
}
