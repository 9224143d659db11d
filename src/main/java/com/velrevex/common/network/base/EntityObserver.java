/*
 * Adds constructor shortcuts over BaseObserver. Each fills in showProgress as false and no reload
 * listener when these are omitted, and all of them end in the three-argument constructor.
 */
package com.velrevex.common.network.base;

import android.content.Context;

import com.velrevex.common.dialog.FailureDialog;

public abstract class EntityObserver<T extends BaseEntity> extends BaseObserver<T> {

    public EntityObserver(Context context) {
        this(context, false);
    }

    public EntityObserver(Context context, FailureDialog.OnReloadListener reloadDialogListener) {
        this(context, false, reloadDialogListener);
    }

    public EntityObserver(Context context, boolean showProgress) {
        this(context, showProgress, null);
    }

    public EntityObserver(Context context, boolean showProgress, FailureDialog.OnReloadListener reloadDialogListener) {
        super(context, showProgress, reloadDialogListener);
    }

    /**
     * With no context, the observer has no activity, so network checks, dialogs and disposable
     * tracking are all skipped.
     */
    public EntityObserver() {
        super(null);
    }

}
