// Stand-in for the AMap navigation SDK's NaviInfo (not the library's code): an empty model type.
package com.amap.api.navi.model;

public class NaviInfo {
}
