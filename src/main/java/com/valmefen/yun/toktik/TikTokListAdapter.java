/*
 * Binds TiktokBean items to grid cells, loading each cover with Glide from imgId and showing the
 * title beside it.
 */
package com.valmefen.yun.toktik;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmefen.yun.R;
import com.valmefen.yun.entity.TiktokBean;

import java.util.List;

/**
 * 视频网格：封面（imgId 为封面图地址）和标题
 */
public class TikTokListAdapter extends BaseQuickAdapter<TiktokBean, BaseViewHolder> {

    public interface TiktokClickListener {
        void onClick(int position);
    }

    public TikTokListAdapter(List<TiktokBean> data) {
        super(R.layout.item_tiktok, data);
    }

    public void setTiktokClickListener(TiktokClickListener listener) {
        // Wraps the library's item click so listeners receive only the adapter position. Calling
        // this replaces any item click listener set earlier on the adapter.
        setOnItemClickListener((adapter, view, position) -> listener.onClick(position));
    }

    @Override
    protected void convert(BaseViewHolder holder, TiktokBean item) {
        holder.setText(R.id.tv, item.title);
        Glide.with(getContext()).load(item.imgId).into((ImageView) holder.getView(R.id.iv));
    }
}
