/*
 * Plays ActivityGame under Robolectric as a player would. Games start from the login menu or from
 * a GameRecord sent as JSON in the "data" extra, and touches are MotionEvent down/up pairs
 * dispatched to the game's view. Results are read from the board's byte cells, the BoardController
 * and PieceSpawner singletons, the score text, dialogs and toasts. Main-looper time passes only
 * when play idles it, so each helper that acts also plays for a while. TestSupport clears the
 * singletons and the database before every test.
 */
package com.elrivo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.elrivo.R;
import com.elrivo.TestSupport;
import com.elrivo.db.Five_Database_Transaction;
import com.elrivo.game.BoardController;
import com.elrivo.game.ChessPiece;
import com.elrivo.game.PieceSpawner;
import com.elrivo.map.FiveChessboard;
import com.elrivo.observer.StateNotifier;
import com.elrivo.record.GameRecord;
import com.elrivo.record.PlayerStats;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.b.d;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Play on the game screen, touched through the engine's view as a player would. */
@RunWith(RobolectricTestRunner.class)
public class GameTest extends TestSupport {

	/** a game continued from a saved record; each piece is {type, row, col} */
	static ActivityGame savedGame(int score, int[]... pieces) {
		// Steps are {type, row, col}, matching how onCreate replays them and how
		// showSavedGameToast writes them.
		ArrayList<PlayerStats> steps = new ArrayList<PlayerStats>();
		for (int[] piece : pieces) {
			PlayerStats step = new PlayerStats();
			step.setFirst(piece[0]);
			step.setSecond(piece[1]);
			step.setThird(piece[2]);
			steps.add(step);
		}
		GameRecord record = new GameRecord();
		record.setCount(score);
		record.setSteps(steps);
		Intent intent = new Intent(app(), ActivityGame.class).putExtra("data", new Gson().toJson(record));
		ActivityGame game = Robolectric.buildActivity(ActivityGame.class, intent).setup().get();
		// 100 ms of looper time lets the posted score-text update run before the test reads it.
		play(100);
		return game;
	}

	/** a tap on the engine's view at a scene point, then a second of play */
	static void tap(ActivityGame game, float x, float y) {
		// A down and an up at the same point make one tap; the following second of play lets what
		// the touch posted run before the next tap.
		game.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		game.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		play(1000);
	}

	static void tapCell(ActivityGame game, int row, int col) {
		// Taps the cell's centre, e.g. (2,4) at x 216, y 120.
		tap(game, col * 48 + 24, row * 48 + 24);
	}

	static void play(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static byte[][] cells(ActivityGame game) {
		return game.chessboard.getGrid().getCells();
	}

	static int pieceCount(ActivityGame game) {
		int count = 0;
		for (byte[] row : cells(game)) {
			for (byte cell : row) {
				count += cell != 0 ? 1 : 0;
			}
		}
		return count;
	}

	@Test
	public void startButtonOpensANewGame() {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		login.findViewById(R.id.imgBtn_startGame).performClick();
		Intent start = shadowOf(login).getNextStartedActivity();
		ActivityGame game = Robolectric.buildActivity(ActivityGame.class, start).setup().get();
		play(100);

		// The two pieces are the ones startGame places at (3,4) and (4,6).
		assertEquals(2, pieceCount(game));
		assertTrue(cells(game)[3][4] != 0 && cells(game)[4][6] != 0);
		for (ChessPiece next : PieceSpawner.getInstance().getPieces()) {
			assertTrue(game.scene.a(1).c(next));
		}
		assertEquals("得分 : 0", game.scoreText.a());
		assertTrue(ShadowLog.getLogsForTag("GAMEACTIVITY").get(0).msg.equals("onFailedToReceiveFreshAd"));
	}

	@Test
	public void moveThatCompletesALineClearsItAndScores() {
		// score is static; had this destroyed game kept its ValueNotifier listener, both games
		// would add each clear and the total would be 20, not 10.
		Robolectric.buildActivity(ActivityGame.class).setup().destroy(); // an earlier game, quit: it scores no more
		ActivityGame game = savedGame(0, new int[] {1, 0, 0}, new int[] {1, 0, 1}, new int[] {1, 0, 2},
				new int[] {1, 0, 3}, new int[] {1, 2, 4});
		ChessPiece mover = BoardController.getInstance(null, 9, 9, null).getGrid()[2][4];
		ChessPiece[] next = PieceSpawner.getInstance().getPieces().clone();
		// The mover at (2,4) goes up through (1,4) to (0,4), completing row 0 with the four type-1
		// pieces; five pieces at 2 points each give 10.
		tapCell(game, 2, 4);
		tapCell(game, 0, 4);

		assertEquals(0, pieceCount(game));
		assertFalse(game.scene.a(1).c(mover));
		assertNull(BoardController.getInstance(null, 9, 9, null).getGrid()[0][4]);
		assertEquals(10, ActivityGame.score);
		assertEquals("得分 : 10", game.scoreText.a());
		// A move that clears a line brings no new pieces, so the upcoming set is unchanged and the
		// board ends empty.
		assertArrayEquals(next, PieceSpawner.getInstance().getPieces());
	}

	@Test
	public void moveWithoutALineBringsTheNextPieces() {
		ActivityGame game = savedGame(0, new int[] {1, 2, 4}, new int[] {2, 5, 5});
		ChessPiece[] next = PieceSpawner.getInstance().getPieces().clone();
		ChessPiece mover = BoardController.getInstance(null, 9, 9, null).getGrid()[2][4];
		tapCell(game, 2, 4);
		// The mover runs left along empty row 2 to (2,0); no line forms, so the three upcoming
		// pieces land: 2 + 3 = 5 pieces.
		tapCell(game, 2, 0);

		// a new piece may fall on the cell just left, so the mover is followed
		assertEquals(1, cells(game)[2][0]);
		assertEquals(5, pieceCount(game));
		ChessPiece[][] grid = BoardController.getInstance(null, 9, 9, null).getGrid();
		assertSame(mover, grid[2][0]);
		for (ChessPiece piece : next) {
			boolean placed = false;
			for (ChessPiece[] row : grid) {
				for (ChessPiece cell : row) {
					placed |= cell == piece;
				}
			}
			assertTrue(placed);
		}
		assertNotSame(next[0], PieceSpawner.getInstance().getPieces()[0]);
	}

	@Test
	public void blockedPieceStaysAndAnotherCanBeChosen() {
		ActivityGame game = savedGame(0, new int[] {1, 0, 0}, new int[] {2, 0, 1}, new int[] {3, 1, 0});
		// (0,0) is boxed in by the edge, (0,1) and (1,0), so the move to (5,5) fails, the piece
		// stays and no pieces fall.
		tapCell(game, 0, 0);
		tapCell(game, 5, 5);
		assertEquals(1, cells(game)[0][0]);
		assertEquals(3, pieceCount(game));

		ChessPiece mover = BoardController.getInstance(null, 9, 9, null).getGrid()[0][1];
		// Tapping another piece switches the selection; (0,1) can leave through (0,2), and its
		// move with no line adds three pieces: 3 + 3 = 6.
		tapCell(game, 0, 1);
		assertEquals(1, BoardController.getInstance(null, 9, 9, null).getSelectedPosition().getCol());
		tapCell(game, 5, 5);
		assertEquals(2, cells(game)[5][5]);
		assertSame(mover, BoardController.getInstance(null, 9, 9, null).getGrid()[5][5]);
		assertEquals(6, pieceCount(game));
	}

	@Test
	public void fullBoardEndsTheGame() {
		ArrayList<int[]> pieces = new ArrayList<int[]>();
		for (int row = 0; row < 9; row++) {
			for (int col = 0; col < 9; col++) {
				// no two neighbours alike, so no line can form
				if (!(row == 0 && col == 0) && !(row == 8 && col == 8)) {
					// Types are (row + 2*col) % 7 + 1: horizontal neighbours differ by 2, vertical
					// ones by 1 and diagonal ones by 1 or 3, modulo 7, never 0.
					pieces.add(new int[] {(row + 2 * col) % 7 + 1, row, col});
				}
			}
		}
		ActivityGame game = savedGame(30, pieces.toArray(new int[0][]));
		// The one-step move from (8,7) to (8,8) leaves only (0,0) and (8,7) empty, fewer cells
		// than the three falling pieces, so the board fills and the game ends.
		tapCell(game, 8, 7);
		tapCell(game, 8, 8);

		// The high score stored is the 30 the record started with; the screen then restarts with
		// two pieces at score 0.
		assertEquals(30, new Five_Database_Transaction(game).selectHighestScore().getScore());
		assertEquals("游戏结束", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals("游戏结束", ShadowToast.getTextOfLatestToast());
		assertEquals(2, pieceCount(game));
		assertEquals("得分 : 0", game.scoreText.a());
	}

	@Test
	public void boardAwayFromTheSceneOriginTakesTouchesAtItsCells() {
		ArrayList<d> textures = new ArrayList<d>();
		textures.add(new d(48, 48));
		PieceSpawner.setTextures(textures);
		org.anddev.andengine.entity.scene.a scene = new org.anddev.andengine.entity.scene.a(2);
		// Board at (100, 50) with 48-pixel cells; one texture serves every piece and cell.
		FiveChessboard board = new FiveChessboard(100, 50, 432, 432, 9, 9, scene.a(0), scene.a(1), new d[] {textures.get(0), textures.get(0), textures.get(0)});
		board.setPieceTextures(textures);
		board.placePieceOfType(1, 0, 0);
		// 532, 482 is 100 + 432, 50 + 432, just past the last cell; 110, 60 lies 10 pixels into
		// cell (0,0).
		for (float[] at : new float[][] {{532, 482}, {110, 60}}) { // the far corner is no cell; then cell (0,0)
			board.onTouchEvent(new org.anddev.andengine.c.a.a_2(MotionEvent.ACTION_DOWN, at[0], at[1]));
			board.onTouchEvent(new org.anddev.andengine.c.a.a_2(MotionEvent.ACTION_UP, at[0], at[1]));
		}
		BoardController controller = BoardController.getInstance(null, 9, 9, null);
		assertSame(controller.getGrid()[0][0], controller.getSelectedPiece());
	}

	@Test
	public void restartAsksFirst() {
		ActivityGame game = savedGame(20, new int[] {1, 0, 0}, new int[] {2, 1, 1}, new int[] {3, 2, 2});
		// (230, 560) lands on the restart button at x 220, y 540.
		tap(game, 230, 560);
		assertEquals("是否重新开始?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(3, pieceCount(game));
		assertEquals(20, ActivityGame.score);

		tapCell(game, 0, 0); // a piece selected as the game restarts
		tap(game, 230, 560);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		play(100);
		assertEquals(2, pieceCount(game));
		assertEquals("得分 : 0", game.scoreText.a());

		ChessPiece mover = BoardController.getInstance(null, 9, 9, null).getGrid()[3][4];
		// If a selection survived the restart, the tap on the empty (6,0) could start a move;
		// instead the mover from (3,4) must reach (1,1) and the board must hold 2 + 3 = 5 pieces.
		tapCell(game, 6, 0);
		tapCell(game, 3, 4);
		tapCell(game, 1, 1);
		assertSame(mover, BoardController.getInstance(null, 9, 9, null).getGrid()[1][1]);
		assertTrue(cells(game)[1][1] != 0);
		assertEquals(5, pieceCount(game));
	}

	@Test
	public void backKeyQuitsToTheMenu() {
		ActivityGame game = savedGame(0, new int[] {1, 0, 0});
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("是否退出棋局?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("棋局已退出", ShadowToast.getTextOfLatestToast());
		assertEquals(ActivityLogin.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}

	@Test
	public void musicButtonFlipsState() {
		ActivityGame game = savedGame(0, new int[] {1, 0, 0});
		// (335, 560) hits the music button at x 325; one flip from the fresh state is expected to
		// leave music enabled.
		tap(game, 335, 560);
		assertTrue(StateNotifier.getInstance().getEnabled());
	}

	@Test
	public void savedGameContinuesFromTheMenu() {
		ActivityLogin login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
		login.findViewById(R.id.seesavegame).performClick();
		// Before anything is saved, the saved-game button starts a screen without a "data" extra.
		assertFalse(shadowOf(login).getNextStartedActivity().hasExtra("data"));

		ActivityGame game = savedGame(14, new int[] {4, 0, 0}, new int[] {6, 3, 7}, new int[] {7, 8, 2});
		// (125, 560) hits the save button at x 115, which stores the board as a GameRecord.
		tap(game, 125, 560);
		assertEquals("棋局已保存", ShadowToast.getTextOfLatestToast());
		login.findViewById(R.id.seesavegame).performClick();
		// The second press carries the saved record, and the continued board must match the saved
		// one cell for cell.
		ActivityGame continued = Robolectric.buildActivity(ActivityGame.class, shadowOf(login).getNextStartedActivity()).setup().get();
		assertArrayEquals(cells(game), cells(continued));
		assertEquals(14, ActivityGame.score);
	}

	@Test
	public void recordsListShowsTheSavedGame() {
		ActivityGame game = savedGame(14, new int[] {4, 0, 0});
		// Saves directly, without the button; the database is fresh for each test, so the list
		// holds only this record.
		game.showSavedGameToast();
		ActivityGameRecordList list = Robolectric.buildActivity(ActivityGameRecordList.class).setup().get();
		ListView view = (ListView) list.findViewById(R.id.record_listview);
		assertEquals(1, view.getAdapter().getCount());
		TextView score = (TextView) view.getAdapter().getView(0, null, view).findViewById(R.id.record_score);
		assertEquals("得分 : 14", score.getText().toString());
	}
}
