/*
 * Runs a three-page intro on AppIntro2, one image fragment per page, with only the last fragment
 * created with the true flag. The skip and progress buttons are turned off, and the fade, zoom and
 * flow animations are applied in that order.
 */
package com.baidu.waimai.instadelivery.activity;

import android.os.Bundle;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.fragment.GuideFragment;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.github.paolorotolo.appintro.AppIntro2;

public class GuideActivity extends AppIntro2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setIndicatorColor(AppUtils.getColor2(R.color.black_99), AppUtils.getColor2(R.color.black_c9));
        GuideFragment firstFragment = GuideFragment.newInstance(R.drawable.guide1, false);
        GuideFragment secondFragment = GuideFragment.newInstance(R.drawable.guide2, false);
        GuideFragment thirdFragment = GuideFragment.newInstance(R.drawable.guide3, true);

        addSlide(firstFragment);
        addSlide(secondFragment);
        addSlide(thirdFragment);

        skipButtonEnabled = false;
        setProgressButtonEnabled(false);

        setFadeAnimation();
        setZoomAnimation();
        setFlowAnimation();
    }

    @Override
    protected final String getDoneText() {
        // The done button's text is empty.
        return "";
    }

    /**
     * Pressing done has no effect in this activity.
     */
    @Override
    public final void onDonePressed() {
    }
}
