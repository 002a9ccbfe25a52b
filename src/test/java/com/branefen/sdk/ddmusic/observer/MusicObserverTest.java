/*
 * Checks that MusicObserver tells its listener which music table changed. The song table calls
 * onMusicEntityChanged, play_status calls onPlayStatueChanged, another table under the same
 * authority calls nothing, and no write reaches the listener after unregistering.
 */
package com.branefen.sdk.ddmusic.observer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.branefen.sdk.ddmusic.Interface.OnMusicStateChange;
import com.branefen.sdk.ddmusic.contract.DDMusicContract;
import com.branefen.stubs.StubProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MusicObserverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The stored value is just the table name, since only the change notice matters. idle() runs
     * the observer callback, which the main-looper Handler has queued.
     */
    private void write(Uri uri) {
        ContentValues values = new ContentValues();
        values.put("value", uri.getLastPathSegment());
        app.getContentResolver().insert(uri, values);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesReachTheListenerByTableUntilUnregistered() {
        Robolectric.setupContentProvider(StubProvider.class, DDMusicContract.AUTHORITY);
        List<String> calls = new ArrayList<>();
        MusicObserver observer = new MusicObserver(new Handler(Looper.getMainLooper()), app);
        observer.registerMusicChangeListener(new OnMusicStateChange() {
            @Override
            public void onMusicEntityChanged() {
                calls.add("entity");
            }

            @Override
            public void onPlayStatueChanged() {
                calls.add("state");
            }
        });

        write(DDMusicContract.DDMusicEntity.CONTENT_URI);
        write(DDMusicContract.PlayStatus.CONTENT_URI);
        // The observer has no callback for this table, and the expected list shows it gives no
        // call.
        write(Uri.parse("content://" + DDMusicContract.AUTHORITY + "/playlist"));
        observer.unregisterMusicChangeListener();
        // Written after unregistering, so it must not add a third entry.
        write(DDMusicContract.DDMusicEntity.CONTENT_URI);
        assertEquals(List.of("entity", "state"), calls);
    }
}
