/*
 * Handles a finished armory search from the game screen by closing the progress dialog first, then
 * acting on the response's ret code.
 */
package com.elrivo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elrivo.model.LookUpHeroesResponesModel;

import java.io.Serializable;

class SearchResultTask implements Runnable{
	final GameSearchCallback owner;
	private final Object result;
	SearchResultTask(GameSearchCallback owner,Object result){
		this.owner = owner;
		this.result = result;
	}
	@Override
	public void run() {
		owner.progressDialog.dismiss();
		LookUpHeroesResponesModel rModel = (LookUpHeroesResponesModel)result;
		// ret 0 opens ActivitySeeHeroes with the result list as the "data" extra, which that
		// screen reads in onCreate. ret 1 shows the server message in a toast. Any other code only
		// closes the dialog.
		switch(rModel.getRet()){
		case 0:
			Intent intent = new Intent(owner.game, ActivitySeeHeroes.class);
			Bundle data = new Bundle();
			// The cast requires the list returned by getData to be Serializable, for example an
			// ArrayList.
			data.putSerializable("data", (Serializable)rModel.getData());
			intent.putExtras(data);
			owner.game.startActivity(intent);
			break;
		case 1:
			Toast.makeText(owner.game, "错误:"+rModel.getMsg(), Toast.LENGTH_LONG).show();
			break;
		}
	}
		
}
