/*
 * Detects a shake from accelerometer readings and calls the registered OnShakeListener. onResume()
 * starts event delivery to onSensorChanged and onPause() stops it, so the two must be paired with
 * the host's lifecycle.
 */
package com.welnerix.appraisal_assistant.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 方法描述：摇一摇
 */

public class ShakeUtils implements SensorEventListener{
    private static final int SENSOR_VALUE = 25;
    public int shakeThreshold = 2200; // 设置摇一摇的阈值
    static final int UPDATE_INTERVAL = 100; // milliseconds 两次检测的时间间隔
    long mLastUpdateTime; // 用于记录上一次检测的时间
    float mLastX; // 上一次检测时，加速度在x、y、z方向上的分量
    float mLastY;
    float mLastZ;

    private SensorManager mSensorManager = null; // 定义传感器管理器
    private OnShakeListener mOnShakeListener = null; // 定义摇动监听器，当发生摇动时调用此监听器
    public interface OnShakeListener{ // 定义摇动监听器的接口
        void onShake();
    }
    // 构造函数，获取传感器服务
    public ShakeUtils(Context context){
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener){
        mOnShakeListener = listener;
    }

    /**
     *  方法描述：激活传感器
     */
    public void onResume(){
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     *  方法描述：取消传感器
     */
    public void onPause(){
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long currentTime = System.currentTimeMillis();
        long diffTime = currentTime - mLastUpdateTime;
        // Events closer than 100 ms to the last accepted one are dropped, so diffTime below is at
        // least 100.
        if (diffTime < UPDATE_INTERVAL) {
            return;
        }
        mLastUpdateTime = currentTime;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // The first accepted sample is compared with zero, but diffTime is then the whole clock
        // value, so velocity stays tiny.
        float deltaX = x - mLastX;
        float deltaY = y - mLastY;
        float deltaZ =  z - mLastZ;
        mLastX = x;
        mLastY = y;
        mLastZ = z;

        // Change magnitude per millisecond, scaled by 10000. For example, a change of 25 over 100
        // ms gives 25 / 100 * 10000 = 2500, above the default 2200, so onShake fires.
        float velocity = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / diffTime * 10000);

        if (velocity > shakeThreshold) {
            if (mOnShakeListener != null) {
                mOnShakeListener.onShake();
            }
        }
    }
}
