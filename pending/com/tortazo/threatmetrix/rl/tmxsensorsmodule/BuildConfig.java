package com.tortazo.threatmetrix.rl.tmxsensorsmodule;

import com.tortazo.threatmetrix.tmxsens.xiixiii;
import com.tortazo.threatmetrix.tmxsens.xixxiii;
import com.tortazo.threatmetrix.tmxsens.xixxxxi;
import com.tortazo.threatmetrix.tmxsens.xxixiii;
import com.tortazo.threatmetrix.tmxsens.xxxiiii;

public final class BuildConfig {
  public static int q0071qq007100710071 = 0x2;
  public static int qqqq007100710071 = 0x1;
  public static int q007100710071q00710071;
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = xixxxxi.h0068006800680068hh(
          "",
          (char) (xxxiiii.h0068h006800680068h() ^ 0x5da27d1a),
          (char) (xxxiiii.h0068h006800680068h() ^ 0x5da27d47));
  public static final String BUILD_TYPE = xixxxxi.h0068hhh0068h(
          "",
          (char) (xxxiiii.h0068h006800680068h() ^ 0x5da27d32),
          (char) (xiixiii.hh0068h00680068h() ^ 0xcf2799c0),
          (char) (xixxiii.hhh0068h0068h() ^ 0x8bfdf9ac));
  public static final String FULL_VERSION_NAME = xixxxxi.h0068hhh0068h(
          "",
          (char) (xxixiii.h006800680068h0068h() ^ 0x18ad0a18),
          (char) (xixxiii.hhh0068h0068h() ^ 0x8bfdf9f1),
          (char) (xiixiii.hh0068h00680068h() ^ 0xcf2799a1));
  public static final int BUILD_ID = 0x47;
  public static final String THIRDPARTY_CUSTOMER = xixxxxi.h0068006800680068hh(
          "",
          (char) (xxixiii.h006800680068h0068h() ^ 0x18ad0a07),
          (char) (xixxiii.hhh0068h0068h() ^ 0x8bfdf9aa));

  static {
    if ((((qq00710071q00710071() + qqqq007100710071)) * qq00710071q00710071()) % q0071qq007100710071 !=
            q007100710071q00710071) {
      q007100710071q00710071 = qq00710071q00710071();
    }
  }

  public static int qq00710071q00710071() {
    return 0x22;
  }
}
