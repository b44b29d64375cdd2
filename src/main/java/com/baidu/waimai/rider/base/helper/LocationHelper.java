/*
 * Tracks one location client and its listener per Context key inside a singleton. Callers register
 * a pair, then start and stop updates by that key, and unregister when done. register wraps the
 * pair in a LocationRecord. start attaches the listener and starts the client, or asks for a new
 * fix if the client is already running. stop detaches the listener and stops the client.
 * unregister stops and then drops the record. All state sits in one HashMap keyed by the Context
 * object.
 */
package com.baidu.waimai.rider.base.helper;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.HashMap;
import java.util.Map;

public final class LocationHelper {

    public static final LocationClientOption.LocationMode ACCURACY_MODE = LocationClientOption.LocationMode.Hight_Accuracy;

    /**
     * Keys are matched with the Context object's equals and hashCode, and each key holds at most
     * one record.
     */
    private Map<Object, LocationRecord> clients = new HashMap<Object, LocationRecord>();

    private LocationHelper() {
    }

    /**
     * 获取单例
     * 
     * @return
     */
    public static LocationHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * 注册定位回调。
     * 
     * @param callbackUniqueId
     * @param locationClient
     * @param locationListener
     */
    public final void register(Context callbackUniqueId, LocationClient locationClient, BDLocationListener locationListener) {
        // Registering again under the same key stops the earlier client and replaces its
        // record.
        if (clients.get(callbackUniqueId) != null) {
            // stop looks the record up in the map, so it has to run before the remove; otherwise
            // it would find nothing and the old client would not be stopped here.
            stop(callbackUniqueId);
            clients.remove(callbackUniqueId);
        }
        LocationRecord record = new LocationRecord(locationClient, locationListener);
        clients.put(callbackUniqueId, record);
    }

    /**
     * 开始定位。
     * 
     * @param callbackUniqueId
     */
    public final void start(Context callbackUniqueId) {
        LocationRecord record = clients.get(callbackUniqueId);
        // Records with a null client or listener are ignored, and so is a key that was never
        // registered, so start does nothing for them.
        if (record != null && record.client != null && record.listener != null) {
            // The listener is attached only when the client is not yet started; a later call on a
            // running client just requests one more location and does not add the listener twice.
            if (!record.client.isStarted()) {
                record.client.registerLocationListener(record.listener);
                record.client.start();
            } else {
                record.client.requestLocation();
            }
        }
    }

    /**
     * 暂停定位。
     * 
     * @param callbackUniqueId
     */
    public final void stop(Context callbackUniqueId) {
        LocationRecord record = clients.get(callbackUniqueId);
        if (record != null && record.client != null && record.listener != null) {
            // Detaching the listener here lets the next start attach it again without duplicating
            // it.
            record.client.unRegisterLocationListener(record.listener);
            record.client.stop();
        }
    }

    /**
     * 注销定位回调。如果定位未停止，此操作会停止定位。
     * 
     * @param callbackUniqueId
     */
    public final void unregister(Context callbackUniqueId) {
        // stop has to run while the record is still in the map; for a key that was never
        // registered, both steps do nothing.
        stop(callbackUniqueId);
        LocationRecord record = clients.get(callbackUniqueId);
        if (record != null) {
            clients.remove(callbackUniqueId);
        }
    }

    /**
     * 判断坐标值是否有效。
     * 
     * @param latitude
     * @param longitude
     * @return
     */
    public static boolean isValidCoordinate(double latitude, double longitude) {
        // A zero in either axis is rejected, for example (0, 116.4). Double.MIN_VALUE is the
        // smallest positive double, not the most negative one, so negative coordinates pass.
        return latitude != 0 && longitude != 0 && Double.MIN_VALUE != latitude && Double.MIN_VALUE != longitude;
    }

    private static final class LocationRecord {
        final LocationClient client;

        final BDLocationListener listener;

        LocationRecord(LocationClient locationClient, BDLocationListener locationListener) {
            this.client = locationClient;
            this.listener = locationListener;
        }
    }

    /**
     * The holder class creates the singleton only when getInstance first touches it, and JVM class
     * initialization makes that creation happen once.
     */
    private static final class InstanceHolder {
        private static final LocationHelper INSTANCE = new LocationHelper();
    }

}
