/*
 * Tests MyActivity against seeded drivers. Driver 1002 shows the status block and zero income.
 * Driver 1001 hides the block, stores vehicle v-01, sets isCanReceiveOrder and shows its income.
 * Other tests take a head photo through the popup and camera, then check the uploaded file's size
 * and shape and the image shown. Customer service dials only after CALL_PHONE is granted. Logout
 * is refused while on duty and otherwise clears driverId and opens LoginActivity. Driver 1003's
 * accepted carpool trip gets an MQTT message written to logInfo.
 */
package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;
import com.tt.travel_and_driver.main.presenter.impl.MyActicityPresenterImpl;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class MyActivityTest extends AppTestCase {

    @Test
    public void showsNameIncomeAndTheReviewStatusBlock() throws Exception {
        MyActivity waiting = my("1002");
        assertEquals("小李", text(waiting, R.id.tv_my_driver_name));
        waitFor("the status", () -> "待修改司机".equals(text(waiting, R.id.tv_my_register_progress_desc)));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.rl_my_register_progress).getVisibility());
        waitFor("the income", () -> "0.00".equals(text(waiting, R.id.tv_my_driver_income)));

        MyActivity approved = my("1001");
        assertEquals("张师傅", text(approved, R.id.tv_my_driver_name));
        // vehicleId is stored only once approved driver 1001's status has loaded, so waiting on it
        // stands in for that load.
        waitFor("status 1", () -> "v-01".equals(SPUtils.getString("vehicleId", "")));
        assertEquals(View.GONE, approved.findViewById(R.id.rl_my_register_progress).getVisibility());
        assertTrue(app.isCanReceiveOrder);
        waitFor("the income", () -> "128.50".equals(text(approved, R.id.tv_my_driver_income)));
    }

    @Test
    public void aPhotoTakenIsCroppedShownUploadedAndKept() throws Exception {
        MyActivity my = my("1001");
        my.findViewById(R.id.iv_my_head_image).performClick();
        // The head image opens a popup whose content is a ListView. Item 0 is the camera choice,
        // as the ACTION_IMAGE_CAPTURE check below confirms.
        ListView choices = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        // A 1600x1200 all-blue photo exceeds both limits checked below. The kept file must be
        // square, at most 800 pixels wide and at most 50 KB, so cropping, scaling and compression
        // must all have happened.
        Bitmap taken = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        taken.eraseColor(Color.BLUE);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, answerCamera(my, taken).getAction());

        waitFor("the upload", () -> SPUtils.getString("driverPictureUrl", "").length() > 0);
        byte[] kept = server.picture(SPUtils.getString("driverPictureUrl", ""));
        assertTrue(kept.length <= 50 * 1024);
        Bitmap uploaded = BitmapFactory.decodeByteArray(kept, 0, kept.length);
        assertEquals(uploaded.getWidth(), uploaded.getHeight());
        assertTrue(uploaded.getWidth() <= 800);
        ImageView head = my.findViewById(R.id.iv_my_head_image);
        // The wait is for a bitmap whose pixel (10, 10) is the photo's blue, not for any drawable,
        // so a placeholder image does not count.
        waitFor("the server's copy shown", () -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(10, 10) == Color.BLUE);
    }

    @Test
    public void customerServiceDialsWithCallPhoneAndAsksForItOtherwise() {
        MyActivity my = my("1001");
        click(my, R.id.ll_my_custom_service);
        // Without CALL_PHONE, the click starts the grantor's PermissionActivity instead of a dial
        // intent.
        assertEquals(PermissionActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        click(my, R.id.ll_my_custom_service);
        Intent dial = shadowOf(my).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    @Test
    public void logoutIsRefusedOnDutyAndOtherwiseClearsAndOpensLogin() throws Exception {
        MyActivity my = my("1001");
        // While isOnDuty is true, the quit click shows a dialog and starts no activity.
        SPUtils.putBoolean("isOnDuty", true);
        click(my, R.id.tv_my_quit);
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null);
        assertNull(shadowOf(my).getNextStartedActivity());

        SPUtils.putBoolean("isOnDuty", false);
        // A trip id is stored before the second logout; driverId is still cleared and
        // LoginActivity opens in a new, cleared task.
        SPUtils.putString("acceptOrderTripId", "t-301");
        click(my, R.id.tv_my_quit);
        Intent login = waitForStarted(my);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertEquals("", SPUtils.getString("driverId", ""));
    }

    @Test
    public void anAcceptedCarpoolOrderIsSubscribedAndKept() throws Exception {
        // The presenter is built directly and attached to driver 1003's screen, so
        // driverAcceptOrder can be called without going through the UI.
        MyActicityPresenterImpl presenter = new MyActicityPresenterImpl();
        presenter.attachView(my("1003"));
        presenter.driverAcceptOrder("t-301");
        waitFor("the accepted order", () -> "t-301".equals(SPUtils.getString("acceptOrderTripId", "")));
        // A second MQTT client on the local broker plays the passenger who publishes to the trip's
        // topic.
        MqttClient passenger = new MqttClient("tcp://127.0.0.1:1883", "passenger", new MemoryPersistence());
        passenger.connect();
        File log = new File(app.getFilesDir(), "logInfo");
        // Each attempt publishes again at QoS 1 and then sleeps 200 ms, because the app's
        // subscription may not be active at the first publish. The wait ends once logInfo has a
        // line with the topic and payload.
        waitFor("the order's message", () -> {
            passenger.publish("carpool/order/t-301", "上车".getBytes("UTF-8"), 1, false);
            Thread.sleep(200);
            return new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("carpool/order/t-301 上车");
        });
        passenger.disconnect();
    }
}
