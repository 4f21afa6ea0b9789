/*
 * Home screen for a driver: a go-to-work / work-out button and two new-energy order lists, plain
 * and booked, with one list visible at a time. Every refresh (on resume, on pull-down or on
 * switching tabs) asks the presenter only for the visible list. The presenter answers through
 * showOrders, showBookOrders and loadFinished. The saved isOnDuty flag chooses which request the
 * button sends, and showOnDuty sets its label.
 */
package com.tt.travel_and_driver.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.TextListAdapter;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.base.widget.XRecyclerView;
import com.tt.travel_and_driver.main.bean.QueryOrderListBean;
import com.tt.travel_and_driver.main.presenter.impl.MainPresenterImpl;
import com.tt.travel_and_driver.main.view.MainView;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyBookOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页：出车/收车，新能源订单和预约订单
 */
public class MainActivity extends BaseActivity<MainView, MainPresenterImpl> implements MainView, SwipeRefreshLayout.OnRefreshListener {

    ImageView ivMainMy, ivMainHome, ivMainFace;
    Toolbar toolbarMain;
    TextView tvHomeServicePoint, tvHomeTodayTurnover, tvHomeAcceptNumber, tvHomeOnlineDuration, tvMainNewEnergyOrders,
            tvMainNewEnergyBookOrders;
    LinearLayout llHomeDailyDetail;
    Button btHomeStart;
    XRecyclerView xrclvHomeCarpoolOrders;
    RecyclerView xrclvHomeNewEnergyOrders, xrclvHomeNewEnergyBookOrders;
    SwipeRefreshLayout swipeMain;

    /**
     * The adapters receive only the display strings built by toLines, not the order beans.
     */
    private TextListAdapter mOrderAdapter = new TextListAdapter();
    private TextListAdapter mBookOrderAdapter = new TextListAdapter();
    /**
     * Same items in the same order as mBookOrderAdapter's lines, so a clicked position indexes it
     * directly. It stays null until the first showBookOrders.
     */
    private List<QueryOrderListBean.ListBean> mBookOrders;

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
        // The first label comes from the saved flag, before any server reply.
        showOnDuty(SPUtils.getBoolean("isOnDuty", false));
        xrclvHomeNewEnergyOrders.setAdapter(mOrderAdapter);
        xrclvHomeNewEnergyBookOrders.setAdapter(mBookOrderAdapter);
        mBookOrderAdapter.setOnItemClickListener(new TextListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                QueryOrderListBean.ListBean bean = mBookOrders.get(position);
                startActivity(new Intent(activity, NewEnergyBookOrderActivity.class).putExtra("orderId", bean.getOrderId())
                        .putExtra("orderType", bean.getOrderType()).putExtra("orderTime", bean.getOrderTime())
                        .putExtra("startPoint", bean.getStartPoint()).putExtra("endPoint", bean.getEndPoint()));
            }
        });
        swipeMain.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so coming back from another screen reloads the
        // visible list.
        onRefresh();
    }

    /** 重新加载当前显示的列表 */
    @Override
    public void onRefresh() {
        // The booked list's visibility is the tab state that decides which request runs.
        if (xrclvHomeNewEnergyBookOrders.getVisibility() == View.VISIBLE) {
            presenter.getBookingOrderList();
        } else {
            presenter.queryorderlist();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_main_my:
                goActivity(MyActivity.class);
                break;
            case R.id.bt_home_start:
                // The saved flag, not the button text, decides between workout and verifyWorkTime.
                if (SPUtils.getBoolean("isOnDuty", false)) {
                    presenter.workout();
                } else {
                    presenter.verifyWorkTime();
                }
                break;
            case R.id.tv_main_new_energy_orders:
            case R.id.tv_main_new_energy_book_orders:
                // Both tab ids share one branch: the clicked id decides which list is shown and
                // which is hidden, then only the list now visible is reloaded.
                boolean book = view.getId() == R.id.tv_main_new_energy_book_orders;
                xrclvHomeNewEnergyOrders.setVisibility(book ? View.GONE : View.VISIBLE);
                xrclvHomeNewEnergyBookOrders.setVisibility(book ? View.VISIBLE : View.GONE);
                onRefresh();
                break;
        }
    }

    @Override
    public void showOnDuty(boolean isOnDuty) {
        btHomeStart.setText(isOnDuty ? R.string.main_work_out : R.string.main_go_to_work);
    }

    @Override
    public void showOrders(List<QueryOrderListBean.ListBean> list) {
        mOrderAdapter.setData(toLines(list));
    }

    @Override
    public void showBookOrders(List<QueryOrderListBean.ListBean> list) {
        // A null result is kept as an empty list, so later item clicks and toLines always have a
        // list to read.
        mBookOrders = list != null ? list : new ArrayList<QueryOrderListBean.ListBean>();
        mBookOrderAdapter.setData(toLines(mBookOrders));
    }

    private List<String> toLines(List<QueryOrderListBean.ListBean> list) {
        List<String> orders = new ArrayList<>();
        if (list != null) {
            for (QueryOrderListBean.ListBean bean : list) {
                // Each order becomes one line from the main_order_item string, filled with type,
                // time, start and end in that order.
                orders.add(getString(R.string.main_order_item, bean.getOrderType(), bean.getOrderTime(), bean.getStartPoint(), bean.getEndPoint()));
            }
        }
        return orders;
    }

    @Override
    public void loadFinished() {
        // Stops the pull-down refresh indicator once the presenter reports the load is done.
        swipeMain.setRefreshing(false);
    }
}
