/*
 * Runs when the exit dialog is confirmed. It stores ActivityGame's static score as a local history
 * row, with the date set to the current epoch milliseconds as a string, calls updata on the
 * database helper, then notifies DoneNotifier listeners.
 */
package com.elrivo.activity;

import android.content.DialogInterface;

import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.event.DoneNotifier;
import com.elrivo.model.LocalScoreHistoryModel;

class SaveScoreDialogListener implements DialogInterface.OnClickListener {
	final ActivityLogin owner;

	SaveScoreDialogListener(ActivityLogin activity) {
		this.owner = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LocalScoreHistoryModel localScoreHistoryModel = new LocalScoreHistoryModel();
		localScoreHistoryModel.setDate(System.currentTimeMillis() + "");
		localScoreHistoryModel.setScore(ActivityGame.score);
		// The username is a fixed string, not taken from any input.
		localScoreHistoryModel.setUsername("zhang san");
		Five_Database_Transaction transaction = new Five_Database_Transaction(
				owner);
		transaction.insertLocalScoreHistory(localScoreHistoryModel);
		transaction.updata();
		DoneNotifier.getInstance().dispatchDone();
	}
}
