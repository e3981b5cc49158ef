/*
 * Shows category names as selectable tabs, highlighting the tab at selectedIndex. A tap stores the
 * tapped position, redraws every tab so the old highlight clears, then reports the chosen name to
 * the listener.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.ArrayList;

public class SortTabAdapter extends RecyclerView.Adapter<SortTabAdapter.SortViewHolder> {
	public Context context;
	public ArrayList<String> sortNames;
	/**
	 * An index into sortNames; a value outside the list, such as 5 with three names, leaves every
	 * tab unselected.
	 */
	public int selectedIndex = 0;

	/**
	 * Called on every tap without a null check, so setListener must run before any tab is tapped.
	 */
	public SortSelectListener listener;

	public SortTabAdapter(Context context, ArrayList<String> sortNameList, int selectedIndex) {
		this.context = context;
		this.sortNames = sortNameList;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getItemCount() {
		return sortNames.size();
	}

	@Override
	public SortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_big_sort, parent, false);
		return new SortViewHolder(view);
	}

	public void setListener(SortSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(SortViewHolder holder, @SuppressLint("RecyclerView") int position) {
		String sortName = sortNames.get(position);
		holder.label.setText(sortName);

		// 设置选中样式
		if (position == selectedIndex) {
			holder.label.setBackgroundResource(R.drawable.bg_92f96b_1);
			holder.label.setTextSize(16);
			holder.label.setTypeface(null, Typeface.BOLD);
			holder.label.setTextColor(Color.parseColor("#14FFF8"));
		} else {
			holder.label.setBackgroundResource(R.drawable.bg_c5c5c5_1);
			holder.label.setTextSize(14);
			holder.label.setTypeface(null, Typeface.NORMAL);
			holder.label.setTextColor(Color.parseColor("#FFFFFF"));  // 未选中文字白色
		}

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// position was captured at bind time; it stays correct as long as every list
				// change is followed by a notify that rebinds.
				selectedIndex = position;
				// Rebinds every tab because the previously selected row must also be redrawn.
				notifyDataSetChanged();
				// Reads the name back by the new index, so the listener gets the tapped tab's
				// text.
				listener.onSortSelected(sortNames.get(selectedIndex));
			}
		});
	}

	public class SortViewHolder extends RecyclerView.ViewHolder {
		public TextView label;
		public SortViewHolder(View itemView) {
			super(itemView);
			label = itemView.findViewById(R.id.tv_big_sort);
		}
	}

	public interface SortSelectListener {
		void onSortSelected(String sortName);
	}
}
