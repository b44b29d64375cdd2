/*
 * Per-shop marker state on the map: the shop's list position and model, the drawn Overlay and the
 * OverlayOptions it was built from, and selected and highlighted flags. Overlay and options are
 * null until their setters run, and every field except the shop can be changed later.
 */
package com.baidu.waimai.instadelivery.model;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;

public class MapMarkModel {
    /**
     * Index tying the marker to its shop's place in a list; setPosition can move it.
     */
    private int mPosition;
    private ShopListInMapModel mShopListInMapModel;
    private Overlay mMarkOverlay;
    private OverlayOptions mMarkOverlayOptions;
    /**
     * Two separate flags; nothing here keeps them consistent with each other.
     */
    private boolean mIsSelect;
    private boolean mIsHighlight;

    public MapMarkModel(int position, ShopListInMapModel shopListInMapModel) {
        this.mPosition = position;
        this.mShopListInMapModel = shopListInMapModel;
    }

    public int getPosition() {
        return mPosition;
    }

    public Overlay getMarkOverlay() {
        return mMarkOverlay;
    }

    public OverlayOptions getMarkOverlayOptions() {
        return mMarkOverlayOptions;
    }

    public ShopListInMapModel getShopListInMapModel() {
        return mShopListInMapModel;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public boolean isHighlight() {
        return mIsHighlight;
    }

    public void setMarkOverlay(Overlay markOverlay) {
        this.mMarkOverlay = markOverlay;
    }

    public void setMarkOverlayOptions(OverlayOptions markOverlayOptions) {
        this.mMarkOverlayOptions = markOverlayOptions;
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setIsSelect(boolean isSelect) {
        this.mIsSelect = isSelect;
    }

    public void setIsHighlight(boolean isHighlight) {
        this.mIsHighlight = isHighlight;
    }
}
