/*
 * Binds a supplied list of ImgBean to imglist_img_item rows, loading each url with Glide into the
 * iv view through a GlideRoundTransform built with 5. The binding matches CollectImgAdapter, but
 * it uses a different layout and takes its data up front.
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

import java.util.List;

public class ImgListSingleAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    public ImgListSingleAdapter( List<ImgBean> data) {
        super(R.layout.imglist_img_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgBean item) {
        Glide.with(getContext()).load(item.url)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(getContext(), 5)))
                .into((ImageView) holder.findView(R.id.iv));
    }
}
