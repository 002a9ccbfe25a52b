/*
 * Holds the three text fields of one song row copied from the music provider. Being Serializable,
 * it can be put in an intent or bundle.
 */
package com.branefen.sdk.ddmusic.entity;

import java.io.Serializable;

public class MusicEntity implements Serializable {


    /**
     * Fields stay null until set, and MusicAccess copies cursor values that may themselves be
     * null.
     */
    private String singerName;

    private String songName;

    private String songPhoto;

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSongPhoto(String songPhoto) {
        this.songPhoto = songPhoto;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSongName() {
        return songName;
    }

    public String getSongPhoto() {
        return songPhoto;
    }

    @Override
    public String toString() {
        return "MusicEntity{" +
                "singerName='" + singerName + '\'' +
                ", songName='" + songName + '\'' +
                ", songPhoto='" + songPhoto + '\'' +
                '}';
    }
}
