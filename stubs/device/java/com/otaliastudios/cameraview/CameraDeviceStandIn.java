// Stand-in for the phone's camera, a device that Robolectric cannot give a frame: when the app asks
// CameraView (the real library) for a picture, this answers as the sensor would, with a 640x480
// JPEG frame, through CameraView's own picture callback. Tests install it with
// @Config(shadows = CameraDeviceStandIn.class).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.ByteArrayOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(CameraView.class)
public class CameraDeviceStandIn extends ShadowViewGroup {

    @RealObject
    private CameraView view;

    @Implementation
    protected void takePicture() {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PictureResult.Stub picture = new PictureResult.Stub();
        picture.data = jpeg.toByteArray();
        picture.size = new Size(640, 480);
        picture.format = PictureFormat.JPEG;
        picture.facing = Facing.BACK;
        view.mCameraCallbacks.dispatchOnPictureTaken(picture);
    }
}
