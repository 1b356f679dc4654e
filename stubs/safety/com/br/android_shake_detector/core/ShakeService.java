// Stand-in for the shake detector library's service: listens to the accelerometer with the stored
// options and broadcasts "shake.detector" at each detected shake.
package safety.com.br.android_shake_detector.core;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import e.a.a.a.a.a;

public class ShakeService extends Service implements SensorEventListener {
    public static final String ACTION = "shake.detector";

    public SensorManager sensorManager;
    public int shakeCount;
    public int interval;
    public float sensibility;
    public long lastStrong = Long.MIN_VALUE / 2;
    public int strongInSeries;

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** Each start reads the options stored last. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences options = new a(this).a;
        shakeCount = options.getInt("SHAKE_COUNT", 1);
        interval = options.getInt("INTERVAL", 1000);
        sensibility = options.getFloat("SENSIBILITY", 2f);
        return options.getBoolean("BACKGROUND", false) ? START_STICKY : START_NOT_STICKY;
    }

    /**
     * Strong readings less than interval ms apart form one series; the series' shakeCount-th
     * strong reading is a shake.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        double force = Math.sqrt(event.values[0] * event.values[0]
                + event.values[1] * event.values[1]
                + event.values[2] * event.values[2]) / SensorManager.GRAVITY_EARTH;
        if (force <= sensibility) {
            return;
        }
        long now = event.timestamp / 1000000L;
        if (now - lastStrong > interval) {
            strongInSeries = 0;
        }
        lastStrong = now;
        if (++strongInSeries == shakeCount) {
            sendBroadcast(new Intent(ACTION).setPackage(getPackageName()));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
