/*
 * Shows one image category as a two-column staggered grid. The tag set before init names the asset
 * file, tag + ".json", which a background thread parses into imgList. A handler on the thread that
 * constructed the fragment then hands the list to the adapter and hides the loading indicator.
 * Tapping a cell opens the image detail screen for that item.
 */
package com.valmefen.yun.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmefen.yun.R;
import com.valmefen.yun.activty.ImgDetailActivity;
import com.valmefen.yun.adapter.Tab2ImgAdapter;
import com.valmefen.yun.base.BaseFragment;
import com.valmefen.yun.entity.ImgBean;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class Tab2SingleFragment extends BaseFragment {


    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Must be set through setTag before init runs, since loadData reads it to build the asset file
     * name.
     */
    private String tag = "";
    private Tab2ImgAdapter adapter;
    /**
     * Filled on the loader thread and handed to the adapter only in the handler, after the loader
     * has finished with it.
     */
    private ArrayList<ImgBean> imgList = new ArrayList<>();

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    protected void init() {

        // loadData starts before the adapter exists; this works because the handler that uses
        // adapter runs as a later message, after init has returned.
        loadData();

        adapter = new Tab2ImgAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The outer adapter field is used instead of the callback's wildcard parameter so
                // getItem yields an ImgBean without a cast.
                ImgBean imgBean = Tab2SingleFragment.this.adapter.getItem(position);

                ImgDetailActivity.start(getActivity(), imgBean);
            }
        });
        // Two vertical spans let items of differing heights stack in two columns.
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list.setAdapter(adapter);
    }


    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Runs on the handler's thread, which is why the loader sends a message instead of
            // touching the adapter itself.
            adapter.setNewInstance(imgList);

            hideLoading();

            return false;
        }
    });

    private void loadData() {

        showLoading("");

        new Thread(() -> {

            try {
                //打开assets里面的文件
                InputStream is = getActivity().getAssets().open(tag + ".json");
                int length = is.available();
                byte[] buffer = new byte[length];
                is.read(buffer);
                is.close();
                String result = new String(buffer, Charset.forName("UTF-8"));
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                JsonArray data = jsonObject.getAsJsonArray("data");
                // Each element needs id, url and url_thumb; a missing key throws, ending the loop
                // with the images read so far kept.
                for (JsonElement e : data) {
                    JsonObject o = e.getAsJsonObject();
                    String imgId = o.get("id").getAsString();
                    String url = o.get("url").getAsString();
                    String urlThumb = o.get("url_thumb").getAsString();
                    ImgBean bean = new ImgBean(imgId, url, urlThumb);
                    imgList.add(bean);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Sent on failure too, so the indicator is hidden; the grid shows what was read.
                handler.sendEmptyMessage(1);
            }

        }).start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2_single;
    }

}
