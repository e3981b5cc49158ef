/*
 * Base fragment that inflates the subclass's layout, binds the ButterKnife fields and then calls
 * initView, so initView can use the bound views. It keeps the MessageBus listeners registered
 * through it and unregisters them all when the view is destroyed. It also offers a click debounce
 * shared across fragments.
 */
package lib.app.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import lib.bus.event.core.MessageBus;

import java.util.ArrayList;
import java.util.List;

/** Base of the fragments: inflates getLayoutId(), binds the ButterKnife fields, then calls initView. */
public abstract class BaseFragment extends Fragment {

    /**
     * Because this field is static, one window is shared by every fragment; a click in one
     * fragment makes a click in another within 500 ms count as fast.
     */
    public static long lastClickTime;
    public final List<MessageBus.Listener> messageListeners = new ArrayList<>();

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initView(savedInstanceState);
    }

    public void setClickListeners(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            // requireView throws before the view exists or after it is destroyed, and an id that
            // is not in the layout makes findViewById return null.
            requireView().findViewById(id).setOnClickListener(listener);
        }
    }

    /** Listens on the app's bus until the view is destroyed; event 0: the VIP state changed. */
    public void setOnMessageListener(MessageBus.Listener listener) {
        // The listener is kept here so that onDestroyView can unregister it; registering the same
        // listener twice adds it twice to both lists.
        messageListeners.add(listener);
        MessageBus.getInstance().register(listener);
    }

    @Override
    public void onDestroyView() {
        // Without this loop the bus would keep calling listeners that refer to views that are
        // already destroyed.
        for (MessageBus.Listener listener : messageListeners) MessageBus.getInstance().unregister(listener);
        messageListeners.clear();
        super.onDestroyView();
    }

    /** True for a click within 500 ms of the last one. */
    public static boolean isFastClick() {
        // Clicks at 1000 ms and then 1400 ms give true for the second click, and a later click at
        // 2000 ms gives false. Every call updates lastClickTime, so a steady stream of clicks
        // under 500 ms apart keeps returning true.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
