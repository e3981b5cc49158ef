/*
 * Adapter that shows one style icon per GridStyleBean by setting the bean's iconRes drawable on
 * the row. The row layout item_strip must have an ImageView as its root view, because
 * onBindViewHolder casts itemView to ImageView.
 */
package com.raldator.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.wallpaper.bean.GridStyleBean;
import com.tgry.j7yr.rqtko.R;

import java.util.List;

/** The style strip: one icon per entry. */
public class GridStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<GridStyleBean> list;

    public GridStyleAdapter(Context context, List<GridStyleBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
        // holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_strip, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(list.get(position).iconRes);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
