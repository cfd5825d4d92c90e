/*
 * Receives either the tapped image's bean or a tapped row's position.
 */
package com.valmefen.yun.util;

import com.valmefen.yun.entity.ImgBean;

/**
 * 分类列表的点击：点图片、点标题或更多
 */
public interface ItemImgClickListener {

    void click(ImgBean imgBean);

    void clickMore(int position);
}
