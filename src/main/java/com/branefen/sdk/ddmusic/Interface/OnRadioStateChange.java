/*
 * Callbacks for a new radio program name or play state value.
 */
package com.branefen.sdk.ddmusic.Interface;

public interface OnRadioStateChange {

    void onRadioNameChanged(String radioName);

    void onPlayStateChanged(int playState);
}
