/*
 * Carries an item type and optional text for a multi-type adapter, which reads getItemType() to
 * choose the row layout.
 */
package com.valmefen.yun.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表的一项，类型：1 文字，2 图片，3 图文
 */
public class QuickMultipleEntity implements MultiItemEntity {
    public static final int TEXT = 1;
    public static final int IMG = 2;
    public static final int IMG_TEXT = 3;

    private int itemType;
    private String content;

    /**
     * content may be null, as it is for image-only rows.
     */
    public QuickMultipleEntity(int itemType, String content) {
        this.itemType = itemType;
        this.content = content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContent() {
        return content;
    }
}
