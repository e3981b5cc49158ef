package l.a.a;

import android.view.View;

/** Stand-in for the dialog layer library's (l.a.a, AnyLayer-like) listener types. */
public class f_2 {

    /** Binds data once the layer shows. */
    public interface n {
        void a(d_2 dialog);
    }

    public interface OnClickListener {
        void a(d_2 layer, View v);
    }
}
