/*
 * Keeps the list of bound apps as JSON in a private preferences file and answers lookups from it.
 * The record loads lazily on first read and stays in memory for each instance. setRecordModel
 * replaces it and writes its toString form. A missing record reads as zero apps, empty package
 * names and ids, and an empty md5.
 */
package com.baidu.waimai.link.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.waimai.link.model.RecordModel;

@SuppressWarnings("unused")
public class RecordCache {
    private static final String NAME_RECORD_INFO = "lk_record_info";
    private static final String KEY_RECORD = "record";

    private SharedPreferences mPrefs;
    private RecordModel mRecord;

    public RecordCache(Context context) {
        mPrefs = context.getSharedPreferences(NAME_RECORD_INFO, Context.MODE_PRIVATE);
    }

    public void setRecordModel(RecordModel record) {
        mRecord = record;
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putString(KEY_RECORD, null == mRecord ? "" : mRecord.toString());
        editor.apply();
    }

    private RecordModel getRecordModel() {
        if (null == mRecord) {
            mRecord = RecordModel.fromJson(mPrefs.getString(KEY_RECORD, null));
        }
        return mRecord;
    }

    public String getMd5() {
        // The local name shadows the field; it holds the lazily loaded record.
        RecordModel mRecord = getRecordModel();
        return ((null != mRecord) && (null != mRecord.getMd5())) ? mRecord.getMd5() : "";
    }

    public int getAppCount() {
        RecordModel mRecord = getRecordModel();
        return (null == mRecord) ? 0 : mRecord.getAppCount();
    }

    public String getPackageName(int index) {
        RecordModel mRecord = getRecordModel();
        return (null == mRecord) ? "" : mRecord.getPackageName(index);
    }

    public String getAppId(int index) {
        RecordModel mRecord = getRecordModel();
        return (null == mRecord) ? "" : mRecord.getAppId(index);
    }

    /**
     * Compares case-insensitively against each stored package name, and the first match ends the
     * scan. An empty name or an empty list gives false. A null entry reads as an empty string and
     * never matches.
     */
    public boolean isAppBind(String pkgName) {
        boolean bRet = false;
        int count = getAppCount();
        if (TextUtils.isEmpty(pkgName) || (0 >= count)) {
            return bRet;
        }

        for (int index = 0; index < count; index++) {
            if (pkgName.equalsIgnoreCase(getPackageName(index))) {
                bRet = true;
                break;
            }
        }

        return bRet;
    }
}
