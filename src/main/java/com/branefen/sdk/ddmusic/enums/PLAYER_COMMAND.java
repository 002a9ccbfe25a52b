package com.branefen.sdk.ddmusic.enums;

/**
 * MusicAccess compares these names with the play_status text, so renaming a constant changes which
 * states count as playing.
 */
public enum PLAYER_COMMAND {

    COMMAND_RESUME,//音乐恢复
    COMMAND_PAUSE,//音乐暂停
    COMMAND_ING//音乐播放
}
