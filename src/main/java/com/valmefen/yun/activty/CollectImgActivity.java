/*
 * Lists the locally saved images in a two-column grid and opens the detail page for a tapped one.
 * The list is reloaded from LitePal each time the page resumes.
 */
package com.valmefen.yun.activty;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmefen.yun.R;
import com.valmefen.yun.ad.AdActivity;
import com.valmefen.yun.adapter.CollectImgAdapter;
import com.valmefen.yun.decoration.GridSpaceItemDecoration;
import com.valmefen.yun.entity.ImgBean;

import org.litepal.LitePal;

/**
 * 图片收藏
 */
public class CollectImgActivity extends AdActivity {

    private CollectImgAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void init() {
        initTopBar("图片收藏");
        adapter = new CollectImgAdapter();
        // The lambda's first parameter shadows the field, hence this.adapter to read the tapped
        // ImgBean.
        adapter.setOnItemClickListener((adapter, view, position) ->
                ImgDetailActivity.start(activity, this.adapter.getItem(position)));
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // Sets 16 px between rows and between the two columns, with no spacing on the outer edges.
        list.addItemDecoration(new GridSpaceItemDecoration(2, 16, 16));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从详情页返回时，取消收藏的图片不再显示
        adapter.setNewInstance(LitePal.findAll(ImgBean.class));
    }
}
