package app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;

import f.c.a.b;
import f.c.a.h_2;
import f.c.a.m.a;
import f.c.a.m.o.q;
import f.c.a.q.e_2;
import f.c.a.q.f_2;

import java.util.List;

/**
 * Loads images the same way as ImageListAdapter, but with plain ImageViews, the item_image2 layout
 * and no click handling.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.GridImageViewHolder> {

    public Context context;
    public List<String> imageUrls;

    public ImageGridAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    // 更新图片 URL 的方法
    public void setImageUrls(List<String> newImageUrls) {
        // Replaces the whole list, so every visible row is rebound.
        this.imageUrls = newImageUrls;
        notifyDataSetChanged();  // 数据集发生变化，通知 RecyclerView 刷新
    }

    @Override
    public int getItemCount() {
        // A null list throws here.
        return imageUrls.size();
    }

    @NonNull
    @Override
    public GridImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_image2, parent, false);
        return new GridImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridImageViewHolder holder, int position) {
        // 创建请求
        h_2 requestBuilder = b.d(context).a(imageUrls.get(position)).a(new f_2().b());
        requestBuilder.a(new e_2<Drawable>() {
            @Override
            public boolean a(@Nullable q e, Object model, f.c.a.q.j.h_2<Drawable> target, boolean isFirstResource) {
                // The overload taking q shows con_nowl and the Drawable overload hides it; the
                // progress bar is hidden in both.
                holder.progressBar.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                return false;
            }

            @Override
            public boolean a(Drawable resource, Object model, f.c.a.q.j.h_2<Drawable> target, a dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.container.setVisibility(View.GONE);
                return false;
            }
        });
        requestBuilder.a(holder.image);
    }

    public class GridImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ProgressBar progressBar;
        public ConstraintLayout container;

        public GridImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.ms.banner.R.id.image);
            progressBar = itemView.findViewById(R.id.progressBar);
            container = itemView.findViewById(R.id.con_nowl);
        }
    }
}
