/*
 * Singleton over the device's Bluetooth adapter for classic RFCOMM output: it resolves a device
 * from a MAC address, opens a socket to its Serial Port Profile service, connects it, and writes
 * raw bytes or GBK text to a stream. It also drives discovery, checks bonding and pairs through
 * reflection. Lookups, socket creation, connecting and pairing return null or false on exceptions,
 * while writes throw IOException.
 */
package com.draletia.vvic.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.lorlavik.lib.base.BaseApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class BluetoothPrinterManager {

    private volatile static BluetoothPrinterManager instance;

    private BluetoothAdapter adapter;

    /**
     * The standard Serial Port Profile UUID, so sockets reach the device's serial service.
     */
    private UUID sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothPrinterManager() {
        BluetoothManager btmanager = (BluetoothManager) BaseApplication.instance.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is null on hardware without Bluetooth; isAvailable reports that, and
        // isDiscovering and isEnabled assume it is present.
        adapter = btmanager.getAdapter();
    }

    public static BluetoothPrinterManager getInstance() {
        if(instance == null) {
            synchronized (BluetoothPrinterManager.class) {
                if(instance == null) {
                    instance = new BluetoothPrinterManager();
                }
            }
        }
        return instance;
    }

    /**
     * 连接
     */
    public boolean connectSocket(BluetoothSocket bts) {

        if(bts == null) return false;

        boolean result = true;
        try {
            // connect() blocks until it connects or fails, so it belongs off the main thread.
            bts.connect();
        } catch (IOException e) {
            result = false;
        }
        return result;
    }

    public BluetoothSocket createSocket(BluetoothDevice device) {
        BluetoothSocket socket = null;
        try {
             socket = device.createRfcommSocketToServiceRecord(sppUuid);
        } catch (Exception e){
        }
        return socket;
    }

    public BluetoothDevice getRemoteDevice(String mac) {
        if(adapter == null) return null;
        BluetoothDevice device = null;
        try {
            // A malformed MAC makes getRemoteDevice throw IllegalArgumentException, which becomes
            // null here.
            device = adapter.getRemoteDevice(mac);
        } catch (Exception e) {}

        return device;
    }

    /**
     * 判定是否是配对设备
     */
    public boolean isPairedDevice(BluetoothDevice device) {
        if(adapter == null)
            return false;
        // contains relies on BluetoothDevice equality, which compares addresses.
        return adapter.getBondedDevices().contains(device);
    }

    /**
     * 判断是否正在发现过程中
     * @return true，如果当前正在发现过程; false，否则。
     */
    public boolean isDiscovering() {
        return adapter.isDiscovering();
    }

    /**
     * 判断蓝牙是否开关
     */
    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    public boolean isAvailable() {
        return adapter != null;
    }

    public void writeBytes(OutputStream os, byte[] contents) throws IOException {
        os.write(contents);
        os.flush();
    }

    public void writeString(OutputStream os, String content) throws  IOException {
        byte[] printBytes = null;
        // GBK encoding means the receiver must expect that charset; characters it cannot map
        // become replacement bytes.
        printBytes = content.getBytes("gbk");
        os.write(printBytes, 0, printBytes.length);
        os.flush();
    }

    /**
     * 搜索设备
     */
    public boolean startDiscovery() {
        if (adapter == null) {
            return false;
        }

        // A running discovery is cancelled first; the return says whether the new one was accepted
        // to start.
        if (adapter.isDiscovering()) {
            cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        return adapter.startDiscovery();
    }

    public void cancelDiscovery() {
        if (adapter == null) {
            return;
        }
        adapter.cancelDiscovery();
    }

    /**
     * 配对
     */
    public boolean createBond(BluetoothDevice device) {
        boolean result = false;
        try {
            Class<?> cls = BluetoothDevice.class;//反射
            Method method = cls.getMethod("createBond");
            // Any reflection failure, or a false result, yields false.
            result = (Boolean) method.invoke(device); // 链接配对

        } catch(Exception e) {}

        return result;
    }
}
