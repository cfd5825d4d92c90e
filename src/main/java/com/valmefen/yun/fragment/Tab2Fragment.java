/*
 * Wallpaper category screen. A background thread reads eighteen asset JSON files, one per
 * category, turns each into a titled image list, and sends a message whose handler builds the
 * one-column list on the handler's thread. Tapping an image or a category's more link only records
 * the choice and asks for a video ad. When AdFragment reports the ad closed, fragmentAdClose opens
 * the recorded category list or image detail and clears both choices.
 */
package com.valmefen.yun.fragment;

import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valmefen.yun.R;
import com.valmefen.yun.activty.ImgDetailActivity;
import com.valmefen.yun.activty.ImgListActivity;
import com.valmefen.yun.ad.AdFragment;
import com.valmefen.yun.adapter.RvAdapter;
import com.valmefen.yun.decoration.GridSpaceItemDecoration;
import com.valmefen.yun.entity.ImgBean;
import com.valmefen.yun.entity.Tab2Bean;
import com.valmefen.yun.util.ItemImgClickListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class Tab2Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * Written only by the loader thread before the handler message is sent, then read on the
     * handler's thread by the adapter and by clickMore.
     */
    private List<Tab2Bean> dataList = new ArrayList<>();

    private RvAdapter adapter;

    /**
     * Pending choice waiting on the ad; fragmentAdClose checks the category first, then the image,
     * and clears both after navigating.
     */
    private Tab2Bean clickTab2Bean;
    private ImgBean clickImgBean;


    @Override
    protected void init() {
        topbar.setTitle("静态壁纸");
        loadData();
    }

    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();
        // Posting to the list defers navigation until the view's message queue runs it, after this
        // ad-close callback has returned.
        list.post(() -> {
            if (clickTab2Bean != null) {
                ImgListActivity.show(getActivity(), clickTab2Bean);
            } else if (clickImgBean != null) {
                ImgDetailActivity.start(getActivity(), clickImgBean);
            }
            clickImgBean = null;
            clickTab2Bean = null;
        });
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; the adapter, layout manager
     * and decoration are set up here only once every category has been parsed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            adapter = new RvAdapter(getActivity(), dataList);
            list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            // Span count 1 and two spacing values of 16 match the single-column GridLayoutManager
            // set just above.
            list.addItemDecoration(new GridSpaceItemDecoration(1, 16, 16));

            list.setAdapter(adapter);

            adapter.setItemImgClickListener(new ItemImgClickListener() {
                @Override
                public void click(ImgBean imgBean) {
                    clickImgBean = imgBean;

                    showVideoAd();
                }

                @Override
                public void clickMore(int position) {
                    // position indexes dataList directly, so adapter rows must line up one-to-one
                    // with categories in load order.
                    clickTab2Bean = dataList.get(position);

                    showVideoAd();
                }
            });

            hideLoading();

            // Returning false lets Handler also call its own handleMessage, which does nothing for
            // a plain Handler.
            return false;
        }
    });

    private void loadData() {

        // The indicator is hidden only in the handler, after the loader has finished all files.
        showLoading("");

        new Thread(() -> {

            try {
                String[] titles = {"美女模特", "风景大片", "动漫卡通", "萌宠动物", "汽车天下",
                        "爱情美图", "小清新", "4k专区", "明星时尚",
                        "游戏壁纸", "炫酷时尚", "月历壁纸", "影视剧照",
                        "节日美图", "军事天地", "劲爆体育",
                        "BABY秀", "文字控"};

                // Parallel to titles: index j pairs titles[j] with the asset fileNames[j] +
                // ".json", so both arrays must keep the same order.
                String[] fileNames = {"6", "9", "26", "14", "12", "30", "15", "36", "11", "5", "10", "29", "7", "13", "22", "16", "18", "35"};


                // The bound 18 equals both array lengths; a longer array would be partly ignored
                // and a shorter one would throw.
                for (int j = 0; j < 18; j++) {
                    List<ImgBean> fileList = new ArrayList<>();

                    //打开assets里面的文件
                    InputStream is = getActivity().getAssets().open(fileNames[j] + ".json");
                    int length = is.available();
                    byte[] buffer = new byte[length];
                    is.read(buffer);
                    is.close();
                    String result = new String(buffer, Charset.forName("UTF-8"));
                    Gson gson = new Gson();
                    // Each file must be an object with a data array whose elements carry id, url
                    // and url_thumb; a missing key makes get return null and getAsString throw.
                    JsonObject jsonObject = gson.fromJson(result, JsonObject.class);
                    JsonArray data = jsonObject.getAsJsonArray("data");
                    for (JsonElement e : data) {
                        JsonObject o = e.getAsJsonObject();
                        String imgId = o.get("id").getAsString();
                        String url = o.get("url").getAsString();
                        String urlThumb = o.get("url_thumb").getAsString();
                        fileList.add(new ImgBean(imgId, url, urlThumb));
                    }

                    Tab2Bean bean = new Tab2Bean();
                    bean.title = titles[j];
                    bean.imgList = fileList;
                    // Categories are appended in array order, which becomes the row order and the
                    // positions clickMore receives.
                    dataList.add(bean);
                }

                handler.sendEmptyMessage(0);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }
}
