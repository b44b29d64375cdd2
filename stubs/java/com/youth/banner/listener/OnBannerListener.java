// Stand-in for the youth Banner library's com.youth.banner.listener.OnBannerListener (the code's obfuscated
// com.youth.banner.a.b): told which image (from 0) was clicked.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
