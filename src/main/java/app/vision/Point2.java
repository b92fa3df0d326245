/*
 * Immutable row and column pair with value equality, so it can be used as a hash key or set
 * element.
 */
package app.vision;

import a0.e_2;

public class Point2 {

  public final int row;
  public final int column;

  public Point2(int row, int column) {
    this.row = row;
    this.column = column;
  }

  @Override
  public final boolean equals(Object o) {
    // The instanceof check also rejects null, and equals and hashCode are final, so subclasses
    // cannot change them.
    if (!(o instanceof Point2)) {
      return false;
    }
    Point2 other = (Point2) o;
    return row == other.row && column == other.column;
  }

  @Override
  public final int hashCode() {
    // XOR makes swapped pairs collide: (2,3) and (3,2) both hash to 1, and equals still tells them
    // apart.
    return this.row ^ this.column;
  }

  @Override
  public final String toString() {
    return e_2.l(new StringBuilder().append(row).append("("), column, ')');
  }
}
