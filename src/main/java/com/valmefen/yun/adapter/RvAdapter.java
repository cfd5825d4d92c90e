/*
 * Drives a list of Tab2Bean rows, each showing a title, a more button and a horizontal nested list
 * of its images. Each ViewHolder creates its Tab2SingleAdapter and ImgBean buffer on first bind
 * and reuses them, refilling the buffer for every row. Clicks on the title, the more button and
 * the nested images all go to one optional ItemImgClickListener.
 */
package com.valmefen.yun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valmefen.yun.R;
import com.valmefen.yun.entity.ImgBean;
import com.valmefen.yun.entity.Tab2Bean;
import com.valmefen.yun.util.ItemImgClickListener;

import java.util.ArrayList;
import java.util.List;

public class RvAdapter extends RecyclerView.Adapter<RvAdapter.ViewHolder> {
    private List<Tab2Bean> mList;
    private Context mContext;
    /**
     * May stay null; every callback checks it before use.
     */
    private ItemImgClickListener itemImgClickListener;
    /**
     * Returned for every position, so all rows share one view type and one pool of holders.
     */
    public static final int ITEM_TYPE = 100;

    public RvAdapter(Context context, List<Tab2Bean> list) {
        this.mContext = context;
        this.mList = list;

    }

    public void setItemImgClickListener(ItemImgClickListener itemImgClickListener) {
        this.itemImgClickListener = itemImgClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv_title;
        @BindView(R.id.more)
        ImageView more;
        @BindView(R.id.list)
        RecyclerView rvItemItem;
        private Tab2SingleAdapter mRvAdapter;

        /**
         * Holds the current row's images. The nested adapter is built over this list, so it is
         * refilled in place rather than replaced.
         */
        private List<ImgBean> list = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tab2_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_title.setText(mList.get(position).title);

        // Clearing before addAll stops a recycled holder from mixing in images from its previous
        // row. imgList must not be null, because ArrayList.addAll throws on null.
        holder.list.clear();
        holder.list.addAll(mList.get(position).imgList);

        //标题点击
        holder.tv_title.setOnClickListener(view -> holder.more.performClick());
        holder.more.setOnClickListener(view -> {
            if (itemImgClickListener != null) {
                itemImgClickListener.clickMore(position);
            }
        });

        // The first bind of a holder creates the nested adapter and a horizontal layout manager.
        // Later binds of the same holder only notify, because holder.list already holds the new
        // row.
        if (holder.mRvAdapter == null) {
            holder.mRvAdapter = new Tab2SingleAdapter(mContext, holder.list, position);

            holder.mRvAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    if (itemImgClickListener != null) {
                        // Looks up the tapped image by the nested adapter's own position, so the
                        // listener receives the ImgBean rather than an index.
                        itemImgClickListener.click(holder.mRvAdapter.getItem(position));
                    }
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.HORIZONTAL);
            holder.rvItemItem.setLayoutManager(manager);
            holder.rvItemItem.setAdapter(holder.mRvAdapter);

        } else {
            holder.mRvAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
