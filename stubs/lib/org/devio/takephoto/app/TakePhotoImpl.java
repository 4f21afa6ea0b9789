// Stand-in for TakePhoto's TakePhotoImpl (not the library's code): starts the camera or gallery, then centre-crops, scales and re-encodes the picture in place.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_CAPTURE = 0x3101;
    private static final int REQUEST_GALLERY = 0x3102;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;
    private CropOptions cropOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The showCompressDialog flag is ignored, so no dialog appears while compressing, unlike
     * TakePhoto, which can show a progress dialog during compression.
     */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
    }

    /**
     * No crop screen is shown: the picture is later centre-cropped to the aspect without asking,
     * unlike TakePhoto, where the user frames the crop in a crop screen.
     */
    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        File file = new File(outPutUri.getPath());
        TResult result = TResult.of(TImage.of(file.getPath()));
        try {
            if (requestCode == REQUEST_GALLERY) {
                write(activity.getContentResolver().openInputStream(data.getData()), file);
            }
            process(file);
        } catch (Exception e) {
            listener.takeFail(result, e.toString());
            return;
        }
        listener.takeSuccess(result);
    }

    private static void write(InputStream in, File file) throws IOException {
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    /** Centre-crops to the aspect, scales the longer side to maxPixel and re-encodes under maxSize. */
    private void process(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("cannot decode " + file);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int ax = cropOptions == null ? 0 : cropOptions.getAspectX();
        int ay = cropOptions == null ? 0 : cropOptions.getAspectY();
        if (ax > 0 && ay > 0) {
            int cw = (int) Math.min(w, (long) h * ax / ay);
            int ch = (int) Math.min(h, (long) w * ay / ax);
            bitmap = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        }
        int maxPixel = compressConfig == null ? 0 : compressConfig.getMaxPixel();
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxPixel > 0 && longer > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxPixel / longer,
                    bitmap.getHeight() * maxPixel / longer, true);
        }
        int maxSize = compressConfig == null ? Integer.MAX_VALUE : compressConfig.getMaxSize();
        boolean png = file.getName().toLowerCase().endsWith(".png");
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        while (true) {
            bytes.reset();
            bitmap.compress(format, quality, bytes);
            if (bytes.size() <= maxSize || bitmap.getWidth() < 16 || bitmap.getHeight() < 16) {
                break;
            }
            // Lower JPEG quality first; PNG, or JPEG at the lowest quality, shrinks the picture instead.
            if (!png && quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4 / 5, bitmap.getHeight() * 4 / 5, true);
            }
        }
        OutputStream out = new FileOutputStream(file);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
    }
}
