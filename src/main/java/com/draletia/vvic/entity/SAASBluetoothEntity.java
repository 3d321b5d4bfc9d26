/*
 * Snapshot of a Bluetooth device's name and address with a bond state, built from a
 * BluetoothDevice.
 */
package com.draletia.vvic.entity;

import android.bluetooth.BluetoothDevice;

public class SAASBluetoothEntity {
    public static final int NONE_BOND_DEVICE = 0;
    public static final int BONDED_DEVICE = 1;
    public String name;
    public String address;
    public int state;

    /**
     * Reads the name and address once, so device must be non-null. _state is stored as given, with
     * no check against NONE_BOND_DEVICE or BONDED_DEVICE.
     */
    public SAASBluetoothEntity(BluetoothDevice device, int _state) {
        state = _state;
        name = device.getName();
        address = device.getAddress();
    }

    @Override
    public String toString() {
        return "SAASBluetoothEntity{" +
                "name='" + name + '\'' +
                ", address='" + address + '\'' +
                ", state=" + state +
                '}';
    }
}
