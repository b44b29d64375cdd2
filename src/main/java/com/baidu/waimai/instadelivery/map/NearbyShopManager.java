/*
 * Holds the state behind the nearby-shop map in one shared instance: the nearby shops, the markers
 * drawn on the map keyed by list position, and one listener each for nearby-shop, delivery-info
 * and geocoding results. Screens send requests through the request methods. Each hands the
 * activity's business manager a callback that holds this manager, and on response that callback
 * reads whichever listener is set at that moment. Screens set listeners before requesting and
 * clear them when leaving. They call addMarker as they draw overlays so that a tapped Marker can
 * be traced back to its shop and position.
 */
package com.baidu.waimai.instadelivery.map;

import android.text.TextUtils;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.waimai.instadelivery.R;
import com.baidu.waimai.instadelivery.activity.BaseActivity;
import com.baidu.waimai.instadelivery.model.DeliveryInfoInMapModel;
import com.baidu.waimai.instadelivery.model.GeoModel;
import com.baidu.waimai.instadelivery.model.HistorySugListModel;
import com.baidu.waimai.instadelivery.model.MapMarkModel;
import com.baidu.waimai.instadelivery.model.MapSugListModel;
import com.baidu.waimai.instadelivery.model.NearShopListModel;
import com.baidu.waimai.instadelivery.model.ShopListInMapModel;
import com.baidu.waimai.rider.base.store.UserInfoStore;
import com.baidu.waimai.rider.base.ui.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Callback;

/**
 * 附近商家地图上传点操作逻辑<br>
 * 包落图标mark
 */
public final class NearbyShopManager {

    /**
     * Created when the class loads, so getInstance never returns null and all screens share one
     * state.
     */
    private static NearbyShopManager INSTANCE = new NearbyShopManager();

    private List<ShopListInMapModel> nearShops = new ArrayList<ShopListInMapModel>();// 附近商家的集合
    /**
     * LinkedHashMap keeps markers in the order their positions were first added, and getMarkerList
     * follows that order. Putting an existing position again replaces the value but keeps its
     * place.
     */
    private Map<Integer, MapMarkModel> markers = new LinkedHashMap<Integer, MapMarkModel>();// 上到地图上的点，用于后面的点击事件的筛选时使用

    public static NearbyShopManager getInstance() {
        return INSTANCE;
    }

    public interface NearShopCallback {
        public void onNearShopList(NearShopListModel model);
    }

    /**
     * Package-private so the request callbacks can read it when a response comes back. Only one
     * listener of each kind is kept, and setting a new one drops the old one.
     */
    NearShopCallback nearShopCallback;

    public void setNearShopCallback(NearShopCallback nearShopCallback) {
        this.nearShopCallback = nearShopCallback;
    }

    public interface DeliveryInfoCallback {
        public void onDeliveryError();

        public void onDeliveryInfo(DeliveryInfoInMapModel model);

        public void onDeliveryComplete();
    }

    DeliveryInfoCallback deliveryCallback;

    public void setDeliveryCallback(DeliveryInfoCallback deliveryCallback) {
        this.deliveryCallback = deliveryCallback;
    }

    public interface GeoCallback {
        public void onGeoResult(GeoModel model, String address, String cityName, boolean isFrom);

        public void onGeoError(boolean isFrom);
    }

    GeoCallback geoCallback;

    public void setGeoCallback(GeoCallback callback) {
        geoCallback = callback;
    }

    /**
     * 统一类型，使得三个搜索输入框保存的历史成为同一个类型里面的数据
     */
    public static ShopListInMapModel toShopModel(Object object, String cityID, String cityName) {
        // Returns null for a null argument or for any type other than the three handled below.
        ShopListInMapModel model = null;
        if (object != null) {
            if (object instanceof MapSugListModel) {//地图搜索
                model = new ShopListInMapModel();
                MapSugListModel mapsugmodel = (MapSugListModel) object;
                model.setAddress(mapsugmodel.getName());
                model.setShop_latitude(mapsugmodel.getLatitude());
                model.setShop_longitude(mapsugmodel.getLongitude());
                // 只在详细地址不为空时保存
                if (!TextUtils.isEmpty(mapsugmodel.getDetailAddress())) {
                    model.setDetail_address(mapsugmodel.getDetailAddress());
                }
            } else if (object instanceof ShopListInMapModel) {//商家附近
                // The object is not copied. The caller's own model is flagged as history, and its
                // city is overwritten below.
                model = (ShopListInMapModel) object;
                model.setIsHistory(true);
            } else if (object instanceof HistorySugListModel) {//历史列表
                model = new ShopListInMapModel();
                HistorySugListModel mapsugmodel = (HistorySugListModel) object;
                model.setPhone(mapsugmodel.getPhone());
                model.setName(mapsugmodel.getUser_name());
                model.setDetail_address(mapsugmodel.getAddress());
                model.setAddress(mapsugmodel.getPoi_name());
                model.setShop_latitude(mapsugmodel.getLatitude());
                model.setShop_longitude(mapsugmodel.getLongitude());
                model.setIsHistory(true);
            }
            // Example: a MapSugListModel with cityID "131" gives a new model with its name as
            // address, its coordinates and city id "131". Unlike the other two cases, it is not
            // flagged as history here.
            if (model != null) {
                model.setCity_id(cityID);
                model.setCity_name(cityName);
            }
        }
        return model;
    }

    /**
     * Drops all three listeners, so responses still in flight reach no screen.
     */
    public void clearListeners() {
        clearNearShopCallback();
        clearDeliveryCallback();
        clearGeoCallback();
    }

    /**
     * Keeps the located position, which the home map frames together with the shops.
     */
    public void saveLocation(BaseActivity context, String lat, String lng, boolean located) {
        // Coordinates arrive as strings and are converted with AppUtils.parseDouble before being
        // stored in the shared UserInfoStore.
        UserInfoStore.getInstance().setLocation(AppUtils.parseDouble(lat), AppUtils.parseDouble(lng));
    }

    public void clearNearShopCallback() {
        nearShopCallback = null;
    }

    public void clearDeliveryCallback() {
        deliveryCallback = null;
    }

    public void clearGeoCallback() {
        geoCallback = null;
    }

    public void updateNearShops(NearShopListModel nearShopListModel) {
        // The list is cleared first, so a null model leaves it empty rather than keeping the
        // previous shops.
        nearShops.clear();
        if (nearShopListModel != null)
            nearShops.addAll(nearShopListModel.getShop_list());
    }

    public List<ShopListInMapModel> getNearShops() {
        // Returns the live list, not a copy, so later updateNearShops or reset calls show through.
        return nearShops;
    }

    /**
     * 最近的商家或者地点，从附近商家选
     */
    public void selectNearest(ShopListInMapModel markModel) {
        // The flag is cleared on every stored shop and then set on markModel, so at most one
        // listed shop is nearest. markModel gets the flag even if it is not in the list.
        for (ShopListInMapModel item : nearShops) {
            item.setNearest(false);
        }
        markModel.setNearest(true);
    }

    /**
     * 附近落点marker
     */
    public void addMarker(int position, ShopListInMapModel markModel, OverlayOptions overlayOptions, Overlay overlay) {
        // A null overlay stores nothing. A new marker starts unselected, and reusing a position
        // replaces the earlier entry.
        if (null != overlay) {
            MapMarkModel mapMarkModel = new MapMarkModel(position, markModel);
            mapMarkModel.setMarkOverlay(overlay);
            mapMarkModel.setIsSelect(false);
            mapMarkModel.setMarkOverlayOptions(overlayOptions);
            markers.put(position, mapMarkModel);
        }
    }

    public void updateMarker(int position, Overlay overlay, boolean isselect) {
        // Unknown positions are ignored. Only the overlay and the selection change; the stored
        // overlay options stay as they were.
        if (markers.containsKey(position)) {
            MapMarkModel mapMarkModel = markers.get(position);
            mapMarkModel.setMarkOverlay(overlay);
            mapMarkModel.setIsSelect(isselect);
        }
    }

    public Map<Integer, MapMarkModel> getMarkers() {
        return markers;
    }

    public List<MapMarkModel> getMarkerList() {
        // A new list is built on each call, so later changes to the marker map do not alter a list
        // already returned.
        List<MapMarkModel> dataList = new ArrayList<MapMarkModel>();
        Set<Integer> keys = markers.keySet();
        for (Integer k : keys) {
            MapMarkModel mapMarkModel = markers.get(k);
            dataList.add(mapMarkModel);
        }
        return dataList;
    }

    public ShopListInMapModel findShopByMarker(Marker marker) {
        // Compares by reference against each stored overlay that is a Marker and returns the first
        // match. The result is null when the marker was never registered through addMarker.
        for (Map.Entry<Integer, MapMarkModel> itor : markers.entrySet()) {
            MapMarkModel itemmodel = itor.getValue();
            Overlay overlay = itemmodel.getMarkOverlay();
            if (overlay instanceof Marker) {
                if (overlay == marker) {
                    return itemmodel.getShopListInMapModel();
                }
            }
        }
        return null;
    }

    /**
     * Does the same reference search as findShopByMarker but returns the stored position, or -1
     * when no match is found.
     */
    public int findPositionByMarker(Marker marker) {
        for (Map.Entry<Integer, MapMarkModel> itor : markers.entrySet()) {
            MapMarkModel itemmodel = itor.getValue();
            Overlay overlay = itemmodel.getMarkOverlay();
            if (overlay instanceof Marker) {
                if (overlay == marker) {
                    return itemmodel.getPosition();
                }
            }
        }
        return -1;
    }

    public void requestNearShops(BaseActivity context, String lat, String lng, String cityId) {
        // Each request gets a new callback bound to this manager and the activity. The answer goes
        // to whatever near-shop listener is set when it arrives.
        context.getBusinessManager().getShopListByPosition(lat, lng, cityId, new NearShopRequestCallback(this, context));
    }

    public void requestDeliveryInfo(BaseActivity context, String targetLat, String targetLng, String sourceLat, String sourceLng, String cityId) {
        context.getBusinessManager().getDeliveryServiceByShop(targetLat, targetLng, sourceLat, sourceLng, cityId, new DeliveryInfoRequestCallback(this, context));
    }

    public void requestGeo(BaseActivity context, String addr, String cityName, boolean isFrom) {
        // The address, city name and isFrom travel inside the callback, so the geo listener can
        // tell which input a result belongs to.
        context.getBusinessManager().getCityInfoByPosition(addr, cityName, (Callback) new GeoRequestCallback(this, context, addr, cityName, isFrom));
    }

    public static BitmapDescriptor getMarkerIcon(boolean isFrom, boolean isSelected) {
        BitmapDescriptor icon = null;
        // Origin markers have a selected and an unselected icon. Destination markers always use
        // to_map, whatever isSelected is.
        if (isFrom) {//根据起点是否选择获取图标
            if (isSelected)
                icon = BitmapDescriptorFactory.fromResource(R.drawable.from_map);
            else
                icon = BitmapDescriptorFactory.fromResource(R.drawable.not_select_from_map);
        } else {
            icon = BitmapDescriptorFactory.fromResource(R.drawable.to_map);
        }
        return icon;
    }

    public void reset() {
        // Empties the shops and markers but keeps the listeners; clearListeners drops those.
        nearShops.clear();
        markers.clear();
    }

    /**
     * 判断是否跨城市
     */
    public static boolean isCrossCity(ShopListInMapModel fromShop, ShopListInMapModel targetShop) {
        // Example with current city "131": from "131" and target "289" returns true at the second
        // check. From "131" with an empty target returns false. Both empty returns true at the
        // third check, or false when the current city id is empty too.
        String currentCityId = UserInfoStore.getInstance().getCityId();
        // A null shop counts as an empty city id.
        String fromShopCityID = "";
        String targetShopCityId = "";
        if (fromShop != null) {
            fromShopCityID = fromShop.getCity_id();
        }
        if (targetShop != null) {
            targetShopCityId = targetShop.getCity_id();
        }
        if (!AppUtils.isEmptyText((CharSequence) fromShopCityID) && !fromShopCityID.equals(currentCityId))
            return true;
        if (!AppUtils.isEmptyText((CharSequence) targetShopCityId) && !targetShopCityId.equals(currentCityId))
            return true;
        if (TextUtils.isEmpty(fromShopCityID) && TextUtils.isEmpty(targetShopCityId) && !TextUtils.isEmpty(currentCityId))
            return true;

        return false;
    }

}
