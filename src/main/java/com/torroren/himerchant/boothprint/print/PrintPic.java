package com.torroren.himerchant.boothprint.print;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a Bitmap into an ESC/POS raster image (GS v 0). init converts the picture at once, so
 * the bitmap may be recycled before printDraw.
 */
public class PrintPic {
    /** Dots across a 58 mm print head. */
    private static final int MAX_WIDTH = 384;

    private static PrintPic mInstance;

    private int mWidthBytes;
    private int mHeight;
    private byte[] mRaster;

    public static synchronized PrintPic getInstance() {
        if (mInstance == null) {
            mInstance = new PrintPic();
        }
        return mInstance;
    }

    /** Scales the bitmap down to the head width and keeps one bit per dot, 1 for black. */
    public void init(Bitmap bitmap) {
        Bitmap src = bitmap;
        if (src.getWidth() > MAX_WIDTH) {
            int h = src.getHeight() * MAX_WIDTH / src.getWidth();
            src = Bitmap.createScaledBitmap(bitmap, MAX_WIDTH, Math.max(h, 1), true);
        }
        int width = src.getWidth();
        mHeight = src.getHeight();
        mWidthBytes = (width + 7) / 8;
        mRaster = new byte[mWidthBytes * mHeight];
        int[] pixels = new int[width * mHeight];
        src.getPixels(pixels, 0, width, 0, 0, width, mHeight);
        for (int y = 0; y < mHeight; y++) {
            for (int x = 0; x < width; x++) {
                int p = pixels[y * width + x];
                // Transparent counts as paper; otherwise dark by luminance.
                int gray = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                if (Color.alpha(p) >= 128 && gray < 128) {
                    mRaster[y * mWidthBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        if (src != bitmap) {
            src.recycle();
        }
    }

    /** GS v 0 m xL xH yL yH followed by the raster rows. */
    public byte[] printDraw() {
        byte[] data = new byte[8 + mRaster.length];
        data[0] = 0x1D;
        data[1] = 0x76;
        data[2] = 0x30;
        data[3] = 0x00;
        data[4] = (byte) (mWidthBytes & 0xFF);
        data[5] = (byte) ((mWidthBytes >> 8) & 0xFF);
        data[6] = (byte) (mHeight & 0xFF);
        data[7] = (byte) ((mHeight >> 8) & 0xFF);
        System.arraycopy(mRaster, 0, data, 8, mRaster.length);
        return data;
    }
}
