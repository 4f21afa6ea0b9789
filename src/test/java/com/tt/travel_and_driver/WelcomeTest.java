/*
 * Tests WelcomeActivity's start-up paths. On a first run, an agreement popup appears whose
 * clickable span opens the privacy text in CommonWebActivity; agreeing clears isFirst and leads to
 * the version check, while cancelling keeps isFirst. With isFirst false, a newer version brings up
 * an update dialog whose positive button downloads the apk and starts an install intent. Without
 * one, LoginActivity or MainActivity starts according to isLogin. Destroying the screen at once
 * shows no popup, and test-keys build tags bring up a root dialog whose button finishes the
 * screen.
 */
package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tt.travel_and_driver.base.activity.CommonWebActivity;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.login.acticity.LoginActivity;
import com.tt.travel_and_driver.login.acticity.WelcomeActivity;
import com.tt.travel_and_driver.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class WelcomeTest extends AppTestCase {

    private WelcomeActivity welcome() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    private AlertDialog waitForDialog() throws Exception {
        // Only an AlertDialog ends the wait; other dialog types are ignored.
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void firstRunAgreementLinksPrivacyAndAgreeGoesOnToTheVersionCheck() throws Exception {
        WelcomeActivity welcome = welcome();
        waitFor("the agreement", () -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        TextView message = popup.getContentView().findViewById(R.id.tv_pop_agreement_message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The link covers characters 152 to 163 of the agreement text, so any change to that text
        // before the link moves these offsets and fails here.
        assertEquals(152, text.getSpanStart(links[0]));
        assertEquals(163, text.getSpanEnd(links[0]));
        // The span is clicked directly, and the started intent carries the privacy asset path as
        // urlPath.
        links[0].onClick(message);
        Intent privacy = shadowOf(welcome).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("file:///android_asset/privacy.txt", privacy.getStringExtra("urlPath"));

        popup.getContentView().findViewById(R.id.tv_pop_agreement_agree).performClick();
        assertFalse(popup.isShowing());
        assertFalse(SPUtils.getBoolean("isFirst", true));
        // The seed's newest version (1.1) is newer than the manifest's 1.0: the update dialog opens.
        AlertDialog update = waitForDialog();
        assertEquals(app.getString(R.string.dialog_confirm_update_message), message(update));
    }

    @Test
    public void cancelClosesTheAgreementAndStaysFirstRun() throws Exception {
        welcome();
        waitFor("the agreement", () -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_pop_agreement_cancle).performClick();
        assertFalse(popup.isShowing());
        assertTrue(SPUtils.getBoolean("isFirst", true));
    }

    @Test
    public void leavingWithinTheFirstSecondShowsNoAgreement() throws Exception {
        // The activity is built and torn down at once. The test then sleeps 1.5 s of real time and
        // idles the main looper so tasks due by then run; no popup may appear for the destroyed
        // screen.
        Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void updateButtonDownloadsTheApkAndOffersToInstallIt() throws Exception {
        // With isFirst false the agreement is skipped, so the first dialog is the update dialog.
        SPUtils.putBoolean("isFirst", false);
        WelcomeActivity welcome = welcome();
        waitForDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download lands at DriverApp/driver.apk in external storage, and its bytes must read
        // "APK 1.1".
        File apk = new File(Environment.getExternalStorageDirectory(), "DriverApp/driver.apk");
        waitFor("the apk", apk::exists);
        assertEquals("APK 1.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        Intent install = waitForStarted(welcome);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void noUpdateGoesToLoginOrMainByIsLogin() throws Exception {
        // Removing version 1.1 from the server's versions table leaves nothing newer than the
        // installed version, so no update dialog blocks navigation.
        server.table("versions").removeIf(v -> "1.1".equals(v.get("version")));
        SPUtils.putBoolean("isFirst", false);
        assertEquals(LoginActivity.class.getName(), waitForStarted(welcome()).getComponent().getClassName());
        SPUtils.putBoolean("isLogin", true);
        // With isLogin set, a fresh WelcomeActivity starts MainActivity instead of LoginActivity.
        assertEquals(MainActivity.class.getName(), waitForStarted(welcome()).getComponent().getClassName());
        // The welcome screen also writes a line naming itself into logInfo.
        assertTrue(new String(Files.readAllBytes(new File(app.getFilesDir(), "logInfo").toPath()), "UTF-8").contains("WelcomeActivity页面"));
    }

    @Test
    public void aRootedDeviceGetsTheRootDialogWhoseButtonFinishes() throws Exception {
        // The test-keys build tag is the condition that brings up the root dialog.
        ShadowBuild.setTags("test-keys");
        SPUtils.putBoolean("isFirst", false);
        WelcomeActivity welcome = welcome();
        AlertDialog root = waitForDialog();
        assertEquals("您的设备已开启ROOT权限,请关闭后使用", message(root));
        root.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the screen to finish", welcome::isFinishing);
    }
}
