/*
 * Driver registration form. Text fields are filled by typing, single-choice dialogs or a date
 * picker, and fifteen photo slots are each filled by a camera capture with crop. Tapping a photo
 * view asks for the camera permission, records the slot in photoIndex and starts a capture;
 * takeSuccess then stores the image path at that slot and shows the picture. commit gathers the
 * texts and the taken photo paths into two ordered maps for the presenter. fillDriverInfoSuccess
 * announces success on EventBus and closes the page.
 */
package com.tt.travel_and_driver.main.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

    EditText etCityCode, etJoinType, etDriverName, etCardId, etDrivingLicenceId, etDrivingLicenceDate, etCarOwner, etCarNumber,
            etCarRegisterDate, etCarBrand, etCarType, etCarVehicleColor, etCarVehicleType;
    ImageView ivCardFront, ivCardBack, ivDrivingLicenceFront, ivDrivingLicenceBack, ivLogbookFront, ivLogbookBack,
            ivLogbookBackBack, ivCar1, ivCar2, ivCar3, ivCar4, ivManAndCard, ivManAndCar, ivNetQualification, ivNetRoad;
    TextView tvCardFront, tvCardBack, tvDrivingLicenceFront, tvDrivingLicenceBack, tvLogbookFront, tvLogbookBack,
            tvLogbookBackBack, tvCar1, tvCar2, tvCar3, tvCar4, tvManAndCard, tvManAndCar, tvNetQualification, tvNetRoad;
    Button btnCommit;

    /** 表单字段名与 commit 中的输入框、照片字段名与 photoViews、photoTexts、photoPaths 按下标对应 */
    private static final String[] TEXT_NAMES = {"cityCode", "joinType", "driverName", "cardId", "drivingLicenceId",
            "drivingLicenceDate", "carOwner", "carNumber", "carRegisterDate", "carBrand", "carType", "carVehicleColor",
            "carVehicleType"};
    /**
     * Also names each slot's temporary capture file; for example, slot 0 is captured to
     * temp/cardFront.png.
     */
    private static final String[] PHOTO_NAMES = {"cardFront", "cardBack", "drivingLicenceFront", "drivingLicenceBack",
            "logbookFront", "logbookBack", "logbookBackBack", "car1", "car2", "car3", "car4", "manAndCard", "manAndCar",
            "netQualification", "netRoad"};
    /**
     * Built in onCreate in PHOTO_NAMES order, so index i in photoViews, photoTexts and photoPaths
     * refers to the same slot.
     */
    private ImageView[] photoViews;
    private TextView[] photoTexts;
    /**
     * A null entry means that slot has no photo yet; commit leaves such slots out.
     */
    private String[] photoPaths = new String[PHOTO_NAMES.length];
    /**
     * Slot of the capture in progress. It is written when permission is granted and read by
     * takeSuccess, so only one capture at a time is tracked.
     */
    private int photoIndex;
    /**
     * One crop setting shared by every capture.
     */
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
        // Each taken image is compressed to at most 200 * 1024 = 204800 bytes, with 1280 as the
        // pixel limit.
        getTakePhoto().onEnableCompress(new CompressConfig.Builder().setMaxSize(200 * 1024).setMaxPixel(1280).create(), true);
        // Crops at a 4:3 aspect using TakePhoto's own crop screen.
        cropOptions = new CropOptions.Builder().setAspectX(4).setAspectY(3).setWithOwnCrop(true).create();
    }

    /**
     * Choice fields open a list dialog, the two date fields open a picker, and the commit button
     * submits. Any other view is compared with photoViews to find its slot.
     */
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
            case R.id.et_fill_driver_info_car_register_date:
                // Both date ids share this branch, and the clicked view itself is the field that
                // gets filled, so it is cast to EditText.
                showDateDialog((EditText) view);
                break;
            case R.id.btn_fill_driver_info_commit:
                commit();
                break;
            default:
                // A view that matches no photo slot falls through without effect.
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
        // -1 means no item is checked at first; picking an item writes its text into the field and
        // closes the dialog at once.
        new AlertDialog.Builder(activity).setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                editText.setText(items[which]);
                dialog.dismiss();
            }
        }).show();
    }

    private void showDateDialog(final EditText editText) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added; month 2 and day 5 print as -03-05
                // after the year, each padded to two digits.
                editText.setText(String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void takePicture(final int index) {
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                // photoIndex changes only after permission is granted, so a denied request leaves
                // the tracked slot as it was.
                photoIndex = index;
                // Each slot always targets the same file path, so retaking a photo for a slot
                // reuses its file.
                File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + PHOTO_NAMES[index] + ".png");
                // Creates the temp folder if it is missing; the result of mkdirs is not checked.
                file.getParentFile().mkdirs();
                getTakePhoto().onPickFromCaptureWithCrop(Uri.fromFile(file), cropOptions);
            }

            @Override
            public void permissionDenied(String[] permissions) {
            }
        }, Manifest.permission.CAMERA);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The original image path is what gets stored and previewed.
        String path = result.getImage().getOriginalPath();
        photoPaths[photoIndex] = path;
        photoViews[photoIndex].setImageBitmap(BitmapFactory.decodeFile(path));
        photoTexts[photoIndex].setText(R.string.tv_fill_driver_info_uploaded);
    }

    private void commit() {
        EditText[] texts = {etCityCode, etJoinType, etDriverName, etCardId, etDrivingLicenceId, etDrivingLicenceDate,
                etCarOwner, etCarNumber, etCarRegisterDate, etCarBrand, etCarType, etCarVehicleColor, etCarVehicleType};
        Map<String, String> textMap = new LinkedHashMap<>();
        // Put in first, taken from the launching intent; it is null if that extra was not passed.
        textMap.put("reviewStatus", getIntent().getStringExtra("reviewStatus"));
        // TEXT_NAMES[i] pairs with texts[i], so both arrays must keep the same order and the same
        // length of 13.
        for (int i = 0; i < TEXT_NAMES.length; i++) {
            textMap.put(TEXT_NAMES[i], texts[i].getText().toString());
        }
        Map<String, String> photoMap = new LinkedHashMap<>();
        // Only slots with a photo are sent; with just cardFront and car1 taken, photoMap holds
        // those two keys, in PHOTO_NAMES order.
        for (int i = 0; i < PHOTO_NAMES.length; i++) {
            if (photoPaths[i] != null) {
                photoMap.put(PHOTO_NAMES[i], photoPaths[i]);
            }
        }
        presenter.fillDriverInfo(textMap, photoMap);
    }

    @Override
    public void fillDriverInfoSuccess() {
        // Posting the event and finishing both run on the UI thread, whatever thread the presenter
        // calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new FillDriverInfoSuccessEvent());
                finish();
            }
        });
    }
}
