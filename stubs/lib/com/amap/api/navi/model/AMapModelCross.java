// Stand-in for the AMap navigation SDK's AMapModelCross (not the library's code): an empty model type.
package com.amap.api.navi.model;

public class AMapModelCross {
}
