/*
 * Draws ruled lines behind the editable text, one pixel below the first line's baseline and then
 * every line height down to the canvas bottom, before the base class paints the text over them.
 */
package com.apps.rct.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LineNote extends AppCompatEditText {

    private Rect mRect;
    private Paint mPaint;

    public LineNote(Context context, AttributeSet attrs) {
        super(context,attrs);

        mRect = new Rect();
        mPaint = new Paint();
        mPaint.setStyle (Paint.Style.STROKE);
        mPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int height = canvas.getHeight();
        int line_height = getLineHeight();


        // draw a ruled line under every text line down to the bottom of the canvas
        int baseline = getLineBounds(0, mRect) + 1;

        for (; baseline < height; baseline+=line_height)
        {
            canvas.drawLine(mRect.left, baseline, mRect.right, baseline, mPaint);
        }
        super.onDraw(canvas);
    }
}
