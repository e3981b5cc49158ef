/*
 * Keeps the configured notification texts in the shared NotifyContentDataBean instance and posts
 * them one at a time. parseContent replaces that instance with a newly parsed bean, so it must run
 * before sendNotify has anything to send. sendNotify picks the next entry in turn, makes sure the
 * channel exists, and posts a notification whose tap opens the splash screen with that entry's url
 * and title.
 */
package app.main.core.common.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vr9.cv62.tvl.SplashActivity;
import com.vr9.cv62.tvl.bean.NotifyContentDataBean;

import java.util.List;

/** Local notifications: each one opens the splash with its url and title. */
public class NotifyUtil {

    /**
     * Channel id used both when creating the channel and when building each notification.
     */
    public static final String CHANNEL = "local_notify";

    /** json: [{"title": .., "content": .., "url": ..}, ..] */
    public static void parseContent(String json) {
        NotifyContentDataBean bean = new NotifyContentDataBean();
        // Gson returns null for a JSON null, and sendNotify treats null contents as nothing to
        // send.
        bean.contents = new Gson().fromJson(json, new TypeToken<List<NotifyContentDataBean.Content>>() {
        }.getType());
        NotifyContentDataBean.instance = bean;
    }

    /** Posts the next configured notification, in turn; nothing without any. */
    public static void sendNotify(Context context) {
        NotifyContentDataBean bean = NotifyContentDataBean.getInstance();
        if (bean == null || bean.contents == null || bean.contents.isEmpty()) return;
        // Post-increment with a modulo cycles through the entries. With 3 entries and next at 4,
        // entry 1 is posted and next becomes 5.
        NotifyContentDataBean.Content content = bean.contents.get(bean.next++ % bean.contents.size());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on; creating a channel again with the same id
            // does not create a duplicate.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, "通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK starts
        // the splash screen in a fresh task.
        Intent intent = new Intent(context, SplashActivity.class)
                .putExtra("url", content.url).putExtra("title", content.title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The request code follows next, so each send gets its own PendingIntent and its own url
        // and title extras.
        PendingIntent pending = PendingIntent.getActivity(context, bean.next, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The fixed notification id 1 means each post replaces the previous notification instead
        // of adding another one.
        NotificationManagerCompat.from(context).notify(1, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(content.title)
                .setContentText(content.content)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build());
    }
}
