// Stand-in for the BGAQRCode scanner's QRCodeView, which no registry serves. The camera is a device
// that this build has no driver for: the view keeps the camera, spotting and flashlight state the
// code asks for, and a decoded text handed to onScanResult (by a test or the start) reaches the
// Delegate while spotting is on, which then stops until spotting is started again, as with a real scan.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final ScanBoxView scanBoxView;
    private Delegate delegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scanBoxView = new ScanBoxView(context);
        addView(scanBoxView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public ScanBoxView getScanBoxView() {
        return scanBoxView;
    }

    protected void startCamera() {
        cameraOpen = true;
    }

    protected void stopCamera() {
        stopSpot();
        closeFlashlight();
        cameraOpen = false;
    }

    protected void startSpot() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
    }

    protected void stopSpot() {
        spotting = false;
    }

    protected void openFlashlight() {
        if (cameraOpen) {
            flashlightOn = true;
        }
    }

    protected void closeFlashlight() {
        flashlightOn = false;
    }

    protected void destroy() {
        stopCamera();
        delegate = null;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public boolean isFlashlightOn() {
        return flashlightOn;
    }

    /** A decoded text from the camera; reaches the delegate only while spotting. */
    public void onScanResult(String result) {
        if (!spotting || delegate == null || result == null) {
            return;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
    }

    /** A change of the light the camera sees. */
    public void onAmbientBrightness(boolean isDark) {
        if (cameraOpen && delegate != null) {
            delegate.onCameraAmbientBrightnessChanged(isDark);
        }
    }
}
