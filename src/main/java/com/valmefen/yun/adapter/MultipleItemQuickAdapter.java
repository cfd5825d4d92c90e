/*
 * Renders a mixed list of QuickMultipleEntity: the constructor maps each of three item types to
 * its own layout, and convert fills views according to the holder's view type. Text rows get the
 * entity's content, and image-and-text rows get one of two fixed drawables chosen by position.
 */
package com.valmefen.yun.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmefen.yun.R;
import com.valmefen.yun.entity.QuickMultipleEntity;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder> {

    public MultipleItemQuickAdapter(List<QuickMultipleEntity> data) {
        super(data);
        addItemType(QuickMultipleEntity.TEXT, R.layout.item_text_view);
        // IMG binds nothing in convert, so its layout must already show everything it needs.
        addItemType(QuickMultipleEntity.IMG, R.layout.item_image_view);
        addItemType(QuickMultipleEntity.IMG_TEXT, R.layout.item_img_text_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickMultipleEntity item) {
        switch (helper.getItemViewType()) {
            case QuickMultipleEntity.TEXT:
                helper.setText(R.id.tv, item.getContent());
                break;
            case QuickMultipleEntity.IMG:
                break;
            case QuickMultipleEntity.IMG_TEXT:
                // Alternates the drawable by layout position: position 4 gives animation_img1 and
                // position 5 gives animation_img2. No text is set for this type here.
                switch (helper.getLayoutPosition() % 2) {
                    case 0:
                        helper.setImageResource(R.id.iv, R.mipmap.animation_img1);
                        break;
                    case 1:
                        helper.setImageResource(R.id.iv, R.mipmap.animation_img2);
                        break;
                }
                break;
        }
    }
}
