// Stand-in for TakePhoto (not the library's code): picks a photo by camera or gallery, then crops and compresses it.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public interface TakePhoto {
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);
    void onActivityResult(int requestCode, int resultCode, Intent data);
    interface TakeResultListener {
        void takeSuccess(TResult result);
        void takeFail(TResult result, String msg);
        void takeCancel();
    }
}
