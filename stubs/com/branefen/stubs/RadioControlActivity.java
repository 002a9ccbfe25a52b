/*
 * Stand-in for the radio app's control activity (action com.branefen.control.ddradio), which can't
 * be had here. It writes what each command leads to into the radio provider.
 */
package com.branefen.stubs;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;

import com.branefen.sdk.ddmusic.contract.Const;

import java.util.ArrayList;
import java.util.List;

/**
 * Play and pause set radio_state to their code; change steps, wrapping, through the station list
 * that its caller gives it, starting at its first station. Each command writes the whole row, the
 * tuned station's name and the state, since the provider replaces rows.
 */
public class RadioControlActivity extends Activity {

    private static List<String> stations = new ArrayList<>();

    private static int position;

    private static int state;

    public static void setStations(List<String> names) {
        stations = new ArrayList<>(names);
        position = 0;
        state = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int control = getIntent().getIntExtra("control", 0);
        if (control == Const.PLAY || control == Const.PAUSE) {
            state = control;
        } else if (control == Const.RADIO_CHANGE && !stations.isEmpty()) {
            position = (position + 1) % stations.size();
        }
        if (!stations.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put(Const.RADIO_NAME, stations.get(position));
            values.put(Const.RADIO_STATE, state);
            getContentResolver().update(Const.CONTENT_RADIO_URI, values, null, null);
        }
        finish();
    }
}
