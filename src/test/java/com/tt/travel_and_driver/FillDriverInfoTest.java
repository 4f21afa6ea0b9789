/*
 * Drives the driver-information form from MyActivity to the server. filledForm waits for driver
 * 1002's status block, opens the form from it, fills each TEXTS field, gives a camera answer to
 * the first `photos` photo slots and commits. The success test then checks the new status text,
 * the driver's review status and submission on the server, and that the form finishes. The refusal
 * test leaves the last slot empty. It expects the server's message as a toast, no stored
 * submission, an unchanged status, an open form and no FillDriverInfoSuccessEvent.
 */
package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.tt.travel_and_driver.main.activity.FillDriverInfoActivity;
import com.tt.travel_and_driver.main.activity.MyActivity;
import com.tt.travel_and_driver.main.bean.event.FillDriverInfoSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FillDriverInfoTest extends AppTestCase {
    /**
     * Each field gets the text "值" followed by its own resource id. A stored value can therefore
     * be traced to its field, as the carNumber check does with the id of
     * et_fill_driver_info_car_number.
     */
    private static final int[] TEXTS = {R.id.et_fill_driver_info_city_code, R.id.et_fill_driver_info_join_type,
            R.id.et_fill_driver_info_driver_name, R.id.et_fill_driver_info_card_id, R.id.et_fill_driver_info_driving_licence_id,
            R.id.et_fill_driver_info_driving_licence_date, R.id.et_fill_driver_info_car_owner, R.id.et_fill_driver_info_car_number,
            R.id.et_fill_driver_info_car_register_date, R.id.et_fill_driver_info_car_brand, R.id.et_fill_driver_info_car_type,
            R.id.et_fill_driver_info_car_vehicle_color, R.id.et_fill_driver_info_car_vehicle_type};
    /**
     * Slots are filled in this order. Passing PHOTOS.length - 1 to filledForm leaves only the last
     * slot, net_road, empty, which matches the netRoad name in the expected refusal.
     */
    private static final int[] PHOTOS = {R.id.iv_fill_driver_info_photo_card_front, R.id.iv_fill_driver_info_photo_card_back,
            R.id.iv_fill_driver_info_photo_driving_licence_front, R.id.iv_fill_driver_info_photo_driving_licence_back,
            R.id.iv_fill_driver_info_photo_logbook_front, R.id.iv_fill_driver_info_photo_logbook_back,
            R.id.iv_fill_driver_info_photo_logbook_back_back, R.id.iv_fill_driver_info_photo_car_1,
            R.id.iv_fill_driver_info_photo_car_2, R.id.iv_fill_driver_info_photo_car_3, R.id.iv_fill_driver_info_photo_car_4,
            R.id.iv_fill_driver_info_photo_man_and_card, R.id.iv_fill_driver_info_photo_man_and_car,
            R.id.iv_fill_driver_info_photo_net_qualification, R.id.iv_fill_driver_info_photo_net_road};

    /** Driver 1002 is waiting for changes: the status block opens the form, which is filled with the given photos. */
    private FillDriverInfoActivity filledForm(MyActivity my, int photos) throws Exception {
        // The status text only appears once MyActivity has loaded the driver, so the click waits
        // for it; clicking earlier would open the form from a block not yet in this state.
        waitFor("the status block", () -> "待修改司机".equals(text(my, R.id.tv_my_register_progress_desc)));
        my.findViewById(R.id.rl_my_register_progress).performClick();
        Intent intent = shadowOf(my).getNextStartedActivity();
        // The form is built from this same intent, so it receives review status "2" as its launch
        // extra.
        assertEquals("2", intent.getStringExtra("reviewStatus"));
        FillDriverInfoActivity form = Robolectric.buildActivity(FillDriverInfoActivity.class, intent).setup().get();
        for (int id : TEXTS) {
            ((EditText) form.findViewById(id)).setText("值" + id);
        }
        // A single 64x48 bitmap answers the camera for every slot clicked.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < photos; i++) {
            // Each slot's click is answered before the next slot is clicked, which keeps every
            // photo paired with the slot that asked for it.
            click(form, PHOTOS[i]);
            answerCamera(form, picture);
        }
        click(form, R.id.btn_fill_driver_info_commit);
        return form;
    }

    @Test
    public void aFilledFormCommitsAndMyActivityShowsTheNewStatus() throws Exception {
        MyActivity my = my("1002");
        FillDriverInfoActivity form = filledForm(my, PHOTOS.length);
        waitFor("the new status", () -> "待入职司机".equals(text(my, R.id.tv_my_register_progress_desc)));
        // The commit moves the driver's review status on the server from "2" to "3".
        assertEquals("3", server.driver("1002").get("reviewStatus"));
        assertEquals("值" + R.id.et_fill_driver_info_car_number, server.submission("1002").get("carNumber"));
        waitFor("the form to close", form::isFinishing);
    }

    public static class Events {
        int received;

        @Subscribe
        public void onEvent(FillDriverInfoSuccessEvent event) {
            received++;
        }
    }

    @Test
    public void aFormMissingAPhotoIsRefusedWithTheServersMessage() throws Exception {
        Events events = new Events();
        // The subscriber is registered before the form is built, so any success event posted
        // during the commit is counted.
        EventBus.getDefault().register(events);
        MyActivity my = my("1002");
        FillDriverInfoActivity form = filledForm(my, PHOTOS.length - 1);
        waitFor("the refusal", () -> "缺少: netRoad".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.submission("1002"));
        assertEquals("待修改司机", text(my, R.id.tv_my_register_progress_desc));
        assertFalse(form.isFinishing());
        assertEquals(0, events.received);
        EventBus.getDefault().unregister(events);
    }
}
