package com.tt.travel_and_driver.main.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and_driver.R;
import com.tt.travel_and_driver.base.activity.BaseTakePhotoActivity;
import com.tt.travel_and_driver.main.bean.event.FillDriverInfoSuccessEvent;
import com.tt.travel_and_driver.main.presenter.impl.FillDriverInfoPresenterImpl;
import com.tt.travel_and_driver.main.view.FillDriverInfoView;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 司机注册：填写资料、拍摄证件照片并提交
 */
public class FillDriverInfoActivity extends BaseTakePhotoActivity<FillDriverInfoView, FillDriverInfoPresenterImpl> implements FillDriverInfoView {

    EditText etCityCode;
    EditText etJoinType;
    EditText etDriverName;
    EditText etCardId;
    EditText etDrivingLicenceId;
    EditText etDrivingLicenceDate;
    EditText etCarOwner;
    EditText etCarNumber;
    EditText etCarRegisterDate;
    EditText etCarBrand;
    EditText etCarType;
    EditText etCarVehicleColor;
    EditText etCarVehicleType;
    ImageView ivCardFront;
    TextView tvCardFront;
    ImageView ivCardBack;
    TextView tvCardBack;
    ImageView ivDrivingLicenceFront;
    TextView tvDrivingLicenceFront;
    ImageView ivDrivingLicenceBack;
    TextView tvDrivingLicenceBack;
    ImageView ivLogbookFront;
    TextView tvLogbookFront;
    ImageView ivLogbookBack;
    TextView tvLogbookBack;
    ImageView ivCar1;
    TextView tvCar1;
    ImageView ivCar2;
    TextView tvCar2;
    ImageView ivCar3;
    TextView tvCar3;
    ImageView ivCar4;
    TextView tvCar4;
    ImageView ivManAndCard;
    TextView tvManAndCard;
    ImageView ivManAndCar;
    TextView tvManAndCar;
    ImageView ivNetQualification;
    TextView tvNetQualification;
    ImageView ivNetRoad;
    TextView tvNetRoad;
    ImageView ivLogbookBackBack;
    TextView tvLogbookBackBack;
    Button btnCommit;

    /**
     * 照片字段名，与 photoViews、photoTexts 按下标一一对应
     */
    private static final String[] PHOTO_NAMES = {"cardFront", "cardBack", "drivingLicenceFront", "drivingLicenceBack",
            "logbookFront", "logbookBack", "logbookBackBack", "car1", "car2", "car3", "car4", "manAndCard", "manAndCar",
            "netQualification", "netRoad"};
    private ImageView[] photoViews;
    private TextView[] photoTexts;
    private String[] photoPaths = new String[PHOTO_NAMES.length];
    /**
     * 正在拍摄的照片下标
     */
    private int photoIndex;
    private CropOptions cropOptions;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_fill_driver_info;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new FillDriverInfoPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.tv_fill_driver_info_title));
        initGoBack();
        photoViews = new ImageView[]{ivCardFront, ivCardBack, ivDrivingLicenceFront, ivDrivingLicenceBack,
                ivLogbookFront, ivLogbookBack, ivLogbookBackBack, ivCar1, ivCar2, ivCar3, ivCar4, ivManAndCard, ivManAndCar,
                ivNetQualification, ivNetRoad};
        photoTexts = new TextView[]{tvCardFront, tvCardBack, tvDrivingLicenceFront, tvDrivingLicenceBack,
                tvLogbookFront, tvLogbookBack, tvLogbookBackBack, tvCar1, tvCar2, tvCar3, tvCar4, tvManAndCard, tvManAndCar,
                tvNetQualification, tvNetRoad};
        //压缩、裁剪配置
        CompressConfig config = new CompressConfig.Builder().setMaxSize(200 * 1024).setMaxPixel(1280).create();
        getTakePhoto().onEnableCompress(config, true);
        cropOptions = new CropOptions.Builder().setAspectX(4).setAspectY(3).setWithOwnCrop(true).create();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_fill_driver_info_city_code:
                showChoiceDialog(etCityCode, R.array.fill_driver_info_city_code);
                break;
            case R.id.et_fill_driver_info_join_type:
                showChoiceDialog(etJoinType, R.array.fill_driver_info_join_type);
                break;
            case R.id.et_fill_driver_info_car_vehicle_type:
                showChoiceDialog(etCarVehicleType, R.array.fill_driver_info_vehicle_type);
                break;
            case R.id.et_fill_driver_info_driving_licence_date:
                showDateDialog(etDrivingLicenceDate);
                break;
            case R.id.et_fill_driver_info_car_register_date:
                showDateDialog(etCarRegisterDate);
                break;
            case R.id.btn_fill_driver_info_commit:
                commit();
                break;
            default:
                for (int i = 0; i < photoViews.length; i++) {
                    if (photoViews[i] == view) {
                        takePicture(i);
                    }
                }
                break;
        }
    }

    private void showChoiceDialog(final EditText editText, int arrayRes) {
        final String[] items = getResources().getStringArray(arrayRes);
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        editText.setText(items[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showDateDialog(final EditText editText) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                editText.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void takePicture(final int index) {
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                photoIndex = index;
                //每个照片位一个文件
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + PHOTO_NAMES[index] + ".png");
                if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
                getTakePhoto().onPickFromCaptureWithCrop(Uri.fromFile(file), cropOptions);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String path = result.getImage().getOriginalPath();
        photoPaths[photoIndex] = path;
        photoViews[photoIndex].setImageBitmap(BitmapFactory.decodeFile(path));
        photoTexts[photoIndex].setText(R.string.tv_fill_driver_info_uploaded);
    }

    private void commit() {
        Map<String, String> texts = new LinkedHashMap<>();
        texts.put("reviewStatus", getIntent().getStringExtra("reviewStatus"));
        texts.put("cityCode", etCityCode.getText().toString());
        texts.put("joinType", etJoinType.getText().toString());
        texts.put("driverName", etDriverName.getText().toString());
        texts.put("cardId", etCardId.getText().toString());
        texts.put("drivingLicenceId", etDrivingLicenceId.getText().toString());
        texts.put("drivingLicenceDate", etDrivingLicenceDate.getText().toString());
        texts.put("carOwner", etCarOwner.getText().toString());
        texts.put("carNumber", etCarNumber.getText().toString());
        texts.put("carRegisterDate", etCarRegisterDate.getText().toString());
        texts.put("carBrand", etCarBrand.getText().toString());
        texts.put("carType", etCarType.getText().toString());
        texts.put("carVehicleColor", etCarVehicleColor.getText().toString());
        texts.put("carVehicleType", etCarVehicleType.getText().toString());
        Map<String, String> photos = new LinkedHashMap<>();
        for (int i = 0; i < PHOTO_NAMES.length; i++) {
            if (photoPaths[i] != null) {
                photos.put(PHOTO_NAMES[i], photoPaths[i]);
            }
        }
        presenter.fillDriverInfo(texts, photos);
    }

    @Override
    public void fillDriverInfoSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new FillDriverInfoSuccessEvent());
                finish();
            }
        });
    }
}
