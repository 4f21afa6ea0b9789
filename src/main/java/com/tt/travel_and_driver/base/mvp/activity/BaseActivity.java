/*
 * MVP base activity: a subclass builds its presenter in createPresenter and hands it to
 * setPresenter, which attaches this activity as the view. onDestroy detaches the presenter, which
 * also cancels its requests. It also offers a bottom popup listing each UserSiftBean's text and
 * passing taps to the caller's listener.
 */
package com.tt.travel_and_driver.base.mvp.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tt.travel_and_driver.base.activity.RootActivity;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.main.bean.UserSiftBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：     MVP页面基类，创建并持有presenter
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends RootActivity {

    protected P presenter;
    protected PopupWindow mPopupWindow;

    protected abstract void createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // createPresenter runs before super.onCreate, so the presenter exists before the layout is
        // inflated and views are bound.
        createPresenter();
        super.onCreate(savedInstanceState);
    }

    @SuppressWarnings("unchecked")
    protected void setPresenter(P presenter) {
        this.presenter = presenter;
        // Unchecked cast: the subclass itself must implement V.
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when a subclass never called setPresenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * 底部弹出单选列表
     */
    protected void showSingleListPopupWindow(List<UserSiftBean> beans, AdapterView.OnItemClickListener listener) {
        List<String> texts = new ArrayList<>();
        for (UserSiftBean bean : beans) {
            texts.add(bean.getText());
        }
        ListView listView = new ListView(this);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
        listView.setOnItemClickListener(listener);
        // The last argument makes the popup focusable so it takes input and the back key; the
        // protected field lets subclasses reach the popup later, for example from the listener.
        mPopupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
