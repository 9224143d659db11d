/*
 * The nickname field of NicknameDialog: an AppCompatEditText whose cursor the remote's left and right
 * keys do not move (they move the focus instead).
 */
package com.velrevex.mod.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class NotCtrlCursorEditText extends AppCompatEditText {

    public NotCtrlCursorEditText(Context context) {
        super(context);
    }

    public NotCtrlCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotCtrlCursorEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
