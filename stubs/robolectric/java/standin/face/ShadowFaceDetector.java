package standin.face;

import android.graphics.Bitmap;
import android.media.FaceDetector;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the device's face detector (android.media.FaceDetector, whose native part Robolectric
 * lacks), registered as a Robolectric shadow in robolectric.properties. It finds a face from the frame's
 * own pixels: the bounding box of the skin-toned pixels, a face when it is at least an eighth of the
 * frame's shorter side and at least half filled. The face's point between the eyes lies in the box's
 * middle, 0.45 of its height down; its eye distance is 0.4 of its width; its confidence the filled share.
 */
@Implements(FaceDetector.class)
public class ShadowFaceDetector {
    @RealObject private FaceDetector realDetector;
    private int width;
    private int height;

    @Implementation
    protected void __constructor__(int width, int height, int maxFaces) {
        this.width = width;
        this.height = height;
    }

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
            throw new IllegalArgumentException("bitmap size doesn't match initialization");
        }
        if (bitmap.getConfig() != Bitmap.Config.RGB_565 || width % 2 != 0) {
            throw new IllegalArgumentException("only RGB_565 bitmaps of even width");
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int left = width, top = height, right = -1, bottom = -1, skin = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (isSkin(pixels[y * width + x])) {
                    skin++;
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        int boxWidth = right - left + 1;
        int boxHeight = bottom - top + 1;
        int minSize = Math.min(width, height) / 8;
        if (skin == 0 || boxWidth < minSize || boxHeight < minSize) return 0;
        float confidence = (float) skin / (boxWidth * boxHeight);
        if (confidence < 0.5f) return 0;
        FaceDetector.Face face = ReflectionHelpers.callConstructor(FaceDetector.Face.class,
                ClassParameter.from(FaceDetector.class, realDetector));
        ReflectionHelpers.setField(face, "mConfidence", confidence);
        ReflectionHelpers.setField(face, "mMidPointX", left + boxWidth / 2f);
        ReflectionHelpers.setField(face, "mMidPointY", top + boxHeight * 0.45f);
        ReflectionHelpers.setField(face, "mEyesDist", boxWidth * 0.4f);
        faces[0] = face;
        return 1;
    }

    /** The common RGB rule for skin tones in daylight. */
    private static boolean isSkin(int color) {
        int r = (color >> 16) & 0xff, g = (color >> 8) & 0xff, b = color & 0xff;
        int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
        return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b;
    }
}
