/*
 * Builder setters keep the context, version and listener; here the secret and debug setters ignore
 * their arguments.
 */
package com.taobao.sophix;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.taobao.sophix.listener.PatchLoadStatusListener;

import java.io.File;

/**
 * Stand-in for the Sophix hot-fix SDK, which no registry serves. Its patch server is the folder
 * that the system property sophix.patch.dir names (unset: none); a patch is a file named by its
 * version number.
 */
public class SophixManager {

    private static final SophixManager INSTANCE = new SophixManager();

    private Context context;
    private String appVersion;
    private PatchLoadStatusListener listener;

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public SophixManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public SophixManager setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public SophixManager setSecretMetaData(String id, String appSecret, String rsaSecret) {
        return this;
    }

    public SophixManager setEnableDebug(boolean debug) {
        return this;
    }

    public SophixManager setEnableFullLog() {
        return this;
    }

    public SophixManager setPatchLoadStatusStub(PatchLoadStatusListener listener) {
        this.listener = listener;
        return this;
    }

    public void initialize() {
        Log.i("SophixManager", "initialize appVersion=" + appVersion + " listener=" + (listener != null));
    }

    public void queryAndLoadNewPatch() {
        String dir = System.getProperty("sophix.patch.dir");
        File[] patches = dir == null ? null : new File(dir).listFiles();
        if (patches == null) {
            return;
        }
        int newest = 0;
        for (File patch : patches) {
            newest = Math.max(newest, Integer.parseInt(patch.getName()));
        }
        SharedPreferences prefs = context.getSharedPreferences("sophix", Context.MODE_PRIVATE);
        // Unlike the real SDK's server query, a patch loads only if its file-name number beats the
        // saved one.
        if (newest > prefs.getInt("loaded", 0)) {
            prefs.edit().putInt("loaded", newest).commit();
            listener.onLoad(0, 1, "relaunch app", newest);
        }
    }
}
