/*
 * Feeds a ListView of SortModel rows grouped under letter headers, with an icon on the row whose
 * id matches the selected id. getView shows a row's catalog header only when that row is the first
 * with its section, found by pairing getSectionForPosition with getPositionForSection. The list is
 * therefore expected to be grouped by sort letter, for example by sorting with
 * SortModelComparator. Taps on a row's title reach the ItemSelectCallback through
 * SortItemClickListener.
 */
package com.baidu.waimai.instadelivery.sortlistview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.rider.base.callback.ItemSelectCallback;

import java.util.List;

public final class SortModelAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Compared with each row's id; when null or empty, no row shows the icon.
     */
    private String selectedId;
    /**
     * Must be non-null, because getCount, getItem and getView read it directly; the list is held
     * by reference, not copied.
     */
    private List<SortModel> models = null;
    private Context context;
    /**
     * Package-private so SortItemClickListener can read it at click time; if it stays null, clicks
     * do nothing.
     */
    ItemSelectCallback itemClickListener;

    public SortModelAdapter(final Context context, final List<SortModel> models) {
        this.context = context;
        this.models = models;
    }

    public final void setOnItemClickListener(ItemSelectCallback itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final void setModels(List<SortModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.models.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.models.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder viewHolder;
        final SortModel model = models.get(position);
        // Recycled rows reuse the ViewHolder kept in the tag, so every visibility and text below
        // is set on both branches; otherwise a previous row's state would show through.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.activity_group_member_item, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.title);
            viewHolder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
            viewHolder.catalogView = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        final int section = getSectionForPosition(position);

        // A header appears only on the first row of its section. With sort letters A, A, B:
        // position 1 has section 65, first found at 0, so its header is hidden; position 2 has
        // section 66, first found at 2, so B is shown.
        if (position == getPositionForSection(section)) {
            viewHolder.catalogView.setVisibility(View.VISIBLE);
            viewHolder.catalogView.setText(model.getSortLetter());
        } else {
            viewHolder.catalogView.setVisibility(View.GONE);
        }

        viewHolder.titleView.setText(models.get(position).getName());

        if (!TextUtils.isEmpty(selectedId) && selectedId.equals(models.get(position).getId())) {
            viewHolder.iconView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iconView.setVisibility(View.GONE);
        }

        //item点击事件
        viewHolder.titleView.setOnClickListener(new SortItemClickListener(this, position));

        return view;

    }


    final static class ViewHolder {
        ImageView iconView;
        TextView titleView;
        TextView catalogView;
    }


    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public final int getSectionForPosition(final int position) {
        // Returns the char code of the first letter, e.g. 66 for "B"; the sort letter must be
        // non-null and non-empty, or this throws.
        return models.get(position).getSortLetter().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public final int getPositionForSection(final int sectionIndex) {
        // A linear scan for the first row whose upper-cased first letter equals the section code,
        // returning -1 when none matches. Each call starts again at row 0.
        for (int i = 0; i < getCount(); i++) {
            final char firstChar = models.get(i).getSortLetter().toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    public final void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public final Object[] getSections() {
        // No section objects are supplied; only the position-to-section mapping above is provided.
        return null;
    }
}
