/*
 * Clips the image to a rounded rectangle the size of the view before the normal image drawing
 * runs.
 */
package com.vr9.cv62.tvl.view.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image with rounded corners. */
public class RoundImageView extends AppCompatImageView {

    public final Path path = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The 8 dp radius is converted to pixels for the screen, so at density 2 it is 16 px.
        float radius = 8 * getResources().getDisplayMetrics().density;
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
