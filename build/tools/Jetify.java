/*
 * Walks every .class file under the directory given as the first argument and rewrites matching
 * ones in place. A quick byte scan skips files with no support-library text. The files that remain
 * go through ASM's ClassRemapper, and one Remapper covers both internal names from the MAP table
 * and string constants that begin with android.support. The number of files rewritten is printed
 * at the end.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Jetify.java CLASSES_DIR : rewrites android.support.* references in already unpacked AAR classes
 * (e.g. ARouter 1.5.2) and in ARouter's annotation processor to their AndroidX names, like AGP's jetifier
 * would: class references, and string constants that name a class (the processor's Fragment check). Run with
 * java -cp asm.jar:asm-commons.jar tools/Jetify.java DIR  (Java 11+ single-file launch).
 */
public class Jetify {
    // the support classes the AARs use (exact names, their nested classes, or a prefix ending in /)
    static final String[][] MAP = {
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/annotation/", "androidx/annotation/"},
        // SmartRefreshLayout 2.1.0 (io.github.scwang90) was built against the support library
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
        {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
        {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
        {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
        {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
        {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws IOException {
        // A single Remapper is reused for every class, so all files get the same mapping.
        Remapper r = new Remapper() {
            @Override public String map(String name) {
                for (String[] m : MAP) {
                    // An entry matches a name in three ways: the exact name, a prefix entry ending
                    // in '/', or a nested class reached through '$'. Because exact and '$'
                    // matching are required, NestedScrollingChild does not also catch
                    // NestedScrollingChildHelper.
                    if (name.equals(m[0]) || (m[0].endsWith("/") && name.startsWith(m[0]))
                            || name.startsWith(m[0] + "$")) {
                        // Only the matched prefix is swapped. For example,
                        // android/support/v4/app/Fragment$SavedState becomes
                        // androidx/fragment/app/Fragment$SavedState, and
                        // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                        return m[1] + name.substring(m[0].length());
                    }
                }
                // Names with no entry come back unchanged, so any class outside the table keeps
                // its reference.
                return name;
            }
            @Override public Object mapValue(Object value) {
                if (value instanceof String v && v.startsWith("android.support.")) {
                    // A dotted constant is turned into slashes, mapped, and turned back into dots.
                    // For example, "android.support.v4.app.Fragment" becomes
                    // "androidx.fragment.app.Fragment".
                    return map(v.replace('.', '/')).replace('/', '.');
                }
                // Other constants, such as Type and Handle values, fall back to ASM's default
                // mapping.
                return super.mapValue(value);
            }
        };
        int[] n = {0};
        try (var s = Files.walk(Paths.get(args[0]))) {
            // Casting the method reference to Iterable lets a plain for-each loop run over the
            // stream, so IOException from reading and writing can propagate out of main.
            for (Path p : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // Support classes are themselves skipped, so their own names are not renamed.
                if (p.toString().contains("/android/support/")) continue;  // e.g. the compile-time stub
                byte[] b = Files.readAllBytes(p);
                // ISO-8859-1 maps each byte to exactly one char, so the ASCII class names in the
                // constant pool can be found by a plain substring search.
                String text = new String(b, java.nio.charset.StandardCharsets.ISO_8859_1);
                if (!text.contains("android/support/") && !text.contains("android.support.")) continue;
                ClassReader cr = new ClassReader(b);
                // With flags 0, no frames or max sizes are recomputed. Remapping changes only
                // names, so the existing ones stay valid once their names are remapped.
                ClassWriter cw = new ClassWriter(0);
                cr.accept(new ClassRemapper(cw, r), 0);
                Files.write(p, cw.toByteArray());
                // Each file that passed the scan is counted, even when none of its names matched
                // MAP.
                n[0]++;
            }
        }
        System.out.println("jetify: rewrote " + n[0] + " classes");
    }
}
