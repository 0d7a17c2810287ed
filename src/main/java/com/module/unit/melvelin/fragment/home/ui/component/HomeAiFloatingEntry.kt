/*
 * Shows a looping Lottie animation as a floating entry that can be dragged inside a container
 * whose pixel size is passed in. A single offset state drives where it sits. A launched effect
 * first places it at the bottom end, drag deltas from detectDragOrClick then move it within
 * clamped bounds, and on release a coroutine springs it to the nearer horizontal snap edge. A
 * press with no movement calls onClick instead. Both the effect and the pointer handler restart
 * when containerSize changes, so placement and bounds follow the latest size.
 */
package com.module.unit.melvelin.fragment.home.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.module.unit.melvelin.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

@Composable
fun HomeAiFloatingEntry(
    containerSize: IntSize,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val entryWidth = 62.dp
    val entryHeight = 71.5.dp
    val entryWidthPx = with(density) { entryWidth.roundToPx() }
    val entryHeightPx = with(density) { entryHeight.roundToPx() }
    val endMarginPx = with(density) { 20.dp.roundToPx() }
    val bottomMarginPx = with(density) { 56.dp.roundToPx() }

    // Pixel position of the entry's top-left corner inside the container; it stays at zero, the
    // top-left, until a measured size arrives.
    var offset by remember { mutableStateOf(Offset.Zero) }

    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.home_ai_entry))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
    )

    // Place the entry at the bottom end once the container has been measured
    LaunchedEffect(containerSize) {
        // A zero width or height means the container is not measured yet, so the offset is left
        // untouched rather than set to a corner.
        if (containerSize.width > 0 && containerSize.height > 0) {
            // Example: width 1080px, entry 186px and margin 60px give defaultX 834.
            val defaultX = (containerSize.width - entryWidthPx - endMarginPx)
                .coerceAtLeast(0)
                .toFloat()
            val defaultY = (containerSize.height - entryHeightPx - bottomMarginPx)
                .coerceAtLeast(0)
                .toFloat()
            offset = Offset(defaultX, defaultY)
        }
    }

    Box(
        modifier = modifier
            .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
            .size(entryWidth, entryHeight)
            .pointerInput(containerSize) {
                val maxX = (containerSize.width - entryWidthPx).coerceAtLeast(0).toFloat()
                val maxOffsetY = (containerSize.height - entryHeightPx).coerceAtLeast(0).toFloat()
                // The horizontal range keeps the entry one end margin away from each side, both
                // while dragging and when snapping. Example: maxX 894 with margin 60 gives a range
                // of 60 to 834.
                val minSnapOffsetX = endMarginPx.toFloat().coerceAtMost(maxX)
                // On a container narrower than the entry plus two margins, the upper bound is
                // raised to the lower one, so the coerceIn calls never get a reversed range.
                val maxSnapOffsetX = (maxX - endMarginPx).coerceAtLeast(minSnapOffsetX)

                coroutineScope {
                    // The job is shared by both callbacks so that a new drag cancels a snap still
                    // running, which would otherwise overwrite the offset the finger sets.
                    var snapAnimationJob: Job? = null

                    detectDragOrClick(
                        onClick = onClick,
                        onDrag = { dragAmount ->
                            snapAnimationJob?.cancel()
                            val newX = (offset.x + dragAmount.x).coerceIn(minSnapOffsetX, maxSnapOffsetX)
                            val newY = (offset.y + dragAmount.y).coerceIn(0f, maxOffsetY)
                            offset = Offset(newX, newY)
                        },
                        onDragEnd = {
                            // Snap horizontally to the nearer side of the container
                            snapAnimationJob = launch {
                                val currentOffset = offset
                                // Compares the entry's centre with the container's centre.
                                // Example: x 300 plus half width 93 gives 393, below 540, so it
                                // snaps to minSnapOffsetX.
                                val targetX = if (currentOffset.x + entryWidthPx / 2f < containerSize.width / 2f) {
                                    minSnapOffsetX
                                } else {
                                    maxSnapOffsetX
                                }
                                val targetY = currentOffset.y.coerceIn(0f, maxOffsetY)
                                // Only x is animated, starting from where the drag left it, and y
                                // stays fixed for the whole animation.
                                val animatable = Animatable(currentOffset.x)
                                animatable.animateTo(
                                    targetValue = targetX,
                                    animationSpec = spring(
                                        dampingRatio = Spring.DampingRatioNoBouncy,
                                        stiffness = 1500f,
                                    ),
                                ) {
                                    // Each animation frame writes the current x back into the
                                    // offset state, which moves the Box.
                                    offset = Offset(value, targetY)
                                }
                            }
                        },
                    )
                }
            },
        contentAlignment = Alignment.TopStart,
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.size(entryWidth, entryHeight),
        )
    }
}

// Reports drag deltas while the pointer moves; a gesture without movement counts as a click
private suspend fun PointerInputScope.detectDragOrClick(
    onClick: () -> Unit,
    onDrag: (Offset) -> Unit,
    onDragEnd: () -> Unit,
) {
    awaitEachGesture {
        // Passing false starts the gesture even when something else has already consumed the down
        // event.
        val down = awaitFirstDown(requireUnconsumed = false)
        var hasDragged = false

        // Returns once the pointer is lifted or cancelled, and calls the block for each move of
        // that pointer until then.
        drag(down.id) { change ->
            val delta = change.positionChange()
            if (delta != Offset.Zero) {
                hasDragged = true
                onDrag(delta)
            }
        }

        // There is no touch slop here, so any nonzero movement, even one pixel, counts as a drag
        // and suppresses the click.
        if (hasDragged) {
            onDragEnd()
        } else {
            onClick()
        }
    }
}
