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

/**
 * Binds MyActivity's views and sends every click to target.onViewClicked, so that method must tell
 * the views apart by id.
 */
public class MyActivity_ViewBinding implements Unbinder {
    private MyActivity target;

    /**
     * Each clickable view is kept in one of these fields only so unbind can detach its listener.
     */
    private View view2131230970;
    private View view2131231283;
    private View view2131231284;
    private View view2131230792;
    private View view2131231024;
    private View view2131231021;
    private View view2131231023;
    private View view2131231025;
    private View view2131231022;
    private View view2131231290;
    private View view2131231101;
    private View view2131231018;

    public MyActivity_ViewBinding(MyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; any missing view makes findRequiredView throw.
        this(target, target.getWindow().getDecorView());
    }

    public MyActivity_ViewBinding(final MyActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_my_head_image, "field 'ivMyHeadImage' and method 'onViewClicked'");
        // castView throws if the layout's view is not a ShapeImageView, so the layout type and
        // this field type must change together.
        target.ivMyHeadImage = Utils.castView(view, R.id.iv_my_head_image, "field 'ivMyHeadImage'", ShapeImageView.class);
        view2131230970 = view;
        // The debouncing listener drops a tap that arrives before the main thread re-enables
        // clicks after the previous one, across all these views, so a quick double tap is handled
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_driver_name, "field 'tvMyDriverName' and method 'onViewClicked'");
        target.tvMyDriverName = Utils.castView(view, R.id.tv_my_driver_name, "field 'tvMyDriverName'", TextView.class);
        view2131231283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_edit_driver_message, "field 'tvMyEditDriverMessage' and method 'onViewClicked'");
        target.tvMyEditDriverMessage = Utils.castView(view, R.id.tv_my_edit_driver_message, "field 'tvMyEditDriverMessage'", TextView.class);
        view2131231284 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only field: bound without a click listener, so unbind has no listener to remove
        // for it.
        target.tvMyDriverIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_driver_income, "field 'tvMyDriverIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_my_driver_income, "field 'btMyDriverIncome' and method 'onViewClicked'");
        target.btMyDriverIncome = Utils.castView(view, R.id.bt_my_driver_income, "field 'btMyDriverIncome'", Button.class);
        view2131230792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_order_record, "field 'llMyOrderRecord' and method 'onViewClicked'");
        target.llMyOrderRecord = Utils.castView(view, R.id.ll_my_order_record, "field 'llMyOrderRecord'", LinearLayout.class);
        view2131231024 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_income, "field 'llMyIncome' and method 'onViewClicked'");
        target.llMyIncome = Utils.castView(view, R.id.ll_my_income, "field 'llMyIncome'", LinearLayout.class);
        view2131231021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_message, "field 'llMyMessage' and method 'onViewClicked'");
        target.llMyMessage = Utils.castView(view, R.id.ll_my_message, "field 'llMyMessage'", LinearLayout.class);
        view2131231023 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_setting, "field 'llMySetting' and method 'onViewClicked'");
        target.llMySetting = Utils.castView(view, R.id.ll_my_setting, "field 'llMySetting'", LinearLayout.class);
        view2131231025 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_legal_provisions, "field 'llMyLegalProvisions' and method 'onViewClicked'");
        target.llMyLegalProvisions = Utils.castView(view, R.id.ll_my_legal_provisions, "field 'llMyLegalProvisions'", LinearLayout.class);
        view2131231022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_quit, "field 'tvMyQuit' and method 'onViewClicked'");
        target.tvMyQuit = Utils.castView(view, R.id.tv_my_quit, "field 'tvMyQuit'", TextView.class);
        view2131231290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only like the income text; only the surrounding layout below takes clicks.
        target.tvMyRegisterProgressDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_register_progress_desc, "field 'tvMyRegisterProgressDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_my_register_progress, "field 'rlMyRegisterProgress' and method 'onViewClicked'");
        target.rlMyRegisterProgress = Utils.castView(view, R.id.rl_my_register_progress, "field 'rlMyRegisterProgress'", RelativeLayout.class);
        view2131231101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for clicks only; MyActivity gets no field for this view, so only onViewClicked
        // ever sees it.
        view = Utils.findRequiredView(source, R.id.ll_my_custom_service, "method 'onViewClicked'");
        view2131231018 = view;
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
        // target is cleared before anything else, so a second unbind call throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected once the activity is destroyed.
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

        // Removing the listeners breaks the link from each view back to the activity that the
        // anonymous listeners hold through target.
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131231283.setOnClickListener(null);
        view2131231283 = null;
        view2131231284.setOnClickListener(null);
        view2131231284 = null;
        view2131230792.setOnClickListener(null);
        view2131230792 = null;
        view2131231024.setOnClickListener(null);
        view2131231024 = null;
        view2131231021.setOnClickListener(null);
        view2131231021 = null;
        view2131231023.setOnClickListener(null);
        view2131231023 = null;
        view2131231025.setOnClickListener(null);
        view2131231025 = null;
        view2131231022.setOnClickListener(null);
        view2131231022 = null;
        view2131231290.setOnClickListener(null);
        view2131231290 = null;
        view2131231101.setOnClickListener(null);
        view2131231101 = null;
        view2131231018.setOnClickListener(null);
        view2131231018 = null;
    }
}
