package com.tt.travel_and_driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tt.travel_and_driver.base.MyApplication;
import com.tt.travel_and_driver.base.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.RideServiceStandIn;

/** Starts the ride-service stand-in with its seed data and grants the permissions the app asks for. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected RideServiceStandIn server;
    protected MyApplication app;

    @Before
    public void startStandIn() {
        server = RideServiceStandIn.start();
        server.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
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
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    protected Intent waitForStarted(Activity activity) throws Exception {
        final Activity from = activity;
        waitFor("an activity to start", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }
}
