// Stand-in for the Baidu map SDK's MarkerOptions (the SDK is not served): type only.
package com.baidu.mapapi.map;

/**
 * Empty, unlike the SDK class with its position and icon setters.
 */
public class MarkerOptions {
}
