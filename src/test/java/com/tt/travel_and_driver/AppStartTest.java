/*
 * Checks three start-up paths on top of the setup in AppTestCase. The manifest's launcher opens
 * WelcomeActivity inside the test's own application object. CommonWebActivity shows the title it
 * is given, loads its URL, and closes from its back button. A BaseNaviActivity subclass registers
 * with the shared AMapNavi and passes its lifecycle on to its navigation view, and reflection
 * reads the navigator's private state to confirm this.
 */
package com.tt.travel_and_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.tt.travel_and_driver.base.activity.BaseNaviActivity;
import com.tt.travel_and_driver.base.activity.CommonWebActivity;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;
import com.tt.travel_and_driver.login.acticity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AppStartTest extends AppTestCase {

    @Test
    public void theLauncherOpensWelcomeInsideMyApplication() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the version text has been filled in by the
        // time it is read.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        assertSame(app, welcome.getApplication());
        assertEquals("当前版本v1.0", ((TextView) welcome.findViewById(R.id.tv_welcome_version_name)).getText().toString());
    }

    @Test
    public void theWebPageShowsItsUrlWithTitleAndBack() {
        // The URL points to an asset file, and the test checks only the last loaded URL, not the
        // page content.
        Intent intent = new Intent(app, CommonWebActivity.class).putExtra("urlPath", "file:///android_asset/privacy.txt")
                .putExtra("urlTitle", app.getString(R.string.login_agreement_title));
        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.login_agreement_title), ((TextView) web.findViewById(R.id.tv_page_title)).getText().toString());
        // The WebView is reached as the first child of the pbwb_common group, not through an id of
        // its own.
        WebView webView = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.pbwb_common)).getChildAt(0);
        assertEquals("file:///android_asset/privacy.txt", shadowOf(webView).getLastLoadedUrl());
        web.findViewById(R.id.iv_go_back).performClick();
        assertTrue(web.isFinishing());
    }

    /**
     * The smallest concrete navigation page: it is public and static so Robolectric can create it,
     * and it uses the plain title layout.
     */
    public static class NaviPage extends BaseNaviActivity<IBaseView, BasePresenter<IBaseView>> implements IBaseView {
        @Override
        protected int attachLayoutRes() {
            return R.layout.layout_title;
        }
    }

    /**
     * Records each lifecycle call by name and never calls super, so the real map view's own
     * lifecycle code does not run in the test.
     */
    static class RecordingNaviView extends AMapNaviView {
        final List<String> calls = new ArrayList<>();

        RecordingNaviView(Context context) {
            super(context);
        }

        @Override
        public void onResume() {
            calls.add("resume");
        }

        @Override
        public void onPause() {
            calls.add("pause");
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            calls.add("save");
        }

        @Override
        public void onDestroy() {
            calls.add("destroy");
        }
    }

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared on a
        // superclass is not found here.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void aNavigationPageListensToTheSharedNavigatorAndForwardsItsLifecycle() throws Exception {
        ActivityController<NaviPage> controller = Robolectric.buildActivity(NaviPage.class).setup();
        NaviPage page = controller.get();
        AMapNavi navi = AMapNavi.getInstance(app);
        assertSame(navi, page.mapNavi);
        assertEquals(true, field(navi, "useInnerVoice"));
        assertTrue(((List<?>) field(navi, "listeners")).contains(page));

        RecordingNaviView view = new RecordingNaviView(page);
        // Swapped in after setup, so only the lifecycle calls made from this point on are
        // recorded.
        page.mapNaviView = view;
        controller.pause().resume().saveInstanceState(new Bundle());
        assertEquals(List.of("pause", "resume", "save"), view.calls);
        // A closed page is no longer held or called by the shared navigator.
        controller.pause().stop().destroy();
        assertFalse(((List<?>) field(navi, "listeners")).contains(page));
        // stop adds nothing because the recorder has no stop method; on the way out, pause and
        // destroy are the calls that reach the view.
        assertEquals(List.of("pause", "resume", "save", "pause", "destroy"), view.calls);
    }
}
