// Stand-in for the Baidu map SDK (not served, native): the options of something drawn on a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
