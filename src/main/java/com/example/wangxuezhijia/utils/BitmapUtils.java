/*
 * Loads an image file scaled down by a power-of-two sample size, so that neither side exceeds the
 * given maximum.
 */
package com.example.wangxuezhijia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtils {
    /**
     * 通过路径将图片压缩
     */
    public static Bitmap getBitmap(String imgPath, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        //将inJustDecodeBounds属性设置为true
        options.inJustDecodeBounds = true;
        // Bounds-only decode: fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(imgPath, options);
        //获取宽和高
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        //循环，如果压缩后的宽高仍大于最大值就继续增加压缩量
        while ((imageHeight / sampleSize > maxHeight) || (imageWidth / sampleSize > maxWidth)) {
            // Example: 4000x3000 with max 1080x1920 goes from 1 to 2 (3000 > 1920), then to 4
            // (2000 > 1080), giving about 1000x750.
            sampleSize *= 2;
        }
        //设置为false，解析Bitmap对象加入到Options中
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(imgPath, options);
    }
}
