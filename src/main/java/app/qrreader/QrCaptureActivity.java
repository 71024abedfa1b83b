/*
 * The camera is opened in onResume once the permission is held and released in onPause, while the
 * preview surface arrives separately through the SurfaceHolder callbacks. The preview starts only
 * when both a camera and a surface exist, started by whichever of the two comes second. Contract
 * wraps the launch and reads the result.
 */
package app.qrreader;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import timber.log.Timber;

/**
 * Reads one QR code with the camera: every preview frame (NV21, its first plane the luminance) is decoded with
 * {@link QrCodeReader}; the first text found is handed back as {@link #EXTRA_CONTENT}. Back, a refused camera
 * permission or a camera that cannot be opened give no content.
 */
@SuppressWarnings("deprecation")
public class QrCaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public static final String EXTRA_CONTENT = "qr_code_content";
    /**
     * Ties onRequestPermissionsResult back to the request made in onResume; results with other
     * codes are ignored there.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 1;

    private final QrCodeReader reader = new QrCodeReader();
    private Camera camera;
    private SurfaceHolder surface;

    /** Starts the capture; its result is the text of the code read, or null. */
    public static class Contract extends ActivityResultContract<Void, String> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(context, QrCaptureActivity.class);
        }

        @Override
        public String parseResult(int resultCode, @Nullable Intent intent) {
            // Any result other than RESULT_OK, such as the RESULT_CANCELED set in onCreate, gives
            // null, as does a missing intent.
            return resultCode == RESULT_OK && intent != null ? intent.getStringExtra(EXTRA_CONTENT) : null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
        // Sets cancelled first, so every way out returns no content unless a decoded frame later
        // replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Timber.w("Camera permission refused, no QR code is read");
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the frame callback before stopping and releasing, so no frame reaches
        // onPreviewFrame from a released camera. The null reset lets openCamera open it again on
        // the next onResume.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void openCamera() {
        // Returns early if a camera is already held, since both onResume and the permission result
        // call this.
        if (camera != null) return;
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            Timber.w(e, "The camera could not be opened");
        }
        // Camera.open returns null when there is no back-facing camera, and camera also stays null
        // after an exception, so both cases end the activity.
        if (camera == null) {
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        // Without a surface yet, the preview waits for surfaceCreated to start it.
        if (surface != null) startPreview();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surface);
            camera.startPreview();
        } catch (IOException e) {
            Timber.w(e, "The camera preview could not be started");
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surface = holder;
        // Covers the other order, where the camera was opened before the surface existed.
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surface = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // Skips frames that arrive after a decode has already called finish, so the result is set
        // only once.
        if (isFinishing() || frameCamera == null) return;
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource luminance =
                new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false);
        try {
            String content = reader.decode(new BinaryBitmap(new HybridBinarizer(luminance))).getText();
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CONTENT, content));
            finish();
        } catch (ReaderException e) {
            // No code in this frame: wait for the next one.
        }
    }
}
