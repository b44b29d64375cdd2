/*
 * Shows a dialog-style screen whose title and message come from intent extras, read on creation
 * and again on each new intent. The close button only finishes the screen. The confirm button
 * finishes it and, through ButtonClickListener and LaunchNextRunnable, calls launchNextActivity
 * 100 ms later. The next screen is chosen from the extras that bindIntent stored in nextAction,
 * nextPackage and nextClassName, and it is started only when isLaunchable allows it.
 */
package com.baidu.lbs.uilib.global;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.lbs.uilib.R;

/**
 * 显示弹窗
 * 点击按钮跳转下一个页面
 *
 */
public class GlobalMsgActivity extends Activity {
    protected TextView titleView;
    protected TextView contentView;
    protected TextView closeButton;
    protected TextView confirmButton;

    protected String nextAction;
    protected String nextPackage;
    protected String nextClassName;

    /**
     * Shared by both buttons, it tells them apart by comparing the clicked view against
     * closeButton and confirmButton.
     */
    private View.OnClickListener clickListener = new ButtonClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touches outside the window do not dismiss it, so only the two buttons close the screen.
        this.setFinishOnTouchOutside(false);

        setContentView(R.layout.uilib_activity_global_msg);

        titleView = (TextView) findViewById(R.id.dialog_title);
        contentView = (TextView) findViewById(R.id.dialog_content);
        closeButton = (TextView) findViewById(R.id.dialog_close_button);
        confirmButton = (TextView) findViewById(R.id.dialog_confirm_button);

        closeButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        Intent intent = getIntent();
        bindIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance binds again, so extras missing from the new intent overwrite the
        // stored next target with null.
        bindIntent(intent);
    }

    /**
     * A null intent leaves the views and the next target untouched. A missing or empty title hides
     * the title view with GONE, so it takes no space.
     */
    private void bindIntent(Intent intent) {
        if (intent != null) {
            String content = intent.getStringExtra("key_msg_content");
            contentView.setText(content);

            String title = intent.getStringExtra("key_msg_title");
            titleView.setText(title);
            if (!TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }

            nextAction = intent.getStringExtra("key_next_activity_action");
            nextPackage = intent.getStringExtra("key_next_activity_pkg");
            nextClassName = intent.getStringExtra("key_next_activity_name");
        }
    }

    /**
     * An action takes precedence over package and class, and package and class are used only when
     * both are non-empty. Any exception from the check or from startActivity is printed and
     * dropped, so no next screen appears.
     */
    protected final void launchNextActivity() {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(nextAction)) {
            intent.setAction(nextAction);
        } else if (!TextUtils.isEmpty(nextPackage) &&
                !TextUtils.isEmpty(nextClassName)) {
            intent.setClassName(nextPackage, nextClassName);
        }

        try {
            if (isLaunchable(intent)) {
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If this activity is not exported, any target is allowed. If it is exported, the target must
     * resolve and must itself be exported, so an exported screen with an unresolved or unexported
     * target returns false. The method throws when this activity's own info cannot be read, and
     * the caller catches that.
     */
    private boolean isLaunchable(Intent intent) throws PackageManager.NameNotFoundException {
        PackageManager pm = getPackageManager();
        ActivityInfo self = pm.getActivityInfo(getComponentName(), 0);
        if (!self.exported) {
            return true;
        }
        ActivityInfo target = intent.resolveActivityInfo(pm, 0);
        return target != null && target.exported;
    }

}
