/*
 * Lists a fixed number of ranking images that Glide loads into each item's ImageView. Each URL
 * joins the image host, the collection folder, RankingActivity's static categoryPrefix, the title
 * and a file number that starts at 1.
 */
package wallpaper.core.common.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldator.wallpaper.RankingActivity;
import com.wallpaper.gallery.main.R;

/** The ranking's images, one page each: the same URLs RankingActivity downloads. */
public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int COUNT = 10;
    public Activity activity;
    public String title;

    public RankingAdapter(Activity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be an ImageView, because onBindViewHolder casts itemView
        // directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_ranking, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // categoryPrefix is read at bind time, so a later change to it affects only rows bound
        // afterwards. Position 0 loads 1.jpg and position 9 loads 10.jpg.
        Glide.with(activity).load("https://images.wallpaper.example/" + "壁纸大全精选/" + RankingActivity.categoryPrefix + title + "/" + (position + 1) + ".jpg")
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }
}
