/*
 * register and unregister lock the bus, and post queues a Runnable on the main looper. Because of
 * this, events arrive asynchronously and in posting order, and never inside the post call itself.
 */
package lib.bus.event.core;

import android.os.Handler;
import android.os.Looper;

import lib.app.main.util.MessageEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one event bus: delivers each posted MessageEvent to every registered listener on the
 * main thread.
 */
public class MessageBus {

    public static final MessageBus instance = new MessageBus();
    public final List<Listener> listeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static MessageBus getInstance() {
        return instance;
    }

    public synchronized void register(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void unregister(Listener listener) {
        // remove matches by equals and drops only the first matching entry.
        listeners.remove(listener);
    }

    public void post(MessageEvent event) {
        handler.post(() -> {
            List<Listener> targets;
            synchronized (this) {
                // The list is copied under the lock and iterated outside it, so a listener can
                // register or unregister during delivery without a
                // ConcurrentModificationException. Such changes take effect from the next event.
                targets = new ArrayList<>(listeners);
            }
            for (Listener listener : targets) {
                listener.onMessageEvent(event);
            }
        });
    }

    public interface Listener {
        void onMessageEvent(MessageEvent event);
    }
}
