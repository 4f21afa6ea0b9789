/*
 * Checks the screens MyActivity opens from its entries. listed clicks an entry, checks the class
 * named in the started intent and builds that activity from the intent. It then checks for a
 * non-empty title, reads the row texts when rows are expected, and checks that the back control
 * finishes the screen. A test that clicks two entries resets ClickUtil.lastClickTime to 0 in
 * between, so the second click is not dropped as too soon after the first. The cash-out test
 * branches on today's weekday.
 */
package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.tt.travel_and_driver.base.utils.ClickUtil;
import com.tt.travel_and_driver.carpool.acticity.CarpoolTripListActivity;
import com.tt.travel_and_driver.main.activity.CashOutActivity;
import com.tt.travel_and_driver.main.activity.MessageActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;
import com.tt.travel_and_driver.main.activity.MyIncomeActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyOrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class RecordsTest extends AppTestCase {

    /** Opens the screen MyActivity starts from the entry, checks its back control, and returns its list's lines. */
    private String listed(MyActivity my, int entry, Class<? extends Activity> screen, int items) throws Exception {
        my.findViewById(entry).performClick();
        Intent intent = shadowOf(my).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
        assertTrue(text(opened, R.id.tv_page_title).length() > 0);
        StringBuilder lines = new StringBuilder();
        // With items = 0 the list is not read, as for MessageActivity and CashOutActivity; the
        // title and back checks still run.
        if (items > 0) {
            RecyclerView list = opened.findViewById(R.id.rv_text_list);
            // Waiting for the last row's view holder means every row is laid out before any text
            // is read.
            waitFor("the list", () -> list.getAdapter().getItemCount() == items && list.findViewHolderForAdapterPosition(items - 1) != null);
            for (int i = 0; i < items; i++) {
                // Each row's itemView is itself a TextView; the texts are joined with a newline
                // after each, so callers can use contains.
                lines.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView).getText()).append('\n');
            }
        }
        opened.findViewById(R.id.iv_go_back).performClick();
        assertTrue(opened.isFinishing());
        return lines.toString();
    }

    @Test
    public void orderRecordsOpenTheCarpoolListForType7AndTheNewEnergyListOtherwise() throws Exception {
        // Driver 1003's entry opens CarpoolTripListActivity with a row mentioning a station.
        // Driver 1001's entry opens NewEnergyOrderListActivity with two orders.
        assertTrue(listed(my("1003"), R.id.ll_my_order_record, CarpoolTripListActivity.class, 2).contains("天津站"));
        setStatic(ClickUtil.class, "lastClickTime", 0L);
        String orders = listed(my("1001"), R.id.ll_my_order_record, NewEnergyOrderListActivity.class, 2);
        assertTrue(orders.contains("北京西站") && orders.contains("国贸"));
    }

    @Test
    public void incomeListsTheDriversBillsAndMessagesOpen() throws Exception {
        String bills = listed(my("1001"), R.id.ll_my_income, MyIncomeActivity.class, 2);
        // Driver 1001's two bills, 35.00 and 93.50, appear in the income list.
        assertTrue(bills.contains("35.00") && bills.contains("93.50"));
        setStatic(ClickUtil.class, "lastClickTime", 0L);
        listed(my("1001"), R.id.ll_my_message, MessageActivity.class, 0);
    }

    @Test
    public void cashOutOpensOnMondaysAndOtherwiseSaysItIsMondayOnly() throws Exception {
        // MyActivity reads the device's own calendar, so the expectation follows today.
        if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            listed(my("1001"), R.id.bt_my_driver_income, CashOutActivity.class, 0);
        } else {
            // On any day but Monday the click opens no screen; instead an AlertDialog carries the
            // Monday-only message.
            my("1001").findViewById(R.id.bt_my_driver_income).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("提现功能仅支持每周一操作", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        }
    }
}
