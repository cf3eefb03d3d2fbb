/*
 * Shows the saved game records in a list. onCreate inflates the record_list layout and finds the
 * ListView, then initViewData reads every record through the database helper and wraps them in a
 * GameRecordAdapter, which is attached last.
 */
package com.elrivo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.elrivo.R;
import com.elrivo.adapter.GameRecordAdapter;
import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.record.GameRecord;

import java.util.ArrayList;

public class ActivityGameRecordList extends Activity{

	private ListView listView;
	private GameRecordAdapter adapter;
	private ArrayList<GameRecord> list;
	
	/**
	 * Must run before setAdapter in onCreate, because it creates the adapter that call needs.
	 */
	private void initViewData(){
		Five_Database_Transaction db = new Five_Database_Transaction(this);
		list = db.selectFiveGameRecord();
		adapter = new GameRecordAdapter(this, R.layout.record_view_item, list);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.record_list);
		
		listView =(ListView)super.findViewById(R.id.record_listview);
		listView.setSelector(R.drawable.history_save_game);
		listView.setSelector(R.drawable.listview_bg);
		initViewData();	
		listView.setAdapter(adapter);
	}

	
}
