/*
 * Pairs a Bluetooth device with its battery reading in one mutable holder. The constructor sets
 * both values through the public setters, so either can be replaced later, and toString prints
 * each value through its own toString.
 */
package com.android.xbhFit.ui.device.bean;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_rcsp.model.device.BatteryInfo;

/**
 * 装处理电池电量信息
 */
public class DevPowerMsg {
    private BluetoothDevice device; //设备信息
    private BatteryInfo battery;    //电量信息

    /**
     * Neither argument is checked, so a null device or battery is stored as given and shows as
     * "null" in toString.
     */
    public DevPowerMsg(BluetoothDevice device, BatteryInfo battery) {
        setDevice(device);
        setBattery(battery);
    }

    public BatteryInfo getBattery() {
        return battery;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setBattery(BatteryInfo battery) {
        this.battery = battery;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    @Override
    public String toString() {
        return "DevPowerMsg{" +
                "device=" + device +
                ", battery=" + battery +
                '}';
    }
}
