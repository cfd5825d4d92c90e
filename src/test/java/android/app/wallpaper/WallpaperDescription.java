package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, so
 * WallpaperManager can't load on SDK 35 without it; nothing here uses it.
 */
public final class WallpaperDescription {
}
