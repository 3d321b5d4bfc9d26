/*
 * Keeps up to four label printers in a shared static table, opens a Bluetooth serial link to one,
 * and classes it as TSC or ESC by which status query it answers. Builder.build places a Printer in
 * its slot. Printer.connect, run off the main thread, opens the socket, starts a ResponseReader on
 * the input stream and then sends queries. Those queries wait on a lock that the reader's
 * onResponse releases. Outcomes, including a later drop seen by the reader, are announced by
 * sendState as broadcasts carrying the slot index.
 */
package com.draletia.vvic.printer;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.lorlavik.lib.base.BaseApplication;
import com.draletia.vvic.manager.BluetoothPrinterManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

/**
 * 标签打印机管理：按序号保存打印机配置与连接，连接后查询打印机指令类型，
 * 连接结果以广播 "action_connect_state"（state：1152 成功，144 失败）通知
 */
public class PrinterManager {

    public static final String ACTION_CONNECT_STATE = "action_connect_state";
    public static final int STATE_CONNECT_FAILED = 144;
    public static final int STATE_CONNECTED = 1152;

    /** 查询状态指令：TSC 为 ESC ! ?，ESC 为 DLE EOT 1 */
    private static final byte[] TSC_STATUS_QUERY = {0x1b, '!', '?'};
    private static final byte[] ESC_STATUS_QUERY = {0x10, 0x04, 0x01};
    /**
     * Milliseconds each query waits for a reply. A printer that answers neither query keeps
     * connect busy for about 4000 ms before it reports failure.
     */
    private static final long QUERY_TIMEOUT = 2000;

    /**
     * Indexed by the builder's index, so only 0 to 3 are valid. Other values throw
     * ArrayIndexOutOfBoundsException in build, and building the same index again replaces the
     * earlier Printer.
     */
    private static final Printer[] printers = new Printer[4];

    public enum ConnectionType {
        BLUETOOTH
    }

    public static Printer[] getPrinters() {
        return printers;
    }

    public static class Builder {
        private int index;
        private ConnectionType type;
        private String address;

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setType(ConnectionType type) {
            this.type = type;
            return this;
        }

        public Builder setAddress(String address) {
            this.address = address;
            return this;
        }

        public Printer build() {
            Printer printer = new Printer(index, type, address);
            printers[index] = printer;
            return printer;
        }
    }

    /**
     * 打印机连接（蓝牙串口）
     */
    public static class Connection {
        private final BluetoothSocket socket;

        Connection(BluetoothSocket socket) {
            this.socket = socket;
        }

        public void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * 读取打印机回传数据的线程，连接断开时通知连接失败
     */
    public static class ResponseReader extends Thread {
        private final Printer printer;
        private final InputStream input;
        /**
         * Volatile so that release, called from another thread, stops the loop and suppresses the
         * failure broadcast.
         */
        private volatile boolean running = true;

        ResponseReader(Printer printer, InputStream input) {
            this.printer = printer;
            this.input = input;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[64];
            try {
                while (running) {
                    int len = input.read(buffer);
                    if (len < 0) {
                        break;
                    }
                    if (len > 0) {
                        printer.onResponse();
                    }
                }
            } catch (IOException ignored) {
            }
            // running is still true only when the stream ended or failed on its own. A release
            // before the socket closes therefore ends the thread without a broadcast.
            if (running) {
                printer.connected = false;
                sendState(printer.index, STATE_CONNECT_FAILED);
            }
        }

        public void release() {
            running = false;
            // A blocking stream read is not ended by interrupt. Closing the socket, as connect
            // does after release, is what makes read throw and the thread finish.
            interrupt();
        }
    }

    public static class Printer {
        public Connection connection;
        public ResponseReader callback;

        private final int index;
        private final ConnectionType connectionType;
        private final String address;
        private volatile boolean connected;
        private volatile PrinterType type;
        private OutputStream output;
        private final Object responseLock = new Object();
        private boolean responded;

        Printer(int index, ConnectionType connectionType, String address) {
            this.index = index;
            this.connectionType = connectionType;
            this.address = address;
        }

        public boolean isConnected() {
            return connected;
        }

        public PrinterType getType() {
            return type;
        }

        /**
         * 连接打印机并查询指令类型（耗时，需在子线程调用）
         */
        public void connect() {
            if (connectionType != ConnectionType.BLUETOOTH) {
                sendState(index, STATE_CONNECT_FAILED);
                return;
            }
            BluetoothPrinterManager manager = BluetoothPrinterManager.getInstance();
            BluetoothDevice device = manager.getRemoteDevice(address);
            BluetoothSocket socket = device == null ? null : manager.createSocket(device);
            if (!manager.connectSocket(socket)) {
                sendState(index, STATE_CONNECT_FAILED);
                return;
            }
            try {
                output = socket.getOutputStream();
                connection = new Connection(socket);
                // The reader must be running before the queries are sent, because only its
                // onResponse can end their wait early.
                callback = new ResponseReader(this, socket.getInputStream());
                callback.start();
                // Set before querying. If the reader sees the stream end meanwhile, it sets this
                // back to false and broadcasts a failure of its own.
                connected = true;
                // TSC is tried first, and any reply within the timeout settles the type; only
                // silence leads on to the ESC query.
                if (query(TSC_STATUS_QUERY)) {
                    type = PrinterType.TSC;
                } else if (query(ESC_STATUS_QUERY)) {
                    type = PrinterType.ESC;
                }
            } catch (IOException e) {
                connected = false;
            }
            // On a socket error or no reply to either query, the reader is released before the
            // socket closes. Its resulting read error is then not broadcast as a second failure.
            if (!connected || type == null) {
                connected = false;
                if (callback != null) {
                    callback.release();
                }
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            // This path ends in one broadcast: success requires both a live link and a detected
            // type.
            sendState(index, connected && type != null ? STATE_CONNECTED : STATE_CONNECT_FAILED);
        }

        /**
         * Unboxes each Byte into a plain array and sends it in one flushed write. A null element
         * throws NullPointerException, and a disconnected printer throws IOException.
         */
        public void write(Vector<Byte> data) throws IOException {
            if (!connected || output == null) {
                throw new IOException("printer not connected");
            }
            byte[] bytes = new byte[data.size()];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = data.get(i);
            }
            output.write(bytes);
            output.flush();
        }

        /**
         * Clears responded before writing, so only data arriving after the clear counts. The loop
         * recomputes the remaining time after each wake-up, so spurious wake-ups cannot stretch
         * the wait past QUERY_TIMEOUT. An interrupt ends the wait early.
         */
        private boolean query(byte[] command) throws IOException {
            synchronized (responseLock) {
                responded = false;
                output.write(command);
                output.flush();
                long end = System.currentTimeMillis() + QUERY_TIMEOUT;
                long wait;
                while (!responded && (wait = end - System.currentTimeMillis()) > 0) {
                    try {
                        responseLock.wait(wait);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                return responded;
            }
        }

        void onResponse() {
            synchronized (responseLock) {
                responded = true;
                responseLock.notifyAll();
            }
        }
    }

    /**
     * Sends through the application object, so any thread, including the reader, can report state;
     * the "id" extra carries the slot index.
     */
    private static void sendState(int index, int state) {
        Intent intent = new Intent(ACTION_CONNECT_STATE);
        intent.putExtra("state", state);
        intent.putExtra("id", index);
        BaseApplication.instance.sendBroadcast(intent);
    }
}
