/*
 * Registers for the default accelerometer at UI delay in start and unregisters in stop. Between
 * the two, it calls the controller's shake for each reading over the limit.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.ralrotra.client2955519.view.CShakeView;

/**
 * 加速度传感器：加速度超过重力的 1.8 倍时算作摇了一次
 */
public final class ShakeSensorListener implements SensorEventListener {

	private SensorManager sensorManager;
	private ShakeViewController controller;

	public ShakeSensorListener(CShakeView view) {
		sensorManager = (SensorManager) view.getContext().getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
		controller = new ShakeViewController(view);
	}

	public void start() {
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		float limit = 1.8F * SensorManager.GRAVITY_EARTH;
		// Squared magnitudes are compared to skip a square root. The limit is 1.8 × 9.80665 ≈
		// 17.65, which squares to about 311.6, so a reading (12, 12, 6) gives 144+144+36 = 324 and
		// counts as a shake.
		if (x * x + y * y + z * z > limit * limit) {
			controller.shake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
