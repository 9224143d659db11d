/* Stand-in for the hpplay (Lebo) cast source SDK, which no registry serves: only the members the app calls. */
package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IServiceInfoParseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The SDK singleton. It finds no network devices: browsing reports the receivers given with
 * {@link #addReceiver}; a QR code resolves to the given receiver whose uid it carries (the text
 * itself or a "uid=" query parameter). Play, pause, resume, volume, seek and stop are recorded
 * in {@link #getCommands()} and answered through the play listener as a receiver would.
 */
public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final List<LelinkServiceInfo> receivers = new ArrayList<>();
    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private LelinkServiceInfo playing;
    private boolean bound;
    private int volume = 50;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    /** Gives the stand-in a receiver on the "network". */
    public synchronized void addReceiver(LelinkServiceInfo info) {
        receivers.add(info);
    }

    /** Forgets the receivers, the commands and what was playing. */
    public synchronized void reset() {
        receivers.clear();
        commands.clear();
        playing = null;
        volume = 50;
    }

    public List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    public int getVolume() {
        return volume;
    }

    public boolean isBound() {
        return bound;
    }

    /**
     * Binds without contacting any service, whereas the real SDK checks the keys with its
     * authorization service. Here it succeeds exactly when appId and appSecret are both non-null
     * and non-empty, and it calls the listener synchronously on the caller's thread.
     */
    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = appId != null && !appId.isEmpty() && appSecret != null && !appSecret.isEmpty();
        listener.onBindCallback(bound);
    }

    public void unBindSdk() {
        bound = false;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    /**
     * Reports the added receivers once and synchronously, with status 1, instead of discovering
     * devices on the network.
     */
    public void startBrowse() {
        List<LelinkServiceInfo> found;
        synchronized (this) {
            found = new ArrayList<>(receivers);
        }
        if (browseListener != null) browseListener.onBrowse(1, found);
    }

    /**
     * Empty because startBrowse here reports once and returns, so no discovery is left running for
     * this to end, unlike in the real SDK.
     */
    public void stopBrowse() {
    }

    public void addQRCodeToZenlerenServiceInfo(String qrCode, IServiceInfoParseListener listener) {
        String uid = qrCode == null ? null : qrCode.trim();
        if (uid != null && uid.contains("uid=")) {
            uid = uid.substring(uid.indexOf("uid=") + 4);
            int end = uid.indexOf('&');
            if (end >= 0) uid = uid.substring(0, end);
        }
        LelinkServiceInfo found = null;
        synchronized (this) {
            for (LelinkServiceInfo info : receivers) {
                if (info.getUid() != null && info.getUid().equals(uid)) found = info;
            }
        }
        listener.onParseResult(found != null ? 1 : 0, found);
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        LelinkServiceInfo device = info.getZenlerenServiceInfo();
        commands.add("play " + (device == null ? null : device.getName()) + " " + info.getUrl());
        boolean wasConnected = device != null && device.isConnect();
        playing = device;
        if (device != null) device.setConnect(true);
        if (!wasConnected && device != null && connectListener != null) connectListener.onConnect(device, 1);
        if (playListener != null) playListener.onStart();
    }

    public void pause() {
        commands.add("pause");
        if (playListener != null) playListener.onPause();
    }

    public void resume() {
        commands.add("resume");
        if (playListener != null) playListener.onStart();
    }

    public void addVolume() {
        volume = Math.min(100, volume + 10);
        commands.add("volume " + volume);
        if (playListener != null) playListener.onVolumeChanged(volume / 100f);
    }

    public void subVolume() {
        volume = Math.max(0, volume - 10);
        commands.add("volume " + volume);
        if (playListener != null) playListener.onVolumeChanged(volume / 100f);
    }

    public void seekTo(int position) {
        commands.add("seek " + position);
        if (playListener != null) playListener.onSeekComplete(position);
    }

    public void stopPlay() {
        commands.add("stop");
        if (playing != null) {
            LelinkServiceInfo device = playing;
            playing = null;
            device.setConnect(false);
            if (connectListener != null) connectListener.onDisconnect(device, 0, 0);
        }
        if (playListener != null) playListener.onStop();
    }
}
