// Stand-in for the BGAQRCode scanner's ZBarView, which no registry serves (see QRCodeView). Its
// obfuscated method names are kept as the code calls them.
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZBarView extends QRCodeView {

    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the camera. */
    public void z() {
        startCamera();
    }

    /** Starts spotting, showing the scan frame. */
    public void D() {
        startSpot();
        getScanBoxView().setVisibility(VISIBLE);
    }

    /** Starts spotting again after a result. */
    public void C() {
        startSpot();
    }

    /** Closes the camera. */
    public void E() {
        stopCamera();
    }

    /** Turns the flashlight on. */
    public void s() {
        openFlashlight();
    }

    /** Turns the flashlight off. */
    public void e() {
        closeFlashlight();
    }

    /** Releases the camera and the delegate. */
    public void o() {
        destroy();
    }
}
