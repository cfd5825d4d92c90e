/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners
 * with a pixel radius fixed at construction.
 */
package com.valmefen.yun.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 居中裁剪后圆角，圆角半径以 dp 计
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.valmefen.yun.util.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // Converted once: 8 dp at density 2.0 gives 16 px.
        radius = SPUtil.dipToPx(context, dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equality, hash and disk cache key all depend only on radius. Glide therefore reuses
        // cached results for the same radius and keeps different radii apart; the key for 16 px is
        // ID followed by "16".
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
