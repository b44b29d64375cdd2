/*
 * Watches the default accelerometer between startListening and stopListening and treats a reading
 * as a shake when any one axis exceeds 18 in absolute value. A shake prints the three readings to
 * standard output.
 */
package com.baidu.waimai.instadelivery.helper;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public final class ShakeDetector implements SensorEventListener {

    private SensorManager sensorManager;

    public ShakeDetector(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public final void startListening() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public final void stopListening() {
        // Unregistering this listener removes it from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        int type = event.sensor.getType();
        float[] values = event.values;

        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Readings are in m/s², so 18 is nearly twice gravity on one axis; e.g. (2.0, -19.5,
            // 3.1) triggers, while a phone at rest near (0, 0, 9.8) does not.
            if ((Math.abs(values[0]) > 18 || Math.abs(values[1]) > 18 || Math.abs(values[2]) > 18)) {
                // 已触发摇晃事件
                System.out.println("sensor value ==  " + values[0] + " " + values[1] + " " + values[2]);

            }
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
