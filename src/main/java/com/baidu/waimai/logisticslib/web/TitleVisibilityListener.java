/*
 * Receives title text and full-screen on/off changes from a chrome client.
 */
package com.baidu.waimai.logisticslib.web;

public interface TitleVisibilityListener {
    public void setTitle(CharSequence title);

    public void setFullscreen(boolean full);
}
