/*
 * Mutable holder of three public ints, built only through static factories; the no-argument one
 * leaves all three at zero.
 */
package com.selravo.pegsolitaire.content;

public class Triplet {
  public int first;
  public int second;
  public int third;

  private Triplet() {}

  private Triplet(int f, int s, int t) {
    this.first = f;
    this.second = s;
    this.third = t;
  }

  public static Triplet build() {
    return new Triplet();
  }

  public static Triplet build(int f, int s, int t) {
    return new Triplet(f, s, t);
  }
}
