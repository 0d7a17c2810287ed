/*
 * Renders an attachment card from a BizFileAttachUiState: files are split by FileTypeResolver into
 * images, shown as a four-column thumbnail grid, and other files, shown as a single-column name
 * list. BizFileAttachUI does the split and lays out the optional title and the two sections, then
 * hands each group to ImageGridUI or FileItemUI. Clicks flow back through BizFileAttachActions,
 * onImageClick for a thumbnail and onFileClick for a list row, each receiving the tapped
 * OrderFileEntity. Inspection mode is read once at the top and passed down so previews draw a
 * labelled box instead of loading remote images.
 */
package com.module.unit.melvelin.compose.biz.file.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.base.app.core.model.entity.file.OrderFileEntity
import com.custom.extensions.clicks

import app.theme.ComposeColors
import sytenex.attach.BizFileAttachActions
import sytenex.attach.BizFileAttachUiState

import filetype.FileTypeResolver

/**
 * 业务文件附加 UI
 * 显示图片网格和文件列表,支持点击操作
 *
 * @param state 状态
 * @param actions 点击回调
 * @param modifier 修饰符
 */
@Composable
fun BizFileAttachUI(
    state: BizFileAttachUiState,
    actions: BizFileAttachActions,
    modifier: Modifier = Modifier
) {
    // When the card is hidden or has no files, the composable emits nothing at all, not even the
    // padded white background.
    if (!state.isDisplay || state.files.isEmpty()) return

    // LocalInspectionMode is true in the IDE preview, where network loading through AsyncImage
    // cannot work, so the flag is forwarded to the grid.
    val isInPreview = LocalInspectionMode.current
    // 文件类型 6 为图片
    val images = remember(state.files) { state.files.filter { FileTypeResolver.getFileType(it.fileUrl) == 6 } }
    // Both lists are remembered with state.files as the key and only recomputed when that key
    // changes; the two predicates are exact complements, so every file lands in exactly one list.
    val docs = remember(state.files) { state.files.filter { FileTypeResolver.getFileType(it.fileUrl) != 6 } }

    // The bottom padding is applied after the background, so it sits inside the white rounded
    // card, while the top padding sits outside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 8.dp)
            .background(
                ComposeColors.instance.white,
                RoundedCornerShape(8.dp)
            )
            .padding(bottom = 12.dp)
    ) {
        // An empty title skips the header row entirely rather than leaving a blank 24 dp gap.
        if (state.title.isNotEmpty()) {
            Text(
                text = state.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp)
                    .defaultMinSize(minHeight = 24.dp)
                    .wrapContentHeight(Alignment.CenterVertically),
                color = ComposeColors.instance.blueDusk,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }

        // The 6 dp horizontal padding here combines with each cell's own 6 dp padding, so
        // thumbnails end up 12 dp from the card edge, matching the 12 dp used by the title and
        // file list.
        if (images.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp)
            ) {
                Text(
                    text = stringResource(id = com.base.app.core.R.string.Picture),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 6.dp, top = 16.dp, end = 6.dp)
                        .defaultMinSize(minHeight = 20.dp)
                        .wrapContentHeight(Alignment.Bottom),
                    color = ComposeColors.instance.blueDarkest,
                    fontSize = 14.sp
                )

                // onImageClick already takes an OrderFileEntity, so it is passed straight through
                // as the grid's per-cell callback.
                ImageGridUI(
                    images,
                    isInPreview,
                    actions.onImageClick
                )
            }
        }

        if (docs.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                Text(
                    text = stringResource(id = com.base.app.core.R.string.File),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp, bottom = 8.dp)
                        .defaultMinSize(minHeight = 20.dp)
                        .wrapContentHeight(Alignment.Bottom),
                    color = ComposeColors.instance.blueDarkest,
                    fontSize = 14.sp
                )

                // Only items after the first get a divider, so dividers appear strictly between
                // rows; three files give two dividers.
                docs.forEachIndexed { idx, f ->
                    FileItemUI(f, idx > 0, {
                        // The lambda captures f, adapting FileItemUI's no-argument callback to the
                        // entity-taking onFileClick.
                        actions.onFileClick(f)
                    })
                }
            }
        }
    }
}

/**
 * 图片网格
 */
@Composable
fun ImageGridUI(
    images: List<OrderFileEntity>,
    isInPreview: Boolean,
    onFileClick: (OrderFileEntity) -> Unit
) {
    // Images are grouped into rows of four; six images give one row of four and one row of two.
    val rows = images.chunked(4)

    Column(modifier = Modifier.fillMaxWidth()) {
        rows.forEach { row ->
            Row(modifier = Modifier.fillMaxWidth()) {
                // Every cell takes weight 1f, so cells in a row share its width equally.
                row.forEach { entity ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(70.dp)
                            .padding(horizontal = 6.dp)
                            .padding(top = 8.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .clicks(thresholdMs = 500L) { onFileClick(entity) },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // In preview a solid box labelled IMG stands in for the thumbnail.
                        if (isInPreview) {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(ComposeColors.instance.purpleDeep),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = "IMG",
                                    color = ComposeColors.instance.blueSteel,
                                    fontSize = 10.sp
                                )
                            }
                        } else {
                            // Crop fills the whole 70 dp cell regardless of aspect ratio, and the
                            // same doc_upload drawable is shown while loading and when loading
                            // fails.
                            AsyncImage(
                                model = entity.fileUrl,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop,
                                placeholder = painterResource(com.base.app.core.R.mipmap.doc_upload),
                                error = painterResource(com.base.app.core.R.mipmap.doc_upload)
                            )
                        }
                    }
                }

                // 填充空白
                if (row.size < 4) {
                    // Weighted spacers pad a short last row up to four slots, so its cells keep a
                    // quarter of the width; a row of two gets two spacers instead of two
                    // half-width thumbnails.
                    repeat(4 - row.size) {
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * 文件项 UI
 */
@Composable
fun FileItemUI(
    entity: OrderFileEntity,
    showDivider: Boolean,
    onFileClick: () -> Unit
) {
    // The click modifier sits on the whole column, so the divider line is part of the tappable
    // area too.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clicks(thresholdMs = 500L) { onFileClick() }
    ) {
        // The divider is a 0.5 dp box drawn above the name, belonging to the row it precedes.
        if (showDivider) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp)
                    .background(ComposeColors.instance.peachPale)
            )
        }

        // A null fileName shows as empty text; the row keeps a fixed 36 dp height and long names
        // are cut to one line with an ellipsis.
        Text(
            text = entity.fileName ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            color = ComposeColors.instance.blueStone,
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
