package github.hellocsl.layoutmanager.gallery;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for hellocsl's GalleryLayoutManager: a horizontal LinearLayoutManager whose items snap to
 * the centre, pass through the transformer while they scroll, and report the centred item when it
 * changes.
 */
public class GalleryLayoutManager extends LinearLayoutManager {

    public interface ItemTransformer {
        /** fraction: the item's distance from the centre in item widths, -1..1. */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View recyclerView, View item, int position);
    }

    public final LinearSnapHelper snapHelper = new LinearSnapHelper();
    public ItemTransformer transformer;
    public OnItemSelectedListener listener;
    public int selectedPosition;

    public GalleryLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    public void setItemTransformer(ItemTransformer transformer) {
        this.transformer = transformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void attach(RecyclerView recyclerView, int position) {
        selectedPosition = position;
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                transform();
            }

            @Override
            public void onScrollStateChanged(RecyclerView rv, int state) {
                View centred = snapHelper.findSnapView(GalleryLayoutManager.this);
                if (state != RecyclerView.SCROLL_STATE_IDLE || centred == null || getPosition(centred) == selectedPosition) return;
                selectedPosition = getPosition(centred);
                if (listener != null) listener.onItemSelected(rv, centred, selectedPosition);
            }
        });
        scrollToPosition(position);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transform();
    }

    public void transform() {
        for (int i = 0; transformer != null && i < getChildCount(); i++) {
            View item = getChildAt(i);
            float offset = (getDecoratedLeft(item) + getDecoratedRight(item) - getWidth()) / 2f / Math.max(1, item.getWidth());
            transformer.transformItem(this, item, Math.max(-1f, Math.min(1f, offset)));
        }
    }
}
