/*
 * Runs one game on a square grid: onCreate loads the chosen template into cells and builds one
 * grid child per cell, with a tagged ImageView for each cell that has a hole. Every tap goes
 * through play, which either selects a peg or asks jump whether the tap completes a move from the
 * selected peg, then changes cells and redraws. draw reads the shared cells and selected, so play
 * updates both before redrawing. After each move hasJump looks for any legal move left, and when
 * none remains showResult reports the pegs left.
 */
package com.selravo.pegsolitaire.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selravo.pegsolitaire.R;
import com.selravo.pegsolitaire.content.Board;
import com.selravo.pegsolitaire.content.Content;
import com.selravo.pegsolitaire.content.Triplet;
import com.selravo.pegsolitaire.utils.ScreenNames;
import com.selravo.pegsolitaire.utils.UtilIntent;

/**
 * Game screen: plays on a copy of the chosen board; a peg is selected with a tap and jumps with a tap
 * on the empty hole behind its neighbour.
 */
public class GameActivity extends AdActivity {

  private int[] cells;
  private int size;
  /**
   * Index of the selected peg, or -1 when no peg is selected.
   */
  private int selected = -1;
  /**
   * Indexed like cells; entries for NO_HOLE cells stay null, so draw may only be called for cells
   * that have a hole.
   */
  private ImageView[] holes;

  private View.OnClickListener cellClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      play((Integer) v.getTag());
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.game);

    Board board = Board.boardFromInt(getIntent().getIntExtra(UtilIntent.BOARD_ID_KEY, UtilIntent.BOARD_ID_DEFAULT));
    cells = board.cloneBoard();
    // Boards are square, so the side is the square root of the cell count, e.g. 49 cells give 7.
    size = (int) Math.sqrt(cells.length);
    holes = new ImageView[cells.length];

    GridLayout grid = findViewById(R.id.board);
    grid.setColumnCount(size);
    // effectiveRows cells span the screen's width, which leaves a margin around the grid.
    int cellSize = getResources().getDisplayMetrics().widthPixels / board.effectiveRows;
    // Children are added in index order, so grid child i is cell i; NO_HOLE cells get a plain View
    // that only fills the space.
    for (int i = 0; i < cells.length; i++) {
      View cell = new View(this);
      if (cells[i] != Content.NO_HOLE) {
        cell = holes[i] = new ImageView(this);
        cell.setTag(i);
        cell.setOnClickListener(cellClickListener);
        draw(i);
      }
      grid.addView(cell, cellSize, cellSize);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    sendScreenView(this);
  }

  private void draw(int i) {
    if (cells[i] == Content.EMPTY) {
      holes[i].setImageResource(R.drawable.hole);
    } else {
      holes[i].setImageResource(i == selected ? R.drawable.peg_selected : R.drawable.peg);
    }
  }

  private void play(int i) {
    int previous = selected;
    // The jump is checked against the earlier selection before selected changes.
    Triplet move = previous == -1 ? null : jump(previous, i);
    // A tap on any peg selects it; a tap on a hole that isn't a legal target changes nothing.
    if (cells[i] == Content.PEG) {
      selected = i;
    } else if (move != null) {
      cells[move.first] = Content.EMPTY;
      cells[move.second] = Content.EMPTY;
      cells[move.third] = Content.PEG;
      selected = -1;
      draw(move.second);
    }
    // After a move the earlier selection is the jump's start, so it, the jumped cell and the
    // tapped cell are the only cells redrawn.
    if (previous != -1) {
      draw(previous);
    }
    draw(i);
    if (move != null && !hasJump()) {
      showResult();
    }
  }

  /**
   * The move from one cell to another two cells away in line, or null when it isn't a legal jump.
   */
  private Triplet jump(int from, int to) {
    // A straight jump needs a distance of 2 on one axis and 0 on the other; on a 7-wide board 22
    // to 24 gives rows 0 and columns 2, while 20 to 22 gives rows 1 and columns 5 and is refused.
    int rows = Math.abs(to / size - from / size);
    int columns = Math.abs(to % size - from % size);
    // For a straight jump the midpoint index is the cell jumped over, e.g. (10 + 24) / 2 = 17.
    int over = (from + to) / 2;
    if (rows + columns == 2 && (rows == 0 || columns == 0)
      && cells[from] == Content.PEG && cells[over] == Content.PEG && cells[to] == Content.EMPTY) {
      return Triplet.build(from, over, to);
    }
    return null;
  }

  /**
   * Tries every pair of cells, so a 7 by 7 board costs 2401 calls to jump.
   */
  private boolean hasJump() {
    for (int from = 0; from < cells.length; from++) {
      for (int to = 0; to < cells.length; to++) {
        if (jump(from, to) != null) {
          return true;
        }
      }
    }
    return false;
  }

  private void showResult() {
    int pegs = 0;
    for (int cell : cells) {
      if (cell == Content.PEG) {
        pegs++;
      }
    }
    new MaterialDialog.Builder(this)
      .content(getString(R.string.result_msg, pegs))
      .positiveText(android.R.string.ok)
      .callback(new MaterialDialog.ButtonCallback() {
        @Override
        public void onPositive(MaterialDialog dialog) {
          super.onPositive(dialog);
          finish();
        }
      }).show();
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public String getScreenName() {
    return ScreenNames.GAME;
  }
}
