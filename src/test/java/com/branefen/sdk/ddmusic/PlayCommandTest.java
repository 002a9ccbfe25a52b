/*
 * Checks the intents that PlayCommand sends. Each music command starts a service in the music
 * app's package with PLAY_ACTION and a numeric command, each radio command starts an activity with
 * the radio control action and a control code, and a null context sends nothing.
 */
package com.branefen.sdk.ddmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.branefen.sdk.ddmusic.control.MusicPlayControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class PlayCommandTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowApplication shadowApp = shadowOf(app);

    @Test
    public void musicCommandsStartTheControlServiceInOrder() {
        PlayCommand.musicPlay(app);
        PlayCommand.musicPause(app);
        PlayCommand.musicPrevious(app);
        PlayCommand.musicNext(app);
        // Started services come out oldest first, so the codes run 1 to 4 in the order sent: play,
        // pause, previous, next.
        for (int code = 1; code <= 4; code++) {
            Intent intent = shadowApp.getNextStartedService();
            assertEquals(MusicPlayControl.PLAY_ACTION, intent.getAction());
            assertEquals("com.branefen.ddmusic", intent.getPackage());
            assertEquals(code, intent.getIntExtra(MusicPlayControl.PLAY_COMMAND, 0));
        }
        PlayCommand.musicPlay(null);
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void radioCommandsStartTheControlActivity() {
        // Started activities come out newest first, so each is taken right after its command.
        Runnable[] commands = {() -> PlayCommand.radioPlay(app), () -> PlayCommand.radioPause(app),
                () -> PlayCommand.radioChange(app)};
        for (int code = 1; code <= 3; code++) {
            commands[code - 1].run();
            Intent intent = shadowApp.getNextStartedActivity();
            assertEquals("com.branefen.control.ddradio", intent.getAction());
            assertEquals(code, intent.getIntExtra("control", 0));
            // Masks out this one flag so that other flags don't fail the check. Starting an
            // activity from an application context needs FLAG_ACTIVITY_NEW_TASK.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        PlayCommand.radioPlay(null);
        assertNull(shadowApp.getNextStartedActivity());
        // With checkActivities on, Robolectric throws when no activity resolves the intent. The
        // last call passes only if radioPlay doesn't let that exception escape.
        shadowApp.checkActivities(true); // no radio app installed: the command must not throw
        PlayCommand.radioPlay(app);
    }
}
