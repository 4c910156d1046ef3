/*
 * Screen-name constants that AdActivity subclasses return for analytics screen views.
 */
package com.selravo.pegsolitaire.utils;

public class ScreenNames {

  public static final String MAIN = "Main";
  public static final String GAME = "Game";
}
