package f.e.a.a.a.h;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** Stand-in under the obfuscated name of the list-adapter library's multi-type item: a() is the view type. */
public interface a extends MultiItemEntity {
    int a();

    @Override
    default int getItemType() {
        return a();
    }
}
