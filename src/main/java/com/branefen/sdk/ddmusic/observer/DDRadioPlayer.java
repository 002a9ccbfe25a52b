/*
 * Watches the radio app's content provider and turns each change into listener callbacks, but only
 * for values that differ from the last ones seen. A single shared instance exists: callers set a
 * context once, then register a listener, and can read the state with getRadio. Each change
 * queries the provider, compares the last row with the stored Radio, and updates it before
 * notifying.
 */
package com.branefen.sdk.ddmusic.observer;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;

import com.branefen.sdk.ddmusic.Interface.OnRadioStateChange;
import com.branefen.sdk.ddmusic.contract.Const;
import com.branefen.sdk.ddmusic.entity.Radio;

import java.util.List;

public class DDRadioPlayer extends ContentObserver {

    /**
     * Built at class load; the Handler binds to the looper of the thread that first loads the
     * class, and change callbacks are posted there.
     */
    private static DDRadioPlayer mPlayer = new DDRadioPlayer(new Handler());

    private ContentResolver mContentresolver;

    private Context mContext;

    private OnRadioStateChange mOnRadioStateChange;

    private Radio mRadio = new Radio();

    private DDRadioPlayer(Handler handler) {
        super(handler);
    }


    public static DDRadioPlayer getPlayer() {
        return mPlayer;
    }

    @Override
    public void onChange(boolean selfChange) {
        onRadioProvider();
    }

    /**
     * Only the first non-null context is kept; later calls are ignored.
     */
    public void setContext(Context context) {
        if (mContext == null) {
            this.mContext = context;
        }
    }


    /**
     * 注册电台状态变化监听
     */
    public void registerRadioChangeListener(OnRadioStateChange onRadioStateChange) {
        if (mContext != null) {
            mContentresolver = mContext.getContentResolver();
        }
        // Without a context set first, nothing is registered and the listener is not stored.
        if (mContentresolver == null) {
            return;
        }
        this.mOnRadioStateChange = onRadioStateChange;
        // Changes to URIs below the radio URI also trigger onChange.
        mContentresolver.registerContentObserver(Const.CONTENT_RADIO_URI, true,
                this);
    }

    /**
     * 取消注册电台状态监听
     */
    public void unregisterRadioChangeListener() {
        if (mContentresolver != null) {
            mContentresolver.unregisterContentObserver(this);
            mOnRadioStateChange = null;
        }
    }

    /**
     * mContext must already be set by setContext. Callbacks fire only when the name or state
     * differs from the stored Radio.
     */
    protected void onRadioProvider() {
        Cursor cursor = mContext.getContentResolver().query(Const.CONTENT_RADIO_URI, null, null,
                null, null);
        if (cursor == null) {
            return;
        }
        String programName = "";
        int playState = 0;
        // Every row is read and the last one wins; with no rows the values stay "" and 0.
        while (cursor.moveToNext()) {
            programName = cursor.getString(cursor
                    .getColumnIndex(Const.RADIO_NAME));
            playState = cursor.getInt(cursor
                    .getColumnIndex(Const.RADIO_STATE));
        }
        cursor.close();

        // Example: with a stored "" and 0, a last row of "News" and 1 fires both callbacks once,
        // and reading the same row again fires none.
        if (programName != null && !programName.equals(mRadio.getProgramName())) {
            mRadio.setProgramName(programName);
            if (mOnRadioStateChange != null) {
                mOnRadioStateChange.onRadioNameChanged(programName);
            }
        }

        if (mRadio.getPlayState() != playState) {
            mRadio.setPlayState(playState);
            if (mOnRadioStateChange != null) {
                mOnRadioStateChange.onPlayStateChanged(playState);
            }
        }
    }


    /**
     * 获取 Radio 对象
     */
    public Radio getRadio() {
        if (isServiceRunning("com.branefen.ddradio")) {
            // Queries on the caller's thread, so listener callbacks for any change can fire here
            // before the return.
            onChange(false);
        } else {
            // Reset sends no callback, so a listener is not told that the radio stopped.
            mRadio.reset();
        }
        return mRadio;
    }

    /**
     * 判断指定包名的服务是否在运行
     */
    private boolean isServiceRunning(String packageName) {
        boolean isRan = false;
        ActivityManager am = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        // 获得正在运行的Service（最多30个）
        List<ActivityManager.RunningServiceInfo> serviceList = am
                .getRunningServices(30);
        // Only up to 30 running services are checked, so the radio's service can be missed when
        // more are running.
        if (serviceList.size() <= 0) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getPackageName().equals(packageName)) {
                isRan = true;
                break;
            }
        }
        return isRan;
    }

}
