/*
 * Abstract base for the app tests: subclasses inherit a set-up that reloads the settings
 * parameters and a tear-down that closes the database and clears static flags, singletons and bus
 * listeners. Static helpers advance the main looper, lay out a RecyclerView to reach a row, and
 * take the next started intent.
 */
package com.vr9.cv62.tvl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.vr9.cv62.tvl.application.App;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;
import com.vr9.cv62.tvl.room.AppDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.userinfo.UserInfoRepository;
import lib.bus.event.core.MessageBus;

/** Shared set-up of the app tests: the settings file's values, and a fresh state after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void loadSettings() {
        // Nulling params makes params() load the values again, undoing a test's changes to the
        // shared map.
        BFYConfig.params = null;
        BFYConfig.params();
    }

    @After
    public void resetState() throws Exception {
        // the splash's insert may still run: close the database only after it
        UserInfoRepository.executor.submit(() -> {}).get();
        // Closed and nulled so the next test opens a new database.
        if (AppDatabase.instance != null) AppDatabase.instance.close();
        AppDatabase.instance = null;
        App.launchType = 0;
        App.hasNewVersion = false;
        NotifyContentDataBean.instance = null;
        MessageBus.getInstance().listeners.clear();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static View row(RecyclerView list, int position) {
        // Unspecified measure specs and a 1080 by 4000 layout bind the rows that fit; a position
        // outside that area has no holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Intent next(Activity activity) {
        // Returns null when nothing was started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }
}
