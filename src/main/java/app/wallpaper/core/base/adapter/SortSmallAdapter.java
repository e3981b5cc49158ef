/*
 * Adapter for the sub-category name strip. selectedIndex decides which row is drawn as selected. A
 * tap moves selectedIndex to the tapped row, redraws every row, and passes the tapped name to the
 * listener if one is set.
 */
package app.wallpaper.core.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.ArrayList;

/** The sub-category strip; the tapped name is selected and handed to the listener. */
public class SortSmallAdapter extends RecyclerView.Adapter<SortSmallAdapter.ViewHolder> {

    public Context context;
    public ArrayList<String> names;
    /**
     * The first name starts out selected; the adapter does not check it against the list size.
     */
    public int selectedIndex = 0;
    public SubSortSelectListener listener;

    public SortSmallAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    public void setListener(SubSortSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_small_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.label.setText(names.get(position));
        // The selected row gets bg_92f96b_1 with black text, and every other row gets bg_c5c5c5_1
        // with white text.
        holder.label.setBackgroundResource(position == selectedIndex ? R.drawable.bg_92f96b_1 : R.drawable.bg_c5c5c5_1);
        holder.label.setTextColor(position == selectedIndex ? Color.BLACK : Color.WHITE);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's current position rather than the bound position, which can be out
            // of date after the list changes.
            selectedIndex = holder.getAdapterPosition();
            // A full refresh is needed so that the previously selected row is rebound with the
            // unselected colours.
            notifyDataSetChanged();
            // The listener is optional; without one, a tap only moves the highlight.
            if (listener != null) listener.onSubSortSelected(names.get(selectedIndex));
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_small_sort);
        }
    }

    public interface SubSortSelectListener {
        void onSubSortSelected(String subSortName);
    }
}
