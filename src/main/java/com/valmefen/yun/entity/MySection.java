/*
 * Pairs a header flag with any object: isHeader() decides the row type, and the adapter casts
 * getObject() back, for example to a title String or a Video.
 */
package com.valmefen.yun.entity;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * 分组列表的一项：标题（header）或内容（如 Video）
 */
public class MySection extends JSectionEntity {
    private boolean isHeader;
    private Object object;

    public MySection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
