/*
 * The side menu header row that shows the rider's avatar, phone or name, level and new-user badge.
 * setUser first fills the texts from the user model. It then sets visibility from both the model
 * and the login state in UserInfoStore. A logged-in user with a model gets the name line; in every
 * other case a login prompt takes its place and both badges are hidden.
 */
package com.baidu.waimai.instadelivery.widge.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;
import com.baidu.waimai.rider.base.model.LoginConfigModel;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SideAtMeRiderInfoItem extends LinearLayout {
    private ImageView headImage;
    private TextView realNameText, loginText;
    TextView levelText, newUserText;
    private Context context;

    public SideAtMeRiderInfoItem(Context context) {
        super(context);

        inflate(context, R.layout.layout_at_me_header_rider_info, this);
        headImage = (ImageView) findViewById(R.id.iv_user_head);
        realNameText = (TextView) findViewById(R.id.tv_user_real_name);
        loginText = (TextView) findViewById(R.id.tv_login);
        levelText = (TextView) findViewById(R.id.tv_user_level);
        newUserText = (TextView) findViewById(R.id.tv_user_new);
        this.context = context;
    }

    /**
     * A null user skips the text filling but still falls into the logged-out branch below, even
     * when the store reports a login.
     */
    public final void setUser(LoginConfigModel.User user) {
        if (null != user) {
            // The badge shows only when the flag is the string "1" and a name is present; for
            // example, flag "1" with an empty name hides it.
            if ("1".equals(user.getNewuser_privilege_flag()) && !TextUtils.isEmpty(user.getNewuser_privilege_name())) {
                newUserText.setVisibility(View.VISIBLE);
                newUserText.setText(user.getNewuser_privilege_name());
            } else {
                newUserText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.getLevel_name())) {
                levelText.setVisibility(View.VISIBLE);
                levelText.setText(user.getLevel_name());
            } else {
                levelText.setVisibility(View.GONE);
            }

            // 显示电话号，没有则显示姓名。
            if (!TextUtils.isEmpty(user.getPhone())) {
                realNameText.setText(user.getPhone());
            } else {
                realNameText.setText(user.getUsername());
            }
        }

        // This runs after the text setup so that the logged-out branch can override the badge
        // visibility chosen above.
        if (UserInfoStore.getInstance().isLogin2() && null != user) {
            // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the row
            // does not shift between states.
            loginText.setVisibility(View.INVISIBLE);
            realNameText.setVisibility(View.VISIBLE);
        } else {
            loginText.setVisibility(View.VISIBLE);
            realNameText.setVisibility(View.INVISIBLE);
            newUserText.setVisibility(View.GONE);
            levelText.setVisibility(View.GONE);

        }

        // 设置头像
        UserInfoStore.getInstance();
        if (!AppUtils.isEmptyText("")) {
            ImageLoader imageLoader = ImageLoader.getInstance();
            UserInfoStore.getInstance();
            imageLoader.displayImage("", headImage);
        } else {
            // The same login test as above picks the placeholder avatar.
            if (UserInfoStore.getInstance().isLogin2() && null != user) {
                headImage.setImageResource(R.drawable.icon_my_login);
            } else {
                headImage.setImageResource(R.drawable.icon_my_logout);
            }

        }
    }
}
