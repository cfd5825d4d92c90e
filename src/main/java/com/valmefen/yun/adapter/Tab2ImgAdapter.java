/*
 * Shows ImgBean images in a staggered grid, giving each cell one of three heights chosen from its
 * position. onBindViewHolder first runs the base binding, which calls convert. It then resizes the
 * cell and loads the url again through Glide, sized to the new height and with a
 * GlideRoundTransform built with 10.
 */
package com.valmefen.yun.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmefen.yun.R;
import com.valmefen.yun.entity.ImgBean;
import com.valmefen.yun.util.GlideRoundTransform;
import com.valmefen.yun.util.SPUtil;

import java.util.List;

public class Tab2ImgAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {
    public Tab2ImgAdapter(List<ImgBean> data) {
        super(R.layout.tab2_img_item, data);
    }

    public Tab2ImgAdapter() {
        super(R.layout.tab2_img_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgBean item) {

        Glide.with(getContext()).load(item.url)
                .into((ImageView) holder.findView(R.id.iv));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView imageView = holder.findView(R.id.iv);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // This cast requires the adapter to be attached to a StaggeredGridLayoutManager, because
        // other layout managers supply a different LayoutParams type.
        StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();

        // staggered heights for the grid
        if (position % 2 == 0) {
            layoutParams.height = SPUtil.dipToPx(getContext(), 320);
            p.height = SPUtil.dipToPx(getContext(), 320);

        }else if (position % 3 == 1){
            layoutParams.height = SPUtil.dipToPx(getContext(), 360);
            p.height = SPUtil.dipToPx(getContext(), 360);
        }else {
            layoutParams.height = SPUtil.dipToPx(getContext(), 290);
            p.height = SPUtil.dipToPx(getContext(), 290);
        }
        // Both the image view and the cell view get the same height, so the cell does not keep its
        // previous height after recycling.
        imageView.setLayoutParams(layoutParams);
        holder.itemView.setLayoutParams(p);

        // override uses the width already in the image view's layout params and the height chosen
        // above.
        Glide.with(getContext()).load(getItem(position).url)
                .override(layoutParams.width, layoutParams.height)
                .apply(new RequestOptions()
                        .transform(new GlideRoundTransform(getContext(), 10)))
                .into(imageView);

    }
}
