/*
 * Feeds a list of ReadListBean rows into an adapter for a list view. getView reuses row views
 * through a ViewHolder kept in the view tag and looks up the row's expert in the shared
 * ExpertProvider. It then fills the title, the relative time, the expert name and a circular
 * avatar loaded with Picasso.
 */
package com.seltarel.xyhc.zhuanjiatuijian.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seltarel.xyhc.R;
import com.seltarel.xyhc.home.bean.ReadListBean;
import com.seltarel.xyhc.home.uitls.ExpertProvider;
import com.seltarel.xyhc.utils.BitmapUtils;
import com.seltarel.xyhc.utils.DatePoor;
import com.seltarel.xyhc.zhuanjiatuijian.bean.ExpertBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class ZJLottoAdapter extends BaseAdapter
{
	private Context mContext;
	private List<ReadListBean> lottos_result;
	private int mSelect = 0;					//选中项
	/**
	 * Seconds since the epoch, taken once when the adapter is built; every row's age is measured
	 * against this moment, not the moment the row is drawn.
	 */
	private Long startTimeSeconds = System.currentTimeMillis() / 1000;
	private ExpertProvider expertProvider;

	/**
	 * Sets only the context; the list and the expert provider stay null.
	 */
	public ZJLottoAdapter(Context context)
	{
		this.mContext = context;
	}

	public ZJLottoAdapter(Context context, List<ReadListBean> lottos_result)
	{
		this.mContext = context;
		this.lottos_result = lottos_result;
		this.expertProvider = ExpertProvider.getInstance();
	}

	@Override
	public int getCount()
	{
		return lottos_result.size();
	}

	@Override
	public Object getItem(int position)
	{
		return lottos_result.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		//解决TextView重复显示问题：
		ViewHolder holder;
		if (view == null)
		{
			view = View.inflate(mContext, R.layout.home_lottos_list_item, null);
			holder = new ViewHolder(view);
			//通过setTag将convertView与Holder绑定在一起。
			view.setTag(holder);
		}
		else
		{
			//通过getTag得到ViewHolder实例
			holder = (ViewHolder) view.getTag();
		}
		ReadListBean lottos_result_item = lottos_result.get(position);
		ExpertBean.ResultBean expert = expertProvider.findData(lottos_result_item.getExpert_id());
		// The title is split on single spaces and its first token dropped: "a b c" shows "b c" and
		// "a b" shows "b", while a title with one token, or four or more, is shown whole.
		String[] titles = lottos_result_item.getTitle().split(" ");
		if (titles.length == 3)
		{
			holder.item_title.setText(titles[1].trim() + " " + titles[2].trim());
		}
		else if (titles.length == 2)
		{
			holder.item_title.setText(titles[1].trim());
		}
		else
		{
			holder.item_title.setText(lottos_result_item.getTitle());
		}
		// With no matching expert the avatar load is skipped and the name is set to "". The
		// avatar of a recycled row goes back to the default first.
		Picasso.with(mContext).cancelRequest(holder.ib_home_expert_icon_avator);
		holder.ib_home_expert_icon_avator.setImageResource(R.mipmap.defule_load);
		if (expert != null)
		{
			if (expert.getImg() != null)
			{
				Picasso.with(mContext).load("http://m.scoreboard.example/m_data/img/" + expert.getImg()).transform(new Transformation()
				{
					@Override
					public Bitmap transform(Bitmap bitmap)
					{
						// Scales to 40 by 40 before cropping to a circle. Picasso requires a
						// transformation that returns a new bitmap to recycle its input, hence the
						// recycle of the original.
						Bitmap scaledBitmap = BitmapUtils.zoom(bitmap, 40f, 40f);
						Bitmap circleBitmap = BitmapUtils.circleBitmap(scaledBitmap);
						bitmap.recycle();
						return circleBitmap;
					}

					@Override
					public String key() {
						return "";
					}
				}).into(holder.ib_home_expert_icon_avator);
			}
		}
		if (lottos_result_item.getShow_time() != null)
		{
			// show_time is parsed as a whole number of seconds; a non-numeric value throws
			// NumberFormatException here.
			holder.tv_home_add_time.setText(DatePoor.getDatePoor(Long.parseLong(lottos_result_item.getShow_time()), this.startTimeSeconds));
		}
		else
		{
			holder.tv_home_add_time.setText("");
		}
		holder.tv_home_expert_name.setText(expert != null ? expert.getName() : "");
		return view;
	}

	//改变选中项
	public void changeSelected(int position)
	{
		// Redraws only when the selection changes; picking the current position again does
		// nothing.
		if (position != mSelect)
		{
			mSelect = position;
			notifyDataSetChanged();
		}
	}

	static class ViewHolder
	{

		@Bind(R.id.item_title)
		TextView item_title;
		@Bind(R.id.item_vip)
		TextView item_vip;
		@Bind(R.id.tv_home_add_time)
		TextView tv_home_add_time;
		@Bind(R.id.tv_home_expert_name)
		TextView tv_home_expert_name;
		@Bind(R.id.ib_home_expert_icon_avator)
		ImageView ib_home_expert_icon_avator;

		/**
		 * ButterKnife fills the annotated fields from view through the generated ViewBinder, which
		 * fails if a bound id is missing.
		 */
		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}


}
