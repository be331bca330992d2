/*
 * Feeds a ListView one row_attendance row per AttendanceRecord, with the record's date, status and
 * remark in three TextViews. The adapter keeps the caller's list itself, not a copy. Each row view
 * keeps a ViewHolder in its tag, so a recycled row skips the findViewById lookups.
 */
package com.obtavel.OmInternationalSchool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class AttendanceAdapter extends BaseAdapter {

	private ArrayList<AttendanceRecord> records;
	private LayoutInflater inflater;

	public AttendanceAdapter(Context context, ArrayList<AttendanceRecord> records) {
		this.records = records;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so an id names a place in the list, not a record.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row is inflated. attachToRoot is false because the ListView adds the row
		// itself, and a recycled row gives its holder back through getTag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_attendance, parent, false);
			holder = new ViewHolder();
			holder.date = (TextView) convertView.findViewById(R.id.tv_att_date);
			holder.status = (TextView) convertView.findViewById(R.id.tv_att_status);
			holder.remark = (TextView) convertView.findViewById(R.id.tv_att_remark);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		AttendanceRecord record = records.get(position);
		holder.date.setText(record.getDate());
		holder.status.setText(record.getStatus());
		holder.remark.setText(record.getRemark());
		return convertView;
	}

	static class ViewHolder {
		TextView date, status, remark;
	}
}
