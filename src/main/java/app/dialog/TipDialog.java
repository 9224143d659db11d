/*
 * Confirmation dialog with an optional title, a remark, an ensure button and an optional cancel
 * button, using the mi_sound layout and the wider qb_px_814 width when miStyle is set. The
 * constructor only stores the texts and flags. initViews later copies them into the views and
 * wires both buttons to onClick, which forwards to the ButtonListener given through
 * setOnItemClickListener. When cancelable is false the back key is swallowed.
 */
package app.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.channel.ChannelConfig;
import app.dialog.ui.BaseDialog;

import com.velrevex.common.R;

public class TipDialog extends BaseDialog implements View.OnClickListener {

    public String title;
    public String remark;
    public String cancelText;
    public String ensureText;
    public ButtonListener listener;

    public TextView titleView;
    public TextView ensureView;
    public TextView cancelView;
    public TextView remarkView;
    public boolean autoFocus;
    public boolean cancelable;
    public boolean miStyle;

    public TipDialog(@NonNull Context context, String title, @NonNull String remark, @Nullable String ensureText, String cancelText, boolean autoFocus) {
        // Defaults: cancelable is true, so back works, and miStyle is false.
        this(context, title, remark, ensureText, cancelText, autoFocus, true, false);
    }

    public TipDialog(@NonNull Context context, String title, @NonNull String remark, @Nullable String ensureText, String cancelText, boolean autoFocus, boolean cancelable, boolean miStyle) {
        super(context);
        View.inflate(context, miStyle ? R.layout.common_dialog_tip_mi_sound : R.layout.common_dialog_tip, null);
        this.title = title;
        this.remark = remark;
        this.ensureText = ensureText;
        this.cancelText = cancelText;
        this.autoFocus = autoFocus;
        this.cancelable = cancelable;
        this.miStyle = miStyle;
    }

    @Override
    public int getLayoutId() {
        return miStyle ? R.layout.common_dialog_tip_mi_sound : R.layout.common_dialog_tip;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidth() {
        return getDimensionSize(miStyle ? R.dimen.qb_px_814 : R.dimen.qb_px_536);
    }

    @Override
    public void initViews(View view) {
        titleView = (TextView) findViewById(R.id.tv_title);
        ensureView = (TextView) findViewById(R.id.tv_ensure);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        remarkView = (TextView) findViewById(R.id.tv_remark);

        // A null title leaves the title view with whatever visibility the layout gives it.
        if (title != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // The ensure text is set even when null, while a null cancelText removes the cancel button
        // with GONE so it takes no space.
        ensureView.setText(this.ensureText);
        if (cancelText != null) {
            cancelView.setText(cancelText);
        } else {
            cancelView.setVisibility(View.GONE);
        }

        if (remark != null) {
            remarkView.setText(remark);
        }
        // Outside debug builds, autoFocus only marks the ensure button selected; the requestFocus
        // at the end of this method runs either way.
        if (autoFocus) {
            if (ChannelConfig.isDebug()) {
                ensureView.requestFocus();
            } else {
                ensureView.setSelected(true);
            }
        }
        ensureView.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        ensureView.requestFocus();
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog, so the listener must do that; without a listener
        // both clicks do nothing.
        if (v.getId() == R.id.tv_ensure) {
            if (this.listener != null) {
                this.listener.onEnsure(this);
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (this.listener != null) {
                this.listener.onCancel(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the back key on ACTION_DOWN is consumed, and only when cancelable is false;
            // every other key goes to the superclass.
            if(keyCode == KeyEvent.KEYCODE_BACK && !cancelable){
                 return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces any earlier listener; passing null turns both buttons into no-ops.
     */
    public void setOnItemClickListener(ButtonListener listener) {
        this.listener = listener;
    }

    public interface ButtonListener {
        void onEnsure(TipDialog dialog);

        void onCancel(TipDialog dialog);
    }
}
