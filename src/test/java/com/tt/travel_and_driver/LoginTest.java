/*
 * Tests sign-in through LoginActivity and the LoginCallManager calls against the test server. The
 * right phone and password store the driver's profile in SPUtils and start MainActivity. A wrong
 * password shows the server's message and stores nothing. The call test runs the account steps in
 * order: a type "1" code lets a registration through, a type "2" code changes the password, and a
 * login with the new password sets the driverId under which uploadToken's token is then found.
 */
package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.tt.travel_and_driver.base.utils.JSONUtil;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.login.manager.LoginCallManager;
import com.tt.travel_and_driver.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Call;

public class LoginTest extends AppTestCase {

    /**
     * Fills phone and password and clicks the button without waiting. Each caller waits for its
     * own outcome: a started activity, a toast or the isLogin flag.
     */
    private LoginActivity login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void loginKeepsTheDriverAndOpensMain() throws Exception {
        LoginActivity login = login("13800000001", "standin-1001");
        assertEquals(MainActivity.class.getName(), waitForStarted(login).getComponent().getClassName());
        assertEquals(true, SPUtils.getBoolean("isLogin", false));
        assertEquals("1001", SPUtils.getString("driverId", ""));
        assertEquals("13800000001", SPUtils.getString("driverPhone", ""));
        assertEquals("uuid-1001", SPUtils.getString("driverUuid", ""));
        assertEquals("张师傅", SPUtils.getString("driverName", ""));
        assertEquals("老张", SPUtils.getString("driverNice", ""));
        assertEquals("1", SPUtils.getString("driverType", ""));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStoresNothing() throws Exception {
        login("13800000001", "wrong");
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SPUtils.getBoolean("isLogin", false));
        assertEquals("", SPUtils.getString("driverId", ""));
    }

    /**
     * Runs the Retrofit call synchronously on the test thread, reads the body as a String and
     * returns its "status" field, for example "200" or "400".
     */
    private String status(Call call) throws Exception {
        return JSONUtil.getOneOfJsonValue((String) call.execute().body(), "status");
    }

    @Test
    public void codeRegisterPasswordAndTokenCalls() throws Exception {
        assertEquals("200", status(LoginCallManager.sendCode("13900000009", "1")));
        // A made-up code is refused with "400" before the issued code is fetched, which shows that
        // registration depends on the code the server sent.
        assertEquals("400", status(LoginCallManager.regist("13900000009", "新司机", "pw-1", "wrong")));
        String code = server.lastCode("13900000009", "1");
        assertEquals("200", status(LoginCallManager.regist("13900000009", "新司机", "pw-1", code)));

        assertEquals("200", status(LoginCallManager.sendCode("13900000009", "2")));
        assertEquals("200", status(LoginCallManager.updatePassword("13900000009", "pw-2", server.lastCode("13900000009", "2"))));
        login("13900000009", "pw-2");
        // The token check below uses the driverId this login stores, so it must wait until isLogin
        // is set.
        waitFor("the new driver to sign in", () -> SPUtils.getBoolean("isLogin", false));

        // The new driver has no token before the upload, so the later equality proves that
        // uploadToken stored it.
        assertNull(server.token(SPUtils.getString("driverId", "")));
        assertEquals("200", status(LoginCallManager.uploadToken("device-token-1")));
        assertEquals("device-token-1", server.token(SPUtils.getString("driverId", "")));
    }
}
