/*
 * Names the music provider's authority, tables and columns; each table's URI is the authority
 * followed by the table name.
 */
package com.branefen.sdk.ddmusic.contract;

import android.net.Uri;

public class DDMusicContract {

    public static final String AUTHORITY = "com.branefen.providers.ddmusic.SONG_PLAY_ENTITY";

    public static final class DDMusicEntity {

        /**
         * Also the first path segment of change URIs, which MusicObserver compares against to pick
         * a callback.
         */
        public static final String TABLE_NAME = "ddmusic_entity";

        public static final String SONG_NAME = "song_name";

        public static final String SINGER_NAME = "singer_name";

        public static final String SONG_PHOTO = "song_photo";

        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);
    }


    public static final class PlayStatus {
        public static final String TABLE_NAME = "play_state";

        /**
         * Holds an enum name as text, which MusicAccess.getPlayState reads.
         */
        public static final String PLAY_STATUS = "play_status";

        public static final Uri CONTENT_URI = Uri.parse("content://"
                + AUTHORITY + "/" + TABLE_NAME);
    }
}
