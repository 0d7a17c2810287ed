package com.caverock.androidsvg;

/** 属性资源索引。 */
public final class R$attr {
    /** css：指定 CSS 样式内容或资源。 */
    public static final int css = 2130969117;
    /** svg：指定 SVG 资源。 */
    public static final int svg = 2130970439;

    private R$attr() { }
}
