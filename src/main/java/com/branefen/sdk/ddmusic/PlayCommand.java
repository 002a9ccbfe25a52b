package com.branefen.sdk.ddmusic;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.branefen.sdk.ddmusic.contract.Const;
import com.branefen.sdk.ddmusic.control.MusicPlayControl;

/**
 * Static entry points: music commands go to MusicPlayControl, which starts a service, while radio
 * commands start an activity through radioControl.
 */
public class PlayCommand {

    public static void musicPlay(Context context) {
        MusicPlayControl.play(context);
    }

    public static void musicPause(Context context) {
        MusicPlayControl.pause(context);
    }

    public static void musicPrevious(Context context) {
        MusicPlayControl.previous(context);
    }

    public static void musicNext(Context context) {
        MusicPlayControl.next(context);
    }

    public static void radioPlay(Context context) {
        radioControl(context, Const.PLAY);
    }

    public static void radioPause(Context context) {
        radioControl(context, Const.PAUSE);
    }

    public static void radioChange(Context context) {
        radioControl(context, Const.RADIO_CHANGE);
    }


    /**
     * A null context is ignored. The intent names only an action, so the receiver is found by that
     * action, and cmd is sent as the "control" int extra. It starts in a new task, as the context
     * may be no activity.
     */
    private static void radioControl(Context context, int cmd) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent("com.branefen.control.ddradio");
        intent.putExtra("control", cmd);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The radio app is not installed: the command is dropped.
        }
    }

}
