package f.e.a.a.a;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Stand-in for the list-adapter library's multi-type adapter (not on Maven Central): one layout per
 * item type, registered with a(type, layout); a(holder, item) binds a row.
 */
public abstract class e_2<T extends f.e.a.a.a.h.a, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    public List<T> data;
    public SparseIntArray layouts = new SparseIntArray();
    public Context context;

    public e_2(List<T> data) {
        this.data = data;
    }

    public void a(int viewType, int layoutResId) {
        layouts.put(viewType, layoutResId);
    }

    public abstract void a(@NonNull VH holder, T item);

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).a();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return (VH) new BaseViewHolder(LayoutInflater.from(context).inflate(layouts.get(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        a(holder, data.get(position));
    }
}
