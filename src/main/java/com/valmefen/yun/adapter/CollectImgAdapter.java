/*
 * Binds each ImgBean in the collection grid by loading its url with Glide into the iv view of
 * item_img_collect, applying a GlideRoundTransform built with 5.
 */
package com.valmefen.yun.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmefen.yun.R;
import com.valmefen.yun.entity.ImgBean;
import com.valmefen.yun.util.GlideRoundTransform;

public class CollectImgAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    /**
     * No data list is passed here, so items must be supplied later through the base adapter's data
     * methods.
     */
    public CollectImgAdapter() {
        super(R.layout.item_img_collect);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgBean item) {
        Glide.with(getContext()).load(item.url)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(getContext(), 5)))
                .into((ImageView) holder.findView(R.id.iv));
    }
}
