package per.goweii.anylayer;

import android.view.View;

/** Stand-in for AnyLayer's listener types (see AnyLayer). */
public class LayerManager {

    /** Binds data once the layer shows. */
    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
