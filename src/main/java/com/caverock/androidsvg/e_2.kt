/*
 * Recolors a parsed SVG tree to one color int. b rewrites the paints already set in the CSS rules
 * and on the root, then a walks every child. Along the way a rewrites existing paints through f
 * and e, and it adds a new paint through c only where d found none on the element or its
 * ancestors.
 */
@file:JvmName("e_2")

package com.caverock.androidsvg

fun a(element: SVG.m0_2, color: Int, hasStyle: Boolean) {
    var hasStyle = hasStyle
    // Subtrees under SVG.s are skipped entirely, so none of their paints are rewritten or added.
    if (element is SVG.s) return
    if (element is SVG.k0_2) {
        // True if the element, or an ancestor, has its own style override
        hasStyle = hasStyle || d(element)
        f(element.e, color)
        f(element.f, color)
        c(element, color, hasStyle)
    }
    if (element is SVG.i0_2) {
        for (child in element.getChildren()) {
            a(child, color, hasStyle)
        }
    }
}

fun b(svg: SVG, color: Int) {
    val root = svg.p()
    val cssRules = svg.d()
    if (cssRules != null) {
        for (rule in cssRules) {
            f(rule.b, color)
        }
    }
    f(root.e, color)
    f(root.f, color)
    // Seeds the flag: if the root already holds a paint in a checked slot, no descendant gets a
    // new one.
    val rootHasStyle = d(root)
    for (child in root.i) {
        a(child, color, rootHasStyle)
    }
}

fun c(element: SVG.k0_2, color: Int, hasStyle: Boolean) {
    if (hasStyle) return
    var style = element.f
    // A missing style is created and attached before the type checks, so an element matching
    // neither type group below still keeps an empty style.
    if (style == null) {
        style = SVG.Style()
        element.f = style
    }
    val paint: SVG.n0_2 = SVG.f(color)
    if (element is SVG.v || element is SVG.d
        || element is SVG.i || element is SVG.b0_2 || element is SVG.c0_2
        || element is SVG.q || element is SVG.a0_2 || element is SVG.z_2
    ) {
        style.b = paint
        style.a = style.a or 1L
        return
    }
    if (element is SVG.y0_2) {
        style.n = paint
        style.a = style.a or 4096L
    }
}

fun d(element: SVG.k0_2): Boolean {
    val style = element.f
    val baseStyle = element.e
    if (style == null && baseStyle == null) return false
    if (style != null) {
        // Checks the same six slots that f recolors, first in f and then in e. For example, if f
        // is null and e has only C set, the result is true.
        if (style.n != null || style.b != null) return true
        if (style.e != null || style.J != null
            || style.C != null || style.H != null
        ) {
            return true
        }
    }
    if (baseStyle == null) return false
    if (baseStyle.n != null || baseStyle.b != null) return true
    return (baseStyle.e != null || baseStyle.J != null
            || baseStyle.C != null || baseStyle.H != null)
}

fun e(paint: SVG.n0_2?, color: Int) {
    if (paint is SVG.f) {
        // This is an identity check, so only the shared SVG.f.c instance is left unchanged. Other
        // SVG.f paints are mutated in place, and paints that are not SVG.f are ignored.
        if (paint !== SVG.f.c) {
            (paint as SVG.f).a = color
        }
    }
}

fun f(style: SVG.Style?, color: Int) {
    if (style == null) return
    style.n?.apply {
        e(this, color)
    }
    style.b?.apply {
        e(this, color)
    }
    style.e?.apply {
        e(this, color)
    }
    style.C?.apply {
        e(this, color)
    }
    style.H?.apply {
        e(this, color)
    }
    style.J?.apply {
        e(this, color)
    }

}
