/*
 * Stand-in for the delivery API (instadelivery.net.ApiClient) and the rider API
 * (rider.base.net.RiderNetInterface) — see StubServer. Shops, orders with their status feed and
 * rider track, message/sound switches and notices, user info, cities and suggestions from
 * data.json, delivery prices computed from distance and weight, pick-up times, the update check.
 * Keys of each answer are those of the model class the app parses it into (named per handler).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class AppApi {

    static final int WAIT = 1, ACCEPTED = 2, DELIVERING = 3, FINISHED = 4, CANCELLED = 5;
    static final String[] STATUS_NAME = {"", "待接单", "已接单", "配送中", "已完成", "已取消"};
    static final String KEFU_PHONE = "4000000000";

    private final StubServer s;
    private final State st;

    AppApi(StubServer s) {
        this.s = s;
        this.st = s.state;
    }

    void register() {
        // shops
        s.on("/app/addshop", this::addShop);
        s.on("/app/editshop", this::editShop);
        s.on("/app/deleteshop", this::deleteShop);
        s.on("/app/getshoplist", this::shopList);
        s.on("/app/getdefaultshop", this::defaultShop);
        s.on("/miaosong/v2/shop/checkshopstatus", this::checkShop);
        s.on("/miaosong/v2/address/getshoplistbypos", this::shopsByPos);
        // cities, suggestions, position
        s.on("/miaosong/v2/address/getcitylist", this::cityList);
        s.on("/miaosong/v2/address/getcityinfobypos", this::cityByPos);
        s.on("/miaosong/v2/address/getuseraddresssuglist", this::userAddressSug);
        s.on("/miaosong/v2/address/getshopaddresssuglist", this::shopAddressSug);
        s.on("/app/getsuglist", this::poiSug);
        s.on("/miaosong/user/getphonesuglist", this::phoneSug);
        s.on("/miaosong/v2/shop/getbannerinfo", this::banners);
        // price, times, orders
        s.on("/app/getpicktimelist", this::pickTimes);
        s.on("/miaosong/v1/shop/getdeliveryservice", this::deliverRegion);
        s.on("/miaosong/v2/order/getdeliveryservice", this::deliverRegion);
        s.on("/miaosong/v2/shop/getdeliveryservice", this::deliveryInMap);
        s.on("/miaosong/v1/order/create", this::createOrder);
        s.on("/app/createorder", this::createOrder);
        s.on("/miaosong/v1/order/payconfirm", this::payConfirm);
        s.on("/app/detailorder", this::orderDetail);
        s.on("/app/cancelorder", this::cancelOrder);
        s.on("/miaosong/v2/order/getOrderCancelMessage", this::cancelMessage);
        s.on("/miaosong/v2/order/getorderfeedflow", this::feedFlow);
        s.on("/app/getknighttrack", this::knightTrack);
        s.on("/miaosong/v2/order/monitorcount", this::orderCount);
        s.on("/miaosong/v2/order/monitorall", r -> orderPage(r, 0));
        s.on("/miaosong/v2/order/monitorwait", r -> orderPage(r, WAIT));
        s.on("/miaosong/v2/order/monitordelivery", r -> orderPage(r, DELIVERING));
        s.on("/miaosong/v2/order/monitorfinish", r -> orderPage(r, FINISHED));
        s.on("/miaosong/v2/order/monitorcancel", r -> orderPage(r, CANCELLED));
        s.on("/miaosong/v2/order/quicksendordercheck", this::quickSendCheck);
        s.on("/app/ocrreceipt", this::ocr);
        // notices, user, update
        s.on("/miaosong/v2/notice/msgswitch", r -> {
            r.user().msgSwitch = r.i("status", 1);
            return null;
        });
        s.on("/miaosong/v2/notice/soundswitch", r -> {
            r.user().soundSwitch = r.i("status", 1);
            return null;
        });
        s.on("/miaosong/v2/notice/hasnewmsg", this::hasNewMsg);
        s.on("/miaosong/v2/notice/readlatestmsg", this::readLatest);
        s.on("/miaosong/user/info", this::userInfo);
        s.on("/miaosong/v2/shop/sendbindmsg", r -> {
            r.user();
            st.sendSms(r.need("phone"));
            return null;
        });
        s.on("/miaosong/v2/shop/bindphone", r -> {
            State.User u = r.user();
            if (!st.checkSms(r.p("phone"), r.p("msg_code"))) throw new StubServer.Fail(4, "验证码错误");
            u.phone = r.p("phone");
            return null;
        });
        s.on("/app/checkupdate", this::checkUpdate);
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v == null) o.add((String) kv[i], null);
            else if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], String.valueOf(v));
        }
        return o;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double dbl(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static String yuan(long cent) {
        return String.format(Locale.US, "%.2f", cent / 100.0);
    }

    static String time(long sec, String fmt) {
        return new SimpleDateFormat(fmt, Locale.CHINA).format(new Date(sec * 1000));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    JsonObject city(String id) {
        for (JsonElement e : st.dataArray("cities")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    String cityName(String id) {
        JsonObject c = city(id);
        return c == null ? "" : str(c, "name");
    }

    JsonObject nearestCity(double lat, double lng) {
        JsonObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JsonElement e : st.dataArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double d = meters(lat, lng, dbl(str(c, "lat")), dbl(str(c, "lng")));
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best != null && bestD <= dbl(str(best, "radius_m")) ? best : null;
    }

    // ------------------------------------------------------------------ shops

    private JsonObject shopFromParams(StubServer.Req r, JsonObject shop) {
        shop.addProperty("name", r.p("name"));
        shop.addProperty("phone", r.p("phone"));
        shop.addProperty("city_id", r.p("city_id"));
        shop.addProperty("city_name", cityName(r.p("city_id")));
        shop.addProperty("address", r.p("address"));
        shop.addProperty("detail_address", r.p("detail_address"));
        shop.addProperty("shop_latitude", r.p("shop_latitude"));
        shop.addProperty("shop_longitude", r.p("shop_longitude"));
        return shop;
    }

    /** ShopIdModel {wl_shop_id, create_place}. */
    private Object addShop(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        r.need("name");
        r.need("phone");
        String id = st.newId();
        JsonObject shop = shopFromParams(r, obj("wl_shop_id", id, "create_place", "1"));
        u.shops.put(id, shop);
        return obj("wl_shop_id", id, "create_place", "1");
    }

    private JsonObject shop(State.User u, String id) throws StubServer.Fail {
        JsonObject shop = u.shops.get(id);
        if (shop == null) throw new StubServer.Fail(3, "门店不存在");
        return shop;
    }

    private Object editShop(StubServer.Req r) throws StubServer.Fail {
        JsonObject shop = shop(r.user(), r.p("wl_shop_id"));
        shopFromParams(r, shop);
        return obj("wl_shop_id", str(shop, "wl_shop_id"), "create_place", str(shop, "create_place"));
    }

    private Object deleteShop(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        shop(u, r.p("wl_shop_id"));
        u.shops.remove(r.p("wl_shop_id"));
        return null;
    }

    /** ShopListModel {slipper: [Shop]}. */
    private Object shopList(StubServer.Req r) throws StubServer.Fail {
        JsonArray list = new JsonArray();
        for (JsonObject shop : r.user().shops.values()) list.add(shop.deepCopy());
        return obj("slipper", list);
    }

    /** ShopListModel.Shop: the last added shop. */
    private Object defaultShop(StubServer.Req r) throws StubServer.Fail {
        JsonObject last = null;
        for (JsonObject shop : r.user().shops.values()) last = shop;
        return last == null ? new JsonObject() : last.deepCopy();
    }

    /** ShopListModel.Shop of the shop asked for. */
    private Object checkShop(StubServer.Req r) throws StubServer.Fail {
        return shop(r.user(), r.p("shopid")).deepCopy();
    }

    /** NearShopListModel {shop_list: [ShopListInMapModel]}, nearest first, the nearest flagged. */
    private Object shopsByPos(StubServer.Req r) throws StubServer.Fail {
        final double lat = dbl(r.p("latitude")), lng = dbl(r.p("longitude"));
        List<JsonObject> shops = new ArrayList<>(r.user().shops.values());
        shops.sort((a, b) -> Double.compare(
                meters(lat, lng, dbl(str(a, "shop_latitude")), dbl(str(a, "shop_longitude"))),
                meters(lat, lng, dbl(str(b, "shop_latitude")), dbl(str(b, "shop_longitude")))));
        JsonArray list = new JsonArray();
        for (JsonObject shop : shops) {
            JsonObject o = shop.deepCopy();
            o.addProperty("nearest", list.size() == 0 ? "1" : "0");
            o.addProperty("quick_send", "0");
            list.add(o);
        }
        return obj("shop_list", list);
    }

    // ------------------------------------------------------------------ cities and suggestions

    /** AddressCityList / SelectCityModel {city_list: [{id, name, ...}]}. */
    private Object cityList(StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.dataArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            list.add(obj("id", str(c, "id"), "city_id", str(c, "id"), "name", str(c, "name"),
                    "city_name", str(c, "name"), "pinyin", str(c, "pinyin")));
        }
        return obj("city_list", list);
    }

    /** GeoModel {usable, poi_name, address, city_id, city_name}. */
    private Object cityByPos(StubServer.Req r) {
        double lat = dbl(r.p("latitude")), lng = dbl(r.p("longitude"));
        JsonObject c = nearestCity(lat, lng);
        if (c == null) return obj("usable", "0", "poi_name", "", "address", "", "city_id", "", "city_name", "");
        JsonObject poi = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : st.dataArray("pois")) {
            JsonObject p = e.getAsJsonObject();
            double d = meters(lat, lng, dbl(str(p, "latitude")), dbl(str(p, "longitude")));
            if (str(p, "city_id").equals(str(c, "id")) && d < best) {
                best = d;
                poi = p;
            }
        }
        return obj("usable", "1", "poi_name", poi == null ? "" : str(poi, "name"),
                "address", poi == null ? "" : str(poi, "address"), "city_id", str(c, "id"), "city_name", str(c, "name"));
    }

    private static boolean matches(String word, String... fields) {
        if (word.isEmpty()) return true;
        for (String f : fields) if (f.contains(word)) return true;
        return false;
    }

    /** MapSugListModel items: the data file's places of the city matching the word. */
    private JsonArray mapSug(String word, String cityId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.dataArray("pois")) {
            JsonObject p = e.getAsJsonObject();
            if ((cityId.isEmpty() || str(p, "city_id").equals(cityId)) && !word.isEmpty()
                    && matches(word, str(p, "name"), str(p, "address"))) {
                list.add(obj("name", str(p, "name"), "poi_name", str(p, "name"), "address", str(p, "address"),
                        "detailAddress", "", "latitude", str(p, "latitude"), "longitude", str(p, "longitude"),
                        "city_id", str(p, "city_id")));
            }
        }
        return list;
    }

    /** Receivers of the user's earlier orders (newest first, one per phone + address). */
    private JsonArray history(State.User u, String word, String cityId) {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        List<JsonObject> orders = new ArrayList<>(u.orders.values());
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            String key = str(o, "user_phone") + "|" + str(o, "user_address");
            if (seen.contains(key)) continue;
            if (!cityId.isEmpty() && !cityId.equals(str(o, "city_id"))) continue;
            if (!matches(word, str(o, "user_poi_name"), str(o, "user_address"), str(o, "user_phone"), str(o, "user_name"))) continue;
            seen.add(key);
            list.add(obj("user_name", str(o, "user_name"), "phone", str(o, "user_phone"),
                    "poi_name", str(o, "user_poi_name"), "address", str(o, "user_address"),
                    "latitude", str(o, "user_latitude"), "longitude", str(o, "user_longitude"),
                    "city_id", str(o, "city_id")));
        }
        return list;
    }

    /** ReceiveAddrSugModel {history_sug_list, map_sug_list}. */
    private Object userAddressSug(StubServer.Req r) throws StubServer.Fail {
        return obj("history_sug_list", history(r.user(), r.p("word"), r.p("city_id")),
                "map_sug_list", mapSug(r.p("word"), r.p("city_id")));
    }

    /** ShopSugListModel {shop_sug_list: [ShopListInMapModel], map_sug_list}. */
    private Object shopAddressSug(StubServer.Req r) throws StubServer.Fail {
        JsonArray shops = new JsonArray();
        for (JsonObject shop : r.user().shops.values()) {
            if ((r.p("city_id").isEmpty() || r.p("city_id").equals(str(shop, "city_id")))
                    && matches(r.p("word"), str(shop, "name"), str(shop, "address"), str(shop, "detail_address"), str(shop, "phone"))) {
                shops.add(shop.deepCopy());
            }
        }
        return obj("shop_sug_list", shops, "map_sug_list", mapSug(r.p("word"), r.p("city_id")));
    }

    /** PoiSugModel {slipper: [PoiModel]}. */
    private Object poiSug(StubServer.Req r) {
        return obj("slipper", mapSug(r.p("word"), r.p("city_id")));
    }

    /** PhoneSugModel {slipper: [PhoneSugItem]}: earlier receivers whose phone starts so. */
    private Object phoneSug(StubServer.Req r) throws StubServer.Fail {
        JsonArray list = new JsonArray();
        String prefix = r.p("phone_prefix");
        for (JsonElement e : history(r.user(), "", "")) {
            if (str(e.getAsJsonObject(), "phone").startsWith(prefix)) list.add(e);
        }
        return obj("slipper", list);
    }

    /** BannerModel {banner_list: [{goto_url, banner_url}]} of the city. */
    private Object banners(StubServer.Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : st.dataArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "city_id").isEmpty() || str(b, "city_id").equals(r.p("city_id"))) {
                list.add(obj("goto_url", str(b, "goto_url"), "banner_url", str(b, "banner_url")));
            }
        }
        return obj("banner_list", list);
    }

    // ------------------------------------------------------------------ price and times

    /** PicktimeList {pick_time_list}: now, then each half hour for the next 12 hours (epoch seconds). */
    private Object pickTimes(StubServer.Req r) {
        JsonArray list = new JsonArray();
        long t = now();
        list.add(t);
        long slot = (t / 1800 + 1) * 1800;
        for (int i = 0; i < 24; i++) list.add(slot + i * 1800L);
        return obj("pick_time_list", list);
    }

    /** Price in cents: 5 yuan up to 3 km, 1 yuan per further km; 1 yuan per kg over 5 kg. */
    static long priceCent(double meters, int weightGram, int partyFactor) {
        long cent = 500;
        if (meters > 3000) cent += (long) Math.ceil((meters - 3000) / 1000.0) * 100;
        if (weightGram > 5000) cent += (long) Math.ceil((weightGram - 5000) / 1000.0) * 100;
        return cent * partyFactor / 100;
    }

    private double[] shopPos(StubServer.Req r) throws StubServer.Fail {
        String id = r.p("wl_shop_id");
        if (!id.isEmpty() && r.p("shop_latitude").isEmpty()) {
            JsonObject shop = shop(r.user(), id);
            return new double[]{dbl(str(shop, "shop_latitude")), dbl(str(shop, "shop_longitude"))};
        }
        return new double[]{dbl(r.p("shop_latitude")), dbl(r.p("shop_longitude"))};
    }

    /** DeliverRegionModel: two services (crowd "1", own riders "2"), prices from distance and weight. */
    private Object deliverRegion(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        double[] sp = shopPos(r);
        double m = meters(sp[0], sp[1], dbl(r.p("user_latitude")), dbl(r.p("user_longitude")));
        int weight = r.i("weight_gram", 1000);
        JsonArray services = new JsonArray();
        String[][] parties = {{"1", "众包配送", "100", "45"}, {"2", "专送", "120", "35"}};
        for (String[] p : parties) {
            long cent = priceCent(m, weight, Integer.parseInt(p[2]));
            boolean usable = m <= 20000;
            JsonArray prices = new JsonArray();
            prices.add(obj("name", "配送费", "value", yuan(cent)));
            services.add(obj("final_price_cent", String.valueOf(cent), "discount_info", "", "premium_info", "",
                    "reduction_info", "", "final_price_yuan", yuan(cent), "delivery_distance_meter", String.valueOf((long) m),
                    "no_discount_price_yuan", yuan(cent), "final_price_list", prices,
                    "delivery_time_cost", p[3] + "分钟", "shop_deliver_region_id", p[0], "delivery_party", p[0],
                    "usable", usable ? 1 : 0, "online_pay_usable", usable ? 1 : 0,
                    "unavailable_reason", usable ? "" : "超出配送范围", "ui_name", p[1],
                    "weight_range", obj("cent_per_unit", "100", "init_g", "1000", "base_g", "1000", "max_g", "20000")));
        }
        JsonArray categories = new JsonArray();
        for (JsonElement e : st.dataArray("categories")) categories.add(e);
        return obj("delivery_distance_meter", String.valueOf((long) m), "account_amount", yuan(u.balanceCent),
                "antispam_info", "", "take_and_pay", "0", "service_list", services, "category_items", categories,
                "commend_delivery_party", "1");
    }

    /** DeliveryInfoInMapModel for the home map (first service, picked up now or at expect_time). */
    private Object deliveryInMap(StubServer.Req r) throws StubServer.Fail {
        double[] sp = shopPos(r);
        // no receiver position yet: nothing to measure, so no range error
        double m = r.p("user_latitude").isEmpty() ? 0 : meters(sp[0], sp[1], dbl(r.p("user_latitude")), dbl(r.p("user_longitude")));
        long cent = priceCent(m, 1000, 100);
        long pick = r.p("expect_time").isEmpty() || "1".equals(r.p("immediate_deliver")) ? now() : (long) dbl(r.p("expect_time"));
        JsonArray prices = new JsonArray();
        prices.add(obj("name", "配送费", "value", yuan(cent)));
        return obj("pickup_time", time(pick, "HH:mm"), "premium_times", "", "pickup_timestamp", String.valueOf(pick),
                "deliver_time_message", "预计45分钟送达", "delivery_distance_meter", String.valueOf((long) m),
                "price_yuan", yuan(cent), "discount_info", "", "hint_message", m > 20000 ? "超出配送范围" : "",
                "final_price_list", prices);
    }

    // ------------------------------------------------------------------ orders

    private static final String[] ORDER_FIELDS = {"user_poi_name", "user_address", "user_longitude", "user_latitude",
            "user_name", "remark", "remark_source_name", "original_index", "immediate_deliver", "pick_time",
            "wl_shop_id", "shop_deliver_region_id", "user_phone", "delivery_party", "final_price_cent",
            "shop_price_yuan", "order_pay_method", "weight_gram", "shop_name", "shop_phone", "shop_lat", "shop_lng",
            "shop_address", "shop_detail_address", "city_id", "category_item", "out_order_id", "quick_send",
            "final_price_list"};

    /** AddOrderModel {pay_params, order_id}. Pay method "1" takes the balance; "2" pays online (unpaid until paid). */
    private Object createOrder(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        r.need("user_phone");
        r.need("user_address");
        JsonObject o = new JsonObject();
        for (String k : ORDER_FIELDS) o.addProperty(k, r.p(k));
        if (str(o, "shop_name").isEmpty() && u.shops.containsKey(r.p("wl_shop_id"))) {
            JsonObject shop = u.shops.get(r.p("wl_shop_id"));
            o.addProperty("shop_name", str(shop, "name"));
            o.addProperty("shop_phone", str(shop, "phone"));
            o.addProperty("shop_address", str(shop, "address"));
            o.addProperty("shop_detail_address", str(shop, "detail_address"));
            o.addProperty("shop_lat", str(shop, "shop_latitude"));
            o.addProperty("shop_lng", str(shop, "shop_longitude"));
            o.addProperty("city_id", str(shop, "city_id"));
        }
        long cent = (long) dbl(r.p("final_price_cent"));
        String id = st.newId();
        o.addProperty("order_id", id);
        o.addProperty("order_index", String.valueOf(st.nextOrder++));
        o.addProperty("pickup_code", String.valueOf(1000 + (int) (Math.random() * 9000)));
        o.addProperty("create_time", now());
        boolean online = "2".equals(r.p("order_pay_method"));
        if (!online) {
            if (u.balanceCent < cent) throw new StubServer.Fail(200043, "余额不足，请充值");
            u.balanceCent -= cent;
            BalanceApi.bill(u, -cent, "订单支付", id);
        }
        o.addProperty("paid", !online);
        o.addProperty("status", online ? 0 : WAIT);
        o.add("feed", new JsonArray());
        o.add("track", new JsonArray());
        u.orders.put(id, o);
        if (!online) feed(u, o, WAIT, "订单已提交，等待骑士接单");
        String payParams = online ? StubServer.GSON.toJson(obj("order_id", id, "total_amount", cent,
                "pay_type", "1,3,4", "notify", "unpaid")) : "";
        return obj("pay_params", payParams, "order_id", id);
    }

    /** Payment stand-in: answers unpaid unless the stub-side /stub/pay set the order paid. */
    private Object payConfirm(StubServer.Req r) throws StubServer.Fail {
        JsonObject o = order(r.user(), r.p("order_id"));
        if (!o.get("paid").getAsBoolean()) throw new StubServer.Fail(200047, "订单未支付");
        return null;
    }

    JsonObject order(State.User u, String id) throws StubServer.Fail {
        JsonObject o = u.orders.get(id);
        if (o == null) throw new StubServer.Fail(3, "订单不存在");
        return o;
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    /** Adds a status feed entry and a notice (new-message flag) for the order's new status. */
    void feed(State.User u, JsonObject o, int status, String content) {
        o.addProperty("status", status);
        o.addProperty("status_time", now());
        o.getAsJsonArray("feed").add(obj("icon", String.valueOf(status),
                "action_desc", obj("name", STATUS_NAME[status], "content", content, "type", String.valueOf(status)),
                "action_name", STATUS_NAME[status], "action_time", time(now(), "MM-dd HH:mm")));
        u.notices.add(obj("url", detailUrl(str(o, "order_id")), "msg_id", String.valueOf(u.notices.size() + 1), "msg_type", String.valueOf(status),
                "msg_name", STATUS_NAME[status], "msg_content", "订单" + str(o, "order_index") + "：" + content,
                "order_id", str(o, "order_id")));
    }

    /** Stub-side: the order's next status, with a feed entry and a rider track point. */
    JsonObject advance(State.User u, String id) throws StubServer.Fail {
        JsonObject o = order(u, id);
        int status = status(o);
        if (status == 0) throw new StubServer.Fail(200047, "订单未支付");
        if (status >= FINISHED) throw new StubServer.Fail(6, "订单已结束");
        int next = status + 1;
        String rider = "骑士" + (1 + Math.abs(id.hashCode()) % 9);
        if (next == ACCEPTED) {
            o.addProperty("rider_name", rider);
            o.addProperty("rider_phone", "1390000000" + (Math.abs(id.hashCode()) % 10));
        }
        String[] text = {"", "", str(o, "rider_name") + "已接单，正在赶往商家", "骑士已取货，正在配送", "订单已送达"};
        feed(u, o, next, text[next]);
        // the rider moves from near the shop (accepted) halfway (delivering) to the receiver (finished)
        double f = next == ACCEPTED ? 0 : next == DELIVERING ? 0.5 : 1;
        double slat = dbl(str(o, "shop_lat")), slng = dbl(str(o, "shop_lng"));
        double ulat = dbl(str(o, "user_latitude")), ulng = dbl(str(o, "user_longitude"));
        o.getAsJsonArray("track").add(obj("latitude", slat + (ulat - slat) * f, "longitude", slng + (ulng - slng) * f,
                "time", now()));
        return o;
    }

    /** The app's link to an order's detail, as notices and push messages carry it. */
    static String detailUrl(String orderId) {
        return "instadelivery://native?pageName=orderDetail&orderId=" + orderId;
    }

    /** The delivery service's name, as the detail screen shows it. */
    private static String partyName(JsonObject o) {
        return "2".equals(str(o, "delivery_party")) ? "专送" : "众包配送";
    }

    /** OrderDetailModel. */
    private Object orderDetail(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        JsonObject o = order(u, r.p("order_id"));
        int status = status(o);
        long cent = (long) dbl(str(o, "final_price_cent"));
        JsonArray prices = new JsonArray();
        prices.add(obj("name", "配送费", "value", yuan(cent)));
        long pick = (long) dbl(str(o, "pick_time"));
        boolean rider = o.has("rider_name");
        return obj("order_id", str(o, "order_id"), "user_phone", str(o, "user_phone"),
                "product_price_yuan", str(o, "shop_price_yuan"), "shop_address", str(o, "shop_address") + str(o, "shop_detail_address"),
                "shop_phone", str(o, "shop_phone"), "order_pay_method", "2".equals(str(o, "order_pay_method")) ? "在线支付" : "余额支付",
                "delivery_info", rider ? obj("delivery_name", str(o, "rider_name"), "delivery_phone", str(o, "rider_phone"),
                        "delivery_type", partyName(o)) : null,
                "order_status_name", status == 0 ? "待支付" : STATUS_NAME[status],
                "order_status_tag", status == 0 ? "待支付" : STATUS_NAME[status],
                "shop_name", str(o, "shop_name"), "delivery_party_show", partyName(o),
                "cancel_tag", time(str(o, "create_time").isEmpty() ? now() : o.get("create_time").getAsLong() + 3600, "HH:mm"),
                "user_poi_name", str(o, "user_poi_name"),
                "order_status_time", time(o.has("status_time") ? o.get("status_time").getAsLong() : o.get("create_time").getAsLong(), "MM-dd HH:mm"),
                "order_time_show", time(o.get("create_time").getAsLong(), "MM-dd HH:mm"),
                "can_cancel", status <= WAIT ? "1" : "0",
                "pick_time_show", pick > 0 ? time(pick, "MM-dd HH:mm") : "立即取货",
                "user_address", str(o, "user_address"), "shop_price", str(o, "shop_price_yuan"),
                "final_price_yuan", yuan(cent), "pickup_code", str(o, "pickup_code"), "order_index", str(o, "order_index"),
                "final_price_list", prices, "product_price_cent", (int) Math.round(dbl(str(o, "shop_price_yuan")) * 100),
                "user_name", str(o, "user_name"), "fetch_code", str(o, "pickup_code"), "cancel_tag_type", "0",
                "remark", str(o, "remark"), "original_index", str(o, "original_index"),
                "show_location", status == ACCEPTED || status == DELIVERING ? "1" : "0",
                "category_item", str(o, "category_item"), "cancel_message", str(o, "cancel_reason"),
                "weight_gram", str(o, "weight_gram"), "remark_source_name", str(o, "remark_source_name"));
    }

    /** OrderCanceledDetailModel: reasons, and the charge (free before a rider accepted). */
    private Object cancelMessage(StubServer.Req r) throws StubServer.Fail {
        JsonObject o = order(r.user(), r.p("order_id"));
        JsonArray reasons = new JsonArray();
        for (JsonElement e : st.dataArray("cancel_reasons")) reasons.add(e);
        boolean free = status(o) <= WAIT;
        return obj("charge_message", free ? "" : "骑士已接单，取消将扣除2元", "kefu_cancel_message", "如需帮助请联系客服",
                "kefu_phone", KEFU_PHONE, "reason_list", reasons, "cancel_charge", free ? "0" : "200");
    }

    private Object cancelOrder(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        JsonObject o = order(u, r.p("order_id"));
        int status = status(o);
        if (status >= DELIVERING) throw new StubServer.Fail(6, "订单当前状态不可取消");
        String reason = r.p("cancel_reason") + (r.p("other_reason").isEmpty() ? "" : " " + r.p("other_reason"));
        o.addProperty("cancel_reason", reason.trim());
        if (o.get("paid").getAsBoolean()) {
            long refund = (long) dbl(str(o, "final_price_cent")) - (status == ACCEPTED ? 200 : 0);
            u.balanceCent += refund;
            BalanceApi.bill(u, refund, "订单退款", str(o, "order_id"));
        }
        feed(u, o, CANCELLED, "订单已取消：" + reason.trim());
        StubApi.pushStatus(s, u, o);
        return null;
    }

    /** OrderStatusModel {kefu_phone, order_feed_flow}: newest first. */
    private Object feedFlow(StubServer.Req r) throws StubServer.Fail {
        JsonArray feed = order(r.user(), r.p("order_id")).getAsJsonArray("feed");
        JsonArray list = new JsonArray();
        for (int i = feed.size() - 1; i >= 0; i--) list.add(feed.get(i));
        return obj("kefu_phone", KEFU_PHONE, "order_feed_flow", list);
    }

    /** RiderLocationModel {shop, user, knight}: the rider at its last track point. */
    private Object knightTrack(StubServer.Req r) throws StubServer.Fail {
        JsonObject o = order(r.user(), r.p("order_id"));
        JsonArray track = o.getAsJsonArray("track");
        JsonObject knight = null;
        if (track.size() > 0) {
            JsonObject p = track.get(track.size() - 1).getAsJsonObject();
            knight = obj("latitude", p.get("latitude"), "longitude", p.get("longitude"));
        }
        return obj("shop", obj("latitude", dbl(str(o, "shop_lat")), "longitude", dbl(str(o, "shop_lng"))),
                "user", obj("latitude", dbl(str(o, "user_latitude")), "longitude", dbl(str(o, "user_longitude"))),
                "knight", knight);
    }

    static boolean inList(int status, int list) {
        if (status == 0) return list == 0;
        if (list == 0) return true;
        if (list == DELIVERING) return status == ACCEPTED || status == DELIVERING;
        return status == list;
    }

    /** OrderCountModel {all, wait, deliver, finish, cancel}. */
    private Object orderCount(StubServer.Req r) throws StubServer.Fail {
        int[] n = new int[6];
        for (JsonObject o : r.user().orders.values()) {
            for (int l : new int[]{0, WAIT, DELIVERING, FINISHED, CANCELLED}) if (inList(status(o), l)) n[l]++;
        }
        return obj("all", n[0], "wait", n[WAIT], "deliver", n[DELIVERING], "finish", n[FINISHED], "cancel", n[CANCELLED]);
    }

    /** OrderListModel {page, perpage, total, list}: newest first. */
    private Object orderPage(StubServer.Req r, int which) throws StubServer.Fail {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : r.user().orders.values()) if (inList(status(o), which)) all.add(0, o);
        int page = Math.max(1, r.i("page", 1)), per = Math.max(1, r.i("perpage", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) {
            JsonObject o = all.get(i);
            int status = status(o);
            list.add(obj("order_index", str(o, "order_index"), "pickup_code", str(o, "pickup_code"),
                    "ui_status", status == 0 ? "待支付" : STATUS_NAME[status], "shop_poi_name", str(o, "shop_address"),
                    "shop_name", str(o, "shop_name"), "shop_id", str(o, "wl_shop_id"), "user_name", str(o, "user_name"),
                    "user_address", str(o, "user_address"), "user_phone", str(o, "user_phone"),
                    "shop_price_yuan", str(o, "shop_price_yuan"), "order_id", str(o, "order_id"),
                    "shop_phone", str(o, "shop_phone"), "shop_address", str(o, "shop_address"),
                    "user_poi_name", str(o, "user_poi_name"),
                    "ui_delivery_name", o.has("rider_name") ? str(o, "rider_name") : ""));
        }
        return obj("page", page, "perpage", per, "total", all.size(), "list", list);
    }

    /** OnekeyOrderSwitchModel: the platforms open for one-key orders, as data.json lists them ("1" open). */
    private Object quickSendCheck(StubServer.Req r) throws StubServer.Fail {
        r.user();
        return st.data.getAsJsonObject("onekey_platforms");
    }

    /** OcrModel: receipt recognition is an engine not rebuilt; nothing is recognised. */
    private Object ocr(StubServer.Req r) throws StubServer.Fail {
        r.user();
        return obj("phone", "", "address", "", "poi", null);
    }

    // ------------------------------------------------------------------ notices, user, update

    /** PollingModel {latestInfo: {msg, num}}: orders in progress and the first unread notice. */
    private Object hasNewMsg(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        int running = 0;
        for (JsonObject o : u.orders.values()) if (status(o) == WAIT || status(o) == ACCEPTED || status(o) == DELIVERING) running++;
        JsonObject msg = u.readNotice < u.notices.size() ? u.notices.get(u.notices.size() - 1) : null;
        return obj("latestInfo", obj("msg", msg, "num", String.valueOf(running)));
    }

    private Object readLatest(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        int id = r.i("noticeid", u.notices.size());
        u.readNotice = Math.max(u.readNotice, Math.min(id, u.notices.size()));
        return null;
    }

    /** LoginConfigModel {common, user}. */
    private Object userInfo(StubServer.Req r) throws StubServer.Fail {
        State.User u = r.user();
        return obj("common", obj("customer_service_phone", KEFU_PHONE, "msg_switch", String.valueOf(u.msgSwitch),
                "sound_switch", String.valueOf(u.soundSwitch)),
                "user", obj("level_name", "普通商户", "newuser_privilege_flag", "0",
                        "newuser_privilege_name", "", "phone", u.phone,
                        "real_name", u.settlement == null ? "" : str(u.settlement, "name"), "uid", u.uid, "username", u.account));
    }

    /** UpdateModel: from the stub's own setting (/stub/update), compared with the app's version. */
    private Object checkUpdate(StubServer.Req r) {
        String latest = str(st.update, "version");
        boolean need = !latest.isEmpty() && compareVersions(latest, r.p("version")) > 0;
        return obj("force_update", need ? str(st.update, "force") : "0", "need_update", need ? "1" : "0",
                "size", str(st.update, "size"), "tips", str(st.update, "desc"), "url", str(st.update, "url"),
                "version", latest);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) dbl(x[i]) : 0, q = i < y.length ? (int) dbl(y[i]) : 0;
            if (p != q) return p < q ? -1 : 1;
        }
        return 0;
    }
}
