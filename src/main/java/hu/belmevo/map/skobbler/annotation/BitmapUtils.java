/*
 * Pads bitmaps onto square ARGB canvases whose side is a power of two of at least 32, with the
 * source placed near the centre.
 */
package hu.belmevo.map.skobbler.annotation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapUtils {

    public static Bitmap padToSquare(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int size = nextPowerOfTwo(width, height);

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        // Centring offsets are shifted by one pixel. For example, a 50x40 source gives size 64 and
        // is drawn at (8, 13).
        c.drawBitmap(source, (size - width) / 2 + 1, (size - height) / 2 + 1, null);

        return result;
    }

    public static int powerOfTwoSize(int square) {
        // For example, 100 gives 128 and 20 gives 32.
        return nextPowerOfTwo(square, square);
    }

    // Smallest power of two, at least 32, that is not below the larger side.
    private static int nextPowerOfTwo(int width, int height) {
        int size = 32;
        width = width > height ? width : height;
        while (size < width) {
            size *= 2;
        }
        return size;
    }

}
