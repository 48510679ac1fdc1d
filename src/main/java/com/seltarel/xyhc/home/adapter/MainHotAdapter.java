/*
 * Shows a grid of images in a RecyclerView, one per MainHotEntity, each loaded with Glide from a
 * fixed host joined with the entity's image value. Tapping an image first notifies the optional
 * registered listener with the item and its position. It then opens BrowserActivity on an article
 * page URL built from the item's id. The adapter holds the caller's list by reference, so changes
 * to that list need a notify call on the adapter before the grid reflects them.
 */
package com.seltarel.xyhc.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.MainHotEntity;
import com.seltarel.xyhc.user.activity.BrowserActivity;

import java.util.List;

public class MainHotAdapter extends RecyclerView.Adapter<MainHotAdapter.ImageViewHolder> {

    private Context mContext;
    private List<MainHotEntity> dataList;
    private OnRecyclerItemClickListener mListener;

    public MainHotAdapter(Context context, List<MainHotEntity> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // A new click listener is made on each bind, so a recycled holder always carries the item
        // and position of the row it now shows.
        holder.mImageView.setOnClickListener(new MyClickListener(dataList.get(position), position));
        // The stored image value is appended directly to the fixed host string, with no separator
        // added between them.
        Glide.with(mContext).load("http://3g.news-portal.example"+dataList.get(position).getImage()).into(holder.mImageView);

    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_grid_img, parent, false));
    }

    /**
     * 自定义ViewHolder
     */
    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.tv_image);
        }
    }

    class MyClickListener implements View.OnClickListener {
        private MainHotEntity entity;
        private int position;

        public MyClickListener(MainHotEntity item, int position) {
            this.entity = item;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                mListener.onClick(entity, position);
            }

            // The entity is read again from the list at the stored position, so if the list
            // changed after binding, the browser opens whatever item now sits there.
            entity = dataList.get(position);
            Intent intent = new Intent(mContext,BrowserActivity.class);
            // The article id becomes the id query parameter of a fixed article page URL.
            intent.setData(Uri.parse("http://3g.news-portal.example/app/article/view.do?id="+entity.getId()));
            mContext.startActivity(intent);
        }
    }

    /**
     * Only one listener is kept and a later call replaces it; with null, the callback is skipped
     * but the browser still opens.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 定义接口
     */
    public interface OnRecyclerItemClickListener {
        void onClick(MainHotEntity item, int position);
    }
}
