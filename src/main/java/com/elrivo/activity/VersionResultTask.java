package com.elrivo.activity;

import android.widget.Toast;

import com.elrivo.model.NewVersionModel;

/**
 * Runs on the main thread after an update check. ret 0 shows the update dialog for the model; any
 * other ret shows a toast saying the current version is the latest.
 */
class VersionResultTask implements Runnable{

	final ActivityLogin owner;
	private final NewVersionModel model;
	VersionResultTask(ActivityLogin owner,NewVersionModel model){
		this.owner = owner;
		this.model = model;
	}
	@Override
	public void run() {
		switch(model.getRet()){
		case 0: // a newer version is available
			owner.showUpdateDialog(model);
			break;
		default:
			System.out.println("is the last version-->");
			Toast.makeText(owner, "当前版本为最新版本", Toast.LENGTH_LONG).show();
			break;
		}
	}
	
}
