/*
 * Catches uncaught exceptions: logs the crash and passes the thread name, the stack trace and
 * the device details to the CrashHandler2 given to init. It neither ends the process nor hands
 * the exception on.
 */
package app.crash;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.util.Logger;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Volatile so that the unlocked check in getInstance never sees a half-built instance.
     */
    private static volatile CrashHandler instance;

    private Application application;
    private CrashHandler2 handler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        if (instance == null) {
            synchronized (CrashHandler.class) {
                // Checked again under the lock so two threads racing past the first check create
                // only one instance.
                if (instance == null) {
                    instance = new CrashHandler();
                }
            }
        }
        return instance;
    }

    public void init(Application application, CrashHandler2 handler) {
        this.application = application;
        this.handler = handler;
        // Replaces whatever default handler was set before; that one is not kept or called, so its
        // handling of crashes stops.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        String crashInfo = writer.toString();
        Logger.logError("CrashHandler", thread.getName() + " crashed: " + crashInfo);
        // With no handler from init the crash is only logged.
        if (handler != null) {
            try {
                handler.onHandleCrash(thread.getName(), crashInfo, deviceInfo());
            } catch (Exception e) {
                Logger.logError("CrashHandler", "crash report failed: " + e);
            }
        }
    }

    @SuppressWarnings("deprecation")
    private DeviceInfo deviceInfo() {
        // Stays null when the package manager does not know the package; the report still goes
        // out.
        String versionName = null;
        try {
            versionName = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError("CrashHandler", "no package info: " + e);
        }
        return new DeviceInfo(Build.VERSION.SDK_INT, versionName, Build.CPU_ABI, Build.CPU_ABI2,
                Build.BRAND, Build.MODEL);
    }
}
