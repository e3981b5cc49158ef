/*
 * Adapter that shows one colour swatch per BorderColorBean by setting the bean's res drawable on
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

import com.raldator.wallpaper.bean.BorderColorBean;
import com.tgry.j7yr.rqtko.R;

import java.util.List;

/** The colour strip: one swatch per entry. */
public class BorderColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<BorderColorBean> list;

    public BorderColorAdapter(Context context, List<BorderColorBean> list) {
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
        ((ImageView) holder.itemView).setImageResource(list.get(position).res);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
