/*
 * Connects MyActivity's view fields and click handling to the views under a root view, then undoes
 * that in unbind. The constructor looks up each id with Utils.findRequiredView, casts and stores
 * it into the activity field where one exists, keeps its own reference in a matching Bound field,
 * and attaches a DebouncingOnClickListener. Twelve views get a listener, and all of them forward
 * to the single target.onViewClicked. unbind must follow the constructor and may run only once: it
 * nulls the activity fields, detaches every listener and drops the stored views.
 */
package com.tt.travel_and_driver.main.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and_driver.R;

public class MyActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null; a null value is how a second unbind call is
     * detected.
     */
    private MyActivity target;

    /**
     * Each Bound field keeps the view that got a listener, so unbind can detach it. It must do
     * this even for the custom service view, which has no activity field.
     */
    private View ivMyHeadImageBound;
    private View tvMyDriverNameBound;
    private View tvMyEditDriverMessageBound;
    private View btMyDriverIncomeBound;
    private View llMyOrderRecordBound;
    private View llMyIncomeBound;
    private View llMyMessageBound;
    private View llMySettingBound;
    private View llMyLegalProvisionsBound;
    private View tvMyQuitBound;
    private View rlMyRegisterProgressBound;
    private View llMyCustomServiceBound;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The layout must already be set, because findRequiredView throws when an id is
     * missing.
     */
    public MyActivity_ViewBinding(MyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyActivity_ViewBinding(final MyActivity target, View source) {
        this.target = target;

        // Reused for every lookup that also needs a listener; each value is copied into its Bound
        // field before the next lookup.
        View view;
        // The description string only appears in the exception message when the id is absent from
        // the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_my_head_image, "field 'ivMyHeadImage' and method 'onViewClicked'");
        target.ivMyHeadImage = Utils.castView(view, R.id.iv_my_head_image, "field 'ivMyHeadImage'", ShapeImageView.class);
        ivMyHeadImageBound = view;
        // The debouncing listener drops further clicks that arrive before the main thread resets
        // it, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view. onViewClicked must
                // therefore branch on the view's id to tell, for example, the quit text from the
                // settings row.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_driver_name, "field 'tvMyDriverName' and method 'onViewClicked'");
        target.tvMyDriverName = Utils.castView(view, R.id.tv_my_driver_name, "field 'tvMyDriverName'", TextView.class);
        tvMyDriverNameBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_edit_driver_message, "field 'tvMyEditDriverMessage' and method 'onViewClicked'");
        target.tvMyEditDriverMessage = Utils.castView(view, R.id.tv_my_edit_driver_message, "field 'tvMyEditDriverMessage'", TextView.class);
        tvMyEditDriverMessageBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The income text is display only: it is bound as a field but gets no listener and no
        // Bound field, so unbind only nulls it.
        target.tvMyDriverIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_driver_income, "field 'tvMyDriverIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_my_driver_income, "field 'btMyDriverIncome' and method 'onViewClicked'");
        target.btMyDriverIncome = Utils.castView(view, R.id.bt_my_driver_income, "field 'btMyDriverIncome'", Button.class);
        btMyDriverIncomeBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order_record, "field 'llMyOrderRecord' and method 'onViewClicked'");
        target.llMyOrderRecord = Utils.castView(view, R.id.ll_my_order_record, "field 'llMyOrderRecord'", LinearLayout.class);
        llMyOrderRecordBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_income, "field 'llMyIncome' and method 'onViewClicked'");
        target.llMyIncome = Utils.castView(view, R.id.ll_my_income, "field 'llMyIncome'", LinearLayout.class);
        llMyIncomeBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'onViewClicked'");
        target.llMyMessage = Utils.castView(view, R.id.ll_my_message, "field 'llMyMessage'", LinearLayout.class);
        llMyMessageBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_setting, "field 'llMySetting' and method 'onViewClicked'");
        target.llMySetting = Utils.castView(view, R.id.ll_my_setting, "field 'llMySetting'", LinearLayout.class);
        llMySettingBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_legal_provisions, "field 'llMyLegalProvisions' and method 'onViewClicked'");
        target.llMyLegalProvisions = Utils.castView(view, R.id.ll_my_legal_provisions, "field 'llMyLegalProvisions'", LinearLayout.class);
        llMyLegalProvisionsBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_quit, "field 'tvMyQuit' and method 'onViewClicked'");
        target.tvMyQuit = Utils.castView(view, R.id.tv_my_quit, "field 'tvMyQuit'", TextView.class);
        tvMyQuitBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the income text, the progress description is a field without a click handler.
        target.tvMyRegisterProgressDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_register_progress_desc, "field 'tvMyRegisterProgressDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_register_progress, "field 'rlMyRegisterProgress' and method 'onViewClicked'");
        target.rlMyRegisterProgress = Utils.castView(view, R.id.rl_my_register_progress, "field 'rlMyRegisterProgress'", RelativeLayout.class);
        rlMyRegisterProgressBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The custom service row is the reverse case: it has a click handler but no activity
        // field, so its description mentions only the method.
        view = Utils.findRequiredView(source, R.id.ll_my_custom_service, "method 'onViewClicked'");
        llMyCustomServiceBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyActivity target = this.target;
        // A second unbind call, or one after a failed constructor, stops here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later call fails fast at the check above.
        this.target = null;

        // Nulls all thirteen activity fields so the activity no longer refers to the views. This
        // includes the two fields that have no listener.
        target.ivMyHeadImage = null;
        target.tvMyDriverName = null;
        target.tvMyEditDriverMessage = null;
        target.tvMyDriverIncome = null;
        target.btMyDriverIncome = null;
        target.llMyOrderRecord = null;
        target.llMyIncome = null;
        target.llMyMessage = null;
        target.llMySetting = null;
        target.llMyLegalProvisions = null;
        target.tvMyQuit = null;
        target.tvMyRegisterProgressDesc = null;
        target.rlMyRegisterProgress = null;

        // Each anonymous listener captured the final target. Setting the listener to null drops
        // that reference before the Bound field itself is cleared.
        ivMyHeadImageBound.setOnClickListener(null);
        ivMyHeadImageBound = null;
        tvMyDriverNameBound.setOnClickListener(null);
        tvMyDriverNameBound = null;
        tvMyEditDriverMessageBound.setOnClickListener(null);
        tvMyEditDriverMessageBound = null;
        btMyDriverIncomeBound.setOnClickListener(null);
        btMyDriverIncomeBound = null;
        llMyOrderRecordBound.setOnClickListener(null);
        llMyOrderRecordBound = null;
        llMyIncomeBound.setOnClickListener(null);
        llMyIncomeBound = null;
        llMyMessageBound.setOnClickListener(null);
        llMyMessageBound = null;
        llMySettingBound.setOnClickListener(null);
        llMySettingBound = null;
        llMyLegalProvisionsBound.setOnClickListener(null);
        llMyLegalProvisionsBound = null;
        tvMyQuitBound.setOnClickListener(null);
        tvMyQuitBound = null;
        rlMyRegisterProgressBound.setOnClickListener(null);
        rlMyRegisterProgressBound = null;
        llMyCustomServiceBound.setOnClickListener(null);
        llMyCustomServiceBound = null;
    }
}
