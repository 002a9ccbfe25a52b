/*
 * Mutable radio state kept by DDRadioPlayer, compared against each provider read.
 */
package com.branefen.sdk.ddmusic.entity;

public class Radio {

    private int iState;

    private String strProgram;

    public Radio() {
        reset();
    }

    public void setPlayState(int iState) {
        this.iState = iState;
    }

    public int getPlayState() {
        return iState;
    }

    public String getProgramName() {
        return strProgram;
    }

    public void setProgramName(String programName) {
        this.strProgram = programName;
    }

    /**
     * State 0 and an empty name are the values used when the radio is not running.
     */
    public void reset() {
        iState = 0;
        strProgram = "";
    }

}
