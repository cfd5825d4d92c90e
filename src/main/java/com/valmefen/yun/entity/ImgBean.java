/*
 * Describes one image by id, full-size url and thumbnail url, plus a collected flag;
 * LitePalSupport lets LitePal persist it and Serializable lets it be passed between screens.
 */
package com.valmefen.yun.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class ImgBean extends LitePalSupport implements Serializable {

    public String imgId;
    public String url;
    public String url_thumb;

    public boolean isCollect;

    public ImgBean(String imgId, String url, String url_thumb) {
        this.imgId = imgId;
        this.url = url;
        this.url_thumb = url_thumb;
    }
}
