/*
 * Exercises MainActivity for signed-in driver 1001 with vehicle v-01. The My icon opens
 * MyActivity. The start button toggles isOnDuty in SPUtils and on the server. The two tabs swap
 * which order list is visible. A booking order opens NewEnergyBookOrderActivity, where binding
 * assigns the order to the vehicle. The controller field lets the bind test pause and resume
 * MainActivity so the booking list reloads. A second bind of the same order is refused, and that
 * screen closes once 31 seconds of looper time have passed.
 */
package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.tt.travel_and_driver.base.utils.SPUtils;
import com.tt.travel_and_driver.main.activity.MainActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;
import com.tt.travel_and_driver.newenergy.activity.NewEnergyBookOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainTest extends AppTestCase {

    /**
     * Set by main() and used by the bind test to pause and resume the same MainActivity.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity main() {
        signIn("1001", "13800000001", "1");
        // Stored before the activity is built; the bind test expects this id on the bound order.
        SPUtils.putString("vehicleId", "v-01");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private RecyclerView loaded(MainActivity main, int id, int items) throws Exception {
        RecyclerView list = main.findViewById(id);
        // The list counts as ready only when the adapter has exactly `items` entries and row 0 has
        // a view holder, because text() reads row views that exist only after layout.
        waitFor("the list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == items
                && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    private String text(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_item_text)).getText().toString();
    }

    @Test
    public void theMyIconOpensMyActivity() {
        MainActivity main = main();
        main.findViewById(R.id.iv_main_my).performClick();
        assertEquals(MyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startGoesOnDutyAndASecondTapOff() throws Exception {
        MainActivity main = main();
        Button start = main.findViewById(R.id.bt_home_start);
        // The label reads main_go_to_work while off duty and main_work_out once on duty.
        assertEquals(main.getString(R.string.main_go_to_work), start.getText().toString());
        start.performClick();
        waitFor("on duty", () -> SPUtils.getBoolean("isOnDuty", false));
        assertEquals(true, server.driver("1001").get("onDuty"));
        assertEquals(main.getString(R.string.main_work_out), start.getText().toString());
        start.performClick();
        waitFor("off duty", () -> !SPUtils.getBoolean("isOnDuty", true));
        assertEquals(false, server.driver("1001").get("onDuty"));
    }

    @Test
    public void eachTabShowsItsListAndHidesTheOther() throws Exception {
        MainActivity main = main();
        // The new-energy orders tab shows two orders at start; its list is hidden after the
        // booking tab is clicked.
        RecyclerView orders = loaded(main, R.id.xrclv_home_new_energy_orders, 2);
        assertTrue(text(orders, 0).contains("北京西站"));
        main.findViewById(R.id.tv_main_new_energy_book_orders).performClick();
        RecyclerView booking = loaded(main, R.id.xrclv_home_new_energy_book_orders, 2);
        assertTrue(text(booking, 0).contains("望京"));
        assertEquals(View.GONE, orders.getVisibility());
        assertEquals(View.VISIBLE, booking.getVisibility());
    }

    private NewEnergyBookOrderActivity bookOrder(Intent intent) {
        return Robolectric.buildActivity(NewEnergyBookOrderActivity.class, intent).setup().get();
    }

    @Test
    public void aBookingOrderOpensItsScreenAndBindTakesIt() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tv_main_new_energy_book_orders).performClick();
        loaded(main, R.id.xrclv_home_new_energy_book_orders, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewEnergyBookOrderActivity order = bookOrder(intent);
        assertEquals("望京", ((TextView) order.findViewById(R.id.tv_new_energy_bind_order_start_point)).getText().toString());
        assertEquals("北京南站", ((TextView) order.findViewById(R.id.tv_new_energy_bind_order_end_point)).getText().toString());
        order.findViewById(R.id.tv_new_energy_bind_order).performClick();
        waitFor("the order to be bound", order::isFinishing);
        assertEquals("v-01", server.order("o-201").get("vehicleId"));
        // After pausing and resuming, the booking list shows one entry where it showed two, since
        // the bound order is gone.
        controller.pause().resume();
        assertEquals(1, loaded(main, R.id.xrclv_home_new_energy_book_orders, 1).getAdapter().getItemCount());

        // The same intent on a fresh screen asks for the order that is already bound.
        NewEnergyBookOrderActivity again = bookOrder(intent);
        again.findViewById(R.id.tv_new_energy_bind_order).performClick();
        waitFor("the refusal", () -> "订单已被接走".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        // The refused screen stays open at first. Idling the main looper 31 seconds lets its
        // countdown run out and finish it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue("the countdown closes the screen", again.isFinishing());
    }
}
