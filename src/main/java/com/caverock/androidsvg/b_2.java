package com.caverock.androidsvg;

/**
 * 一系列渲染控制选项。
 *
 * 这些选项包括：
 * <ul>
 *  <li>视图局部 CSS 定义</li>
 *  <li>用于覆盖根级别宽高比方案的首选宽高比</li>
 *  <li>渲染所用的视口</li>
 * </ul>
 */
public class b_2
{
    /** CSS 样式表。 */
    public a_2.r_2             a = null;
    /** 首选宽高比。 */
    public PreserveAspectRatio b = null;
    /** 要渲染的视图 id。 */
    public String              c = null;
    /** 视图框。 */
    public SVG.b_2             d = null;
    /** 视图。 */
    public String              e = null;
    /** 视口。 */
    public SVG.b_2             f = null;

    public b_2() { }

    /**
     * 向渲染添加一些自定义 CSS 样式。
     *
     * @param css CSS 文本
     */
    public b_2 a(String css)
    {
        // Builds a new stylesheet on every call, so CSS from an earlier call is dropped, not
        // merged.
        this.a = new a_2(a_2.u.RenderOptions).d(css);
        return this;
    }

    /**
     * 判断是否设置了 CSS 规则。
     *
     * @return 如果至少设置了一个 CSS 规则，则为 true
     */
    public boolean b()
    {
        a_2.r_2 stylesheet = this.a;
        // A set but empty stylesheet counts as unset; true needs a non-null a and f() above 0.
        return stylesheet != null && stylesheet.f() > 0;
    }

    /**
     * 检查是否设置了首选宽高比。
     */
    public boolean c()
    {
        return this.b != null;
    }

    /**
     * 检查是否设置了视图 id。
     */
    public boolean d()
    {
        return (this.c != null);
    }

    /**
     * 检查当前选项中是否设置了 SVG View。
     *
     * @return 如果设置了 View 返回 true
     */
    public boolean e()
    {
        return this.e != null;
    }

    /**
     * 检查当前选项中是否设置了 ViewBox
     *
     * @return 如果设置了 ViewBox 返回 true
     */
    public boolean f()
    {
        return this.d != null;
    }

    /**
     * 检查当前选项中是否设置了 ViewPort
     *
     * @return 如果设置了 ViewPort 返回 true
     */
    public boolean g()
    {
        return this.f != null;
    }

    /**
     * 设置 SVG 文档在屏幕上显示的视口。
     *
     * 不要将 viewPort（视口）与 ViewBox（视图框）混淆。
     *
     * @param x 左上角 X 坐标
     * @param y 左上角 Y 坐标
     * @param w 宽度
     * @param h 高度
     */
    public b_2 h(float x, float y, float w, float h)
    {
        // Replaces any earlier viewport; the caller owns the values, none are checked.
        this.f = new SVG.b_2(x, y, w, h);
        return this;
    }

    // ==================================================================================

    public b_2(b_2 all)
    {
        if (all == null)
            return;
        a = all.a;
        b = all.b;
        c = all.c;
        d = all.d;
        e = all.e;
        f = all.f;
    }

}
