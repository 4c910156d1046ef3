/*
 * Intent extra key and default id for passing a board ordinal.
 */
package com.selravo.pegsolitaire.utils;

public class UtilIntent {

  public static final int BOARD_ID_DEFAULT = 0;
  public static final String BOARD_ID_KEY = "BoardId";
}
