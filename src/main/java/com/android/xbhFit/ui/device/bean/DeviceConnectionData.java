/*
 * Pairs a Bluetooth device with an int connection status. The device is fixed once built because
 * its setter is private, while the status can be changed through setStatus. toString prints the
 * device through DeviceInfoFormatter rather than the device's own toString.
 */
package com.android.xbhFit.ui.device.bean;

import android.bluetooth.BluetoothDevice;

import unnamed.DeviceInfoFormatter;

/**
 * 装处理连接的蓝牙设备、状态
 */
public class DeviceConnectionData {

    private BluetoothDevice device; //蓝牙设备
    private int status; //蓝牙连接状态

    public DeviceConnectionData(BluetoothDevice device, int status) {
        setDevice(device);
        setStatus(status);
    }

    /**
     * Private, so only the constructor sets the device; the status is the only value that can
     * change afterwards.
     */
    private void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "DeviceConnectionData{" +
                "device=" + DeviceInfoFormatter.formatDevice(device) +
                ", status=" + status +
                '}';
    }
}
