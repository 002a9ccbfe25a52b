/*
 * Holds shared codes and the radio provider's address. PLAY, PAUSE and RADIO_CHANGE are sent as
 * radio commands, and PLAY or PAUSE is what MusicAccess returns as the play state.
 */
package com.branefen.sdk.ddmusic.contract;

import android.net.Uri;

public class Const {

    public static final int PLAY = 1 ;

    public static final int PAUSE = 2;

    public static final int RADIO_CHANGE = 3;

    public static final String RADIO_STATE = "radio_state";

    public static final String RADIO_NAME = "radio_name";

    public static final String RADIO_AUTOHORITY = "com.branefen.ddradio.share";

    public static final Uri CONTENT_RADIO_URI = Uri.parse("content://" + RADIO_AUTOHORITY + "/radiotb");
}
