/*
 * One short video entry with video url, image id, title, visit url and a collected flag, storable
 * through LitePal.
 */
package com.valmefen.yun.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class TiktokBean extends LitePalSupport {
    public String movUrl;
    public String imgId;
    public String title;
    public boolean isCollect;
    public String visitUrl;

    /**
     * Gson parses the JSON array text into a list of entries; the TypeToken subclass keeps the
     * ArrayList element type that erasure would otherwise drop.
     */
    public static List<TiktokBean> arrayTiktokBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<TiktokBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }
}
