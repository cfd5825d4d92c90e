/*
 * Asks the media scanner to index one file path, with no MIME type and no completion callback.
 */
package com.valmefen.yun.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public class Utils {

    /**
     * 通知系统媒体库扫描新文件，使其出现在相册中
     */
    public static void refreshSystemAlbum(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
