/*
 * Watches the whole music provider and forwards each change to a listener, choosing the song or
 * play-state callback by which table changed. Callers construct it with a Handler and a context,
 * register a listener, and unregister to stop.
 */
package com.branefen.sdk.ddmusic.observer;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import com.branefen.sdk.ddmusic.Interface.OnMusicStateChange;
import com.branefen.sdk.ddmusic.access.MusicAccess;
import com.branefen.sdk.ddmusic.contract.DDMusicContract;

public class MusicObserver extends ContentObserver {

    public static final String TAG = "MusicObserver";

    Context mContext;

    OnMusicStateChange mOnMusicStateChange;

    public MusicObserver(Handler handler, Context context) {
        super(handler);
        this.mContext = context;
    }


    public void registerMusicChangeListener(OnMusicStateChange onMusicStateChange) {
        if (mContext == null) {
            return;
        }
        ContentResolver cr = mContext.getContentResolver();
        if (cr == null) {
            return;
        }
        // Registered on the authority root with descendants, so URIs for both tables report here.
        cr.registerContentObserver(MusicAccess.CONTENT_URI, true, this);
        this.mOnMusicStateChange = onMusicStateChange;
    }

    public void unregisterMusicChangeListener() {
        if (mContext == null) {
            return;
        }
        ContentResolver cr = mContext.getContentResolver();
        if (cr == null) {
            return;
        }
        cr.unregisterContentObserver(this);
        // Once the listener is cleared, a change that was already posted finds no listener and is
        // dropped.
        this.mOnMusicStateChange = null;
    }


    @SuppressLint("Override")
    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.i(TAG, "ddmusic uri: " + uri);
        String table = getMainTableName(uri);
        Log.i(TAG, "ddmusic tableName: " + table);
        if (DDMusicContract.DDMusicEntity.TABLE_NAME.equals(table)) {
            onMusicEntityChanged();
        } else if (DDMusicContract.PlayStatus.TABLE_NAME.equals(table)) {
            onPlayStatueChanged();
        }
    }

    private void onMusicEntityChanged() {
        if (mOnMusicStateChange != null) {
            mOnMusicStateChange.onMusicEntityChanged();
        }
    }

    private void onPlayStatueChanged() {
        if (mOnMusicStateChange != null) {
            mOnMusicStateChange.onPlayStatueChanged();
        }
    }

    /**
     * Needs a URI with at least one path segment; the root URI alone has none.
     */
    private static String getMainTableName(Uri uri) {
        return uri.getPathSegments().get(0);
    }


}
