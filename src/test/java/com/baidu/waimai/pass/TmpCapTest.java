package com.baidu.waimai.pass;

import android.app.Activity;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.login.ForgetPwdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TmpCapTest {
    @Test
    public void cap() throws Exception {
        stubserver.StubServer s = PassStub.start();
        Activity a = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        TextView t = (TextView) a.findViewById(R.id.tv_captcha);
        PassStub.await(() -> t.getVisibility() != android.view.View.VISIBLE || "加载失败".contentEquals(t.getText()));
        System.out.println("CAPTCHA text=" + t.getText() + " vis=" + t.getVisibility() + " toast=" + ShadowToast.getTextOfLatestToast());
        s.stop();
    }
}
