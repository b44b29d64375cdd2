// Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.MapView: no map tiles; a plain background with the BaiduMap's
// markers and own-location dot drawn as dots around the map status's centre. It reports itself loaded after its first
// layout; a tap on a marker calls the marker click listener, a long press the long-click listener with the point pressed.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private boolean loaded;
    private boolean zoomControlsShown = true;
    private boolean scaleControlShown = true;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xEE, 0xEB, 0xE3));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Marker marker = markerAt(e.getX(), e.getY());
                if (marker != null && map.markerClickListener != null) {
                    map.markerClickListener.onMarkerClick(marker);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (map.mapLongClickListener != null) {
                    map.mapLongClickListener.onMapLongClick(toLatLng(e.getX(), e.getY()));
                }
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Only the flag changes and nothing is drawn for it, while the SDK shows or hides its zoom
     * buttons.
     */
    public void showZoomControls(boolean show) {
        zoomControlsShown = show;
    }

    /**
     * Only the flag changes, while the SDK shows or hides its scale bar.
     */
    public void showScaleControl(boolean show) {
        scaleControlShown = show;
    }

    /**
     * Empty here, while the SDK resumes its map rendering.
     */
    public void onResume() {
    }

    /**
     * Empty here, while the SDK pauses its map rendering.
     */
    public void onPause() {
    }

    /**
     * Only the overlays are cleared here, while the SDK also releases its map engine.
     */
    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    if (map.mapLoadedCallback != null) {
                        map.mapLoadedCallback.onMapLoaded();
                    }
                }
            });
        }
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, map.getMapStatus().zoom) / 360.0;
    }

    private float[] toPoint(LatLng latLng) {
        LatLng centre = map.getMapStatus().target;
        double scale = pixelsPerDegree();
        return new float[] {(float) (getWidth() / 2.0 + (latLng.longitude - centre.longitude) * scale),
                (float) (getHeight() / 2.0 - (latLng.latitude - centre.latitude) * scale)};
    }

    LatLng toLatLng(float x, float y) {
        LatLng centre = map.getMapStatus().target;
        double scale = pixelsPerDegree();
        return new LatLng(centre.latitude - (y - getHeight() / 2.0) / scale, centre.longitude + (x - getWidth() / 2.0) / scale);
    }

    private Marker markerAt(float x, float y) {
        float reach = 24 * getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                float[] p = toPoint(((Marker) overlay).getPosition());
                if (Math.abs(p[0] - x) <= reach && Math.abs(p[1] - y) <= reach && (hit == null || overlay.zIndex >= hit.zIndex)) {
                    hit = (Marker) overlay;
                }
            }
        }
        return hit;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 8 * getResources().getDisplayMetrics().density;
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                float[] p = toPoint(((Marker) overlay).getPosition());
                paint.setColor(Color.rgb(0xE8, 0x3F, 0x3F));
                canvas.drawCircle(p[0], p[1], radius, paint);
            }
        }
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            float[] p = toPoint(new LatLng(data.latitude, data.longitude));
            paint.setColor(Color.rgb(0x2F, 0x7D, 0xE1));
            canvas.drawCircle(p[0], p[1], radius / 2, paint);
        }
    }
}
