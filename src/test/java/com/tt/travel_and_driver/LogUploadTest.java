/*
 * Covers MyActivity's log upload through repeated taps on the settings row. tapSettings writes a
 * log line, advances the main looper one minute and taps; five taps bring up a confirmation dialog
 * that confirm checks and accepts. The success test reads logInfo before confirming. It then looks
 * for the OSS object under a name built from the driver's phone and each second between confirming
 * and now, compares contents, and expects the file deleted and LogData set. Four taps open no
 * dialog. An OSS client with an unknown key leaves the file in place and LogData empty.
 */
package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.main.activity.MyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

public class LogUploadTest extends AppTestCase {

    private MyActivity tapSettings(int taps) {
        MyActivity my = my("1001");
        // Puts a line into the log, so there is text for the upload to send.
        app.writeCheckNewOrderAvailableData("新订单检查");
        // A device has been up for a while: the taps are timed on its uptime clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        for (int i = 0; i < taps; i++) {
            click(my, R.id.ll_my_setting);
        }
        return my;
    }

    private void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is checked before the positive button is pressed, so a different dialog
        // fails the test instead of being confirmed.
        assertEquals("确定上传相关数据给开发人员？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void fiveQuickTapsAndConfirmStoreTheLogInOssAndDeleteIt() throws Exception {
        tapSettings(5);
        File log = new File(app.getFilesDir(), "logInfo");
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // Whole seconds taken before confirming give the lower bound for the upload time in the
        // object name.
        long from = System.currentTimeMillis() / 1000;
        confirm();
        waitFor("the upload", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        byte[] stored = null;
        // The exact upload second is unknown, so every second from `from` up to now is tried until
        // an object is found. For example, from = 100 with now at 102 tries three names of the
        // form 2/13800000001/yyyy-MM-dd/HHmmss.txt, formatted in the JVM's default time zone.
        for (long second = from; stored == null && second <= System.currentTimeMillis() / 1000; second++) {
            Date time = new Date(second * 1000);
            stored = server.ossObject("2/13800000001/" + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(time) + "/"
                    + new SimpleDateFormat("HHmmss", Locale.CHINA).format(time) + ".txt");
        }
        assertEquals(text, new String(stored, "UTF-8"));
        assertFalse(log.exists());
        assertTrue(SPUtils.getString("LogData", "").length() > 0);
    }

    @Test
    public void fourTapsOpenNoDialog() {
        tapSettings(4);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRefusedUploadKeepsTheLog() throws Exception {
        tapSettings(5);
        ClientConfiguration configuration = new ClientConfiguration();
        configuration.setHttpDnsEnable(false);
        // Swaps the app's Beijing OSS client for one with an unknown access key and HTTP DNS off,
        // so the upload reaches the endpoint and is refused there.
        app.ossBeijing = new OSSClient(app, "https://oss-cn-beijing.aliyuncs.com",
                new OSSPlainTextAKSKCredentialProvider("unknown-key", "secret"), configuration);
        confirm();
        // The refusal shows up only as a logged message containing InvalidAccessKeyId, so the test
        // waits on the log rather than on a toast.
        waitFor("the refusal", () -> ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("InvalidAccessKeyId")));
        assertTrue(new File(app.getFilesDir(), "logInfo").exists());
        assertEquals("", SPUtils.getString("LogData", ""));
    }
}
