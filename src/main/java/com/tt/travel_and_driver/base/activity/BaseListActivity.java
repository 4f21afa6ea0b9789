/*
 * Base for read-only list screens: a subclass supplies a title resource, a Retrofit call and a
 * conversion from the reply data to display lines. onCreate sets the title and back button,
 * attaches a TextListAdapter to rv_text_list, then issues the call once through BeanNetUnit. On
 * success the converted lines replace the adapter's data; business and server errors show their
 * message as a toast.
 */
package com.tt.travel_and_driver.base.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.adapter.TextListAdapter;
import com.tt.travel_and_driver.common.net.listener.NetBeanListener;
import com.tt.travel_and_driver.common.net.unit.BeanNetUnit;

import java.util.List;

import retrofit2.Call;

/**
 * 描述：     列表页基类：标题、返回，请求一次并逐行显示
 */
public abstract class BaseListActivity<T> extends RootActivity {

    private TextListAdapter adapter;

    protected abstract int attachTitleRes();

    /**
     * Called once per onCreate; the call must be unexecuted, and its reply must parse as
     * BaseResponseModel whose data is T.
     */
    protected abstract Call listCall();

    /**
     * Receives the data of a status-200 reply; each returned string becomes one row.
     */
    protected abstract List<String> toLines(T bean);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_text_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates the layout first, so the views looked up below already exist.
        super.onCreate(savedInstanceState);
        setPageTitle(getString(attachTitleRes()));
        initGoBack();
        RecyclerView recyclerView = findViewById(R.id.rv_text_list);
        adapter = new TextListAdapter();
        recyclerView.setAdapter(adapter);
        new BeanNetUnit<>().setCall(listCall()).request(new NetBeanListener<T>() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onSuc(T bean) {
                adapter.setData(toLines(bean));
            }

            @Override
            public void onFail(int code, String message) {
                toast(message);
            }

            @Override
            public void onSysErr(int code, String message) {
                toast(message);
            }

            @Override
            public void onNetErr() {

            }

            @Override
            public void onLoadFinished() {

            }
        });
    }
}
