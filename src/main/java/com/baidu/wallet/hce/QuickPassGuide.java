/*
 * Holds one public, mutable static string naming the web page for a quick pass guide.
 */
package com.baidu.wallet.hce;

public class QuickPassGuide {

    public static String quickPassGuideUrl = "https://wallet.example/static/cms/activity-static/mobile/quick_pass_guide/index.html";
}
