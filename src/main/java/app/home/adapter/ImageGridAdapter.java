/*
 * Shows a list of image URLs, one cell per URL, each loaded with Glide and scaled to fit inside
 * its view. A Glide listener drives each cell's progress bar and con_nowl view: both end hidden on
 * success, while con_nowl is shown on failure. setImageUrls swaps the whole list and redraws every
 * cell.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.GridImageViewHolder> {

    /**
     * Used both to inflate cells and as the scope of each Glide request.
     */
    public Context context;
    /**
     * Must be non-null, because getItemCount reads its size directly.
     */
    public List<String> imageUrls;

    public ImageGridAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    // 更新图片 URL 的方法
    public void setImageUrls(List<String> newImageUrls) {
        // The list is kept by reference, so later changes to the caller's list need another notify
        // before they show.
        this.imageUrls = newImageUrls;
        notifyDataSetChanged();  // 数据集发生变化，通知 RecyclerView 刷新
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public GridImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the view itself; item_image2 must
        // contain the image, progressBar and con_nowl ids.
        View view = LayoutInflater.from(context).inflate(R.layout.item_image2, parent, false);
        return new GridImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GridImageViewHolder holder, int position) {
        // 创建请求
        RequestBuilder requestBuilder = Glide.with(context).load(imageUrls.get(position)).apply(new RequestOptions().fitCenter());
        requestBuilder.addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The load-failed callback shows con_nowl and the Drawable overload hides it; the
                // progress bar is hidden in both.
                holder.progressBar.setVisibility(View.GONE);
                holder.container.setVisibility(View.VISIBLE);
                // Returning false lets Glide go on to notify the target, so it can still apply any
                // error drawable.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.progressBar.setVisibility(View.GONE);
                holder.container.setVisibility(View.GONE);
                return false;
            }
        });
        // Glide clears any earlier request on the same ImageView before starting this one, so a
        // recycled cell ends with its current URL.
        requestBuilder.into(holder.image);
    }

    public class GridImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public ProgressBar progressBar;
        public ConstraintLayout container;

        /**
         * Looks up the three views once per inflated cell; the image id comes from the banner
         * library's R class.
         */
        public GridImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(com.ms.banner.R.id.image);
            progressBar = itemView.findViewById(R.id.progressBar);
            container = itemView.findViewById(R.id.con_nowl);
        }
    }
}
