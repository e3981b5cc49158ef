/*
 * Extends the platform SeekBar so a range-style listener and step marks can be used with a single
 * thumb. setStepsDrawable loads one drawable per resource id, and onDraw spaces those marks evenly
 * across the padded track before the track and thumb are drawn. The current progress, formatted
 * with indicatorFormat, is then drawn centred above the thumb. Each setter calls invalidate so the
 * next draw shows the change.
 */
package com.raldator.wallpaper.widget.range;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;

import lib.app.main.widget.range.OnRangeChangedListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** A seek bar with one thumb (the left value), a mark drawn at each step and the value shown above the thumb. */
public class RangeSeekBar extends SeekBar {

    /**
     * Pattern "0" prints progress as a whole number until setIndicatorTextDecimalFormat replaces
     * it.
     */
    public DecimalFormat indicatorFormat = new DecimalFormat("0");
    public final List<Drawable> steps = new ArrayList<>();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12 scaled by screen density, e.g. 36 px at density 3.
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndicatorTextDecimalFormat(String pattern) {
        indicatorFormat = new DecimalFormat(pattern);
        invalidate();
    }

    public void setStepsDrawable(List<Integer> drawables) {
        // Cleared first, so a second call replaces the marks instead of adding to them.
        steps.clear();
        for (int id : drawables) steps.add(ContextCompat.getDrawable(getContext(), id));
        invalidate();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // With one thumb, progress is passed as both the left and the right value.
                listener.onRangeChanged(RangeSeekBar.this, progress, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The second argument is always true here, as it is in onStopTrackingTouch below.
                listener.onStartTrackingTouch(RangeSeekBar.this, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(RangeSeekBar.this, true);
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Example: width 300 after padding and height 60 give y = 30 and r = 5, so each mark is a
        // 10 px square centred on the track.
        int width = getWidth() - getPaddingLeft() - getPaddingRight(), y = getHeight() / 2, r = getHeight() / 12;
        for (int i = 0; i < steps.size(); i++) {
            // With 4 marks and width 300 the offsets are 0, 100, 200 and 300; Math.max keeps a
            // single mark from dividing by zero and puts it at the left edge.
            int x = getPaddingLeft() + width * i / Math.max(1, steps.size() - 1);
            steps.get(i).setBounds(x - r, y - r, x + r, y + r);
            steps.get(i).draw(canvas);
        }
        // Marks are drawn before super.onDraw so the track and thumb paint over them.
        super.onDraw(canvas);
        // The thumb's bounds are relative to the point where SeekBar draws it, shifted by
        // paddingLeft minus thumbOffset, so this turns them into view coordinates.
        float thumbX = getPaddingLeft() - getThumbOffset() + getThumb().getBounds().centerX();
        // The baseline sits half a thumb height plus r above the vertical centre.
        canvas.drawText(indicatorFormat.format(getProgress()), thumbX, y - getThumb().getBounds().height() / 2f - r, paint);
    }
}
