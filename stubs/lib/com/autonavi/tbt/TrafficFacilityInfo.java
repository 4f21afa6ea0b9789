// Stand-in for the AMap navigation SDK's TrafficFacilityInfo (not the library's code): an empty model type.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
