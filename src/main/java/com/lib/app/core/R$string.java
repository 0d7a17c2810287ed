package com.lib.app.core;

/**
 * String resource ids, type 0x13: Announcement 2131951771 is 0x7F13009B. The text lives in the
 * string resources and varies with locale; these ints do not.
 */
public final class R$string {
  public static final int Announcement = 2131951771;

  public static final int Cancel = 2131952114;

  public static final int Confirm = 2131952318;

  public static final int Loading = 2131953185;

  public static final int NetworkRequestConnectionFailed = 2131953404;

  public static final int NetworkRequestFailed = 2131953405;

  public static final int PleaseChoose = 2131953783;

  public static final int PleaseEnter = 2131953819;

  public static final int PleaseEnterAComment = 2131953820;

  public static final int TheCurrentNetworkIsNotAvailable = 2131954776;

  public static final int TheNetworkSignalIsPoor = 2131954799;

  public static final int Tips = 2131954882;

  public static final int TryAgain = 2131955029;

  public static final int WrongCurrency = 2131955256;

  public static final int melvelin = 2131955568;

  private R$string() {}
}
