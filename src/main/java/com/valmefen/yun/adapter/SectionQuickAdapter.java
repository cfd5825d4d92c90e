/*
 * Shows a sectioned list in which header items display a title string and normal items display a
 * Video name beside one of two alternating images. The caller supplies both the item layout and
 * the header layout.
 */
package com.valmefen.yun.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmefen.yun.R;
import com.valmefen.yun.entity.MySection;
import com.valmefen.yun.entity.Video;

import java.util.List;

public class SectionQuickAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    public SectionQuickAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
        // Registers the more view for child clicks, so taps on it reach any child click listener
        // set on this adapter.
        addChildClickViewIds(R.id.more);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        // Headers whose object is not a String are left unchanged.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.header, (String) item.getObject());
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Non-header items must hold a Video; otherwise this cast throws ClassCastException.
        Video video = (Video) item.getObject();
        // Even layout positions get m_img1 and odd ones get m_img2.
        switch (helper.getLayoutPosition() % 2) {
            case 0:
                helper.setImageResource(R.id.iv, R.mipmap.m_img1);
                break;
            case 1:
                helper.setImageResource(R.id.iv, R.mipmap.m_img2);
                break;
        }
        helper.setText(R.id.tv, video.getName());

    }
}
