package l.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the dialog layer library (l.a.a, AnyLayer-like): shows a layout over the activity in a
 * plain android Dialog that fills the screen with the given background colour.
 */
public class d_2 {

    public Dialog dialog;
    public f_2.n binder;

    public static d_2 a(Activity activity) {
        d_2 layer = new d_2();
        layer.dialog = new Dialog(activity);
        return layer;
    }

    public d_2 b(int layoutRes) {
        dialog.setContentView(layoutRes);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public d_2 a(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public d_2 a(boolean cancelableOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        return this;
    }

    public d_2 a(int backgroundColor) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return this;
    }

    public d_2 a(f_2.n binder) {
        this.binder = binder;
        return this;
    }

    public View c(int viewId) {
        return dialog.findViewById(viewId);
    }

    public d_2 a(int viewId, f_2.OnClickListener listener) {
        c(viewId).setOnClickListener(v -> listener.a(this, v));
        return this;
    }

    public void c() {
        dialog.show();
        if (binder != null) binder.a(this);
    }

    public void a() {
        dialog.dismiss();
    }
}
