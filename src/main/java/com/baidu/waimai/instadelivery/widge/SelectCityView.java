/*
 * A RelativeLayout showing a vertical RecyclerView of cities to choose from, starting from the
 * current city stored in UserInfoStore. loadCities asks ApiClient for the list through
 * CityListCallback, and CityListAdapter gets CityItemDelegate as its callback. bindItemClick gives
 * each row a CityItemClickListener, which updates selectedCityId and selectedCityName and notifies
 * OnCitySelectListener. The package-private fields are shared with these helper classes.
 */
package com.baidu.waimai.instadelivery.widge;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.callback.ValueFilter;
import com.baidu.waimai.instadelivery.model.CityAdapterModel;
import com.baidu.waimai.instadelivery.model.CityModel;
import com.baidu.waimai.instadelivery.net.ApiClient;
import com.baidu.waimai.instadelivery.sendshop.adapter.DelegateListAdapter;
import com.baidu.waimai.instadelivery.sendshop.holder.ItemViewHolder;
import com.baidu.waimai.rider.base.store.UserInfoStore;

import java.util.ArrayList;
import java.util.List;

public class SelectCityView extends RelativeLayout {
    /**
     * Set through setOnCitySelectListener; while it is null, taps only update the selection.
     */
    OnCitySelectListener listener;

    public interface OnCitySelectListener {
        void onSelectStart();

        void onCitySelected(CityAdapterModel modelData);
    }

    private Context context;
    RecyclerView recyclerView;
    /**
     * This same list instance is passed to the adapter in init.
     */
    List<CityAdapterModel> cityList = new ArrayList<CityAdapterModel>();
    String selectedCityId;
    String selectedCityName;
    DelegateListAdapter<CityAdapterModel> adapter;
    private final int headerType = 0;
    private final int itemType = 1;
    ValueFilter<CityAdapterModel> listCallback;
    ApiClient cityLoader;

    // Bubble-sorts the cities in place by their first letter.
    static List sortByFirstAlpha(List list) {
        int size = list.size();
        for (int i = 0; i < size - 1; i++) {
            for (int j = 0; j < size - 1 - i; j++) {
                // Swaps only when the left letter is strictly greater, so equal letters keep their
                // order. Example: B, A, C becomes A, B, C after one swap in the first pass. Every
                // element must be a CityModel, and the list is changed in place and returned.
                if (((CityModel) list.get(j)).getFirstAlpha().compareTo(((CityModel) list.get(j + 1)).getFirstAlpha())
                        > 0) {
                    CityModel model = (CityModel) list.get(j);
                    list.set(j, list.get(j + 1));
                    list.set(j + 1, model);
                }
            }
        }
        return list;
    }

    static void bindItemClick(SelectCityView view, ItemViewHolder holder, CityAdapterModel model) {
        // If the holder, its item view or the model is missing, the row gets no click handler.
        if (holder != null && holder.getItemView() != null && model != null) {
            holder.getItemView().setOnClickListener(new CityItemClickListener(view, model));
        }
    }

    public SelectCityView(Context context) {
        super(context);
        // The stored current city is the initial selection, so the getters return it before any
        // tap.
        selectedCityId = UserInfoStore.getInstance().getCurrentCityId();
        selectedCityName = UserInfoStore.getInstance().getCurrentCityName();
        listCallback = new CityItemDelegate(this);
        init(context);
    }

    public SelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedCityId = UserInfoStore.getInstance().getCurrentCityId();
        selectedCityName = UserInfoStore.getInstance().getCurrentCityName();
        listCallback = new CityItemDelegate(this);
        init(context);
    }

    private void init(Context context) {
        // In the layout editor nothing is inflated, leaving context, recyclerView, adapter and
        // cityLoader null.
        if (this.isInEditMode()) {
            return;
        }
        this.context = context;
        cityLoader = ApiClient.getInstance();
        // recyclerView
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_select_city_view, this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recylerview_address);

        adapter = new CityListAdapter(this, this.context, cityList, listCallback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.context);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
    }

    public final void loadCities() {
        // The context is cast to Activity, so the view must be created with an Activity context or
        // this throws ClassCastException.
        cityLoader.getCityListWithCallback(new CityListCallback(this, (Activity) context));
    }

    public final String getSelectedCityId() {
        return selectedCityId;
    }

    public final String getSelectedCityName() {
        return selectedCityName;
    }

    public final void setOnCitySelectListener(OnCitySelectListener listener) {
        this.listener = listener;
    }

    public final void refresh() {
        // Empties the adapter's items; it does not start a reload.
        adapter.clearItems();
    }

}
