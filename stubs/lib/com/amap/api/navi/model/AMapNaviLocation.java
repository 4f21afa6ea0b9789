// Stand-in for the AMap navigation SDK's AMapNaviLocation (not the library's code): an empty model type.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
