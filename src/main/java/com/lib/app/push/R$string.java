package com.lib.app.push;

public final class R$string {
  private R$string() {
  }

  public static final int app_name = 2131955333;
}
