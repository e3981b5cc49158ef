/*
 * Shows a layout in a full-screen Dialog set up by chained calls; call contentView before onClick,
 * which looks views up in it, and the binder runs after show.
 */
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for goweii's AnyLayer dialog layer (not on Maven Central): shows a layout over the activity
 * in a plain android Dialog that fills the screen with the given background colour.
 */
public class AnyLayer {

    public Dialog dialog;
    public LayerManager.IDataBinder dataBinder;

    public static AnyLayer with(Activity activity) {
        AnyLayer layer = new AnyLayer();
        layer.dialog = new Dialog(activity);
        return layer;
    }

    public AnyLayer contentView(int layoutRes) {
        dialog.setContentView(layoutRes);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public AnyLayer backgroundDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AnyLayer backgroundColorInt(int backgroundColor) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder dataBinder) {
        this.dataBinder = dataBinder;
        return this;
    }

    public View getView(int viewId) {
        return dialog.findViewById(viewId);
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        getView(viewId).setOnClickListener(v -> listener.onClick(this, v));
        return this;
    }

    public void show() {
        dialog.show();
        if (dataBinder != null) dataBinder.bind(this);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
