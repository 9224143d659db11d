/* Stand-in for the DLNA control helper AllShareProxy (org.cybergarage.control, on CyberLink), which no registry serves: only the members the app calls. */
package org.cybergarage.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.cybergarage.control.base.GetDeviceListener;
import org.cybergarage.control.rendercontrol.DlnaControllState;
import org.cybergarage.control.rendercontrol.IRemotePlayback;
import org.cybergarage.upnp.Device;
import org.cybergarage.xml.parser.NotifyParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The DLNA control point. It sends nothing on the network: a search reports the renderers given
 * with {@link #addRenderer}; play, pause, stop, seek and the progress and duration requests are
 * recorded in {@link #getCommands()} and answered later on the main thread, as a renderer's reply
 * would arrive, through the registered callback. A renderer no longer present answers no command
 * with success; a reply that carries no renderer event names its own state. {@link #onEvent} delivers a renderer's AVTransport event (its LastChange document).
 */
public class AllShareProxy {
    /** The length of the media the renderers report, in seconds. */
    public static final int DURATION = 600;

    private static AllShareProxy instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Device> renderers = new ArrayList<>();
    private final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    private final List<GetDeviceListener> deviceListeners = new ArrayList<>();
    private final DeviceOperator deviceOperator = new DeviceOperator();
    private IRemotePlayback.Callback callback;
    private String url;
    private int position;

    public static synchronized AllShareProxy getInstance(Context context) {
        if (instance == null) instance = new AllShareProxy();
        return instance;
    }

    /** Gives the stand-in a renderer on the "network". */
    public synchronized void addRenderer(Device device) {
        renderers.add(device);
    }

    /** Takes a renderer off the "network". */
    public synchronized void removeRenderer(Device device) {
        renderers.remove(device);
    }

    /** Forgets the renderers, the commands, the listeners and the selection. */
    public synchronized void reset() {
        renderers.clear();
        commands.clear();
        deviceListeners.clear();
        deviceOperator.setDMSSelectedDevice(null);
        callback = null;
        url = null;
        position = 0;
    }

    public List<String> getCommands() {
        return new ArrayList<>(commands);
    }

    public DeviceOperator getmDeviceOperator() {
        return deviceOperator;
    }

    public synchronized void registerDeviceListener(GetDeviceListener listener) {
        if (!deviceListeners.contains(listener)) deviceListeners.add(listener);
    }

    public synchronized void unRegisterDeviceListener(GetDeviceListener listener) {
        deviceListeners.remove(listener);
    }

    /** Reports "searching" now and the renderers found when the search ends. */
    public void search() {
        List<GetDeviceListener> listeners;
        synchronized (this) {
            listeners = new ArrayList<>(deviceListeners);
        }
        for (GetDeviceListener listener : listeners) listener.getDeviceState(2);
        main.post(() -> {
            List<Device> found;
            List<GetDeviceListener> now;
            synchronized (this) {
                found = new ArrayList<>(renderers);
                now = new ArrayList<>(deviceListeners);
            }
            for (GetDeviceListener listener : now) listener.getDeviceList(new ArrayList<>(found));
        });
    }

    public void exit() {
    }

    public synchronized void registerCallback(IRemotePlayback.Callback callback) {
        this.callback = callback;
    }

    public synchronized void unregisterCallback() {
        callback = null;
    }

    public void play(Device device, String url) {
        commands.add("play " + name(device) + " " + url);
        this.url = url;
        position = 0;
        answer(DlnaControllState.PLAY, device, null);
    }

    public void play(Device device) {
        commands.add("play " + name(device));
        answer(DlnaControllState.PLAY, device, null);
    }

    public void pause(Device device) {
        commands.add("pause " + name(device));
        answer(DlnaControllState.PAUSE, device, null);
    }

    public void stop(Device device) {
        commands.add("stop " + name(device));
        answer(DlnaControllState.STOP, device, null);
    }

    public void seekTo(Device device, int progress, int seekSecond) {
        commands.add("seek " + name(device) + " " + seekSecond);
        position = seekSecond;
        answer(DlnaControllState.SEEK, device, null);
    }

    public void getProgress(Device device) {
        answer(DlnaControllState.GETPROGRESS, device, null);
    }

    public void getDuration(Device device) {
        answer(DlnaControllState.GETDURATION, device, null);
    }

    /** A renderer's AVTransport event: its transport state reaches the callback as NOTIFY. */
    public void onEvent(Device device, String lastChange) {
        DlnaControllState state = NotifyParser.INSTANCE.parseTransportState(lastChange);
        if (state != null) answer(DlnaControllState.NOTIFY, device, state);
    }

    private void answer(DlnaControllState state, Device device, DlnaControllState notify) {
        boolean present;
        synchronized (this) {
            present = device != null && renderers.contains(device);
        }
        int progress = state == DlnaControllState.GETDURATION ? DURATION : position;
        String media = url == null ? "" : url;
        DlnaControllState reported = notify == null ? state : notify;
        main.post(() -> {
            IRemotePlayback.Callback target;
            synchronized (this) {
                target = callback;
            }
            if (target != null) target.onPlayComplete(state, present, progress, DURATION, media, 0, reported);
        });
    }

    private static String name(Device device) {
        return device == null ? null : device.getFriendlyName();
    }
}
