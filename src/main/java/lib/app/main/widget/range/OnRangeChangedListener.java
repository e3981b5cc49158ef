/*
 * Receives a RangeSeekBar's touch start and stop for each thumb (isMin) and every change of its
 * left and right values.
 */
package lib.app.main.widget.range;

import com.raldator.wallpaper.widget.range.RangeSeekBar;

public interface OnRangeChangedListener {
    void onStartTrackingTouch(RangeSeekBar view, boolean isMin);

    void onStopTrackingTouch(RangeSeekBar view, boolean isMin);

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);
}
