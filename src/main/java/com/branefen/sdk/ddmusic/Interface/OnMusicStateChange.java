/*
 * Callbacks for changes to the music provider's song data or play state.
 */
package com.branefen.sdk.ddmusic.Interface;

public interface OnMusicStateChange {

    void onMusicEntityChanged();

    void onPlayStatueChanged();

}
