/*
 * Sets up the application at startup: attachBaseContext configures the Sophix hot-patch manager
 * with the installed version name, secrets and a load listener. onCreate then asks Sophix for a
 * new patch and initializes the StartApp ad SDK with user consent. Android calls attachBaseContext
 * before onCreate, so initialize() has always run before queryAndLoadNewPatch. When a patch load
 * reports "relaunch app", the listener schedules MainActivity through AlarmManager and ends the
 * process.
 */
package fashion.spring.altgood.hdwallpapers;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        initHotfix();
        StartAppSDK.init( this, "YOUR_STARTAPP_APP_ID" , true);
        StartAppSDK.setUserConsent (this,
                    "pas",
                    System.currentTimeMillis(),
                    true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        initSophix();
    }

    private void initSophix(){
        // Fallback used when the package info lookup throws, because the exception is swallowed.
        String appVersion = "0.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData("YOUR_SOPHIX_ID", "YOUR_SOPHIX_APP_SECRET", "YOUR_SOPHIX_RSA_SECRET")
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(int mode, int code, String info, int handlePatchVersion) {
                        // The patch needs a restart: schedule the main activity and kill the process
                        if("relaunch app".equals(info))
                        {
                            Intent i = new Intent(App.this, MainActivity.class);
                            // The alarm fires this PendingIntent, so the activity can open even
                            // though the process that scheduled it has exited.
                            PendingIntent restartIntent = PendingIntent.getActivity(
                                    App.this, 123456, i,
                                    Intent.FLAG_ACTIVITY_NEW_TASK);
                            AlarmManager mgr = (AlarmManager) App.this.getSystemService(Context.ALARM_SERVICE);
                            // RTC uses wall-clock time and does not wake the device; the launch
                            // comes about 100 ms after this call.
                            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
                            // Exiting drops the old process, so the scheduled launch starts a new
                            // one that loads the patch.
                            System.exit(0);
                        }
                    }
                }).initialize();
    }

    private void initHotfix(){
        SophixManager.getInstance().queryAndLoadNewPatch();
    }
}
