/*
 * Shows a list of image URLs in rounded image views and reports a tap with the tapped URL. Each
 * bind starts a Glide load that first fetches a thumbnail at one tenth of full size. Its listener
 * hides the progress bar in either outcome and shows the con_nowl view only on failure.
 * setImageUrls replaces the list and redraws every row.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.view.round.RoundImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.RoundImageViewHolder> {

    public Context context;
    public List<String> imageUrls;
    /**
     * Called on every tap without a null check, so the constructor must be given a non-null
     * listener.
     */
    public ImageClickListener clickListener;

    public ImageListAdapter(Context context, List<String> imageUrls, ImageClickListener clickListener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.clickListener = clickListener;
    }

    // 更新图片 URL 的方法
    public void setImageUrls(List<String> newImageUrls) {
        // Stores the caller's list itself, not a copy, then rebinds all rows at once.
        this.imageUrls = newImageUrls;
        notifyDataSetChanged();  // 数据集发生变化，通知 RecyclerView 刷新
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public RoundImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // item_image must contain the image, progressBar and con_nowl ids that
        // RoundImageViewHolder looks up.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image, parent, false);
        return new RoundImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoundImageViewHolder holder, int position) {
        // Read once here and captured by the click handler, so a tap reports the URL this row was
        // bound with.
        String imageUrl = imageUrls.get(position);

        // 创建请求并设置缩略图
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imageUrl);
        // Loads the same URL at 0.1 of the target size as a quick first image; for a 500px view
        // that is about 50px.
        requestBuilder.thumbnail(0.1f);  // 设置缩略图比例
        requestBuilder.addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException glideException, Object o, Target<Drawable> target, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                // Returning false lets Glide still deliver the failure to the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.container.setVisibility(View.GONE);
                return false;
            }
        });
        // Glide cancels any earlier load on this view first, so a recycled row does not end up
        // showing its previous URL.
        requestBuilder.into(holder.image);

        // 点击图片，触发回调
        holder.itemView.setOnClickListener(view -> clickListener.onImageClick(imageUrl));
    }

    /**
     * Static, so holders keep no reference to the adapter; the three views are looked up once when
     * the holder is created.
     */
    public static class RoundImageViewHolder extends RecyclerView.ViewHolder {

        public RoundImageView image;
        public ProgressBar progressBar;
        public ConstraintLayout container;

        public RoundImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(com.ms.banner.R.id.image);
            progressBar = itemView.findViewById(R.id.progressBar);
            container = itemView.findViewById(R.id.con_nowl);
        }
    }

    /**
     * Receives only the URL string of the tapped image.
     */
    public interface ImageClickListener {
        void onImageClick(String imageUrl);
    }
}
