/*
 * Holds one snapshot of device and environment attributes (kernel, baseband, OS and app versions,
 * network and Wi-Fi, SIM and cell-tower codes, location, sensor readings, installed apps, battery,
 * root and VPN flags) together with a list of message entries. Every member is a plain getter or
 * setter except setAntispam_sms_phone, which keeps the message in the list's first entry. Fields
 * hold Java defaults (null, 0, false) until a setter runs. Only the message list is created up
 * front.
 */
package com.baidu.lbs.waimai.antispam.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here is synchronized: apart from the two volatile sensor arrays, a field written on one
 * thread is not guaranteed to be visible to a reader on another.
 */
public class PhoneInfo {

    /**
     * linux内核版本
     */
    private String[] linuxKernal;

    /**
     * 用户手机蓝牙地址
     */
    private String bluetoothAddrOld;

    /**
     * 基带软件信息和版本
     */
    private String baseband;


    /**
     * Like isConnectVpn and isRoot, this is-prefixed flag is read by a getter of the same name and
     * written by a setter without the prefix, and it stays false until set.
     */
    private boolean isInstalledAlipay;


    /**
     * 系统版本号
     */
    private String sysVersion;

    /**
     * 路由IP
     */
    private String routeIp;

    /**
     * 手机型号
     */
    private String model;


    private boolean isConnectVpn;   //是否当前接入VPN

    private boolean isRoot;  //是否Root

    /**
     * 纬度
     */
    private String loc_lat;


    /**
     * 经度
     */
    private String loc_lng;


    /**
     * 版本号
     */
    private String versionName;

    /**
     * 版本号
     */
    private String sdkVersion;



    /**
     * 时间戳
     */
    private String timeStamp;


    /**
     * 手机传感器1
     */
    private volatile float[] accelerometerData1;

    /**
     * 手机传感器2
     */
    private volatile float[] accelerometerData2;

    /**
     * 设备id
     */
    private String cuid;
    /**
     * 屏幕信息
     */
    private String screen;
    /**
     * ICCID号
     */
    private String simIccid;
    /**
     * WIFI名字
     */
    private String wifiName;
    /**
     * WIFI MAC地址
     */
    private String wifiMac;
    /**
     * 基站位置区域码
     */
    private int basetationLAC;

    /**
     * 基站小区号
     */
    private int basetationCELL;
    /**
     * 应用列表
     */
    private List<ApkInfo> apkInfos;

    /**
     * 用户应用数量
     */
    private int userApp;

    /**
     * 用户手机mac地址
     */
    private String macAddr;

    /**
     * 用户手机蓝牙地址
     */
    private String bluetoothAddr;

    /**
     * 启动时间
     */
    private long startupTime;

    /**
     * 运营商名字
     */
    private String operatorName;

    /**
     * cpu硬件信息
     */
    private String cpuHardware;

    /**
     * 电池电压
     */
    private int batteryVoltage;

    /**
     * 网络接入情况 0:none 1:mobile 2:wifi
     */
    private int networkStatus;


    /**
     * 短信
     */
    private List<AntispamMsgPhone> antispam_msg_phone = new ArrayList<>();


    /**
     * Returns the stored array itself, so a caller that changes its elements changes this object's
     * kernel data too.
     */
    public String[] getLinuxKernal() {
        return linuxKernal;
    }

    public void setLinuxKernal(String[] linuxKernal) {
        this.linuxKernal = linuxKernal;
    }

    public String getBluetoothAddrOld() {
        return bluetoothAddrOld;
    }

    public void setBluetoothAddrOld(String bluetoothAddrOld) {
        this.bluetoothAddrOld = bluetoothAddrOld;
    }

    public String getBaseband() {
        return baseband;
    }

    public void setBaseband(String baseband) {
        this.baseband = baseband;
    }

    public boolean isInstalledAlipay() {
        return isInstalledAlipay;
    }

    public void setInstalledAlipay(boolean installedAlipay) {
        isInstalledAlipay = installedAlipay;
    }


    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getRouteIp() {
        return routeIp;
    }

    public void setRouteIp(String routeIp) {
        this.routeIp = routeIp;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }


    public boolean isConnectVpn() {
        return isConnectVpn;
    }

    public void setConnectVpn(boolean connectVpn) {
        isConnectVpn = connectVpn;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }


    public void setSdkVersion(String sdkVersion){
        this.sdkVersion = sdkVersion;
    }

    public String getSdkVersion(){
        return sdkVersion;
    }


    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }


    public String getLoc_lat() {
        return loc_lat;
    }

    public void setLoc_lat(String loc_lat) {
        this.loc_lat = loc_lat;
    }

    public String getLoc_lng() {
        return loc_lng;
    }

    public void setLoc_lng(String loc_lng) {
        this.loc_lng = loc_lng;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Hands back the live array: a read of the volatile field sees the latest assigned array, but
     * element writes made through it get no volatile ordering.
     */
    public float[] getAccelerometerData1() {
        return accelerometerData1;
    }

    /**
     * Assigning to this volatile field publishes the new array reference to other threads at once.
     * It does not cover element writes made after the assignment, so fill the array before setting
     * it.
     */
    public void setAccelerometerData1(float[] accelerometerData1) {
        this.accelerometerData1 = accelerometerData1;
    }

    public float[] getAccelerometerData2() {
        return accelerometerData2;
    }

    public void setAccelerometerData2(float[] accelerometerData2) {
        this.accelerometerData2 = accelerometerData2;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getCuid() {
        return cuid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public String getSimIccid() {
        return simIccid;
    }

    public void setSimIccid(String simIccid) {
        this.simIccid = simIccid;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    /**
     * Zero until set, since the field is an int with no initializer, so an unset code cannot be
     * told apart from a real zero.
     */
    public int getBasetationLAC() {
        return basetationLAC;
    }

    public void setBasetationLAC(int basetationLAC) {
        this.basetationLAC = basetationLAC;
    }

    public int getBasetationCELL() {
        return basetationCELL;
    }

    public void setBasetationCELL(int basetationCELL) {
        this.basetationCELL = basetationCELL;
    }

    /**
     * Null until setApkInfos is called, unlike the message list, which starts as an empty list, so
     * callers must check before iterating.
     */
    public List<ApkInfo> getApkInfos() {
        return apkInfos;
    }

    public void setApkInfos(List<ApkInfo> apkInfos) {
        this.apkInfos = apkInfos;
    }

    public int getUserApp() {
        return userApp;
    }

    public void setUserApp(int userApp) {
        this.userApp = userApp;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public String getBluetoothAddr() {
        return bluetoothAddr;
    }

    public void setBluetoothAddr(String bluetoothAddr) {
        this.bluetoothAddr = bluetoothAddr;
    }

    public long getStartupTime() {
        return startupTime;
    }

    public void setStartupTime(long startupTime) {
        this.startupTime = startupTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getCpuHardware() {
        return cpuHardware;
    }

    public void setCpuHardware(String cpuHardware) {
        this.cpuHardware = cpuHardware;
    }

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    public void setBatteryVoltage(int batteryVoltage) {
        this.batteryVoltage = batteryVoltage;
    }

    public int getNetworkStatus() {
        return networkStatus;
    }

    /**
     * Codes follow the field comment and match those returned by DeviceUtil.getNetworkType, which
     * gives 1 when its context is null.
     */
    public void setNetworkStatus(int networkStatus) {
        this.networkStatus = networkStatus;
    }

    /**
     * Returns the live list, so entries added or changed by a caller persist here and are seen by
     * setAntispam_sms_phone.
     */
    public List<AntispamMsgPhone> getAntispam_msg_phone() {
        return antispam_msg_phone;
    }

    /**
     * Takes a single string rather than a list, and its name does not match getAntispam_msg_phone,
     * so it pairs with no getter by name.
     */
    public void setAntispam_sms_phone(String msg) {
        // A null list and an empty list are both treated as having no entry yet.
        boolean isEmpty = this.antispam_msg_phone == null || this.antispam_msg_phone.isEmpty();
        if (!isEmpty && this.antispam_msg_phone.size() > 0) {
            // Overwrites the first entry's message instead of adding one, so repeated calls keep a
            // single entry: calling with "a" then "b" leaves one entry holding "b".
            this.antispam_msg_phone.get(0).setMsg(msg);
        } else {
            // No entry yet: the message is wrapped in a new AntispamMsgPhone and appended, which
            // brings the list to size 1.
            AntispamMsgPhone smsPhone = new AntispamMsgPhone();
            smsPhone.setMsg(msg);
            this.antispam_msg_phone.add(smsPhone);
        }
    }


}
