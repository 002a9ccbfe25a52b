/*
 * Stand-in for the music app's control service (action com.branefen.ddmusic.action.PLAY_CONTROL),
 * which can't be had here. It writes what each command leads to into the music provider.
 */
package com.branefen.stubs;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.IBinder;

import com.branefen.sdk.ddmusic.contract.DDMusicContract;
import com.branefen.sdk.ddmusic.control.MusicPlayControl;
import com.branefen.sdk.ddmusic.entity.MusicEntity;
import com.branefen.sdk.ddmusic.enums.PLAYER_COMMAND;

import java.util.ArrayList;
import java.util.List;

/**
 * Play and pause write play_status; previous and next step, wrapping, through the playlist that its
 * caller gives it, starting at its first song, and write that song's row.
 */
public class MusicControlService extends Service {

    private static List<MusicEntity> playlist = new ArrayList<>();

    private static int position;

    public static void setPlaylist(List<MusicEntity> songs) {
        playlist = new ArrayList<>(songs);
        position = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int command = intent.getIntExtra(MusicPlayControl.PLAY_COMMAND, 0);
        if (command == MusicPlayControl.PLAY || command == MusicPlayControl.PAUSE) {
            ContentValues values = new ContentValues();
            values.put(DDMusicContract.PlayStatus.PLAY_STATUS, command == MusicPlayControl.PLAY
                    ? PLAYER_COMMAND.COMMAND_ING.name() : PLAYER_COMMAND.COMMAND_PAUSE.name());
            getContentResolver().update(DDMusicContract.PlayStatus.CONTENT_URI, values, null, null);
        } else if ((command == MusicPlayControl.PREVIOUS || command == MusicPlayControl.NEXT)
                && !playlist.isEmpty()) {
            int step = command == MusicPlayControl.NEXT ? 1 : -1;
            position = Math.floorMod(position + step, playlist.size());
            MusicEntity song = playlist.get(position);
            ContentValues values = new ContentValues();
            values.put(DDMusicContract.DDMusicEntity.SONG_NAME, song.getSongName());
            values.put(DDMusicContract.DDMusicEntity.SINGER_NAME, song.getSingerName());
            values.put(DDMusicContract.DDMusicEntity.SONG_PHOTO, song.getSongPhoto());
            getContentResolver().update(DDMusicContract.DDMusicEntity.CONTENT_URI, values, null, null);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
