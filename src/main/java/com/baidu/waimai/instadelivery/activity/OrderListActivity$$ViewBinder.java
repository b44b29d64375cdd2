/*
 * Connects OrderListActivity's layout views to its fields and click handlers in bind, and clears
 * those fields again in unbind. bind looks up each view by resource id in source, casts it to the
 * field's widget type and stores it on target. Two views also get click listeners that receive
 * both this binder and the target. unbind must come after bind and only nulls the fields; the
 * listeners stay on the views.
 */
package com.baidu.waimai.instadelivery.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.widge.ComViewPager;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. Each pair of lines finds one id and then
        // casts it. The quoted description names the field or method, so a failed lookup or cast
        // can say which one it was.
        View view;
        view = (View) finder.findRequiredView(source, R.id.vp_orderlist, "field 'mVpOrderlist'");
        target.mVpOrderlist = (ComViewPager) finder.castView(view, R.id.vp_orderlist, "field 'mVpOrderlist'");
        view = (View) finder.findRequiredView(source, R.id.iv_slip_toggle, "field 'mIvSlipToggle'");
        target.mIvSlipToggle = (ImageView) finder.castView(view, R.id.iv_slip_toggle, "field 'mIvSlipToggle'");
        view = (View) finder.findRequiredView(source, R.id.drawerlayout_at_me, "field 'mAtMeDl'");
        target.mAtMeDl = (DrawerLayout) finder.castView(view, R.id.drawerlayout_at_me, "field 'mAtMeDl'");
        view = (View) finder.findRequiredView(source, R.id.lin_at_me_header, "field 'mAtMeHeaderLin'");
        target.mAtMeHeaderLin = (LinearLayout) finder.castView(view, R.id.lin_at_me_header, "field 'mAtMeHeaderLin'");
        view = (View) finder.findRequiredView(source, R.id.lin_at_me_body, "field 'mAtMeBodyLin'");
        target.mAtMeBodyLin = (LinearLayout) finder.castView(view, R.id.lin_at_me_body, "field 'mAtMeBodyLin'");
        view = (View) finder.findRequiredView(source, R.id.rel_at_me_container, "field 'mAtMeContainerRel'");
        target.mAtMeContainerRel = (RelativeLayout) finder.castView(view, R.id.rel_at_me_container, "field 'mAtMeContainerRel'");
        // tv_city is both the mTvCity field and the click target for chooseCity. Its description
        // names both, and its listener is set right after the cast.
        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'chooseCity'");
        target.mTvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'mTvCity'");
        view.setOnClickListener(new OrderListCityClickListener(this,target));
        // topPoint is declared as a plain View, so it is stored without a cast.
        view = (View) finder.findRequiredView(source, R.id.top_point, "field 'topPoint'");
        target.topPoint = view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
        target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
        view = (View) finder.findRequiredView(source, R.id.rl_orderlist_loginfirst, "field 'mRlLoginFirst'");
        target.mRlLoginFirst = (RelativeLayout) finder.castView(view, R.id.rl_orderlist_loginfirst, "field 'mRlLoginFirst'");
        // tv_slip_add has no field; it is looked up only to attach the addOrder listener. That is
        // why unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.tv_slip_add, "method 'addOrder'");
        view.setOnClickListener(new OrderListAddClickListener(this,target));
    }

    @Override
    public void unbind(T target) {
        target.mVpOrderlist = null;
        target.mIvSlipToggle = null;
        target.mAtMeDl = null;
        target.mAtMeHeaderLin = null;
        target.mAtMeBodyLin = null;
        target.mAtMeContainerRel = null;
        target.mTvCity = null;
        target.topPoint = null;
        target.mIvBack = null;
        target.mRlLoginFirst = null;
    }
}
