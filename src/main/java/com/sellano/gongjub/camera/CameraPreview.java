/*
 * Shows the back camera's preview on a TextureView. start opens the camera at once if the surface
 * already exists, or registers this object as the surface listener and opens it from
 * onSurfaceTextureAvailable. stop, or the surface being destroyed, ends the preview and releases
 * the camera. The camera field is the only shared state, and it is null whenever no camera is
 * held.
 */
package com.sellano.gongjub.camera;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.io.IOException;

/**
 * Shows the back camera's preview on a TextureView once its surface is ready; stop ends the
 * preview and releases the camera.
 */
public class CameraPreview implements TextureView.SurfaceTextureListener {
    private final Activity activity;
    private final TextureView textureView;
    private Camera camera;

    public CameraPreview(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    /**
     * Can be called before the TextureView is laid out; the listener path then waits for the
     * surface.
     */
    public void start() {
        if (textureView.isAvailable()) {
            open(textureView.getSurfaceTexture());
        } else {
            textureView.setSurfaceTextureListener(this);
        }
    }

    public void stop() {
        if (camera != null) {
            // The preview is stopped before the camera is released, then the field is cleared so
            // later start and stop calls see that no camera is held.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void open(SurfaceTexture surface) {
        // Skips the call when a camera is already open, so a second start does not open it twice,
        // and when the activity is finishing.
        if (camera != null || activity.isFinishing()) {
            return;
        }
        try {
            // Camera.open with no argument returns null on a device with no back camera.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            // Rotates the preview by 90 degrees for a portrait screen.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On failure, stop frees a camera that opened but could not start its preview.
            stop();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        open(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stop();
        // Returning true lets the TextureView release the surface itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
