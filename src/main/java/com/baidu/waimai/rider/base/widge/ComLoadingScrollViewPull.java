package com.baidu.waimai.rider.base.widge;

import com.baidu.lbs.uilib.widget.LoadingScrollViewPull;

/**
 * <br><b>描述：</b>ScrollView视图。集成了loading、error状态（待开发）
 */

public class ComLoadingScrollViewPull extends LoadingScrollViewPull {
}
