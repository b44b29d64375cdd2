package com.baidu.waimai.pass;

/**
 * Declares nothing. Because it is package-private and final, nothing outside this package can use
 * or extend it.
 */
final class PassMarker {

}
