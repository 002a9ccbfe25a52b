/*
 * Sends play, pause, previous and next to the music app by starting its service with an action and
 * an int command extra.
 */
package com.branefen.sdk.ddmusic.control;

import android.content.Context;
import android.content.Intent;

public class MusicPlayControl {

    public static final String PLAY_ACTION = "com.branefen.ddmusic.action.PLAY_CONTROL";

    /**
     * Extra key that carries one of the four codes below.
     */
    public static final String PLAY_COMMAND = "play_command";

    /**
     * Codes 1 to 4 are sent under PLAY_COMMAND; PLAY and PAUSE match Const's values but are
     * declared separately.
     */
    public static final int PLAY = 1;

    public static final int PAUSE = 2;

    public static final int PREVIOUS = 3;

    public static final int NEXT = 4;

    public static void play(Context context) {
        playCommon(context, PLAY);
    }

    public static void pause(Context context) {
        playCommon(context, PAUSE);
    }


    public static void previous(Context context) {
        playCommon(context, PREVIOUS);
    }

    public static void next(Context context) {
        playCommon(context, NEXT);
    }

    /**
     * A null context is ignored. The intent names the music app's package, as service intents must be
     * explicit.
     */
    private static void playCommon(Context context, int command) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(PLAY_ACTION);
        intent.setPackage("com.branefen.ddmusic");
        intent.putExtra(PLAY_COMMAND, command);
        // Unlike the radio path in PlayCommand, nothing here catches an exception from
        // startService.
        context.startService(intent);
    }
}
