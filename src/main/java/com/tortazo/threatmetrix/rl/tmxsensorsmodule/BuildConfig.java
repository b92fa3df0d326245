package com.tortazo.threatmetrix.rl.tmxsensorsmodule;

import com.tortazo.threatmetrix.tmxsens.RotatingHashState;
import com.tortazo.threatmetrix.tmxsens.ConstantProvider1;
import com.tortazo.threatmetrix.rl.auth.StringDecoder;
import com.tortazo.threatmetrix.tmxsens.SplitMixGenerator;
import com.tortazo.threatmetrix.tmxsens.ConstantProvider3;

public final class BuildConfig {
  public static int q0071qq007100710071 = 0x2;
  public static int qqqq007100710071 = 0x1;
  public static int q007100710071q00710071;
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = StringDecoder.decodeIndexed(
          "",
          (char) (ConstantProvider3.getValue() ^ 0x5da27d1a),
          (char) (ConstantProvider3.getValue() ^ 0x5da27d47));
  public static final String BUILD_TYPE = StringDecoder.decodeString(
          "",
          (char) (ConstantProvider3.getValue() ^ 0x5da27d32),
          (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799c0),
          (char) (ConstantProvider1.getValue() ^ 0x8bfdf9ac));
  public static final String FULL_VERSION_NAME = StringDecoder.decodeString(
          "",
          (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a18),
          (char) (ConstantProvider1.getValue() ^ 0x8bfdf9f1),
          (char) (RotatingHashState.getInitializedHash() ^ 0xcf2799a1));
  public static final int BUILD_ID = 0x47;
  public static final String THIRDPARTY_CUSTOMER = StringDecoder.decodeIndexed(
          "",
          (char) (SplitMixGenerator.nextInt() ^ 0x18ad0a07),
          (char) (ConstantProvider1.getValue() ^ 0x8bfdf9aa));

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
