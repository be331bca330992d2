/*
 * Lists NoticeItem entries in row_notice rows with their date, title and detail. The caller's list
 * is held directly, and each row keeps a ViewHolder in its tag, so reusing a row needs no fresh
 * lookups.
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

public class NoticeAdapter extends BaseAdapter {

	private ArrayList<NoticeItem> notices;
	private LayoutInflater inflater;

	public NoticeAdapter(Activity activity, ArrayList<NoticeItem> notices, Resources res) {
		this.notices = notices;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they move whenever notices are inserted or removed ahead of them.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// A new row is inflated unattached, because the ListView attaches it; a recycled row
			// already holds its holder.
			convertView = inflater.inflate(R.layout.row_notice, parent, false);
			holder = new ViewHolder();
			holder.date = (TextView) convertView.findViewById(R.id.tv_notice_date);
			holder.title = (TextView) convertView.findViewById(R.id.tv_notice_title);
			holder.detail = (TextView) convertView.findViewById(R.id.tv_notice_detail);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NoticeItem notice = notices.get(position);
		holder.date.setText(notice.getDate());
		holder.title.setText(notice.getTitle());
		holder.detail.setText(notice.getDetail());
		return convertView;
	}

	static class ViewHolder {
		TextView date, title, detail;
	}
}
