package com.cc.lenovo.mylibray.view.picker;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies item views for a wheel, and observers registered here let the wheel react to data
 * changes. Views passed as convertView may be reused, so getItem and getEmptyItem should rebind
 * every field they show.
 */
public interface WheelViewAdapter {

	/**
	 * 获取元素的个数
	 * @return the count of wheel items
	 */
	public int getItemsCount();
	
	/**
	 * 根据指定索引的到View
	 * @param index the item index
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the wheel item View
	 */
	public View getItem(int index, View convertView, ViewGroup parent);
	
	/**
	 * 得到该位置没有数值的item
	 * @param convertView the old view to reuse if possible
	 * @param parent the parent that this view will eventually be attached to
	 * @return the empty item view
	 */
	public View getEmptyItem(View convertView, ViewGroup parent);
	
	/**
	 * 在provider里注册一个observer，用于动态更改wheelView
	 * @param observer provider的执行的动作
	 */
	public void registerDataSetObserver(DataSetObserver observer);
	
	/**
	 * 在provider里解除注册的observer
	 * @param observer provider的执行的动作
	 */
	public void unregisterDataSetObserver(DataSetObserver observer);
}
