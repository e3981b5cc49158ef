/*
 * Lets the user choose a border thickness on a RangeSeekBar and broadcasts each change. initView
 * sets up the bar with five step drawables and a whole-number indicator, then listens for range
 * changes. When the left value, truncated to an int, differs from the stored thickness, the
 * fragment stores it and sends a broadcast whose BORDER_RATIO extra is twice that value.
 * applyThickness works the other way: it halves an incoming ratio to position the bar.
 */
package com.raldator.wallpaper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.raldator.wallpaper.widget.range.RangeSeekBar;
import com.tgry.j7yr.rqtko.R;

import lib.app.main.base.BaseFragment;
import lib.app.main.widget.range.OnRangeChangedListener;

import java.util.ArrayList;
import java.util.List;

public class BorderThicknessFragment extends BaseFragment {

    @BindView(R.id.seekBar)
    public RangeSeekBar seekBar;
    public Activity activity;
    public List<Integer> stepDrawables;
    public int thickness = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_border_thickness;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        activity = getActivity();
        seekBar.setIndicatorTextDecimalFormat("0");
        stepDrawables = new ArrayList<>();
        stepDrawables.add(R.drawable.shape_progress_one);
        stepDrawables.add(R.drawable.shape_progress_one);
        stepDrawables.add(R.drawable.shape_progress_one);
        stepDrawables.add(R.drawable.shape_progress_one);
        stepDrawables.add(R.drawable.shape_progress_one);
        seekBar.setStepsDrawable(stepDrawables);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isMin) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isMin) {
            }

            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // The cast truncates toward zero, so 2.9 becomes 2; only the left value matters
                // and rightValue is ignored.
                int value = (int) leftValue;
                // Skips values that did not change, so moving the thumb from 2.1 to 2.8 sends one
                // broadcast, not two.
                if (thickness != value) {
                    thickness = value;
                    Intent intent = new Intent();
                    // The broadcast ratio is the bar value doubled: thickness 3 is sent as 6.
                    intent.putExtra("BORDER_RATIO", thickness * 2);
                    intent.setAction("graphic_screenshot_cut_border_thickness");
                    getActivity().sendBroadcast(intent);
                }
            }
        });
    }

    public void applyThickness(int v) {
        // The seek bar works in halves of the border ratio
        if (v > 0) {
            // Integer division drops an odd remainder, so ratio 7 sets the bar to 3, which would
            // be reported back as 6. Ratios of zero or below leave the bar alone. Because
            // thickness is updated before setProgress, any range callback that follows sees an
            // equal value and sends no broadcast.
            thickness = v / 2;
            seekBar.setProgress(thickness);
        }
    }
}
