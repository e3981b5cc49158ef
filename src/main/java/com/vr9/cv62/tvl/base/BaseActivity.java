/*
 * Base activity for the app's screens: onCreate sets getLayout() as content, binds ButterKnife
 * fields, calls initView and then posts initAnylayerShow. It also offers a static double-click
 * guard, a status-bar spacer helper and MessageBus helpers, where a listener registered through
 * createEventBus is unregistered in onDestroy.
 */
package com.vr9.cv62.tvl.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import lib.app.main.util.MessageEvent;
import lib.bus.event.core.MessageBus;
import me.imid.swipebacklayout.lib.SwipeBackLayout;

/**
 * Base of this app's screens: sets getLayout() as content, binds the ButterKnife fields, then calls
 * initView; initAnylayerShow runs once the screen is up.
 */
public abstract class BaseActivity extends BFYBaseActivity {

    /**
     * Static, so the fast-click check spans every screen, not just one.
     */
    public static long lastClickTime;
    public SwipeBackLayout swipeBackLayout = new SwipeBackLayout();
    /**
     * Held so onDestroy can unregister the same listener object.
     */
    public MessageBus.Listener eventListener;

    public abstract int getLayout();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        // After setContentView so the views exist, and before initView so its fields are filled.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        // Posted to the decor view, so it runs after onCreate returns instead of during it.
        getWindow().getDecorView().post(this::initAnylayerShow);
    }

    public void initAnylayerShow() {
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    /** Gives the status-bar spacer the status bar's height. */
    public void setStatusHeight(View view) {
        // Looks up the platform's status_bar_height dimension by name; if it is not found the
        // spacer gets height 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /** True for a click within 500 ms of the last one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: clicks at 1000 ms and 1400 ms make the second fast. The time is stored even for
        // a fast click, so clicks kept under 500 ms apart all count as fast.
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public void createEventBus(OnEventBusListener listener) {
        // Only this one field is kept, so onDestroy unregisters just the listener from the latest
        // call.
        eventListener = listener::onMessageEvent;
        MessageBus.getInstance().register(eventListener);
    }

    public void postEventBus(int type, Object data) {
        // Wraps the type and data in a MessageEvent and posts it to the shared bus.
        MessageBus.getInstance().post(new MessageEvent(type, data));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().unregister(eventListener);
    }

    public interface OnEventBusListener {
        void onMessageEvent(MessageEvent event);
    }
}
