/*
 * A list adapter for the score board: each row shows one HeroesScoreModel's rank, name, area and
 * score in a layout that has to contain the four heroes_ ids.
 */
package com.elrivo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrivo.R;
import com.elrivo.model.HeroesScoreModel;

import java.util.List;

public class HeroesScoreAdapter extends ArrayAdapter<HeroesScoreModel> {
	private int resource;

	public HeroesScoreAdapter(Context context, int resource, List<HeroesScoreModel> heroes) {
		super(context, resource, heroes);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled convertView still shows the previous entry, so all four fields are set on
		// every call; skipping one would leave stale text in that row.
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		HeroesScoreModel model = getItem(position);
		((TextView) view.findViewById(R.id.heroes_rank)).setText(String.valueOf(model.getRank()));
		((TextView) view.findViewById(R.id.heroes_name)).setText(model.getUsername());
		((TextView) view.findViewById(R.id.heroes_address)).setText(model.getArea());
		((TextView) view.findViewById(R.id.heroes_score)).setText(String.valueOf(model.getScore()));
		return view;
	}
}
