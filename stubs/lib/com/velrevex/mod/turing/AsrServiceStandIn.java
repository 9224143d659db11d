/*
 * Stand-in for the recognition module behind /mod_turing/service, which is not in the first
 * commit: it reads no audio. Each recording it gets is answered with the text given with
 * setSpokenText, kept in getResults together with the recording's file name.
 */
package com.velrevex.mod.turing;

import android.content.Context;

import com.velrevex.common.arouter.service.AsrService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.asr.AsrCallback;

public class AsrServiceStandIn implements AsrService {
    private static volatile String spokenText;
    private static final List<String> results = Collections.synchronizedList(new ArrayList<>());

    public static void setSpokenText(String text) {
        spokenText = text;
    }

    public static List<String> getResults() {
        return new ArrayList<>(results);
    }

    public static void reset() {
        spokenText = null;
        results.clear();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void startAsr(File file, AsrCallback callback) {
        results.add((file == null ? null : file.getName()) + ": " + spokenText);
    }
}
