/*
 * Tab label with a title, an icon and a count view, inflated and centered in a FrameLayout by its
 * single constructor. setCount animates the count when the new number is larger than the one
 * shown, then displays it capped at 999. setSelected passes selection on to all three children.
 */
package com.baidu.waimai.rider.base.widge.pager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.waimai.rider.base.R;
import com.baidu.waimai.rider.base.ui.NumberUtils;

public class NumTextView extends FrameLayout {

    private Context context;
    private TextView titleView;
    private ImageView iconView;
    private TextView countView;

    public NumTextView(Context context) {
        super(context);
        this.context = context;
        View v = View.inflate(this.context, R.layouts.numTextLayout, null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(v, lp);

        titleView = (TextView) v.findViewById(R.ids.titleView);
        iconView = (ImageView) v.findViewById(R.ids.iconView);
        // The count view is found under the badgeView id in the inflated layout.
        countView = (TextView) v.findViewById(R.ids.badgeView);
    }

    public final TextView getTitleView() {
        return titleView;
    }

    public final TextView getCountView() {
        return countView;
    }

    public final void setCount(int num) {
        Animation an = AnimationUtils.loadAnimation(getContext(), R.anims.numChange);
        // Compared with the text currently shown, parsed back by NumberUtils.toInt; e.g. "3" to 5
        // animates, while 5 to 5 or to 2 does not, and any value above 999 animates every time
        // because the shown text stays "999".
        if (num > NumberUtils.toInt(countView.getText().toString())) {
            countView.startAnimation(an);
        }

        // 0 is shown as "0" and -1 hides the view; any other negative changes neither text nor
        // visibility, though the animation check above still runs.
        if (num >= 0) {
            countView.setVisibility(View.VISIBLE);
            if (num > 999) {
                countView.setText("999");
            } else {
                countView.setText(String.valueOf(num));
            }
        } else if (num == -1) {
            countView.setVisibility(View.GONE);
        }
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void setTitleIcon(Drawable drawable) {
        // The drawable's minimum size becomes its bounds, which setCompoundDrawables draws with,
        // and it is placed above the title.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleView.setCompoundDrawables(null, drawable, null, null);
    }

    @Override
    public void setSelected(boolean isSelected) {
        super.setSelected(isSelected);
        titleView.setSelected(isSelected);
        iconView.setSelected(isSelected);
        countView.setSelected(isSelected);
    }
}
