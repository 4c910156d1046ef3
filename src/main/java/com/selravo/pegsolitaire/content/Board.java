/*
 * Five board layouts, each pairing an int array template from Content with an effectiveRows count.
 */
package com.selravo.pegsolitaire.content;

public enum Board {
  STANDARD(Content.STANDARD, 8), FRENCH(Content.FRENCH, 8), ASYMMETRICAL(Content.ASYMMETRICAL, 10), GERMAN(Content.GERMAN, 10),
  DIAMOND(Content.DIAMOND, 10);

  public int[] board;
  public int effectiveRows;

  Board(int[] board, int effectiveRows) {
    this.board = board;
    this.effectiveRows = effectiveRows;
  }

  /**
   * Returns an independent copy, so changing it leaves the shared template untouched.
   */
  public int[] cloneBoard() {
    int[] target = new int[board.length];
    System.arraycopy(board, 0, target, 0, board.length);

    return target;
  }

  /**
   * Ids follow declaration order, 0 for STANDARD up to 4 for DIAMOND; any other id, such as -1 or
   * 5, yields STANDARD.
   */
  public static Board boardFromInt(int id) {
    Board value;

    switch (id) {
      case 0:
        value = STANDARD;
        break;
      case 1:
        value = FRENCH;
        break;
      case 2:
        value = ASYMMETRICAL;
        break;
      case 3:
        value = GERMAN;
        break;
      case 4:
        value = DIAMOND;
        break;
      default:
        value = STANDARD;
        break;
    }

    return value;
  }
}
