// Stand-in for the label printer maker's TSPL port library (tspl.TsplPrinter), which no registry
// serves. It talks to the printer over a Bluetooth serial (SPP) socket: PortOpen("Bluetooth,<mac>")
// opens it, PrintData sends a TSPL command text (GB18030), PortClose closes it. Return codes: 0 for
// success, -1 for failure.
package tspl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

public class TsplPrinter {

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static BluetoothSocket socket;
    private static OutputStream out;

    /** Opens the port described as "Bluetooth,<mac address>"; 0 when it is open, -1 otherwise. */
    public static synchronized int PortOpen(String port) {
        PortClose();
        if (port == null || !port.startsWith("Bluetooth,")) {
            return -1;
        }
        String address = port.substring("Bluetooth,".length()).trim();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            return -1;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            BluetoothSocket s = device.createRfcommSocketToServiceRecord(SPP_UUID);
            s.connect();
            socket = s;
            out = s.getOutputStream();
            return 0;
        } catch (Exception e) {
            PortClose();
            return -1;
        }
    }

    public static synchronized boolean IsOpened() {
        return socket != null && out != null && socket.isConnected();
    }

    /** Sends the command text; the number of bytes sent, or -1 when the port is closed or fails. */
    public static synchronized int PrintData(String data) {
        if (!IsOpened() || data == null) {
            return -1;
        }
        try {
            byte[] bytes = data.getBytes(Charset.forName("GB18030"));
            out.write(bytes);
            out.flush();
            return bytes.length;
        } catch (IOException e) {
            PortClose();
            return -1;
        }
    }

    public static synchronized void PortClose() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
        socket = null;
        out = null;
    }
}
