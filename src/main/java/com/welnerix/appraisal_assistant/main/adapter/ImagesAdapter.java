/*
 * A plain BaseAdapter over ItemEntity objects that inflates item_image rows and recycles them
 * through a ViewHolder kept as the row's tag. The list can be grown with addList, emptied with
 * clear and read back with getList. None of these notify observers, so callers need
 * notifyDataSetChanged before the view reflects a change.
 */
package com.welnerix.appraisal_assistant.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.ItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义扩展 BaseAdapter
 */
public class ImagesAdapter extends BaseAdapter {

	private List<ItemEntity> entitys;// 需要加载的数据
	private Context context;

	public ImagesAdapter(Context context, List<ItemEntity> entitys) {
		super();
		this.context = context;
		// A null list is replaced by an empty ArrayList so that size, get and addAll have a list
		// to act on. A non-null list is kept by reference, so addList and clear also change the
		// caller's list.
		if (entitys==null){
			this.entitys = new ArrayList<>() ;
		}else {
			this.entitys = entitys;
		}

	}

	public void addList(List<ItemEntity> entitys ){
		this.entitys.addAll(entitys) ;
	}

	public List<ItemEntity> getList(){
		return entitys ;
	}

	public void clear(){
		this.entitys.clear();
	}

	@Override
	public int getCount() {
		return entitys.size();
	}

	@Override
	public Object getItem(int position) {
		return entitys.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id shifts when entries before it are added
		// or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ItemEntity entity  = entitys.get(position);
		ViewHolder holder = null;
		// Only a fresh row is inflated and given a holder. A recycled convertView reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_image, null);
			holder.imageView = (ImageView) convertView.findViewById(R.id.img_list_item);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The image view carries the entity's URL as its tag.
		holder.imageView.setTag(entity.getImgUrl());

		TextUtils.isEmpty(entity.getImgUrl());
		return convertView;
	}

	private class ViewHolder {
		ImageView imageView;
	}
}
