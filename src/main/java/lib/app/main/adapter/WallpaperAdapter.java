/*
 * Shows a fixed number of remote wallpapers that Glide loads into each item's ImageView. The
 * constructor builds the folder once, and getUrl appends first plus the position as a numbered
 * .jpg file.
 */
package lib.app.main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raldator.wallpaper.base.BaseActivity;
import com.tgry.j7yr.rqtko.R;

/** The wallpapers of one folder (addr, then title when given), numbered from first. */
public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int COUNT = 10;
    public final BaseActivity activity;
    public final String folder;
    public final int first;

    public WallpaperAdapter(BaseActivity activity, String title, String addr, int first) {
        this.activity = activity;
        // addr must end with a slash, and a non-empty title gets one appended. With addr "合集/",
        // title "美女·高清大图" and first 1, getUrl(0) ends in 合集/美女·高清大图/1.jpg.
        this.folder = "https://storage.example/壁纸大全精选/" + addr + (title.isEmpty() ? "" : title + "/");
        this.first = first;
    }

    public String getUrl(int position) {
        return folder + (first + position) + ".jpg";
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout's root must be an ImageView, because onBindViewHolder casts itemView
        // directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_wallpaper, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Glide.with(activity).load(getUrl(position)).centerCrop().into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        // The list always shows COUNT items, whatever files the folder actually holds.
        return COUNT;
    }
}
