/*
 * Base activity for navigation screens: onCreate fetches the shared AMapNavi navigator with the
 * application context, enables its built-in voice and registers this activity for navigation
 * events, and onDestroy unregisters it again. Lifecycle calls are forwarded to mapNaviView only
 * once a subclass has assigned that view, so screens without a map view also work. Nearly every
 * navigation and view callback is an empty default for subclasses to override, and a few only log
 * guidance text, emulator end or arrival.
 */
package com.tt.travel_and_driver.base.activity;

import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.orhanobut.logger.Logger;
import com.tt.travel_and_driver.base.mvp.activity.BaseActivity;
import com.tt.travel_and_driver.base.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and_driver.base.mvp.view.IBaseView;

/**
 * 描述：     导航页面基类
 */
public abstract class BaseNaviActivity<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseActivity<V, P> implements AMapNaviListener, AMapNaviViewListener {

    /**
     * Assigned in onCreate, so subclasses can use it only after calling super.onCreate; it is
     * public so subclasses and others can drive routing and navigation on it.
     */
    public AMapNavi mapNavi;
    /**
     * Never assigned here; a subclass sets it, and until then the null checks below skip
     * forwarding the lifecycle to it.
     */
    public AMapNaviView mapNaviView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application context keeps the shared navigator from holding a reference to this
        // activity.
        mapNavi = AMapNavi.getInstance(getApplicationContext());
        mapNavi.setUseInnerVoice(true);
        // Paired with removeAMapNaviListener in onDestroy; without that removal the navigator
        // would keep calling this destroyed page.
        mapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding resume and pause lets the map view start and stop its own rendering in step
        // with the activity.
        if (mapNaviView != null) {
            mapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mapNaviView != null) {
            mapNaviView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The map view writes its own state into the same bundle the activity saves.
        if (mapNaviView != null) {
            mapNaviView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared navigator outlives this page, so it must stop calling back into it.
        mapNavi.removeAMapNaviListener(this);
        // The view is released only after the listener removal above, so no callback reaches a
        // destroyed view through this activity.
        if (mapNaviView != null) {
            mapNaviView.onDestroy();
        }
    }

    /**
     * Empty default; a subclass that must react to a failed navigator start overrides it.
     */
    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int type) {
        // Only logs; subclasses override it to update their UI when navigation starts.
        Logger.e("onStartNavi");
    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {

    }

    @Override
    public void onGetNavigationText(int type, String text) {
        // Both text overloads only log the guidance text, with its type for this one, because the
        // built-in voice enabled in onCreate already speaks it.
        Logger.e(type + "==============" + text);
    }

    @Override
    public void onGetNavigationText(String text) {
        Logger.e("==============" + text);
    }

    @Override
    public void onEndEmulatorNavi() {
        // Fires when simulated navigation ends; it only logs here.
        Logger.e("模拟导航停止");
    }

    @Override
    public void onArriveDestination() {
        Logger.e("到达目的地");
    }

    /**
     * Route results arrive through this callback and the AMapCalcRouteResult overloads further
     * down; all are empty, so a subclass that starts navigation after routing must override the
     * one its SDK calls.
     */
    @Override
    public void onCalculateRouteFailure(int errorInfo) {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onArrivedWayPoint(int wayID) {

    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {

    }

    @Override
    public void onNaviSetting() {

    }

    /**
     * Empty; a subclass that closes the page when navigation is cancelled overrides it.
     */
    @Override
    public void onNaviCancel() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onLockMap(boolean isLock) {

    }

    @Override
    public void onNaviViewLoaded() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ids) {

    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo aMapLaneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo
                                                        aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    /**
     * Per-step progress such as remaining distance arrives here; subclasses override it to show
     * it.
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public boolean onNaviBackClick() {
        // Always false here; a subclass that needs its own back handling overrides this.
        return false;
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    protected int attachLayoutRes() {
        // Returns 0, so a subclass that inflates a layout must override it.
        return 0;
    }

    /**
     * Creates no presenter; subclasses that need one override it.
     */
    @Override
    protected void createPresenter() {

    }
}
