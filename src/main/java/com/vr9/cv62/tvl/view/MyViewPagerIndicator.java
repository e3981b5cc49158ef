/*
 * Draws one equal-width segment per page across the view and highlights the segment of the
 * ViewPager2's selected page. bindViewPager stores the count and registers a page callback that
 * updates current and redraws, and onDraw reads both fields.
 */
package com.vr9.cv62.tvl.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** A line of one segment per page; the current page's segment is white. */
public class MyViewPagerIndicator extends View {

    public int count;
    public int current;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewPager(ViewPager2 viewPager, int count) {
        this.count = count;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The modulo keeps current in 0..count-1 when the pager has more positions than
                // count; for example, position 7 with count 5 selects segment 2. The count-0 check
                // avoids an integer division by zero.
                current = count == 0 ? 0 : position % count;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) return;
        float width = getWidth() / (float) count;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x66FFFFFF);
            // Each segment is inset 2 px on both sides; with width 300 and count 3, the first
            // segment spans 2 to 98.
            canvas.drawRect(i * width + 2, 0, (i + 1) * width - 2, getHeight(), paint);
        }
    }
}
