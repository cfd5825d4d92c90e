/*
 * Pairs a category title with its list of images, serializable as a whole for passing to another
 * screen.
 */
package com.valmefen.yun.entity;

import java.io.Serializable;
import java.util.List;

public class Tab2Bean implements Serializable {
    public String title;
    public List<ImgBean> imgList;
}
