/*
 * Checks how MusicAccess reads the music provider: the song row becomes a MusicEntity, and the
 * play_status string becomes Const.PLAY or Const.PAUSE.
 */
package com.branefen.sdk.ddmusic.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContentValues;

import com.branefen.sdk.ddmusic.contract.Const;
import com.branefen.sdk.ddmusic.contract.DDMusicContract;
import com.branefen.sdk.ddmusic.entity.MusicEntity;
import com.branefen.stubs.StubProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicAccessTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // This runs before each test, so each test starts with a new, empty provider instance.
        Robolectric.setupContentProvider(StubProvider.class, DDMusicContract.AUTHORITY);
    }

    @Test
    public void getMusicEntityReadsTheSongRow() {
        // A null context and a provider with no song row both give null rather than an empty
        // entity.
        assertNull(MusicAccess.getMusicEntity(null));
        assertNull(MusicAccess.getMusicEntity(app));

        ContentValues song = new ContentValues();
        song.put(DDMusicContract.DDMusicEntity.SONG_NAME, "Harbour Lights");
        song.put(DDMusicContract.DDMusicEntity.SINGER_NAME, "Mara Quill");
        song.put(DDMusicContract.DDMusicEntity.SONG_PHOTO, "harbour.png");
        app.getContentResolver().insert(DDMusicContract.DDMusicEntity.CONTENT_URI, song);
        MusicEntity entity = MusicAccess.getMusicEntity(app);
        assertEquals("Harbour Lights", entity.getSongName());
        assertEquals("Mara Quill", entity.getSingerName());
        assertEquals("harbour.png", entity.getSongPhoto());
    }

    @Test
    public void getPlayStateCountsResumeAndIngAsPlaying() {
        // With no play_status row yet, the state defaults to PAUSE.
        assertEquals(Const.PAUSE, MusicAccess.getPlayState(app));
        // The two arrays are paired by index. COMMAND_RESUME and COMMAND_ING read as PLAY, while
        // COMMAND_PAUSE and a name outside that set, STOPPED, read as PAUSE. Each insert replaces
        // the single row, so each read sees only the latest status.
        String[] statuses = {"COMMAND_RESUME", "COMMAND_ING", "COMMAND_PAUSE", "STOPPED"};
        int[] expected = {Const.PLAY, Const.PLAY, Const.PAUSE, Const.PAUSE};
        for (int i = 0; i < statuses.length; i++) {
            ContentValues values = new ContentValues();
            values.put(DDMusicContract.PlayStatus.PLAY_STATUS, statuses[i]);
            app.getContentResolver().insert(DDMusicContract.PlayStatus.CONTENT_URI, values);
            // The status string is the assertion message, so a failure names its case.
            assertEquals(statuses[i], expected[i], MusicAccess.getPlayState(app));
        }
    }
}
