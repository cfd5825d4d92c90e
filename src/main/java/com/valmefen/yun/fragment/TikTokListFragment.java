/*
 * Two-column grid of short video entries. A background thread loads them from assets through
 * DataUtil and posts them into the list the adapter holds. Tapping an item stores its position and
 * asks for a video ad, and when the ad closes TikTok2Activity starts at that stored position.
 */
package com.valmefen.yun.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdFragment;
import com.valmefen.yun.entity.TiktokBean;
import com.valmefen.yun.toktik.DataUtil;
import com.valmefen.yun.toktik.TikTok2Activity;
import com.valmefen.yun.toktik.TikTokListAdapter;

import java.util.ArrayList;
import java.util.List;

public class TikTokListFragment extends AdFragment {

    @BindView(R.id.rv_tiktok)
    RecyclerView mRecyclerView;

    private TikTokListAdapter mAdapter;
    private List<TiktokBean> data = new ArrayList<>();

    /**
     * Position of the last tapped item, kept until fragmentAdClose passes it to the player screen.
     */
    private int clickPosition;

    @Override
    protected void init() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        mAdapter = new TikTokListAdapter(data);
        // The lambda parameter has the same name as the field, so the field is written through
        // this.
        mAdapter.setTiktokClickListener(clickPosition -> {
            this.clickPosition = clickPosition;
            showVideoAd();
        });
        mRecyclerView.setAdapter(mAdapter);

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<TiktokBean> list = DataUtil.getTiktokDataFromAssets(getActivity());
                // The list the adapter holds changes on the main thread, just before it is told.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        data.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tiktok_list;
    }

    @Override
    protected void fragmentAdClose() {
        TikTok2Activity.start(getActivity(), clickPosition);
    }
}
