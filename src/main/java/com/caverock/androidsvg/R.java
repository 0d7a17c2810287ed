package com.caverock.androidsvg;

public final class R {

  /** 属性资源索引。 */
  public static final class attr {
    /** css：指定 CSS 样式内容或资源。 */
    public static final int css = 2130969117;
    /** svg：指定 SVG 资源。 */
    public static final int svg = 2130970439;

    private attr() { }
  }

  /** 自定义 styleable 资源索引。 */
  public static final class styleable {
    /** SVGImageView 属性数组。 */
    public static final int[] SVGImageView = { 2130969117, 2130970439 };

    /** SVGImageView_css：表示 css 属性。 */
    public static final int SVGImageView_css = 0;

    /** SVGImageView_svg：表示 svg 属性。 */
    public static final int SVGImageView_svg = 1;

    private styleable() { }
  }
}
