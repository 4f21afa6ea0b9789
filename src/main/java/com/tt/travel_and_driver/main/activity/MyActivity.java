/*
 * Runs the driver's profile screen: it shows the stored photo, name and withdrawable income, and
 * reacts to taps on the menu rows through one click switch. Avatar changes go through camera
 * permission, a two-entry picker, the TakePhoto crop and compress step, and then an upload via the
 * presenter, with the local image shown first and the uploaded one shown again in
 * uploadImageSuccess. The registration-progress banner is shown on resume whenever the app cannot
 * yet receive orders, and its text and clickability come from the status passed to
 * showFillDriverInfoBlock. The same status is refreshed when a FillDriverInfoSuccessEvent arrives
 * over EventBus between onCreate's register and onDestroy's unregister. Five quick taps on
 * settings offer to upload the private "logInfo" file, and logout clears stored preferences and
 * restarts at the login screen.
 */
package com.tt.travel_and_driver.main.activity;

import am.widget.shapeimageview.ShapeImageView;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.activity.BaseTakePhotoActivity;
import com.tt.travel_and_driver.base.activity.CommonWebActivity;
import com.tt.travel_and_driver.base.utils.ClickUtil;
import com.tt.travel_and_driver.base.utils.EventBusUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.carpool.acticity.CarpoolTripListActivity;
import com.tt.travel_and_driver.common.mqtt.MqttManager;
import com.tt.travel_and_driver.common.net.callback.UploadDataCallback;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.main.bean.UserSiftBean;
import com.tt.travel_and_driver.main.bean.event.FillDriverInfoSuccessEvent;
import com.tt.travel_and_driver.main.presenter.impl.MyActicityPresenterImpl;
import com.tt.travel_and_driver.main.view.MyActicityView;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyOrderListActivity;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyActivity extends BaseTakePhotoActivity<MyActicityView , MyActicityPresenterImpl > implements
        MyActicityView , PermissionListener {


    @BindView(R.id.iv_my_head_image)
    ShapeImageView ivMyHeadImage;
    @BindView(R.id.tv_my_driver_name)
    TextView tvMyDriverName;
    @BindView(R.id.tv_my_driver_income)
    TextView tvMyDriverIncome;
    @BindView(R.id.ll_my_order_record)
    LinearLayout llMyOrderRecord;
    @BindView(R.id.ll_my_income)
    LinearLayout llMyIncome;
    @BindView(R.id.ll_my_message)
    LinearLayout llMyMessage;
    @BindView(R.id.bt_my_driver_income)
    Button btMyDriverIncome;
    @BindView(R.id.ll_my_legal_provisions)
    LinearLayout llMyLegalProvisions;
    @BindView(R.id.ll_my_setting)
    LinearLayout llMySetting;
    @BindView(R.id.tv_my_edit_driver_message)
    TextView tvMyEditDriverMessage;
    @BindView(R.id.rl_my_register_progress)
    RelativeLayout rlMyRegisterProgress;
    @BindView(R.id.tv_my_quit)
    TextView tvMyQuit;

    /**
     * Layout resource returned to the base activity for inflation.
     */
    @Override
    protected int attachLayoutRes() {
        return R.layout.acticity_my;
    }

    /**
     * Crop settings and the photo target URI are built once in initTakePhoto and reused for every
     * capture or gallery pick during this activity's life.
     */
    private CropOptions cropOptions ;
    private TakePhoto takePhoto;
    private Uri imageUri;
    /**
     * Menu entries for the avatar picker; their insertion order fixes which list position means
     * capture and which means gallery.
     */
    private List<UserSiftBean> mUserHeadSiftBeans;
    @Override
    protected void createPresenter() {
        setPresenter(new MyActicityPresenterImpl());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; without it
        // onEventFillDriverInfoSuccess would never be delivered.
        EventBusUtil.register(activity);
        initGoBack();
        setPageTitle(getString(R.string.tv_my_title));
        initData();
        initTakePhoto();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // When the app flag says orders cannot be received, the banner is made visible and a fresh
        // review status is requested on every resume; otherwise the banner is hidden.
        if (!MyApplication.getInstance().isCanReceiveOrder){
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
            presenter.getDriverReviewStatus();
        }else {
            rlMyRegisterProgress.setVisibility(View.GONE);
        }
    }
    private void initData() {
        showDriverPhoto(SPUtils.getString("driverPictureUrl",""));
        // Falls back to the stored nickname when the stored name is empty or is the literal text
        // "null", which the value can hold when it was saved from a missing field.
        if ("null".equals(SPUtils.getString("driverName",""))||"".equals(SPUtils.getString("driverName",""))){
            showDriverName(SPUtils.getString("driverNice",""));
        }else{
            showDriverName(SPUtils.getString("driverName",""));
        }
        presenter.getAvailableIncome();
        mUserHeadSiftBeans = new ArrayList<>();
        // Position 0 is the capture entry and position 1 the gallery entry, matching the checks in
        // the picker's click handler.
        mUserHeadSiftBeans.add(new UserSiftBean(getString(R.string.my_head_image_for_take_picture)));
        mUserHeadSiftBeans.add(new UserSiftBean(getString(R.string.my_head_image_for_photograph)));
    }

    private void initTakePhoto() {
        takePhoto = getTakePhoto();
        //压缩配置
        CompressConfig config = new CompressConfig.Builder().setMaxSize(50*1024).setMaxPixel(800).create();
        //裁剪配置
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        // Compression is enabled with a max size of 50*1024 = 51200 and at most 800 pixels, and
        // cropping is 1:1 using the library's own crop screen.
        takePhoto.onEnableCompress(config, true);
        //照片保存位置
        File file=new File(Environment.getExternalStorageDirectory(), "/temp/"+System.currentTimeMillis() + ".png");
        if (!file.getParentFile().exists())file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_my_head_image, R.id.tv_my_edit_driver_message, R.id.ll_my_order_record, R.id.ll_my_income,
            R.id.ll_my_message, R.id.bt_my_driver_income, R.id.ll_my_legal_provisions, R.id.ll_my_custom_service,
            R.id.ll_my_setting, R.id.rl_my_register_progress, R.id.tv_my_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_head_image://修改头像
                // The picker is shown only after camera permission is granted; a denial is
                // silently ignored and the tap does nothing.
                PermissionsUtil.requestPermission(activity, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        showSingleListPopupWindow(mUserHeadSiftBeans, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                if (position==0){
                                    takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                                }else if (1==position){
                                    takePhoto.onPickFromGalleryWithCrop(imageUri, cropOptions);
                                }
                               // The popup is dismissed after any item tap, including positions
                               // other than 0 and 1.
                               mPopupWindow.dismiss();
                            }
                        });
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.tv_my_edit_driver_message://编辑资料
                break;
            case R.id.ll_my_order_record://订单记录
                // Each navigation row is guarded by ClickUtil so repeated fast taps do not open
                // the same screen twice.
                if (ClickUtil.isNotFastClick()){
                    // Drivers whose stored type is "7" see the carpool trip list; every other
                    // type, including a missing one, sees the new-energy order list.
                    if ("7".equals(SPUtils.getString("driverType",""))){
                        goActivity(CarpoolTripListActivity.class);
                    }else {
                        goActivity(NewEnergyOrderListActivity.class);
                    }
                }
                break;
            case R.id.ll_my_income://我的收入
                if (ClickUtil.isNotFastClick()){
                    goActivity(MyIncomeActivity.class);
                }
                break;
            case R.id.ll_my_message://消息
                if (ClickUtil.isNotFastClick()){
                    goActivity(MessageActivity.class);
                }
                break;
            case R.id.bt_my_driver_income://立即提现
                if (ClickUtil.isNotFastClick()){
                    // Monday in the device's time zone. On any other day a dialog is shown instead
                    // of opening cash-out.
                    if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY){
                        startActivity(new Intent(this, CashOutActivity.class));
                    }else{
                        AlertDialog.Builder builder=new AlertDialog.Builder(this);
                        builder.setPositiveButton("知道了",null);
                        builder.setMessage("提现功能仅支持每周一操作");
                        builder.create().show();
                    }
                }
                break;
            case R.id.ll_my_legal_provisions://法律条款
                if (ClickUtil.isNotFastClick()){
                    Intent privacyIntent = new Intent(activity, CommonWebActivity.class);
                    privacyIntent.putExtra("urlPath","file:///android_asset/privacy.txt");
                    privacyIntent.putExtra("urlTitle", getString(R.string.login_agreement_title));
                    startActivity(privacyIntent);
                }
                break;
            case R.id.ll_my_custom_service://客服中心
                // If CALL_PHONE is already held the dialer opens at once; otherwise the request
                // passes this activity as listener, so the dialer opens from permissionGranted
                // below once the user allows it.
                if(PermissionsUtil.hasPermission(activity,"android.permission.CALL_PHONE")){
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                    startActivity(dialIntent);
                }else{
                    PermissionsUtil.requestPermission(activity, this, "android.permission.CALL_PHONE");
                }
                break;
            case R.id.ll_my_setting://设置
                // The click-time buffer is created lazily and reset to null after a successful
                // burst, so a new burst always starts from five zero entries.
                if (mHits == null) {
                    mHits = new long[5];
                }
                //将mHits的最后一个位置所有内容向前移位
                // mHits会被覆盖一个
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                //获得当前系统已经启动的时间
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                //判断数组中最原始的点击时间与现在的时间是否是2秒以内[即：连续快速点击5次]
                if (SystemClock.uptimeMillis() - mHits[0] <= 2000) {
                    mHits = null;
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            uploadLogFile();
                        }
                    });
                    builder.setNegativeButton("取消",null);
                    builder.setMessage("确定上传相关数据给开发人员？");
                    android.app.AlertDialog alertDialog = builder.create();
                    // The dialog cannot be dismissed by back or outside touch, so the user must
                    // choose confirm or cancel.
                    alertDialog.setCancelable(false);
                    alertDialog.show();
                }
                break;
            case R.id.rl_my_register_progress://注册进度
                Intent intent = new Intent(activity, FillDriverInfoActivity.class);
                // Sends the last status stored by showFillDriverInfoBlock, or "0" if none has
                // arrived yet.
                intent.putExtra("reviewStatus",registerStatus);
                startActivity(intent);
                break;
            case R.id.tv_my_quit://退出登录
                boolean isOnDuty = SPUtils.getBoolean("isOnDuty",false);
                // Logout is blocked while the stored on-duty flag is true; the driver must first
                // go off duty.
                if (isOnDuty == true){
                    AlertDialog.Builder builder=new AlertDialog.Builder(activity);
                    builder.setMessage("请先下班");
                    builder.setPositiveButton("确定",null);
                    builder.show();
                }else {
                    // The accepted trip id is read before SPUtils.clear(), because clearing would
                    // erase it and the MQTT subscription for that trip could no longer be stopped.
                    String acceptOrderId = SPUtils.getString("acceptOrderTripId","");
                    if (acceptOrderId.length()>0){
                        MqttManager.stopSubscribeCarpoolOrder(SPUtils.getString("acceptOrderTripId",""));
                    }
                    SPUtils.clear();
                    Intent loginIntent =  new Intent(activity, LoginActivity.class);
                    MyApplication.getInstance().writeCheckNewOrderAvailableData("退出登录");
                    // NEW_TASK together with CLEAR_TASK removes the existing back stack, so Back
                    // from the login screen cannot return to any logged-in screen.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(loginIntent);
                    finish();
                }
                break;
        }
    }


    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
        startActivity(dialIntent);
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {
    }

    /**
     * Uptime stamps of the last five settings taps, oldest first; null means no burst is in
     * progress.
     */
    private long[] mHits = null;

    /**
     * Latest registration status code; it selects the banner state and is forwarded to
     * FillDriverInfoActivity.
     */
    public String registerStatus = "0";

    private void uploadLogFile() {
        SimpleDateFormat dayFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
        SimpleDateFormat timeFormat=new SimpleDateFormat("HHmmss",Locale.CHINA);
        // The object key is client type / driver phone (or "x" when none is stored) / yyyy-MM-dd /
        // HHmmss.txt, so uploads group per driver per day and each one gets its own time-named
        // file.
        String filePath = MyApplication.getInstance().appClientType + "/" + SPUtils.getString("driverPhone", "x") + "/" + dayFormat.format(new Date()) + "/" + timeFormat.format(new Date()) + ".txt";
        presenter.updateDevData(MyApplication.getInstance().ossBeijing,readLogInfo(), "driver-info",filePath, new UploadDataCallback() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d(request.getObjectKey());
                // On success the local log is deleted and the upload time in milliseconds is saved
                // under "LogData", but only while the activity reference is still set; the toast
                // is shown either way.
                if (activity != null) {
                    activity.deleteFile("logInfo");
                    SPUtils.putString("LogData",String.valueOf(new Date().getTime()));
                }
                toast("上传成功");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Either exception may be null, so each is logged only when present; no message is
                // shown to the user on failure.
                if (clientException != null) {
                    Logger.e(clientException.getMessage());
                }
                if (serviceException != null) {
                    Logger.e(serviceException.getRawMessage());
                }
            }
        });
    }
    private String readLogInfo(){
        // Reads the whole private "logInfo" file as UTF-8 text. Any read error is logged and
        // whatever was read so far, normally the empty string, is returned, so a missing file
        // produces an empty upload rather than a crash.
        if (activity != null) {
            String str = "";
            try {
                FileInputStream fis = openFileInput("logInfo");
                int length = fis.available();
                byte[] bytes = new byte[length];
                fis.read(bytes);
                str = new String(bytes, "UTF-8");
                fis.close();
            }catch (Exception e){
                Logger.e(e.getMessage());
            }
            Logger.d(str);
            return str;
        }
        return "";
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The picked image is shown from its local path right away, and the same path is handed to
        // the presenter for upload under the form field "fileimg".
        String originalPath = result.getImage().getOriginalPath();
        Glide.with(this).load(originalPath).into(ivMyHeadImage);
        presenter.uploadPhoto("fileimg", originalPath);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }
    @Override
    public void showDriverPhoto(String url) {
        // The stored value is a relative path appended to the image host; the default driver icon
        // covers both loading and load failure, including an empty path.
        RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_driver).error(R.mipmap.ic_driver);
        Glide.with(this).load("https://images.example/" + url).apply(requestOptions).into(ivMyHeadImage);
    }

    @Override
    public void showDriverName(String name) {
        tvMyDriverName.setText(name);
    }

    @Override
    public void uploadImageSuccess(String url) {
        final RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(R.mipmap.ic_driver).error(R.mipmap.ic_driver);
        // The image is loaded through runOnUiThread so this callback may be invoked from any
        // thread; the displayed result replaces the local preview set in takeSuccess.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(MyActivity.this).load("https://images.example/" + url).apply(requestOptions).into(ivMyHeadImage);
            }
        });
    }

    @Override
    public void showAvailableIncome(String money) {
        tvMyDriverIncome.setText(money);
    }

    @Override
    public void showFillDriverInfoBlock(String status,String registerStatusDesc) {
        // Statuses "2", "3" and "5" show the description and make the banner tappable, "0" and "4"
        // show it without tap handling, "1" hides the banner, and any other value leaves the
        // banner as it was while still being stored.
        registerStatus = status;
        if ("2".equals(registerStatus)) {
            tvMyRegisterProgressDesc.setText(registerStatusDesc);
            rlMyRegisterProgress.setClickable(true);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        } else if ("0".equals(registerStatus)) {
            tvMyRegisterProgressDesc.setText(registerStatusDesc);
            rlMyRegisterProgress.setClickable(false);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        } else if ("3".equals(registerStatus)) {
            tvMyRegisterProgressDesc.setText(registerStatusDesc);
            rlMyRegisterProgress.setClickable(true);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        } else if ("1".equals(registerStatus)) {
            rlMyRegisterProgress.setVisibility(View.GONE);
        } else if ("4".equals(registerStatus)) {
            tvMyRegisterProgressDesc.setText(registerStatusDesc);
            rlMyRegisterProgress.setClickable(false);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        }else if ("5".equals(registerStatus)) {
            tvMyRegisterProgressDesc.setText(registerStatusDesc);
            rlMyRegisterProgress.setClickable(true);
            rlMyRegisterProgress.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Bound by ButterKnife like the fields above even though it is declared after the methods;
     * showFillDriverInfoBlock needs it for every status except "1".
     */
    @BindView(R.id.tv_my_register_progress_desc)
    TextView tvMyRegisterProgressDesc;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate so EventBus stops delivering events to a destroyed
        // activity.
        EventBusUtil.unregister(activity);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFillDriverInfoSuccess(FillDriverInfoSuccessEvent event) {
        presenter.getDriverReviewStatus();
    }
}
