/*
 * Splash screen that shows the app version and then, after a one-second timer, walks the user
 * through a fixed chain of steps. On first launch (the "isFirst" preference is still true) it
 * shows the agreement popup, and agreeing clears the flag and continues into the root check. On
 * later launches it goes straight to the root check. A device that is not rooted moves on to
 * runtime permission requests; a grant starts the presenter's version check. The presenter then
 * answers through showUpdateDialog or goMainActivity, and the latter routes to the main or login
 * screen.
 */
package com.tt.travel_and_driver.login.acticity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.azhon.appupdate.manager.DownloadManager;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.activity.CommonWebActivity;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.utils.GlobalUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.common.utils.RootUtil;
import com.tt.travel_and_driver.login.prsenter.impl.WelcomePresenterImpl;
import com.tt.travel_and_driver.login.view.WelcomeView;
import com.tt.travel_and_driver.main.activity.MainActivity;

import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity<WelcomeView, WelcomePresenterImpl> implements WelcomeView {


    TextView tvWelcomeVersionName;
    private String packageName, versionName;

    ImageView ivWelcomePic;

    /**
     * Kept as a field so the positive button's listener can dismiss the dialog it belongs to
     * before finishing the activity.
     */
    private AlertDialog rootDialog;

    /**
     * Created in initData and cancelled both by its own task after one run and in onDestroy, so
     * the delayed step cannot fire after the screen is gone.
     */
    private Timer timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

        MyApplication.getInstance().writeCheckNewOrderAvailableData("WelcomeActivity页面");
    }

    @Override
    protected void onDestroy() {
        //离开页面时取消计时器，不再弹出协议或对话框
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new WelcomePresenterImpl());
    }


    private void initData() {

        packageName = GlobalUtil.getPackageName(activity);
        versionName = GlobalUtil.getAppVersion(activity);


        // With a version name of "1.2.0" the label reads "当前版本v1.2.0".
        tvWelcomeVersionName.setText("当前版本v" + versionName);


        timer = new Timer();
        // TimerTask runs on the timer's background thread, so the preference check and all UI work
        // are posted back with runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //要执行的操作
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The default of true means a fresh install with no stored value always
                        // sees the agreement first.
                        if (SPUtils.getBoolean("isFirst", true)) {
                            initAgreement();
                        } else {
                            //不是第一次进入应用
                            initRootCheck();
                        }
                    }
                });

                // Cancelling from inside the task ends the timer thread once this single delayed
                // run has been posted.
                timer.cancel(); //退出计时器
            }
        }, 1000); // 1000ms延时执行

    }


    private void initRootCheck() {

        // A rooted device stops here: the only button dismisses the dialog and finishes the
        // activity, so no permissions or version check follow.
        if (RootUtil.isDeviceRooted()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.mipmap.ic_driver)
                    .setTitle("Root危险提示")
                    .setMessage("您的设备已开启ROOT权限,请关闭后使用")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            rootDialog.dismiss();
                            finish();
                        }
                    })
                    .create();
            // show() both displays the dialog and returns it, and the field is set before any
            // click can reach the listener that reads it.
            rootDialog = builder.show();
        } else {
            requestPermission();
        }

    }


    public void requestPermission() {

        String[] needPermissions;

        String[] locationAndStoragePermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,//定位权限
                Manifest.permission.ACCESS_FINE_LOCATION,//定位权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//存储卡写入权限
                Manifest.permission.READ_EXTERNAL_STORAGE//存储卡读取权限
        };

        String[] storagePermissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//存储卡写入权限
                Manifest.permission.READ_EXTERNAL_STORAGE//存储卡读取权限
        };


        // The set depends on the flag at call time: while "isFirst" is still true only the two
        // storage permissions are requested; otherwise the two location permissions are requested
        // as well.
        if (SPUtils.getBoolean("isFirst", true)) {
            //第一次登录
            needPermissions = storagePermissions;
        } else {
            needPermissions = locationAndStoragePermissions;
        }
        PermissionsUtil.requestPermission(MyApplication.getInstance(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                Logger.e("22222222222222222222222");
                if (SPUtils.getBoolean("isFirst", true)) {
                    //第一次登录
                    presenter.checkVersion(versionName, packageName);
                } else {
                    //不是第一次登录
                    MyApplication.getInstance().initAmap();
                    presenter.checkVersion(versionName, packageName);
                }
            }

            @Override
            public void permissionDenied(String[] permission) {
                // On denial no version check runs, so the screen does not move on, but the map is
                // still initialised if both location permissions happen to be held.
                if (PermissionsUtil.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Logger.e("1231231312");
                    MyApplication.getInstance().initAmap();
                }
            }
        }, needPermissions);
    }

    @Override
    public void showUpdateDialog(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                //显示升级提示框
                AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
                builder.setTitle("更新提示框");
                builder.setIcon(R.mipmap.ic_driver);
                builder.setMessage(R.string.dialog_confirm_update_message);
                builder.setPositiveButton(R.string.dialog_confirm_update_btn_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The server-supplied url is appended to the fixed base, and the file is
                        // saved as driver.apk in a DriverApp folder under external storage.
                        DownloadManager.getInstance(WelcomeActivity.this).setApkName("driver.apk")
                                .setApkUrl("https://update-files.example/" + url)
                                .setDownloadPath(Environment.getExternalStorageDirectory() + "/DriverApp")
                                .setSmallIcon(R.mipmap.ic_driver)
                                .download();
                    }
                });
                AlertDialog dialog = builder.create();
                // Not cancelable and with only an update button, so the user cannot dismiss the
                // dialog and continue without updating.
                dialog.setCancelable(false);
                dialog.show();
            }
        });
    }

    @Override
    public void goMainActivity(boolean isFirst) {
        if (SPUtils.getBoolean("isLogin", false)) {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        }
    }

    private void initAgreement() {
        // The span range set below needs the asset text to hold at least 163 characters, since
        // readAgreement returns an empty string on failure.
        String agreementText = readAgreement();

        Spannable spannable = new SpannableString(agreementText);
        //协议文本中第152到163个字符可点击，打开隐私政策
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //文本点击事件
                Logger.e("121212122");
                Intent intent = new Intent(activity, CommonWebActivity.class);
                intent.putExtra("urlPath", "file:///android_asset/privacy.txt");
                intent.putExtra("urlTitle", getString(R.string.login_agreement_title));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                //文本颜色
                ds.setColor(getResources().getColor(R.color.white));
                ds.setUnderlineText(false);//去除独立文本下划线
            }
        }, 152, 163, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //加载自定义的popupwindow
        View popView = LayoutInflater.from(this).inflate(R.layout.layout_pop_agreement, null);

        //节点中的TextView
        TextView tvCancle = popView.findViewById(R.id.tv_pop_agreement_cancle);
        TextView tvAgree = popView.findViewById(R.id.tv_pop_agreement_agree);
        TextView tvMessage = popView.findViewById(R.id.tv_pop_agreement_message);

        //使TextView中的部分文字可以点击
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        tvMessage.setText(spannable);
        tvMessage.setHighlightColor(getResources().getColor(android.R.color.transparent));
        //变量用于在逻辑代码中关闭popupwindow
        final PopupWindow popupWindow;

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置点击popupwindow外屏幕其它部分是否消失
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // With outside touches not dismissing it, the popup closes only through its two buttons.
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(popView, Gravity.CENTER, 0, 0);


        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The flag is cleared before the root check, so requestPermission and every later
                // launch take the non-first path.
                SPUtils.putBoolean("isFirst", false);
                initRootCheck();
            }
        });


        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the popup: the flag stays true, so nothing proceeds now and
                // the agreement is shown again on the next launch.
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Sizes the buffer from available(), reads the asset in a single read call and decodes it with
     * the platform default charset; any exception is logged and leaves the result as an empty
     * string.
     */
    private String readAgreement() {
        String str = "";
        try {
            InputStream fis = getAssets().open("agreement.txt");
            // 读取文件内容
            int length = fis.available();
            byte[] buffer = new byte[length];
            fis.read(buffer);
            fis.close();
            // 将读取的内容转换为字符串
            str = new String(buffer);
        } catch (Exception e) {
            Logger.e("readAgreement", e);
        }
        return str;
    }
}
