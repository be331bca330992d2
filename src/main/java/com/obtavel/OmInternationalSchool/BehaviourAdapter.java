/*
 * Lists BehaviourRecord entries in row_behaviour rows, each showing the record's title and detail;
 * ResultListAdapter shows the same class's subject and mark fields. The caller's list is kept as
 * is, and each row's ViewHolder, stored in its tag, spares the lookups when the row is reused.
 */
package com.obtavel.OmInternationalSchool;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class BehaviourAdapter extends BaseAdapter {

	private ArrayList<BehaviourRecord> records;
	private LayoutInflater inflater;

	public BehaviourAdapter(Activity activity, ArrayList<BehaviourRecord> records, Resources res) {
		this.records = records;
		inflater = LayoutInflater.from(activity);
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
		// Ids are positions, so they shift when records are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated unattached, since the ListView attaches it; a reused row already
		// holds its ViewHolder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_behaviour, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_beh_title);
			holder.detail = (TextView) convertView.findViewById(R.id.tv_beh_detail);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BehaviourRecord record = records.get(position);
		holder.title.setText(record.getTitle());
		holder.detail.setText(record.getDetail());
		return convertView;
	}

	static class ViewHolder {
		TextView title, detail;
	}
}
