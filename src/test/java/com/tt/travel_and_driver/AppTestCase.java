package com.tt.travel_and_driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.ClickUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.main.activity.MyActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.internal.tls.OkHostnameVerifier;

import standin.RideServiceStandIn;

/** Starts the ride-service stand-in with its seed data and grants the permissions the app asks for. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected RideServiceStandIn server;
    protected MyApplication app;

    @Before
    public void startStandIn() throws Exception {
        // Click guards are static: a re-enable left queued by the last test is gone, and the
        // fast-click guard counts real time.
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        setStatic(ClickUtil.class, "lastClickTime", 0L);
        // As on a device, HTTPS host names are checked against the certificate (the OSS SDK asks this verifier).
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        server = RideServiceStandIn.start();
        server.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    protected static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Opens MyActivity for a seeded driver, signed in as LoginActivity leaves it. */
    protected MyActivity my(String driverId) {
        Map<String, Object> driver = server.driver(driverId);
        signIn(driverId, (String) driver.get("phoneNumber"), (String) driver.get("driverType"));
        SPUtils.putString("driverUuid", (String) driver.get("uuid"));
        SPUtils.putString("driverName", (String) driver.get("name"));
        SPUtils.putString("driverNice", (String) driver.get("nickName"));
        return Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Stores what a signed-in driver has, as LoginActivity keeps it. */
    protected void signIn(String driverId, String phone, String driverType) {
        SPUtils.putBoolean("isLogin", true);
        SPUtils.putString("driverId", driverId);
        SPUtils.putString("driverPhone", phone);
        SPUtils.putString("driverType", driverType);
    }

    /** Runs the main looper (and real time, for network replies) until the condition holds. */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }

    /** Lets the bindings' debouncing listeners take the next click, then clicks. */
    protected void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Answers the camera that the activity started with the picture, as a camera app would, and returns its intent. */
    protected Intent answerCamera(Activity activity, Bitmap picture) throws Exception {
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        return camera;
    }

    protected Intent waitForStarted(Activity activity) throws Exception {
        waitFor("an activity to start", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
