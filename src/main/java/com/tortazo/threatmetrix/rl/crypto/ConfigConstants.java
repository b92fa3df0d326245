/*
 * Holds public mutable revision integers, an ignoreError that discards any throwable passed to it,
 * and getCode, which returns 91.
 */
package com.tortazo.threatmetrix.rl.crypto;

public class ConfigConstants {


  public static int revisionA = 1;
  public static int revisionB = 21;
  public static int revisionC = 0;
  public static int revisionD = 2;
  public static void ignoreError(Throwable throwable) {

  }

  public static int getCode() {
    return 91;
  }
}
