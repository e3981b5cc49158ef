package f.e.a.a.a;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Stand-in under the obfuscated name of the list-adapter library's multi-type adapter: hands on to the
 * served BaseMultiItemQuickAdapter; a(type, layout) registers a layout, a(holder, item) binds a row.
 */
public abstract class e_2<T extends f.e.a.a.a.h.a, VH extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, VH> {

    public e_2(List<T> data) {
        super(data);
    }

    public void a(int viewType, int layoutResId) {
        addItemType(viewType, layoutResId);
    }

    public abstract void a(@NonNull VH holder, T item);

    @Override
    protected void convert(@NonNull VH holder, T item) {
        a(holder, item);
    }
}
