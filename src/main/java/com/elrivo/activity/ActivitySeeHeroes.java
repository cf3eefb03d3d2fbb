/*
 * Shows the hero leaderboard passed in by the caller. onCreate adds a header row inflated from the
 * same heroes_view layout as the items, copies the HeroesScoreModel list from the "data" extra,
 * and binds it through HeroesScoreAdapter. If the list is empty, RunSeeHeroesUpdate is posted to
 * the main-looper handler one second later. showNoDataDialog builds a two-button dialog whose
 * listeners are both given this activity.
 */
package com.elrivo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivo.R;
import com.elrivo.adapter.HeroesScoreAdapter;
import com.elrivo.model.HeroesScoreModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 	英雄榜
 */
public class ActivitySeeHeroes extends ActivityBase{

	private ListView listView;
	private Handler handler;
	
	private ArrayAdapter<HeroesScoreModel> adapter;
	private List<HeroesScoreModel> heroes;
	
	/**
	 * Reuses the row layout so the headings sit in the same columns as the items. The four cells
	 * get fixed Chinese headings for rank, name, address and score.
	 */
	private View createHeaderView(){
		LayoutInflater inflater =(LayoutInflater)this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.heroes_view, null);
		TextView heroes_rank = (TextView)view.findViewById(R.id.heroes_rank);
		TextView heroes_name = (TextView)view.findViewById(R.id.heroes_name);
		TextView heroes_address = (TextView)view.findViewById(R.id.heroes_address);
		TextView heroes_score = (TextView)view.findViewById(R.id.heroes_score);
		heroes_rank.setText("名次");
		heroes_name.setText("名字");
		heroes_address.setText("地址");
		heroes_score.setText("分数");
		return view;
	}
	
	final void showNoDataDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("无数据");
		builder.setNegativeButton("取消", new FinishSeeHeroesOnClick(this)).setPositiveButton("确定", new FinishSeeHeroesDialogClick(this));
		builder.create();
		builder.show();
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.heroes_layout);
        handler = new Handler(getMainLooper());
        listView =(ListView)findViewById(R.id.heroes_listview);
        View headerView =createHeaderView();
        // addHeaderView comes before setAdapter below, because older platform versions throw if a
        // header is added after the adapter is set.
        listView.addHeaderView(headerView);
        heroes = new ArrayList<HeroesScoreModel>();
        
        Intent intent = getIntent();
        if(intent!=null){
        	// Callers must supply the "data" extra. A missing extra gives null, and addAll(null)
        	// throws.
        	ArrayList<HeroesScoreModel> extra = (ArrayList<HeroesScoreModel>)intent.getSerializableExtra("data");
        	heroes.addAll(extra);
        	if(heroes.size()==0){
        		// Runs RunSeeHeroesUpdate 1000 ms after onCreate, on the main looper.
        		handler.postDelayed(new RunSeeHeroesUpdate(this), 1000);
        	}
        }
        adapter = new HeroesScoreAdapter(this, R.layout.heroes_view, heroes);
        listView.setAdapter(adapter);
	}
}
