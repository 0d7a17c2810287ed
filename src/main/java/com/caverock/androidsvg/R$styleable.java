package com.caverock.androidsvg;

/** 自定义 styleable 资源索引。 */
public final class R$styleable {
    /** SVGImageView 属性数组。 */
    public static final int[] SVGImageView = { 2130969117, 2130970439 };

    /** SVGImageView_css：表示 css 属性。 */
    public static final int SVGImageView_css = 0;

    /** SVGImageView_svg：表示 svg 属性。 */
    public static final int SVGImageView_svg = 1;

    private R$styleable() { }
}
