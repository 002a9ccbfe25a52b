/*
 * Reads the music app's current song and play state from its content provider, with one query per
 * call, and returns plain values. A null context or a missing provider gives the defaults.
 */
package com.branefen.sdk.ddmusic.access;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.branefen.sdk.ddmusic.contract.Const;
import com.branefen.sdk.ddmusic.contract.DDMusicContract;
import com.branefen.sdk.ddmusic.entity.MusicEntity;
import com.branefen.sdk.ddmusic.enums.PLAYER_COMMAND;

public class MusicAccess {

    /**
     * Root of the provider's authority. MusicObserver watches it with descendants, so changes to
     * every table under it arrive there.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://"
            + DDMusicContract.AUTHORITY);

    public static MusicEntity getMusicEntity(Context context) {
        if (context == null) {
            return null;
        }
        // Stays null when the context is null, the query returns no cursor, or the cursor has no
        // rows; only the first row is read.
        MusicEntity entity = null;
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(DDMusicContract.DDMusicEntity.CONTENT_URI,
                new String[]{DDMusicContract.DDMusicEntity.SONG_NAME,
                        DDMusicContract.DDMusicEntity.SINGER_NAME,
                        DDMusicContract.DDMusicEntity.SONG_PHOTO}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String songName = cursor.getString(cursor.getColumnIndex(DDMusicContract.DDMusicEntity.SONG_NAME));
                String singerName = cursor.getString(cursor.getColumnIndex(DDMusicContract.DDMusicEntity.SINGER_NAME));
                String songPhoto = cursor.getString(cursor.getColumnIndex(DDMusicContract.DDMusicEntity.SONG_PHOTO));
                entity = new MusicEntity();
                entity.setSongName(songName);
                entity.setSingerName(singerName);
                entity.setSongPhoto(songPhoto);
            }
            cursor.close();
        }
        return entity;
    }

    public static int getPlayState(Context context) {
        // Defaults to PAUSE, which is also the result for a null context, no cursor, no rows, or
        // any stored text other than the two playing names.
        int playState = Const.PAUSE;
        if (context == null) {
            return playState;
        }
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(DDMusicContract.PlayStatus.CONTENT_URI,
                new String[]{DDMusicContract.PlayStatus.PLAY_STATUS},
                null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String playStatusString = cursor.getString(cursor
                        .getColumnIndex(DDMusicContract.PlayStatus.PLAY_STATUS));
                // The stored value is an enum name as text, so "COMMAND_RESUME" or "COMMAND_ING"
                // gives PLAY (1), while "COMMAND_PAUSE" or null gives PAUSE (2).
                if (PLAYER_COMMAND.COMMAND_RESUME.name().equals(
                        playStatusString)
                        || PLAYER_COMMAND.COMMAND_ING.name().equals(
                        playStatusString)) {
                    playState = Const.PLAY;
                }
            }
            cursor.close();
        }
        return playState;
    }
}
