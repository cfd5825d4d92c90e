/*
 * Opens from a Tab2Bean passed in the Intent and shows its title in the top bar. Its imgList is
 * laid out as a two-column grid. init reads the extra first, since the title and the adapter both
 * depend on it. Tapping a cell opens ImgDetailActivity with that ImgBean. Banner ads are shown in
 * the two banner containers.
 */
package com.valmefen.yun.activty;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdActivity;
import com.valmefen.yun.adapter.ImgListSingleAdapter;
import com.valmefen.yun.decoration.GridSpaceItemDecoration;
import com.valmefen.yun.entity.ImgBean;
import com.valmefen.yun.entity.Tab2Bean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 二级图片列表（接上个页面）
 */
public class ImgListActivity extends AdActivity {
    private Tab2Bean tab2Bean;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private ImgListSingleAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        // Reads the same "bean" key that show writes; a missing extra would fail on the next line.
        tab2Bean = (Tab2Bean) getIntent().getSerializableExtra("bean");
        topbar.setTitle(tab2Bean.title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Must run before setAdapter below, because adapter stays null until initAdapter creates
        // it.
        initAdapter();
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The first argument, 2, matches the span count of the GridLayoutManager above.
        list.addItemDecoration(new GridSpaceItemDecoration(2, 16, 16));
        list.setAdapter(adapter);
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }

    /**
     * 跳转到此页面
     */
    public static void show(Context context, Tab2Bean bean) {
        Intent intent = new Intent(context, ImgListActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        // The adapter is built directly on tab2Bean.imgList, so the grid shows those items in list
        // order.
        adapter = new ImgListSingleAdapter(tab2Bean.imgList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Uses the field adapter because the lambda parameter of the same name shadows it.
            ImgBean item = this.adapter.getItem(position);
            // The tapped ImgBean is passed on through ImgDetailActivity.start, which puts it in
            // the Intent under "bean".
            ImgDetailActivity.start(activity, item);
        });
    }

}
