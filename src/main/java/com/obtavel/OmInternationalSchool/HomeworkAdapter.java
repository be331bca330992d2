/*
 * Shows each HomeworkItem as a row_homework row with its date, subject and details. It keeps the
 * caller's list itself, and a ViewHolder stored in each row's tag lets a reused row skip the
 * findViewById calls.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class HomeworkAdapter extends BaseAdapter {

	private ArrayList<HomeworkItem> items;
	private LayoutInflater inflater;

	public HomeworkAdapter(Activity activity, ArrayList<HomeworkItem> items) {
		this.items = items;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids follow the list's order, not the items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated without attaching, since the ListView adds it; a reused row gives
		// its holder back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_homework, parent, false);
			holder = new ViewHolder();
			holder.date = (TextView) convertView.findViewById(R.id.tv_hw_date);
			holder.subject = (TextView) convertView.findViewById(R.id.tv_hw_subject);
			holder.details = (TextView) convertView.findViewById(R.id.tv_hw_details);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		HomeworkItem item = items.get(position);
		holder.date.setText(item.getDate());
		holder.subject.setText(item.getSubject());
		holder.details.setText(item.getDetails());
		return convertView;
	}

	static class ViewHolder {
		TextView date, subject, details;
	}
}
