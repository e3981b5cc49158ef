/*
 * Adapter that shows one template name per row. A tap reports the row's position, not its name, to
 * the click listener, so the caller looks up the entry in its own data. setData swaps the backing
 * list and redraws everything.
 */
package app.wallpaper.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import java.util.List;

/** A list of template names; a tap hands its position to the listener. */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {

    public Context context;
    public List<String> data;
    public OnItemClickListener listener;

    public TemplateAdapter(Context context, List<String> data) {
        this.context = context;
        // Kept by reference; data must not be null, because getItemCount calls size on it.
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<String> data) {
        this.data = data;
        // Redraws every row, since nothing tracks which entries changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.label.setText(data.get(position));
        holder.itemView.setOnClickListener(v -> {
            // Reports the holder's current position, which stays correct after rows move.
            if (listener != null) listener.onItemClick(holder.getAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_template);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
