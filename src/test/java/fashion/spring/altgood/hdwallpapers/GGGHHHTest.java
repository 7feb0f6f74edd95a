/*
 * Checks that the manifest declares GGGHHH as this package's notification listener, guarded by the
 * bind permission, and that its post and remove callbacks run without throwing.
 */
package fashion.spring.altgood.hdwallpapers;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Process;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GGGHHHTest {

    @Test
    public void systemFindsListenerThatTakesNotifications() {
        // Resolving the listener action limited to this package shows which service the system
        // would bind.
        ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveService(new Intent(NotificationListenerService.SERVICE_INTERFACE)
                        .setPackage("fashion.spring.altgood.hdwallpapers"), 0).serviceInfo;
        assertEquals(GGGHHH.class.getName(), info.name);
        // With this permission, only the system can bind the listener.
        assertEquals(android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, info.permission);

        // The notification is a bare placeholder, and the test makes no assertion on it; the test
        // fails only if a callback throws.
        GGGHHH listener = Robolectric.setupService(GGGHHH.class);
        StatusBarNotification sbn = new StatusBarNotification("pkg", "pkg", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0);
        listener.onNotificationPosted(sbn);
        listener.onNotificationRemoved(sbn);
    }
}
