package com.branefen.sdk.ddmusic.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.branefen.sdk.ddmusic.Interface.OnMusicStateChange;
import com.branefen.sdk.ddmusic.Interface.OnRadioStateChange;
import com.branefen.sdk.ddmusic.PlayCommand;
import com.branefen.sdk.ddmusic.access.MusicAccess;
import com.branefen.sdk.ddmusic.contract.Const;
import com.branefen.sdk.ddmusic.contract.DDMusicContract;
import com.branefen.sdk.ddmusic.entity.MusicEntity;
import com.branefen.sdk.ddmusic.entity.Radio;
import com.branefen.sdk.ddmusic.observer.DDRadioPlayer;
import com.branefen.sdk.ddmusic.observer.MusicObserver;
import com.branefen.stubs.MusicControlService;
import com.branefen.stubs.RadioControlActivity;
import com.branefen.stubs.StubProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * A client app on the head unit using the library, with Robolectric as the Android host and the
 * stand-ins from stubs/ as the music and radio apps. Run: mvn -q test -Dtest=DDMusicExample
 */
@RunWith(RobolectricTestRunner.class)
public class DDMusicExample {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() {
        // The host's part: the two apps' providers, and what their control parts step through.
        Robolectric.setupContentProvider(StubProvider.class, DDMusicContract.AUTHORITY);
        // The same stub class is installed under both authorities, so each app gets its own
        // provider instance with its own rows.
        Robolectric.setupContentProvider(StubProvider.class, Const.RADIO_AUTOHORITY);
        // setPlaylist resets the position to 0, so the first musicNext moves to index 1 (Tin Roof
        // Rain) and the later musicPrevious goes back to index 0 (Harbour Lights).
        MusicControlService.setPlaylist(List.of(song("Harbour Lights", "Mara Quill", "harbour.png"),
                song("Tin Roof Rain", "The Low Tides", "tinroof.png"),
                song("Last Ferry Home", "Jon Alder", "ferry.png")));
        RadioControlActivity.setStations(List.of("Coastline FM", "Valley Talk 95.1", "Night Owl Radio"));

        // The client app: watch both apps, printing what each callback is told.
        MusicObserver musicObserver = new MusicObserver(new Handler(Looper.getMainLooper()), app);
        musicObserver.registerMusicChangeListener(new OnMusicStateChange() {
            @Override
            public void onMusicEntityChanged() {
                System.out.println("  music changed: " + MusicAccess.getMusicEntity(app));
            }

            @Override
            public void onPlayStatueChanged() {
                System.out.println("  music play state: " + stateName(MusicAccess.getPlayState(app)));
            }
        });
        DDRadioPlayer radioPlayer = DDRadioPlayer.getPlayer();
        radioPlayer.setContext(app);
        radioPlayer.registerRadioChangeListener(new OnRadioStateChange() {
            @Override
            public void onRadioNameChanged(String radioName) {
                System.out.println("  radio station: " + radioName);
            }

            @Override
            public void onPlayStateChanged(int playState) {
                System.out.println("  radio state: " + stateName(playState));
            }
        });

        music("musicNext", PlayCommand::musicNext);
        music("musicPlay", PlayCommand::musicPlay);
        music("musicPause", PlayCommand::musicPause);
        music("musicPrevious", PlayCommand::musicPrevious);
        radio("radioPlay", PlayCommand::radioPlay);
        // A write that repeats the stored name and state prints nothing, as DDRadioPlayerTest
        // checks.
        radio("radioChange", PlayCommand::radioChange);
        radio("radioChange", PlayCommand::radioChange);
        radio("radioPause", PlayCommand::radioPause);

        System.out.println("getMusicEntity: " + MusicAccess.getMusicEntity(app));
        System.out.println("getPlayState: " + stateName(MusicAccess.getPlayState(app)));
        printRadio("getRadio, radio app's service not running");
        // Fakes a running service with the radio app's component name through the ActivityManager
        // shadow. DDRadioPlayerTest expects getRadio to read the provider only while this service
        // is listed.
        ActivityManager.RunningServiceInfo service = new ActivityManager.RunningServiceInfo();
        service.service = new ComponentName("com.branefen.ddradio", "com.branefen.ddradio.RadioService");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(service));
        printRadio("getRadio, radio app's service running");

        // PlayCommandTest expects a null context to start nothing, so this prints false.
        PlayCommand.musicPlay(null);
        System.out.println("musicPlay(null): ignored, service started: "
                + (shadowOf(app).getNextStartedService() != null));

        musicObserver.unregisterMusicChangeListener();
        radioPlayer.unregisterRadioChangeListener();
        System.out.println("listeners unregistered");
    }

    /** Sends a music command, then hands the started service intent to the music stand-in. */
    private void music(String name, Consumer<Context> command) {
        System.out.println("> " + name);
        command.accept(app);
        Intent intent = shadowOf(app).getNextStartedService();
        Robolectric.buildService(MusicControlService.class, intent).create().startCommand(0, 1);
        // Delivers the observer callbacks that the provider's change notice queued on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a radio command, then hands the started activity intent to the radio stand-in. */
    private void radio(String name, Consumer<Context> command) {
        System.out.println("> " + name);
        command.accept(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(RadioControlActivity.class, intent).create();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void printRadio(String label) {
        Radio radio = DDRadioPlayer.getPlayer().getRadio();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(label + ": station '" + radio.getProgramName() + "', state "
                + stateName(radio.getPlayState()));
    }

    private static MusicEntity song(String name, String singer, String photo) {
        MusicEntity entity = new MusicEntity();
        entity.setSongName(name);
        entity.setSingerName(singer);
        entity.setSongPhoto(photo);
        return entity;
    }

    private static String stateName(int state) {
        return state == Const.PLAY ? "PLAY" : state == Const.PAUSE ? "PAUSE" : "none (" + state + ")";
    }
}
