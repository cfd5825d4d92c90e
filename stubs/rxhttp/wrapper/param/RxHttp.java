/*
 * Stand-in for RxHttp (rxhttp.wrapper.param), which no registry here serves: only the members this
 * app calls. A real HTTP GET on RxJava's io scheduler; an answer of 400 or above is an error.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class RxHttp {

    private final String url;

    private RxHttp(String url) {
        this.url = url;
    }

    /**
     * The URL must be absolute here, since it is used as given, unlike RxHttp, which prefixes a
     * relative path with its default domain.
     */
    public static RxHttp get(String url) {
        return new RxHttp(url);
    }

    /** The body, parsed from JSON. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = new URL(url).openStream()) {
                transfer(in, body);
            }
            return new Gson().fromJson(body.toString("UTF-8"), type);
        }).subscribeOn(Schedulers.io());
    }

    /** Saves the body to destPath and gives that path; no file is made when the request fails. */
    public Observable<String> asDownload(String destPath) {
        return Observable.fromCallable(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(destPath)) {
                transfer(in, out);
            }
            return destPath;
        }).subscribeOn(Schedulers.io());
    }

    private static void transfer(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
