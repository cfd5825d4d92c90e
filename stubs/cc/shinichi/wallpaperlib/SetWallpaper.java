/*
 * Stand-in for SetWallpaper (cc.shinichi.wallpaperlib), which no registry here serves: only the
 * member this app calls. Hands the image to Android's wallpaper manager through a content uri
 * from the app's FileProvider with the given authority.
 */
package cc.shinichi.wallpaperlib;

import android.app.WallpaperManager;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SetWallpaper {

    public static void setWallpaper(Context context, String path, String authority) {
        Uri uri = FileProvider.getUriForFile(context, authority, new File(path));
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            WallpaperManager.getInstance(context).setStream(in);
        } catch (IOException e) {
            Log.e("SetWallpaper", "set wallpaper failed: " + path, e);
        }
    }
}
