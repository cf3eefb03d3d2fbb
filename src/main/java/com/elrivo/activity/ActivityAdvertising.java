/*
 * Lists the entries DataCache holds, one row per entry showing its "name" value, and opens
 * ActivityAdvertisingWebView with the entry's "url" value when a row is tapped. The screen is
 * DataCache's callback from onCreate to onDestroy, and each data change is handed to
 * AdvertisingListUpdater on the UI thread, where an adapter's list has to be changed.
 */
package com.elrivo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.elrivo.data.DataCache;
import com.elrivo.data.DataListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 更多游戏：列出启动时取得的游戏列表，点击打开其网页
 */
public class ActivityAdvertising extends ActivityBase implements DataListener, AdapterView.OnItemClickListener {

	List<Map<String, Object>> items;
	SimpleAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cache's list is copied into a new ArrayList, so the adapter and onItemClick work on
		// this screen's own list.
		items = new ArrayList<Map<String, Object>>(DataCache.getInstance().getItems());
		adapter = new SimpleAdapter(this, items, android.R.layout.simple_list_item_1,
				new String[] {"name"}, new int[] {android.R.id.text1});
		ListView listView = new ListView(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		setContentView(listView);
		DataCache.getInstance().setCallback(this);
	}

	@Override
	protected void onDestroy() {
		DataCache.getInstance().setCallback(null);
		super.onDestroy();
	}

	@Override
	public void onDataChanged(List<Map<String, Object>> data) {
		runOnUiThread(new AdvertisingListUpdater(this, data));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ActivityAdvertisingWebView.class);
		// position indexes items, the same list the adapter shows, so a tapped row maps straight
		// to its entry's "url".
		intent.putExtra("url", (String) items.get(position).get("url"));
		startActivity(intent);
	}
}
