// Stand-in for the AMap navigation SDK's AMapNaviRouteNotifyData (not the library's code): an empty model type.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
