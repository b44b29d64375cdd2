/*
 * Shows one guide page. newInstance packs a background resource and a show-button flag into the
 * arguments, and onCreate reads them back into fields. onCreateView then paints that background
 * and shows the enter button only on a page whose flag is set, wiring the button to
 * GuideEnterListener.
 */
package com.baidu.waimai.instadelivery.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.ui.AppUtils;

/**
 * 引导页面。
 */
public class GuideFragment extends Fragment {

    private int background; // 背景图片资源ID
    private boolean showFinish; // 是否显示完成按钮

    public static GuideFragment newInstance(int bgResourceId, boolean finish) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        // The keys "bg" and "show_finish" must match the ones read in onCreate; arguments, unlike
        // plain fields, are restored when the system recreates the fragment.
        args.putInt("bg", bgResourceId);
        args.putBoolean("show_finish", finish);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key falls back to the launcher drawable and to a hidden button.
            background = getArguments().getInt("bg", R.drawable.app_luncher);
            showFinish = getArguments().getBoolean("show_finish", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_guide, container, false);
        root.setBackgroundDrawable(AppUtils.getDrawable2(background));
        Button enter = (Button)root.findViewById(R.id.bt_guide);
        if (showFinish) {
            enter.setVisibility(View.VISIBLE);
            enter.setOnClickListener(new GuideEnterListener(this));
        } else {
            enter.setVisibility(View.GONE);
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
