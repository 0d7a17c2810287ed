package paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import util.NumberUtils;

/**
 * A simple drop in class that clamps the input to {@link #setAlpha(int)} to be in the range
 * {@code [0, 255]}.
 */
public class ClampedPaint extends Paint {

  public ClampedPaint() {}

  public ClampedPaint(int flags) {
    super(flags);
  }

  public ClampedPaint(PorterDuff.Mode mode) {
    setXfermode(new PorterDuffXfermode(mode));
  }

  public ClampedPaint(int flags, PorterDuff.Mode mode) {
    super(flags);
    setXfermode(new PorterDuffXfermode(mode));
  }

  @Override
  public void setAlpha(int alpha) {
    // Below Android R the clamped alpha is written into the top byte of the color and the RGB bits
    // are kept. For example, 300 clamps to 255 and becomes 0xFF in bits 24 to 31.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      int color = getColor();
      setColor((NumberUtils.clamp(alpha, 0, 255) << 24) | (color & 0x00FFFFFF));
    } else {
      // From Android R on, the clamped value goes straight to Paint.setAlpha.
      super.setAlpha(NumberUtils.clamp(alpha, 0, 255));
    }
  }

  @Override
  public void setTextLocales(LocaleList locales) {
    // Locale changes are ignored.
  }
}
