package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.tt.travel_and_driver.login.acticity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestCase {

    @Test
    public void welcomeShowsTheManifestVersion() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals("当前版本v1.0", ((TextView) welcome.findViewById(R.id.tv_welcome_version_name)).getText().toString());
    }
}
