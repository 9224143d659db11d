/*
 * Stand-in for the iFlytek speech module behind /mod_xfasr/service, which is not in the first
 * commit: no engine and no microphone. The text it is given with setSpokenText is what it "hears";
 * stopListening hands that text back as the recognition result (getResults), cancel drops it.
 */
package com.velrevex.mod.xfasr;

import android.content.Context;

import com.velrevex.common.arouter.service.XfAsrService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XfAsrServiceStandIn implements XfAsrService {
    private static volatile String spokenText;
    private static volatile boolean listening;
    private static final List<String> results = Collections.synchronizedList(new ArrayList<>());

    /** What the user says next. */
    public static void setSpokenText(String text) {
        spokenText = text;
    }

    public static List<String> getResults() {
        return new ArrayList<>(results);
    }

    public static boolean isListening() {
        return listening;
    }

    public static void reset() {
        spokenText = null;
        listening = false;
        results.clear();
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void initEngine() {
    }

    @Override
    public void startListening() {
        listening = true;
    }

    @Override
    public void stopListening() {
        if (listening && spokenText != null) {
            results.add(spokenText);
        }
        listening = false;
    }

    @Override
    public void cancel() {
        listening = false;
    }
}
