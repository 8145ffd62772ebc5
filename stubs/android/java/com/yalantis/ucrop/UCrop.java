// Stand-in for uCrop (the lucksiege fork is not served): crops without a screen. start() centre-crops
// each source image to the options' aspect ratio and size, writes it, and hands the result to the
// fragment's onActivityResult the way the crop screen would.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class UCrop {
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    private static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    private static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    private static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    private static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    private static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private final ArrayList<String> dataSource;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource != null ? dataSource : new ArrayList<>();
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** Kept for the crop screen; this stand-in has none and decodes the images itself. */
    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    /** Crops on a worker thread, then calls fragment.onActivityResult(requestCode, ...) on the main thread. */
    public void start(Context context, Fragment fragment, int requestCode) {
        Context appContext = context.getApplicationContext();
        new Thread(() -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_OK;
            try {
                if (dataSource.size() > 1) {
                    data.putExtra(EXTRA_OUTPUT_URI, cropAll(appContext).toString());
                } else {
                    Crop crop = crop(appContext, source, destination);
                    data.putExtra(EXTRA_OUTPUT_URI, destination);
                    data.putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, crop.width);
                    data.putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, crop.height);
                    data.putExtra(EXTRA_OUTPUT_OFFSET_X, crop.offsetX);
                    data.putExtra(EXTRA_OUTPUT_OFFSET_Y, crop.offsetY);
                    data.putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, crop.aspectRatio);
                }
            } catch (Exception e) {
                resultCode = RESULT_ERROR;
                data.putExtra(EXTRA_ERROR, e);
            }
            int code = resultCode;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (fragment.isAdded()) {
                    fragment.onActivityResult(requestCode, code, data);
                }
            });
        }, "UCrop").start();
    }

    /** Crops every item of the data source into the output directory; skipped types stay uncropped. */
    private JSONArray cropAll(Context context) throws Exception {
        File dir = !TextUtils.isEmpty(options.cropOutputPathDir)
                ? new File(options.cropOutputPathDir) : new File(destination.getPath()).getParentFile();
        dir.mkdirs();
        JSONArray results = new JSONArray();
        for (int i = 0; i < dataSource.size(); i++) {
            String item = dataSource.get(i);
            JSONObject result = new JSONObject();
            if (isSkipped(item)) {
                result.put("outPutPath", "");
            } else {
                Uri itemUri = item.contains("://") ? Uri.parse(item) : Uri.fromFile(new File(item));
                File out = new File(dir, "CROP_" + System.currentTimeMillis() + "_" + i + ".jpg");
                Crop crop = crop(context, itemUri, Uri.fromFile(out));
                result.put("outPutPath", out.getAbsolutePath());
                result.put("imageWidth", crop.width);
                result.put("imageHeight", crop.height);
                result.put("offsetX", crop.offsetX);
                result.put("offsetY", crop.offsetY);
                result.put("aspectRatio", crop.aspectRatio);
            }
            results.put(result);
        }
        return results;
    }

    private boolean isSkipped(String path) {
        String name = path.toLowerCase(Locale.ROOT);
        for (String mimeType : options.skipCropMimeTypes) {
            String type = mimeType.substring(mimeType.indexOf('/') + 1).toLowerCase(Locale.ROOT);
            if (name.endsWith("." + type)) {
                return true;
            }
        }
        return false;
    }

    private Crop crop(Context context, Uri from, Uri to) throws Exception {
        Bitmap bitmap;
        // The source is decoded with its pixels as stored, ignoring its EXIF orientation, whereas
        // uCrop turns the image upright by its EXIF tag before the crop.
        try (InputStream in = context.getContentResolver().openInputStream(from)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            throw new IllegalArgumentException("Cannot decode image: " + from);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (options.aspectRatioX > 0 && options.aspectRatioY > 0) {
            float ratio = options.aspectRatioX / options.aspectRatioY;
            if (width > height * ratio) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        Crop crop = new Crop();
        crop.offsetX = (bitmap.getWidth() - width) / 2;
        crop.offsetY = (bitmap.getHeight() - height) / 2;
        Bitmap cropped = Bitmap.createBitmap(bitmap, crop.offsetX, crop.offsetY, width, height);
        if (options.maxResultWidth > 0 && options.maxResultHeight > 0
                && (width > options.maxResultWidth || height > options.maxResultHeight)) {
            float scale = Math.min((float) options.maxResultWidth / width, (float) options.maxResultHeight / height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        }
        crop.width = cropped.getWidth();
        crop.height = cropped.getHeight();
        crop.aspectRatio = (float) crop.width / crop.height;
        Bitmap.CompressFormat format = to.toString().toLowerCase(Locale.ROOT).endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = "file".equals(to.getScheme()) || to.getScheme() == null
                ? new FileOutputStream(to.getPath()) : context.getContentResolver().openOutputStream(to)) {
            cropped.compress(format, options.compressionQuality, out);
        }
        return crop;
    }

    private static final class Crop {
        int width;
        int height;
        int offsetX;
        int offsetY;
        float aspectRatio;
    }

    /** The crop settings; the ones about the crop screen's look are kept but have no effect here. */
    public static class Options {
        int compressionQuality = 90;
        String cropOutputPathDir;
        float aspectRatioX;
        float aspectRatioY;
        int maxResultWidth;
        int maxResultHeight;
        int maxBitmapSize;
        float maxScaleMultiplier = 10f;
        boolean freeStyleCropEnabled;
        boolean hideBottomControls;
        boolean showCropFrame = true;
        boolean showCropGrid = true;
        boolean cropDragSmoothToCenter;
        boolean forbidSkipMultipleCrop;
        boolean darkStatusBarBlack;
        int statusBarColor;
        int toolbarColor;
        int toolbarWidgetColor;
        ArrayList<String> skipCropMimeTypes = new ArrayList<>();

        public void setCompressionQuality(int compressQuality) {
            compressionQuality = compressQuality;
        }

        public void setCropOutputPathDir(String dir) {
            cropOutputPathDir = dir;
        }

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void withMaxResultSize(int width, int height) {
            maxResultWidth = width;
            maxResultHeight = height;
        }

        /**
         * Stored only: crop() decodes every source at full size, whereas uCrop samples the source
         * down so that neither side exceeds this limit.
         */
        public void setMaxBitmapSize(int maxBitmapSize) {
            this.maxBitmapSize = maxBitmapSize;
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            this.maxScaleMultiplier = maxScaleMultiplier;
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            freeStyleCropEnabled = enabled;
        }

        public void setHideBottomControls(boolean hide) {
            hideBottomControls = hide;
        }

        public void setShowCropFrame(boolean show) {
            showCropFrame = show;
        }

        public void setShowCropGrid(boolean show) {
            showCropGrid = show;
        }

        public void isCropDragSmoothToCenter(boolean smooth) {
            cropDragSmoothToCenter = smooth;
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
            forbidSkipMultipleCrop = forbid;
        }

        public void setSkipCropMimeType(String... mimeTypes) {
            skipCropMimeTypes = new ArrayList<>(Arrays.asList(mimeTypes));
        }

        public void isDarkStatusBarBlack(boolean isDark) {
            darkStatusBarBlack = isDark;
        }

        public void setStatusBarColor(int color) {
            statusBarColor = color;
        }

        public void setToolbarColor(int color) {
            toolbarColor = color;
        }

        public void setToolbarWidgetColor(int color) {
            toolbarWidgetColor = color;
        }
    }
}
