/*
 * A list adapter for saved games: each row reuses the recycled view or inflates the given layout,
 * then fills record_date and record_score from its GameRecord.
 */
package com.elrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrivo.R;
import com.elrivo.record.GameRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GameRecordAdapter extends ArrayAdapter<GameRecord> {
	private int resource;

	public GameRecordAdapter(Context context, int resource, List<GameRecord> records) {
		super(context, resource, records);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		GameRecord record = getItem(position);
		// The stored date is epoch milliseconds as text, as showSavedGameToast writes it, shown as
		// yyyy-MM-dd HH:mm in the device's time zone; a non-numeric date makes Long.parseLong
		// throw NumberFormatException.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(record.getDate())));
		((TextView) view.findViewById(R.id.record_date)).setText(date);
		((TextView) view.findViewById(R.id.record_score)).setText("得分 : " + record.getCount());
		return view;
	}
}
