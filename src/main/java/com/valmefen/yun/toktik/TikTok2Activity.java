/*
 * Vertical full-screen video pager over the assets video list, opened at the index given to
 * start(). Each page binds a title, a looping VideoView and a collect button. The button's icon
 * shows whether a LitePal row with the same imgId exists, and tapping it toggles that row.
 * Playback follows attachment: a page starts playing when attached and pauses when detached.
 */
package com.valmefen.yun.toktik;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdActivity;
import com.valmefen.yun.entity.TiktokBean;

import java.util.List;

import org.litepal.LitePal;

/**
 * 视频播放：上下滑动切换，可收藏当前视频
 */
public class TikTok2Activity extends AdActivity {

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, TikTok2Activity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_tiktok;
    }

    @Override
    protected void init() {
        ViewPager2 vp = findViewById(R.id.vp);
        vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // The page list is read from assets here, so the position extra must index the same list
        // order that callers used.
        vp.setAdapter(new BaseQuickAdapter<TiktokBean, BaseViewHolder>(R.layout.item_tiktok_page,
                DataUtil.getTiktokDataFromAssets(this)) {
            @Override
            protected void convert(BaseViewHolder holder, TiktokBean item) {
                holder.setText(R.id.tv, item.title);
                VideoView video = holder.getView(R.id.video);
                video.setVideoPath(item.movUrl);
                // Looping is set once the player is prepared, so each video restarts when it ends.
                video.setOnPreparedListener(mp -> mp.setLooping(true));
                View ivCollect = holder.getView(R.id.ivCollect);
                showCollect(ivCollect, !findCollect(item).isEmpty());
                ivCollect.setOnClickListener(v -> collect(item, v));
            }

            // 页面滑入时播放，滑出时停止
            @Override
            public void onViewAttachedToWindow(BaseViewHolder holder) {
                super.onViewAttachedToWindow(holder);
                ((VideoView) holder.getView(R.id.video)).start();
            }

            @Override
            public void onViewDetachedFromWindow(BaseViewHolder holder) {
                ((VideoView) holder.getView(R.id.video)).pause();
            }
        });
        // false skips the scroll animation; with no extra the pager opens on the first video.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0), false);
    }

    private List<TiktokBean> findCollect(TiktokBean bean) {
        return LitePal.where("imgId = ?", bean.imgId).find(TiktokBean.class);
    }

    /**
     * 收藏：已收藏则删除，未收藏则存入本地
     */
    private void collect(TiktokBean bean, View ivCollect) {
        // saved is read before the change, so saved.isEmpty() being true means the video was just
        // collected. A first tap saves the bean and shows the collected icon; a second tap deletes
        // the first stored row and shows the plain icon.
        List<TiktokBean> saved = findCollect(bean);
        if (saved.isEmpty()) {
            bean.isCollect = true;
            bean.save();
        } else {
            saved.get(0).delete();
        }
        showCollect(ivCollect, saved.isEmpty());
    }

    private void showCollect(View ivCollect, boolean collected) {
        ivCollect.setBackgroundResource(collected ? R.mipmap.collected_icon : R.mipmap.collect_icon);
    }
}
