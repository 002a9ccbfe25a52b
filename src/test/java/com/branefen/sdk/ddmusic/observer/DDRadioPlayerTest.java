/*
 * Tests the radio player singleton against the in-memory radio provider. A listener should hear
 * only about values that changed, and getRadio should read the provider only while a service with
 * the radio app's component name is listed as running. setUp binds the context and registers a
 * recording listener, and each test unregisters it again, so no listener is left on the shared
 * player.
 */
package com.branefen.sdk.ddmusic.observer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import com.branefen.sdk.ddmusic.Interface.OnRadioStateChange;
import com.branefen.sdk.ddmusic.contract.Const;
import com.branefen.sdk.ddmusic.entity.Radio;
import com.branefen.stubs.StubProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** DDRadioPlayer is a process-wide singleton that keeps its first context: its tests stay here. */
@RunWith(RobolectricTestRunner.class)
public class DDRadioPlayerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DDRadioPlayer player = DDRadioPlayer.getPlayer();
    /**
     * This list is new for each test, since JUnit builds a fresh test instance per method.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(StubProvider.class, Const.RADIO_AUTOHORITY);
        player.setContext(app);
        player.getRadio(); // no radio service runs yet: clears what an earlier test left stored
        player.registerRadioChangeListener(new OnRadioStateChange() {
            @Override
            public void onRadioNameChanged(String radioName) {
                calls.add("name " + radioName);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                calls.add("state " + playState);
            }
        });
    }

    private void writeRadio(String name, int state) {
        ContentValues values = new ContentValues();
        values.put(Const.RADIO_NAME, name);
        values.put(Const.RADIO_STATE, state);
        app.getContentResolver().update(Const.CONTENT_RADIO_URI, values, null, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChangeOnRadiotbCallsBackOnlyForNewValues() {
        // Of the three writes, the first sets the name and the state (1 for PLAY). The second
        // repeats both and gives no call. The third changes only the state, to 2 (PAUSE).
        writeRadio("Harbour FM", Const.PLAY);
        writeRadio("Harbour FM", Const.PLAY);
        writeRadio("Harbour FM", Const.PAUSE);
        // Unregistered before asserting, so a failed assertion still leaves no listener on the
        // singleton.
        player.unregisterRadioChangeListener();
        assertEquals(List.of("name Harbour FM", "state 1", "state 2"), calls);
    }

    @Test
    public void getRadioReadsTheProviderOnlyWhileTheRadioServiceRuns() throws Exception {
        // As in an app that only calls setContext and getRadio: no listener was ever registered.
        player.unregisterRadioChangeListener();
        // Clears the private resolver field by reflection. The name string must match the field in
        // DDRadioPlayer, or getDeclaredField throws.
        Field resolver = DDRadioPlayer.class.getDeclaredField("mContentresolver");
        resolver.setAccessible(true);
        resolver.set(player, null);
        writeRadio("Valley Talk", Const.PLAY);
        Radio radio = player.getRadio();
        // With no service listed, the row written above is not read: the name is empty and the
        // state is 0.
        assertEquals("", radio.getProgramName());
        assertEquals(0, radio.getPlayState());

        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        // This is the component name the test expects getRadio to look for among the running
        // services that ShadowActivityManager reports.
        service.service = new ComponentName("com.branefen.ddradio", "com.branefen.ddradio.RadioService");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(service));
        radio = player.getRadio();
        assertEquals("Valley Talk", radio.getProgramName());
        assertEquals(Const.PLAY, radio.getPlayState());
    }
}
