package com.selravo.pegsolitaire.content;

/**
 * Board templates, each a square grid listed row by row, with the empty starting hole at the centre.
 */
public class Content {

  /**
   * GameActivity takes each template's side as the square root of its length, so every template
   * must have a perfect-square length. GameActivity shows NO_HOLE cells as blank spacers and lets
   * only PEG cells jump.
   */
  public static final int NO_HOLE = 0;
  public static final int EMPTY = 1;
  public static final int PEG = 2;

  /**
   * One-letter aliases let each table read as a picture of its board.
   */
  private static final int X = NO_HOLE, O = EMPTY, P = PEG;

  /**
   * Standard: the English cross, 33 holes.
   */
  public static final int[] STANDARD = {
    X, X, P, P, P, X, X,
    X, X, P, P, P, X, X,
    P, P, P, P, P, P, P,
    P, P, P, O, P, P, P,
    P, P, P, P, P, P, P,
    X, X, P, P, P, X, X,
    X, X, P, P, P, X, X};

  /**
   * French: the cross plus the four inner corners, 37 holes.
   */
  public static final int[] FRENCH = {
    X, X, P, P, P, X, X,
    X, P, P, P, P, P, X,
    P, P, P, P, P, P, P,
    P, P, P, O, P, P, P,
    P, P, P, P, P, P, P,
    X, P, P, P, P, P, X,
    X, X, P, P, P, X, X};

  /**
   * Asymmetrical: arms 3 wide, top and left 3 long, bottom and right 2 long, 39 holes.
   */
  public static final int[] ASYMMETRICAL = {
    X, X, X, P, P, P, X, X,
    X, X, X, P, P, P, X, X,
    X, X, X, P, P, P, X, X,
    P, P, P, P, P, P, P, P,
    P, P, P, P, O, P, P, P,
    P, P, P, P, P, P, P, P,
    X, X, X, P, P, P, X, X,
    X, X, X, P, P, P, X, X};

  /**
   * German: arms 3 wide and 3 long, 45 holes.
   */
  public static final int[] GERMAN = {
    X, X, X, P, P, P, X, X, X,
    X, X, X, P, P, P, X, X, X,
    X, X, X, P, P, P, X, X, X,
    P, P, P, P, P, P, P, P, P,
    P, P, P, P, O, P, P, P, P,
    P, P, P, P, P, P, P, P, P,
    X, X, X, P, P, P, X, X, X,
    X, X, X, P, P, P, X, X, X,
    X, X, X, P, P, P, X, X, X};

  /**
   * Diamond: the cells within 4 steps of the centre, 41 holes.
   */
  public static final int[] DIAMOND = {
    X, X, X, X, P, X, X, X, X,
    X, X, X, P, P, P, X, X, X,
    X, X, P, P, P, P, P, X, X,
    X, P, P, P, P, P, P, P, X,
    P, P, P, P, O, P, P, P, P,
    X, P, P, P, P, P, P, P, X,
    X, X, P, P, P, P, P, X, X,
    X, X, X, P, P, P, X, X, X,
    X, X, X, X, P, X, X, X, X};
}
