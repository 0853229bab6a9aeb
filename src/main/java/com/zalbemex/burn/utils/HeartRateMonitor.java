/*
 * Connects over GATT to the device at the given address, then discovers services, turns on
 * notifications for the heart-rate measurement and decodes each notification into beats per
 * minute. Bluetooth callbacks arrive off the main thread, so each listener call is posted to the
 * main looper. Steps run in a fixed order: connection, discovery, notification setup, then
 * measurements until close.
 */
package com.zalbemex.burn.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * A connection to a Bluetooth LE heart-rate monitor (the standard Heart Rate service): tells the
 * listener, on the main thread, when it is connected and each heart rate the monitor measures.
 */
public class HeartRateMonitor extends BluetoothGattCallback {

    /**
     * The Heart Rate service, its measurement characteristic and the client configuration
     * descriptor, as their assigned 16-bit numbers inside the Bluetooth base UUID.
     */
    public static final UUID HEART_RATE_SERVICE = UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb");
    public static final UUID HEART_RATE_MEASUREMENT = UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public interface Listener {
        void onConnected();

        void onHeartRate(int bpm);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Listener mListener;
    private BluetoothGatt mGatt;

    public HeartRateMonitor(Context context, String address, Listener listener) {
        mListener = listener;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null && BluetoothAdapter.checkBluetoothAddress(address)) {
            // Without an adapter or with a malformed address mGatt stays null, no callback fires
            // and close does nothing; false asks for a direct connection attempt.
            mGatt = adapter.getRemoteDevice(address).connectGatt(context, false, this);
        }
    }

    public void close() {
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            // Only the connected state is handled; a disconnect is not reported to the listener.
            mHandler.post(mListener::onConnected);
            gatt.discoverServices();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = gatt.getService(HEART_RATE_SERVICE);
        BluetoothGattCharacteristic measurement = service == null ? null : service.getCharacteristic(HEART_RATE_MEASUREMENT);
        if (measurement == null) {
            return;
        }
        // setCharacteristicNotification only enables delivery on the phone; writing
        // ENABLE_NOTIFICATION_VALUE to the descriptor tells the monitor to start sending.
        gatt.setCharacteristicNotification(measurement, true);
        BluetoothGattDescriptor configuration = measurement.getDescriptor(CLIENT_CONFIGURATION);
        if (configuration != null) {
            configuration.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(configuration);
        }
    }

    /** The measurement's first byte says (bit 0) whether the rate takes one byte or two. */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        if (!HEART_RATE_MEASUREMENT.equals(characteristic.getUuid()) || value == null || value.length < 2) {
            return;
        }
        // Flag bit 0 set means a little-endian 16-bit rate in bytes 1 and 2, e.g. {0x01, 0x2C,
        // 0x01} gives 0x012C = 300; otherwise byte 1 alone, e.g. {0x00, 0x48} gives 72. Masking
        // with 0xff keeps bytes above 127 positive.
        int bpm = (value[0] & 1) != 0 && value.length > 2 ? (value[1] & 0xff) | (value[2] & 0xff) << 8 : value[1] & 0xff;
        mHandler.post(() -> mListener.onHeartRate(bpm));
    }
}
