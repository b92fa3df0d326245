/*
 * Labelled set of member indices with two g_2 ranges. Identity comes from the label alone.
 */
package app.vision;

import ib.g_2;

public final class Group {

  public final int label;
  public final g_2[] ranges;
  public final int[] members;

  public Group(int label, int m1Index, int m2Index, int m3Index, int[] members) {
    this.label = label;
    // Stores the caller's array itself, so later changes to that array show through members.
    this.members = members;
    // Both g_2 entries share this float as their second argument and differ only in the first
    // index.
    float m3 = m3Index;
    this.ranges =
        new g_2[] {new g_2(m1Index, m3), new g_2(m2Index, m3)};
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof Group)) {
      return false;
    }
    Group other = (Group) o;
    // Members and ranges are ignored, so two groups with the same label are equal and hash alike.
    return this.label == other.label;
  }

  @Override
  public final int hashCode() {
    return this.label;
  }
}
