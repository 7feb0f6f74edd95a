package com.taobao.sophix.listener;

/** Stand-in for the Sophix hot-fix SDK's listener, which no registry serves. */
public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
