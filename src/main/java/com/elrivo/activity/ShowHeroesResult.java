/*
 * Runnable that dismisses the searcher's progress dialog and then acts on the lookup response: ret
 * 0 opens ActivitySeeHeroes with the data, ret 1 toasts the server message, and any other value
 * does nothing.
 */
package com.elrivo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.elrivo.model.LookUpHeroesResponesModel;

import java.io.Serializable;

final class ShowHeroesResult implements Runnable {
	public void run() {
		searcher.progressDialog.dismiss();
		// The response must be a LookUpHeroesResponesModel, or this cast throws.
		LookUpHeroesResponesModel model = (LookUpHeroesResponesModel) response;
		switch (model.getRet()) {
		case 0:
			Intent intent = new Intent(searcher.owner, ActivitySeeHeroes.class);
			Bundle bundle = new Bundle();
			// The data goes under the key "data" and must be Serializable, or the cast throws
			// ClassCastException.
			bundle.putSerializable("data", (Serializable) model.getData());
			intent.putExtras(bundle);
			searcher.owner.startActivity(intent);
			break;

		case 1:
			Toast.makeText(searcher.owner, "错误:" + model.getMsg(), Toast.LENGTH_LONG).show();
			break;

		default:
		}
	}

	ShowHeroesResult(LoginRequestCallback searcher,
			Object response) {
		this.searcher = searcher;
		this.response = response;
	}

	final LoginRequestCallback searcher;
	private final Object response;
}
