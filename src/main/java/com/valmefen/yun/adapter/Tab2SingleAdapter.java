/*
 * Binds a supplied list of ImgBean to tab2_img_item cells, loading each url with Glide into iv
 * through a GlideRoundTransform built with 5. RvAdapter uses it as the horizontal nested list of
 * each row.
 */
package com.valmefen.yun.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmefen.yun.R;
import com.valmefen.yun.entity.ImgBean;
import com.valmefen.yun.util.GlideRoundTransform;

import java.util.List;

public class Tab2SingleAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {


    /**
     * Only the list reaches the base adapter, together with the item layout.
     */
    public Tab2SingleAdapter(Context context, List<ImgBean> list, int position) {
        super(R.layout.tab2_img_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgBean item) {
        Glide.with(getContext()).load(item.url)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(getContext(), 5)))
                .into((ImageView) holder.findView(R.id.iv));

    }
}
