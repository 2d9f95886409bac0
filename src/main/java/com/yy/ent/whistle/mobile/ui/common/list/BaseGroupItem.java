/*
 * Splits a list of values into rows of fixed width, each row a list item holding an array of its
 * values. Clicks on a row's views are routed to an item click callback using the clicked view's
 * tag. createGroupItems builds each row by reflection, and subclasses inflate and bind the row
 * views.
 */
package com.yy.ent.whistle.mobile.ui.common.list;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.bass.widget.list.ListItem;
import com.yy.android.bass.widget.list.ListViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * 展示组 component
 */
@SuppressWarnings("rawtypes")
public class BaseGroupItem<T> extends ListItem implements
		View.OnClickListener {

	/**
	 * The values of this row; the last row built by createGroupItems may end in null slots.
	 */
	T[] items;

	public ItemClickCallback<T> itemClickCallback;

	public BaseGroupItem(Context context, Integer viewType, T[] vos) {
		super(context, viewType);
		this.items = vos;
	}

	@SuppressWarnings("unchecked")
	public static <E extends BaseGroupItem, T> List<E> createGroupItems(
			Context context, Class<E> clazz, List<T> vos, Class<T> itemClass,
			Integer viewType, Integer eachLineItemNum) {
		List<E> lineItems = new ArrayList<E>();
		if (vos != null) {
			// 获得行数
			int lineNum;
			int listSize = vos.size();
			// eachLineItemNum must be above zero. Rows round up: 7 values at 3 per row give 7 / 3
			// = 2, plus 1 for the remainder, so 3 rows, the last with 1 value and 2 null slots. A
			// null list returns an empty list.
			if (listSize % eachLineItemNum == 0) {
				lineNum = listSize / eachLineItemNum;
			} else {
				lineNum = listSize / eachLineItemNum + 1;
			}

			try {
				T[] tempItems;
				for (int i = 0; i < lineNum; i++) {
					if (i == lineNum - 1) {
						tempItems = (T[]) java.lang.reflect.Array.newInstance(
								itemClass, eachLineItemNum);
						T item;
						for (int j = 0; (listSize > i * eachLineItemNum + j); j++) {
							item = vos.get(i * eachLineItemNum + j);
							tempItems[j] = item;
						}
					} else {

						tempItems = (T[]) java.lang.reflect.Array.newInstance(
								itemClass, eachLineItemNum);
						T item;
						for (int j = 0; j < eachLineItemNum; j++) {
							item = vos.get(i * eachLineItemNum + j);
							tempItems[j] = item;
						}
					}

					// The constructor is looked up with the runtime array class, so clazz must
					// declare exactly (Context, Integer, itemClass[]). If a reflection step fails,
					// the exception is logged and the rows built so far are returned.
					lineItems.add(clazz.getDeclaredConstructor(Context.class,
							Integer.class, tempItems.getClass()).newInstance(
							context, viewType, tempItems));
				}
			} catch (NoSuchMethodException e) {
				Log.e("BaseGroupItem:", "createLineItems NoSuchMethodException", e);
			} catch (InvocationTargetException e) {
				Log.e("BaseGroupItem:", "createLineItems InvocationTargetException", e);
			} catch (InstantiationException e) {
				Log.e("BaseGroupItem:", "createLineItems InstantiationException", e);
			} catch (IllegalAccessException e) {
				Log.e("BaseGroupItem:", "createLineItems IllegalAccessException", e);
			}
		}
		return lineItems;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public ListViewHolder createViewHolder(ViewGroup parentView) {
		return null;
	}

	@Override
	public void bindViewHolder(ListViewHolder viewHolder, int position, int positionStart) {

	}

	@Override
	public void onClick(View v) {
		// The tag is the value set during binding; AlbumListAdapter, for example, tags each cover
		// with its album. With no callback set, the click is dropped.
		if (itemClickCallback != null) {
			itemClickCallback.onItemClick((T) v.getTag());
		}
	}

	public final void setItemClickCallback(ItemClickCallback<T> callback) {
		itemClickCallback = callback;
	}
}
