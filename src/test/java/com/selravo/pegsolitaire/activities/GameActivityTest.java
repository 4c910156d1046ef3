/*
 * Drives GameActivity under Robolectric by clicking grid children and reading which drawable each
 * one shows, so every check goes through the screen and not the activity's fields. The tests cover
 * opening each board from the menu, the jump rules, and a full game that ends in the result
 * dialog.
 */
package com.selravo.pegsolitaire.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.selravo.pegsolitaire.R;
import com.selravo.pegsolitaire.utils.UtilIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

  /**
   * A whole game on STANDARD, as pairs of cells tapped: the peg, then the hole it jumps to.
   */
  private static final int[] SOLUTION = {10, 24, 15, 17, 2, 16, 4, 2, 17, 15, 14, 16, 18, 4, 20, 18, 23, 9, 2, 16,
    21, 23, 23, 9, 25, 23, 27, 25, 25, 11, 4, 18, 30, 16, 9, 23, 28, 30, 31, 29, 39, 25, 34, 32, 44, 30, 23, 37, 46, 44,
    44, 30, 29, 31, 31, 33, 18, 32, 33, 31, 38, 24};

  private static GameActivity open(Intent intent) {
    return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
  }

  private static View cell(GameActivity game, int index) {
    return ((ViewGroup) game.findViewById(R.id.board)).getChildAt(index);
  }

  /**
   * Cells without a hole are plain Views and report 0, so they never match a drawable id.
   */
  private static int shown(GameActivity game, int index) {
    View cell = cell(game, index);
    return cell instanceof ImageView ? shadowOf(((ImageView) cell).getDrawable()).getCreatedFromResId() : 0;
  }

  private static int count(GameActivity game, int drawable) {
    int count = 0;
    for (int i = 0; i < ((ViewGroup) game.findViewById(R.id.board)).getChildCount(); i++) {
      count += shown(game, i) == drawable ? 1 : 0;
    }
    return count;
  }

  private static void tap(GameActivity game, int... cells) {
    for (int index : cells) {
      cell(game, index).performClick();
    }
  }

  @Test
  public void eachBoardButtonOpensItsBoardWithItsHolesAndPegs() {
    MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
    int[] buttons = {R.id.standardBtn, R.id.frenchBtn, R.id.asymmetricalBtn, R.id.germanBtn, R.id.diamondBtn};
    // Each board starts with every hole filled but one, so the pegs are one fewer than the holes
    // and exactly one hole shows.
    int[] holes = {33, 37, 39, 45, 41};
    for (int board = 0; board < buttons.length; board++) {
      menu.findViewById(buttons[board]).performClick();
      Intent intent = shadowOf(menu).getNextStartedActivity();
      // The button's position in the list is the board id sent in the intent.
      assertEquals(board, intent.getIntExtra(UtilIntent.BOARD_ID_KEY, -1));
      GameActivity game = open(intent);
      assertEquals(holes[board] - 1, count(game, R.drawable.peg));
      assertEquals(1, count(game, R.drawable.hole));
    }
    // An intent without a board id, and one with id 9, both open a board with 32 pegs, which of
    // the five boards only STANDARD has.
    assertEquals(32, count(open(new Intent()), R.drawable.peg));
    assertEquals(32, count(open(new Intent().putExtra(UtilIntent.BOARD_ID_KEY, 9)), R.drawable.peg));
  }

  @Test
  public void onlyAJumpInLineOverAPegIntoAHoleMovesPegs() {
    GameActivity game = open(new Intent());
    // 2 to 24 is not a straight line, so 2 stays selected and 24 stays empty.
    tap(game, 2, 24);
    assertEquals(R.drawable.peg_selected, shown(game, 2));
    assertEquals(R.drawable.hole, shown(game, 24));
    // Tapping the peg at 22 moves the selection off 2, then 24 completes the jump over 23.
    tap(game, 22, 24);
    assertEquals(R.drawable.peg, shown(game, 2));
    assertEquals(R.drawable.hole, shown(game, 22));
    assertEquals(R.drawable.hole, shown(game, 23));
    assertEquals(R.drawable.peg, shown(game, 24));
    // 20 to 22 over 21 would wrap across rows: no jump.
    tap(game, 20, 22);
    assertEquals(R.drawable.hole, shown(game, 22));
    assertEquals(R.drawable.peg, shown(game, 21));
    // Back leaves in mid-game.
    game.onBackPressed();
    assertTrue(game.isFinishing());
  }

  @Test
  public void aSolvedGameLeavesOnePegAndTellsIt() {
    GameActivity game = open(new Intent());
    // SOLUTION holds 62 taps, 31 jumps, so the 32 starting pegs end as 1, and the last jump leaves
    // no move, which opens the dialog.
    tap(game, SOLUTION);
    assertEquals(1, count(game, R.drawable.peg));
    MaterialDialog result = (MaterialDialog) ShadowDialog.getLatestDialog();
    // The dialog text is the result message formatted with the number of pegs left.
    assertEquals(game.getString(R.string.result_msg, 1), result.getContentView().getText().toString());
    result.getActionButton(DialogAction.POSITIVE).performClick();
    assertTrue(game.isFinishing());
  }
}
