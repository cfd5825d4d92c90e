/*
 * Shows the saved videos from LitePal in a two-column grid, reloaded on every resume. A tap opens
 * the player at that video's place in the assets list.
 */
package com.valmefen.yun.toktik;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdActivity;
import com.valmefen.yun.entity.TiktokBean;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 视频收藏
 */
public class CollectVideoActivity extends AdActivity {

    private TikTokListAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        initTopBar("视频收藏");
        adapter = new TikTokListAdapter(new ArrayList<>());
        adapter.setTiktokClickListener(position -> {
            // 播放页按位置打开全部视频，所以找出该视频在全部视频中的位置
            List<TiktokBean> all = DataUtil.getTiktokDataFromAssets(activity);
            for (int i = 0; i < all.size(); i++) {
                // Matches by imgId against a fresh read of tiktok.json; if no entry matches, the
                // click does nothing. For example, a saved video that is fourth in the file opens
                // the player at index 3.
                if (all.get(i).imgId.equals(adapter.getItem(position).imgId)) {
                    TikTok2Activity.start(activity, i);
                    return;
                }
            }
        });
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adapter.setNewInstance(LitePal.findAll(TiktokBean.class));
    }
}
