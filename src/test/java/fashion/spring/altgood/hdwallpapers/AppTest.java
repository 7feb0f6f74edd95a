/*
 * Robolectric tests of App startup. Robolectric creates App before each test, so the first test
 * reads the log lines the hot-fix and ad stubs wrote then. The second test points the Sophix stub
 * at a temporary patch folder and runs onCreate again. It expects a relaunch alarm and an exit.
 * The After method undoes the property and security manager that the second test sets.
 */
package fashion.spring.altgood.hdwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The application Robolectric built from the manifest; its onCreate has already run once
     * without a patch folder.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();

    @After
    public void restore() {
        // Later tests must find no patch folder, or their own startup would try to load patch 2.
        System.clearProperty("sophix.patch.dir");
        System.setSecurityManager(null);
    }

    @Test
    public void startSetsUpHotfixAndAds() {
        // The log holds every line since the test started, including those written while App was
        // created.
        String log = ShadowLog.getLogs().toString();
        assertTrue(log.contains("initialize appVersion=1.0 listener=true"));
        assertTrue(log.contains("init appId=YOUR_STARTAPP_APP_ID returnAds=true"));
        assertTrue(log.contains("consent pas=true"));
    }

    @Test
    public void newerPatchRelaunchesMainActivity() throws Exception {
        Path patches = Files.createTempDirectory("patches");
        // The stub reads a file name as a patch version; 2 beats the 0 stored in fresh
        // preferences, so the stub calls the listener.
        Files.createFile(patches.resolve("2"));
        System.setProperty("sophix.patch.dir", patches.toString());
        // Every permission passes except exit, which becomes a SecurityException so System.exit
        // cannot stop the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        long before = System.currentTimeMillis();
        assertThrows(SecurityException.class, app::onCreate);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        // Against the time taken before onCreate, the alarm must fall at least 100 ms and under
        // 1100 ms later.
        assertTrue(alarm.getTriggerAtMs() - before >= 100 && alarm.getTriggerAtMs() - before < 1100);
        assertEquals(MainActivity.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
