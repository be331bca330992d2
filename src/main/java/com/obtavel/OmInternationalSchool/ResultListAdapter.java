/*
 * Shows exam results, held in BehaviourRecord objects, as row_result rows with the subject and the
 * obtained, maximum and pass marks. Obtained marks appear as the stored text, and the two int
 * marks are turned into text. clearData works on the same list the caller passed in.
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

public class ResultListAdapter extends BaseAdapter {

	private ArrayList<BehaviourRecord> results;
	private LayoutInflater inflater;

	public ResultListAdapter(Activity activity, ArrayList<BehaviourRecord> results, Resources res) {
		this.results = results;
		inflater = LayoutInflater.from(activity);
	}

	/** Empties the list the adapter was given. */
	public void clearData() {
		// The caller's list is this list, so the caller sees it empty too; the ListView redraws
		// only after notifyDataSetChanged.
		results.clear();
	}

	@Override
	public int getCount() {
		return results.size();
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_result, parent, false);
			holder = new ViewHolder();
			holder.subject = (TextView) convertView.findViewById(R.id.tv_res_subject);
			holder.obtained = (TextView) convertView.findViewById(R.id.tv_res_obtained);
			holder.max = (TextView) convertView.findViewById(R.id.tv_res_max);
			holder.pass = (TextView) convertView.findViewById(R.id.tv_res_pass);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BehaviourRecord result = results.get(position);
		holder.subject.setText(result.getSubjectName());
		holder.obtained.setText(result.getObtainedMarks());
		// String.valueOf is needed because setText given a bare int takes it as a string resource
		// id, so 100 would be looked up as a resource, not shown.
		holder.max.setText(String.valueOf(result.getMaxMarks()));
		holder.pass.setText(String.valueOf(result.getPassMarks()));
		return convertView;
	}

	static class ViewHolder {
		TextView subject, obtained, max, pass;
	}
}
