/*
 * Login screen: a click on the login button hands the trimmed phone and password to
 * LoginPresenterImpl. When the presenter calls loginSuccess, the screen opens MainActivity and
 * closes itself.
 */
package com.tt.travel_and_driver.login.acticity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.login.prsenter.impl.LoginPresenterImpl;
import com.tt.travel_and_driver.login.view.LoginView;
import com.tt.travel_and_driver.main.activity.MainActivity;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenterImpl> implements LoginView {

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.bt_login)
    Button btLogin;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new LoginPresenterImpl());
    }

    @OnClick(R.id.bt_login)
    public void onViewClicked(View view) {
        // Both inputs are trimmed, so leading or trailing spaces never reach the login request.
        presenter.login(etLoginPhone.getText().toString().trim(), etLoginPassword.getText().toString().trim());
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(activity, MainActivity.class));
        // Finishing takes the login screen off the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }
}
