/*
 * Adapts lib.app.main.base.BaseFragment under other method names. Subclasses implement initData,
 * which runs when the parent calls initView after view creation, and bindClickListeners forwards
 * to setClickListeners.
 */
package core.app.common.base;

import android.os.Bundle;
import android.view.View;

/** The other version's names for lib.app.main.base.BaseFragment: initData is initView, bindClickListeners is setClickListeners. */
public abstract class BaseFragment extends lib.app.main.base.BaseFragment {

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public void initView(Bundle savedInstanceState) {
        initData(savedInstanceState);
    }

    public void bindClickListeners(int[] ids, OnViewClickListener listener) {
        setClickListeners(ids, listener);
    }

    public interface OnViewClickListener extends View.OnClickListener {
    }
}
