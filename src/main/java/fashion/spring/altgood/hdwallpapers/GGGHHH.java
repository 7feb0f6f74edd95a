/*
 * A notification listener service whose posted and removed callbacks only hand each notification
 * to the base class and do nothing else with it.
 */
package fashion.spring.altgood.hdwallpapers;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

public class GGGHHH extends NotificationListenerService {

    @Override
    public void onNotificationPosted(final StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
    }

    @Override
    public void onNotificationRemoved(final StatusBarNotification sbn) {
        super.onNotificationRemoved(sbn);
    }
}
