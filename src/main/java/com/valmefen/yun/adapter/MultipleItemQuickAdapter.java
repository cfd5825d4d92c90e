package com.valmefen.yun.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmefen.yun.R;
import com.valmefen.yun.entity.QuickMultipleEntity;

import java.util.List;

/**
 * Chooses the layout by the entity's item type; a type not registered below has no layout to
 * inflate.
 */
public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<QuickMultipleEntity, BaseViewHolder> {

    public MultipleItemQuickAdapter(List<QuickMultipleEntity> data) {
        super(data);
        // item types: 1 = text, 2 = image, 3 = image with text
        addItemType(1, R.layout.item_text_view);
        // Type 2 binds nothing in convert, so its layout must already show everything it needs.
        addItemType(2, R.layout.item_image_view);
        addItemType(3, R.layout.item_img_text_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickMultipleEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv, item.getContent());
                break;
            case 2:
                break;
            case 3:
                // Alternates two fixed images by layout position: even rows get the first image,
                // odd rows the second.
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
