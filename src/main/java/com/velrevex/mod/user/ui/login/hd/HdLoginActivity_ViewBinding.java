/*
 * ButterKnife view binding for HdLoginActivity. The constructor lets the parent bind the
 * phone-login fields first. It then looks up each required view in source, assigns it to the
 * target's field and attaches debounced click listeners. These forward to onLoginWechat,
 * onProtocolClick or onPrivateClicked. The clickable views are kept so unbind can remove their
 * listeners. unbind then clears the fields and delegates to the parent, and a second unbind
 * throws.
 */
package com.velrevex.mod.user.ui.login.hd;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velrevex.mod.user.R;
import com.velrevex.mod.user.ui.login.phone.PhoneLoginActivity_ViewBinding;

public class HdLoginActivity_ViewBinding extends PhoneLoginActivity_ViewBinding
{
    /**
     * Non-null until unbind; null marks the bindings as cleared.
     */
    public HdLoginActivity target;
    /**
     * These view references exist only so unbind can detach their click listeners.
     */
    public View viewLoginWechat;
    public View viewProtocolLeft;
    public View viewAnd;
    public View viewProtocolRight;
    public View viewPrivate;
    public View viewChildPrivate;

    @UiThread
    public HdLoginActivity_ViewBinding(HdLoginActivity target, View source)
    {
        super(target, source);
        this.target = target;
        target.ivCopywriting = Utils.findRequiredViewAsType(source, R.id.iv_copywriting, "field 'ivCopywriting'", ImageView.class);
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", ConstraintLayout.class);
        // findRequiredView throws if the layout lacks the id, so both layout variants must contain
        // every view bound here.
        View view = Utils.findRequiredView(source, R.id.ib_login_wechat, "field 'ibLoginWeChat' and method 'onLoginWechat'");
        target.ibLoginWeChat = Utils.castView(view, R.id.ib_login_wechat, "field 'ibLoginWeChat'", ImageButton.class);
        this.viewLoginWechat = view;
        // The debouncing listener drops a rapid second tap, so one tap gives one login attempt.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onLoginWechat();
            }
        });
        target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        target.ivLogoBig = Utils.findRequiredViewAsType(source, R.id.iv_logo_big, "field 'ivLogoBig'", ImageView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.clProtocol = Utils.findRequiredViewAsType(source, R.id.cl_protocol, "field 'clProtocol'", ConstraintLayout.class);
        // Both protocol text views toggle the agreement checkbox.
        View view1 = Utils.findRequiredView(source, R.id.tv_protocol_left, "method 'onProtocolClick'");
        this.viewProtocolLeft = view1;
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onProtocolClick();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_and, "method 'onProtocolClick'");
        this.viewAnd = view2;
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onProtocolClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_protocol_right, "method 'onPrivateClicked'");
        this.viewProtocolRight = view3;
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // The clicked view is passed on so onPrivateClicked can tell which page to open
                // from its id.
                target.onPrivateClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_private, "method 'onPrivateClicked'");
        this.viewPrivate = view4;
        view4.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onPrivateClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_child_private, "method 'onPrivateClicked'");
        this.viewChildPrivate = view5;
        view5.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onPrivateClicked(v);
            }
        });
    }

    @Override
    public void unbind()
    {
        HdLoginActivity target = this.target;

        // A second unbind fails loudly instead of dereferencing already-cleared views.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        else
        {
            // target is cleared first, so any later unbind takes the exception branch above.
            this.target = null;
            target.ivCopywriting = null;
            target.layoutLogin = null;
            target.ibLoginWeChat = null;
            target.cbAgree = null;
            target.ivLogo = null;
            target.ivLogoBig = null;
            target.tvOther = null;
            target.clProtocol = null;
            this.viewLoginWechat.setOnClickListener(null);
            this.viewLoginWechat = null;
            this.viewProtocolLeft.setOnClickListener(null);
            this.viewProtocolLeft = null;
            this.viewAnd.setOnClickListener(null);
            this.viewAnd = null;
            this.viewProtocolRight.setOnClickListener(null);
            this.viewProtocolRight = null;
            this.viewPrivate.setOnClickListener(null);
            this.viewPrivate = null;
            this.viewChildPrivate.setOnClickListener(null);
            this.viewChildPrivate = null;
            // The parent's bindings are cleared last, after this class's views.
            super.unbind();
        }
    }
}
