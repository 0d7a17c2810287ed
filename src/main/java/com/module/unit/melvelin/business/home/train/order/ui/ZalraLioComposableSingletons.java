/*
 * Keeps one shared composable lambda that draws a 24dp icon from the kefu mipmap with an
 * unspecified color. kefuIconLambda wraps the static kefuIconComposable through ComposableLambdaKt
 * once, at class load. getKefuIconLambda returns that same static, so every caller reuses one
 * instance.
 */
package com.module.unit.melvelin.business.home.train.order.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.base.app.core.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ZalraLioDetailsScreen.kt */
public final class ZalraLioComposableSingletons {
    public static final ZalraLioComposableSingletons instance = new ZalraLioComposableSingletons();
    /**
     * Uses the same key as the traceEventStart call below. It is created once and never
     * reassigned.
     */
    public static Function2 kefuIconLambda = ComposableLambdaKt.composableLambdaInstance(-1771831230, false, new Function2<Composer, Integer, Unit>() {
        public Unit invoke(Composer composer, Integer i) {
            return ZalraLioComposableSingletons.kefuIconComposable(composer, i);
        }
    });

    public final Function2 getKefuIconLambda() {
        return kefuIconLambda;
    }

    public static final Unit kefuIconComposable(Composer composer, int i) {
        // When the low two bits of i equal 2 and the composer allows it, the body is skipped.
        // skipToGroupEnd then keeps the composer's group structure consistent.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1771831230, i, -1, "com.module.unit.melvelin.business.home.train.order.ui.ComposableSingletons$ZalraLioDetailsScreenKt.lambda$-1771831230.<anonymous> (ZalraLioDetailsScreen.kt:220)");
            }
            // Color.Unspecified is passed as the tint, so the image is drawn with its own colors
            // at a fixed 24dp size.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.mipmap.kefu, composer, 0), "kefu", SizeKt.size_3ABfNKs(Modifier.Companion_2, Dp.constructor_impl(24)), Color.Companion.getUnspecified_0d7_KjU(), composer, Painter.$stable | 3504, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
