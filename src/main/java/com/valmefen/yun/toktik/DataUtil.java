/*
 * Loads the bundled video list from the tiktok.json asset and parses it into TiktokBean objects.
 */
package com.valmefen.yun.toktik;

import android.content.Context;

import com.valmefen.yun.entity.TiktokBean;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class DataUtil {

    /**
     * 读取 assets 中的视频列表；读取失败时为空列表
     */
    public static List<TiktokBean> getTiktokDataFromAssets(Context context) {
        try {
            InputStream is = context.getAssets().open("tiktok.json");
            // The buffer is sized by available() and filled with one read, then decoded as UTF-8.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            return TiktokBean.arrayTiktokBeanFromData(new String(buffer, Charset.forName("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
