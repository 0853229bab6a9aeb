/*
 * Runs an LE scan filtered on the heart-rate service, after checking runtime permissions, and
 * stops it by itself after SCAN_PERIOD. Each device found is added once as a tappable row tagged
 * with its BluetoothDevice. Tapping a row sets mChosen, and connectToDevice builds a
 * HeartRateMonitor for it, storing the address only once the monitor reports a connection.
 * mScanner is non-null only while a scan runs, and stopScan keys on that. Switching to the storage
 * tab and onDestroyView both stop the scan, and onDestroyView also closes the monitor.
 */
package com.zalbemex.burn.fragments;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.ButterKnife;
import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.HeartRateMonitor;
import com.zalbemex.burn.utils.Utility;

import java.util.Collections;

/**
 * Scans for Bluetooth LE heart-rate monitors and connects to the one chosen, which the workouts
 * then read the heart rate from (its address under Constants.CONNECTED_DEVICE_ADDRESS).
 */
public class WearableScanFragment extends Fragment {
    /**
     * Scan length in milliseconds: 10000 ms, ten seconds.
     */
    private static final long SCAN_PERIOD = 10000;
    public static String TAG = "WearableScanFragment";

    TextView tv_message;
    Button btn_connect_device;
    ImageView iv_tool_back;
    ImageView iv_no_image;
    TextView tv_toolbar_title;
    TextView tv_wearables;
    LinearLayout lly_wearables;
    LinearLayout lly_storage;
    LinearLayout lly_no_device;
    TextView tv_storage;
    LinearLayout lly_device_list;
    ScrollView scr_device_list;
    View view_wearables;
    View view_storage;

    /**
     * Bound to the looper of the thread that builds the fragment; it posts the timed stop.
     */
    private final Handler mHandler = new Handler();
    /**
     * Kept as one instance so stopScan can remove exactly the timeout that startScan posted.
     */
    private final Runnable mScanEnd = this::stopScan;
    private BluetoothLeScanner mScanner;
    /**
     * Set by tapping a row and cleared whenever a new scan starts.
     */
    private BluetoothDevice mChosen;
    private HeartRateMonitor mMonitor;
    /**
     * The same callback object must be passed to stopScan for the platform to end this scan.
     */
    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            addDevice(result);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wearable_scan, container, false);
        ButterKnife.bind(this, view);
        // The view opens on the wearables tab, which starts scanning at once.
        thisWearables();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Ends the scan and its pending timeout before the rows' layout goes away.
        stopScan();
        if (mMonitor != null) {
            mMonitor.close();
        }
        super.onDestroyView();
    }

    private String[] scanPermissions() {
        // From Android 12 (API 31) scanning and connecting need BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT at runtime; older versions ask only for fine location.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    private void startScan() {
        // One missing permission is enough to request the whole set; scanning resumes from
        // onRequestPermissionsResult.
        for (String permission : scanPermissions()) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(scanPermissions(), Constants.WEARABLE_LOCATION_PERMISSION);
                return;
            }
        }
        BluetoothManager manager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        // No manager, no adapter or Bluetooth off all leave mScanner null, which leads to the
        // bluetooth-off message below.
        mScanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        // Each scan starts from an empty list with no choice and the connect button hidden.
        lly_device_list.removeAllViews();
        mChosen = null;
        btn_connect_device.setVisibility(View.GONE);
        lly_no_device.setVisibility(View.GONE);
        if (mScanner == null) {
            showNoDevice(R.string.wearable_bluetooth_off);
            return;
        }
        // Only devices that advertise the heart-rate service UUID are reported.
        ScanFilter heartRate = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(HeartRateMonitor.HEART_RATE_SERVICE)).build();
        // The timeout is posted before the scan starts, so every started scan has a scheduled end.
        mHandler.postDelayed(mScanEnd, SCAN_PERIOD);
        mScanner.startScan(Collections.singletonList(heartRate), new ScanSettings.Builder().build(), mScanCallback);
    }

    private void stopScan() {
        // A no-op when no timeout is pending.
        mHandler.removeCallbacks(mScanEnd);
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            // Nulling marks the scan as over, so a second call skips this block and the no-device
            // message is not shown twice.
            mScanner = null;
            // Nothing listed at the end of a scan means nothing was found.
            if (lly_device_list.getChildCount() == 0) {
                showNoDevice(R.string.wearable_no_device);
            }
        }
    }

    private void showNoDevice(int message) {
        tv_message.setText(message);
        lly_no_device.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != Constants.WEARABLE_LOCATION_PERMISSION) {
            return;
        }
        // An empty result counts as denied; otherwise every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            startScan();
        } else {
            showNoDevice(R.string.wearable_permission_needed);
        }
    }

    /** One row per monitor found; tapping a row chooses it. */
    private void addDevice(ScanResult result) {
        final BluetoothDevice device = result.getDevice();
        for (int i = 0; i < lly_device_list.getChildCount(); i++) {
            // Rows carry their device as tag, so a monitor that keeps advertising appears once.
            if (device.equals(lly_device_list.getChildAt(i).getTag())) {
                return;
            }
        }
        String name = result.getScanRecord() == null ? null : result.getScanRecord().getDeviceName();
        TextView row = new TextView(getActivity());
        // Falls back to the hardware address when the advertisement carries no name.
        row.setText(Utility.isValueNullOrEmpty(name) ? device.getAddress() : name);
        row.setTag(device);
        // Padding is in raw pixels.
        row.setPadding(24, 24, 24, 24);
        row.setOnClickListener(v -> {
            mChosen = device;
            // Only the tapped row is marked selected; every other row is cleared.
            for (int i = 0; i < lly_device_list.getChildCount(); i++) {
                lly_device_list.getChildAt(i).setSelected(lly_device_list.getChildAt(i) == v);
            }
        });
        lly_device_list.addView(row);
        lly_no_device.setVisibility(View.GONE);
        btn_connect_device.setVisibility(View.VISIBLE);
    }

    void connectToDevice() {
        if (mChosen == null) {
            Utility.showCustomOKOnlyDialog(getActivity(), getString(R.string.wearable_choose_device));
            return;
        }
        // The previous monitor is closed first, so only one connection is held.
        if (mMonitor != null) {
            mMonitor.close();
        }
        // Captured now, so a later tap on another row doesn't change what this monitor stores.
        final String address = mChosen.getAddress();
        mMonitor = new HeartRateMonitor(getActivity(), address, new HeartRateMonitor.Listener() {
            @Override
            public void onConnected() {
                // The connection can come back after the fragment left the screen; then nothing is
                // stored.
                if (!isAdded()) {
                    return;
                }
                // Saved only once the monitor reports a connection, not when the row is chosen.
                Utility.setSharedPrefStringData(getActivity(), Constants.CONNECTED_DEVICE_ADDRESS, address);
                Utility.showToastMessage(getActivity(), getString(R.string.wearable_connected));
            }

            @Override
            public void onHeartRate(int bpm) {
            }
        });
    }
    void backNavigation() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    void thisWearables() {
        // INVISIBLE rather than GONE keeps the other tab's indicator space, so the tabs don't
        // shift.
        view_wearables.setVisibility(View.VISIBLE);
        view_storage.setVisibility(View.INVISIBLE);
        scr_device_list.setVisibility(View.VISIBLE);
        startScan();
    }

    void thisStorage() {
        view_storage.setVisibility(View.VISIBLE);
        view_wearables.setVisibility(View.INVISIBLE);
        // Leaving the wearables tab ends any scan in progress.
        stopScan();
        scr_device_list.setVisibility(View.GONE);
        // Hidden after stopScan, which may have just shown the no-device message.
        lly_no_device.setVisibility(View.GONE);
        btn_connect_device.setVisibility(View.GONE);
    }
}
