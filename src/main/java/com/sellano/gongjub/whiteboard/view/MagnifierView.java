/*
 * Runs a preview of a camera that it receives and never opens or releases, so its owner must
 * release the camera. The preview starts when the surface is created and stops when it is
 * destroyed.
 */
package com.sellano.gongjub.whiteboard.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * A surface that shows the camera's preview while it exists.
 */
public class MagnifierView extends SurfaceView implements SurfaceHolder.Callback {
    private final Camera camera;

    public MagnifierView(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Attaches the surface, sets portrait rotation and starts the preview, in that order.
            // A failure is printed and leaves no preview.
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            // Only stops the preview. The camera stays open for its owner to release.
            camera.stopPreview();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
