package com.tt.travel_and_driver.main.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.widget.XRecyclerView;
import com.tt.travel_and_driver.main.adapter.MainOrderAdapter;
import com.tt.travel_and_driver.main.bean.OpenOrderBean;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;
import com.tt.travel_and_driver.main.presenter.impl.MainPresenterImpl;
import com.tt.travel_and_driver.main.view.MainView;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyBookOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：出车/收车，新能源订单和预约订单
 */
public class MainActivity extends BaseActivity<MainView, MainPresenterImpl> implements MainView {

    @BindView(R.id.iv_main_my)
    ImageView ivMainMy;
    @BindView(R.id.iv_main_home)
    ImageView ivMainHome;
    @BindView(R.id.iv_main_face)
    ImageView ivMainFace;
    @BindView(R.id.toolbar_main)
    Toolbar toolbarMain;
    @BindView(R.id.tv_home_service_point)
    TextView tvHomeServicePoint;
    @BindView(R.id.tv_home_today_turnover)
    TextView tvHomeTodayTurnover;
    @BindView(R.id.tv_home_accept_number)
    TextView tvHomeAcceptNumber;
    @BindView(R.id.tv_home_online_duration)
    TextView tvHomeOnlineDuration;
    @BindView(R.id.ll_home_daily_detail)
    LinearLayout llHomeDailyDetail;
    @BindView(R.id.bt_home_start)
    Button btHomeStart;
    @BindView(R.id.xrclv_home_carpool_orders)
    XRecyclerView xrclvHomeCarpoolOrders;
    @BindView(R.id.xrclv_home_new_energy_orders)
    RecyclerView xrclvHomeNewEnergyOrders;
    @BindView(R.id.tv_main_new_energy_orders)
    TextView tvMainNewEnergyOrders;
    @BindView(R.id.tv_main_new_energy_book_orders)
    TextView tvMainNewEnergyBookOrders;
    @BindView(R.id.xrclv_home_new_energy_book_orders)
    RecyclerView xrclvHomeNewEnergyBookOrders;
    @BindView(R.id.swipe_main)
    SwipeRefreshLayout swipeMain;

    private MainOrderAdapter mOrderAdapter;
    private MainOrderAdapter mBookOrderAdapter;
    private List<OpenOrderBean.ListBean> mBookOrders = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new MainPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadOrders();
    }

    private void initView() {
        showOnDuty(SPUtils.getBoolean("isOnDuty", false));

        mOrderAdapter = new MainOrderAdapter();
        xrclvHomeNewEnergyOrders.setLayoutManager(new LinearLayoutManager(activity));
        xrclvHomeNewEnergyOrders.setAdapter(mOrderAdapter);

        mBookOrderAdapter = new MainOrderAdapter();
        xrclvHomeNewEnergyBookOrders.setLayoutManager(new LinearLayoutManager(activity));
        xrclvHomeNewEnergyBookOrders.setAdapter(mBookOrderAdapter);
        mBookOrderAdapter.setOnItemClickListener(new MainOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                OpenOrderBean.ListBean bean = mBookOrders.get(position);
                Intent intent = new Intent(activity, NewEnergyBookOrderActivity.class);
                intent.putExtra("orderId", bean.getOrderId());
                intent.putExtra("orderType", bean.getOrderType());
                intent.putExtra("orderTime", bean.getOrderTime());
                intent.putExtra("startPoint", bean.getStartPoint());
                intent.putExtra("endPoint", bean.getEndPoint());
                startActivity(intent);
            }
        });

        swipeMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrders();
            }
        });
    }

    /**
     * 刷新当前显示的列表
     */
    private void loadOrders() {
        if (xrclvHomeNewEnergyBookOrders.getVisibility() == View.VISIBLE) {
            presenter.getBookingOrderList();
        } else {
            presenter.queryorderlist();
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_main_my, R.id.iv_main_face, R.id.tv_home_service_point, R.id.tv_home_today_turnover,
            R.id.tv_home_accept_number, R.id.tv_home_online_duration, R.id.bt_home_start,
            R.id.tv_main_new_energy_orders, R.id.tv_main_new_energy_book_orders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_my://我的
                goActivity(MyActivity.class);
                break;
            case R.id.bt_home_start://出车/收车
                if (SPUtils.getBoolean("isOnDuty", false)) {
                    presenter.workout();
                } else {
                    presenter.verifyWokeTime();
                }
                break;
            case R.id.tv_main_new_energy_orders://新能源订单
                xrclvHomeNewEnergyOrders.setVisibility(View.VISIBLE);
                xrclvHomeNewEnergyBookOrders.setVisibility(View.GONE);
                presenter.queryorderlist();
                break;
            case R.id.tv_main_new_energy_book_orders://预约订单
                xrclvHomeNewEnergyBookOrders.setVisibility(View.VISIBLE);
                xrclvHomeNewEnergyOrders.setVisibility(View.GONE);
                presenter.getBookingOrderList();
                break;
        }
    }

    @Override
    public void showOnDuty(boolean isOnDuty) {
        btHomeStart.setText(isOnDuty ? R.string.main_work_out : R.string.main_go_to_work);
    }

    @Override
    public void showOrders(List<QueryOrderListBean.ListBean> list) {
        List<String> orders = new ArrayList<>();
        if (list != null) {
            for (QueryOrderListBean.ListBean bean : list) {
                orders.add(orderText(bean.getOrderType(), bean.getOrderTime(), bean.getStartPoint(), bean.getEndPoint()));
            }
        }
        mOrderAdapter.setOrders(orders);
    }

    @Override
    public void showBookOrders(List<OpenOrderBean.ListBean> list) {
        mBookOrders = list != null ? list : new ArrayList<OpenOrderBean.ListBean>();
        List<String> orders = new ArrayList<>();
        for (OpenOrderBean.ListBean bean : mBookOrders) {
            orders.add(orderText(bean.getOrderType(), bean.getOrderTime(), bean.getStartPoint(), bean.getEndPoint()));
        }
        mBookOrderAdapter.setOrders(orders);
    }

    private String orderText(String orderType, String orderTime, String startPoint, String endPoint) {
        return getString(R.string.main_order_item, orderType, orderTime, startPoint, endPoint);
    }

    @Override
    public void loadFinished() {
        swipeMain.setRefreshing(false);
    }
}
