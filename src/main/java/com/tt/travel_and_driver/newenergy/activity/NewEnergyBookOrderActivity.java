/*
 * Shows one booking order passed in through intent extras and gives the driver thirty seconds to
 * take it. A CountDownTimer refreshes the countdown text every second and closes the page when
 * time runs out. Tapping the bind button asks NewEnergyBookOrderPresenterImpl to bind the stored
 * vehicle to orderId, and a successful bind also closes the page. onDestroy cancels the timer
 * however the page was closed.
 */
package com.tt.travel_and_driver.newenergy.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.newenergy.presenter.impl.NewEnergyBookOrderPresenterImpl;
import com.tt.travel_and_driver.newenergy.view.NewEnergyBookOrderView;

/**
 * 预约订单：显示订单，倒计时结束关闭，点击绑定车辆接单
 */
public class NewEnergyBookOrderActivity extends BaseActivity<NewEnergyBookOrderView, NewEnergyBookOrderPresenterImpl>
        implements NewEnergyBookOrderView {

    @BindView(R.id.tv_new_energy_bind_order_order_type)
    TextView tvNewEnergyBindOrderOrderType;
    @BindView(R.id.tv_new_energy_bind_order_order_time)
    TextView tvNewEnergyBindOrderOrderTime;
    @BindView(R.id.ll_new_nenergy_bind_order_time)
    LinearLayout llNewNenergyBindOrderTime;
    @BindView(R.id.tv_new_energy_bind_order_start_point)
    TextView tvNewEnergyBindOrderStartPoint;
    @BindView(R.id.ll_new_energy_bind_order_startpoint)
    LinearLayout llNewEnergyBindOrderStartpoint;
    @BindView(R.id.tv_new_energy_bind_order_end_point)
    TextView tvNewEnergyBindOrderEndPoint;
    @BindView(R.id.ll_new_energy_bind_order_endpoint)
    LinearLayout llNewEnergyBindOrderEndpoint;
    @BindView(R.id.ll_new_nenergy_bind_order_address)
    RelativeLayout llNewNenergyBindOrderAddress;
    @BindView(R.id.tv_new_energy_bind_order)
    TextView tvNewEnergyBindOrder;
    @BindView(R.id.tv_new_energy_bind_order_count_down)
    TextView tvNewEnergyBindOrderCountDown;

    /**
     * Read once from the intent in onCreate and sent unchanged with every bind tap; it is null if
     * the extra is missing.
     */
    private String orderId;
    private CountDownTimer countDownTimer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_new_energy_book_order;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new NewEnergyBookOrderPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGoBack();
        setPageTitle(getString(R.string.new_energy_book_order_title));

        orderId = getIntent().getStringExtra("orderId");
        // A missing extra gives null, which the TextView shows as empty text.
        tvNewEnergyBindOrderOrderType.setText(getIntent().getStringExtra("orderType"));
        tvNewEnergyBindOrderOrderTime.setText(getIntent().getStringExtra("orderTime"));
        tvNewEnergyBindOrderStartPoint.setText(getIntent().getStringExtra("startPoint"));
        tvNewEnergyBindOrderEndPoint.setText(getIntent().getStringExtra("endPoint"));

        //30秒内不接单则关闭页面
        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 29,400 ms remaining is shown as 29
                // seconds.
                tvNewEnergyBindOrderCountDown.setText(getString(R.string.new_energy_book_order_count_down, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Time ran out with no successful bind, so the page closes on its own.
                finish();
            }
        }.start();
    }

    @OnClick(R.id.tv_new_energy_bind_order)
    public void onViewClicked() {
        // Each tap sends a new bind request, and the timer keeps running while the request is in
        // flight, so the page can still close before the reply arrives.
        presenter.bindVehicle(orderId);
    }

    @Override
    public void bindSuccess() {
        toast(getString(R.string.new_energy_book_order_bind_success));
        // Closing the page leads to onDestroy, which stops the countdown.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Without this, the timer would keep ticking and could call finish() on a destroyed page
        // up to thirty seconds later.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
