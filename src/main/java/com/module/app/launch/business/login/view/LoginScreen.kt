/*
 * Draws a stateless login screen: every field value, flag and label comes in as a parameter, and
 * every user action goes out through a callback, so the caller owns all login state and must pass
 * new values back to see changes. loginType picks the mode: 0 shows name and password fields, 1 a
 * mobile field, 2 an email field. Any other value shows no input field and uses the fallback
 * texts. The only local state is whether the language popup is open and the measured height of the
 * language button that positions it. Every tappable element uses throttledClickable, so repeat
 * taps within the threshold are dropped per element.
 */
package com.module.app.launch.business.login.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import app.theme.ComposeColors

import com.base.app.core.R
import com.custom.compose.basic.HighlightConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextField
import com.custom.compose.basic.HsTextWith
import com.custom.compose.basic.TextFieldStyleConfig
import com.custom.compose.basic.TextStylePresets
import com.custom.util.DensityUtils

/**
 * Minimum gap between two accepted taps on the same element. For example, if a tap is accepted at
 * t=1000, a tap at t=1400 is dropped because 400 < 500, and a tap at t=1500 is accepted.
 */
private const val THROTTLE_CLICK_THRESHOLD_MS: Long = 500L

/**
 * Compose 登录屏。
 */
@Composable
fun LoginScreen(
    loginType: Int,
    loginName: String,
    loginPwd: String,
    loginMobile: String,
    loginEmail: String,
    isPasswordVisible: Boolean,
    isPrivacyAgreed: Boolean,
    appVersion: String,
    loginButtonEnabled: Boolean,
    onLoginNameChange: (String) -> Unit,
    onLoginPwdChange: (String) -> Unit,
    onLoginMobileChange: (String) -> Unit,
    onLoginEmailChange: (String) -> Unit,
    onPasswordToggle: () -> Unit,
    onPrivacyAreaClick: () -> Unit,
    onLoginClick: () -> Unit,
    onForgetPasswordClick: () -> Unit,
    onSwitchLoginLeft: () -> Unit,
    onSwitchLoginRight: () -> Unit,
    onWechatLoginClick: () -> Unit,
    onQqLoginClick: () -> Unit,
    onServiceAgreementClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit,
    currentLanguage: String,
    selectedLanguageIndex: Int,
    onLanguageSelect: (Int) -> Unit,
) {
    // 读取当前 Density，目前未使用。
    val density = LocalDensity.current
    // isLangPopupShown 控制语言弹窗。
    val isLangPopupShown = remember { mutableStateOf(false) }
    // 保存语言按钮高度，用来定位下拉弹窗。
    val measuredWidth = remember { mutableIntStateOf(0) }


    //全部背景
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
    // verticalScroll leaves the height unbounded, so heightIn gives the column at least the full
    // screen height from BoxWithConstraints. With an unbounded maximum, Compose gives weighted
    // children the space left below that minimum. This lets the weighted Spacer further down push
    // the third-party block to the bottom on short content, while taller content still scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .heightIn(min = maxHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header layer that stacks the language button at TopEnd and the logo at TopStart in one
        // box. Its height comes from the taller child, which is normally the logo with its 50dp
        // top padding.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {

            // 右上角区域通过 Box 与 align 把点击区域与弹窗定位串起来。
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 12.dp, end = 24.dp)
            ) {
                //语言背景
                Row(
                    modifier = Modifier
                        .border(
                            0.5.dp,
                            ComposeColors.purpleMuted3,
                            RoundedCornerShape(999.dp)
                        )
                        .onGloballyPositioned { coordinates ->
                            measuredWidth.intValue = coordinates.size.height
                        }
                        .throttledClickable {
                            // Only opens the popup. Closing happens in the popup's own dismiss or
                            // select callbacks below.
                            isLangPopupShown.value = true
                        }
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Static switch icon tinted to match the language label, shown before the
                    // current language name.
                    Icon(
                        painter = painterResource(id = R.mipmap.icon_switch),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = ComposeColors.tealMid
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    // Shows currentLanguage exactly as the caller passes it, with no lookup from
                    // selectedLanguageIndex. The caller must keep the two consistent.
                    Text(
                        text = currentLanguage,
                        color = ComposeColors.tealMid,
                        fontSize = 14.sp
                    )
                }

                // 语言下拉弹窗，显示在语言按钮下方。
                if (isLangPopupShown.value) {
                    // The y offset is the measured button height plus 6dp in pixels, which places
                    // the popup just below the button. If the button measures 60px and dpToPx(6f)
                    // gives 18, the offset is 78. Before the first layout pass the measured value
                    // is still 0. Selecting an index closes the popup first and then forwards the
                    // index, so the caller gets the index but never handles the popup state.
                    LanguageSelectPopup(
                        selected = selectedLanguageIndex,
                        offset = IntOffset(0, measuredWidth.intValue + DensityUtils.dpToPx(6f)),
                        onDismiss = {
                            isLangPopupShown.value = false
                        },
                        onSelect = { index ->
                            isLangPopupShown.value = false
                            onLanguageSelect(index)
                        }
                    )
                }
            }


            // Logo block, loaded by Coil from a fixed remote address at a fixed 104x66dp size.
            Box(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = 24.dp, top = 50.dp)
            ) {
                AsyncImage(
                    model = "https://files.brand.example/logo/logo.png",
                    contentDescription = null,
                    modifier = Modifier
                        .width(104.dp)
                        .height(66.dp)
                )
            }
        }


        // Main form column: title, mode-specific inputs, the privacy row, the main button and the
        // mode-switch links, all with 24dp side margins.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //标题
            Text(
                text = stringResource(
                    id = when (loginType) {
                        // Title per mode: 1 and 2 name their code-login type. Every other value,
                        // including 0, gets the welcome text.
                        1 -> R.string.LoginByVerificationCodeSMS
                        2 -> R.string.LoginByVerificationCodeEmail
                        else -> R.string.WelcomeToLogin
                    }
                ),
                modifier = Modifier.padding(top = 32.dp),
                color = ComposeColors.tealMid,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(12.dp))

            //输入框
            val inputContainerModifier = Modifier.fillMaxWidth()
            // One style object shared by every input field, so all three modes keep the same
            // colours, 46dp height and 8dp corners.
            val inputTextFieldStyle = TextFieldStyleConfig(
                contentColor = ComposeColors.greenMain,
                placeholderColor = ComposeColors.redCoral,
                fontSize = 16.sp,
                containerColor = ComposeColors.greenSky,
                shapeCornerRadius = 8.dp,
                containerHeight = 46.dp,
                contentPaddingHorizontal = 12.dp
            )
            // Only values 0, 1 and 2 have a branch. Any other loginType renders no field at all,
            // and the Spacer below is still added.
            when (loginType) {
                0 -> {
                    // Account name field, with text owned by the caller through loginName and
                    // onLoginNameChange.
                    HsTextField(
                        value = loginName,
                        onValueChange = onLoginNameChange,
                        placeholder = stringResource(R.string.UserName),
                        modifier = inputContainerModifier,
                        style = inputTextFieldStyle
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Masking follows isPasswordVisible from the caller. The clear button is
                    // turned off because the trailing slot already holds the visibility icon and
                    // the forgot-password link.
                    HsTextField(
                        value = loginPwd,
                        onValueChange = onLoginPwdChange,
                        placeholder = stringResource(R.string.Password),
                        modifier = inputContainerModifier,
                        isPassword = true,
                        passwordVisible = isPasswordVisible,
                        showClearButton = false,
                        style = inputTextFieldStyle,
                        trailingIcon = {
                            // 密码输入框后缀区：显隐图标（有输入时才显示）与忘记密码入口。
                            if (loginPwd.isNotEmpty()) {
                                // The icon picks the open or closed eye from the current flag.
                                // Tapping only calls onPasswordToggle, and the caller must flip
                                // isPasswordVisible for the mask and icon to change.
                                Icon(
                                    painter = painterResource(
                                        id = if (isPasswordVisible) com.custom.widget.R.mipmap.eye_open_gray else com.custom.widget.R.mipmap.eye_close_gray
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(22.dp)
                                        .throttledClickable { onPasswordToggle() },
                                    tint = Color.Unspecified
                                )

                                // Gap between the eye icon and the forgot-password text. It sits
                                // inside the same if, so an empty password leaves no gap.
                                Spacer(modifier = Modifier.width(12.dp))
                            }
                            Text(
                                text = stringResource(R.string.ForgetPassword_1),
                                modifier = Modifier
                                    .padding(end = 12.dp)
                                    .throttledClickable { onForgetPasswordClick() },
                                color = ComposeColors.blueSteel,
                                fontSize = 14.sp,
                                maxLines = 1
                            )
                        }
                    )
                }

                // Mobile mode: phone keyboard, with PhoneCodeCompose placed in the leading slot in
                // front of the number.
                1 -> {
                    HsTextField(
                        value = loginMobile,
                        onValueChange = onLoginMobileChange,
                        placeholder = stringResource(R.string.CellphoneNumber),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        modifier = inputContainerModifier,
                        leadingIcon = {
                            PhoneCodeCompose(modifier = Modifier)
                        },
                        style = inputTextFieldStyle
                    )
                }

                // Email mode: email keyboard, and no leading or trailing content.
                2 -> {
                    HsTextField(
                        value = loginEmail,
                        onValueChange = onLoginEmailChange,
                        placeholder = stringResource(R.string.Email),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        modifier = inputContainerModifier,
                        style = inputTextFieldStyle
                    )
                }
            }

            Spacer(modifier = Modifier.height(12.dp))


            //隐私协议区
            val serviceAgreementText = stringResource(R.string.MelvelinFWXY)
            // Both texts are resolved here and passed as the targetText of the two HighlightConfig
            // entries below, each tied to its own click callback.
            val privacyPolicyText = stringResource(R.string.MelvelinYSZC)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 24dp tap box around the 16dp checkbox widens the touch area. The tap only
                // calls onPrivacyAreaClick, so the checked image changes only when the caller
                // flips isPrivacyAgreed.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .throttledClickable { onPrivacyAreaClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // Checked or unchecked image chosen from isPrivacyAgreed. Tint is Unspecified
                    // so the image keeps its own colours.
                    Icon(
                        painter = painterResource(
                            id = if (isPrivacyAgreed) com.lib.app.core.R.mipmap.check_box_hs_type_1_red else com.lib.app.core.R.mipmap.check_box_hs_type_1
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = Color.Unspecified
                    )
                }
                // One sentence of privacy text. The two highlighted parts get the accent colour
                // and open the service agreement and privacy policy callbacks.
                HsTextWith(
                    text = stringResource(R.string.MelvelinLoginPrivacyInfo),
                    modifier = Modifier.padding(start = 4.dp),
                    color = ComposeColors.redCoral,
                    fontSize = 12.sp,
                    highlights = listOf(
                        HighlightConfig(
                            targetText = serviceAgreementText,
                            color = ComposeColors.blueSteel,
                            onClick = onServiceAgreementClick
                        ),
                        HighlightConfig(
                            targetText = privacyPolicyText,
                            color = ComposeColors.blueSteel,
                            onClick = onPrivacyPolicyClick
                        )
                    )
                )
            }
            Spacer(modifier = Modifier.height(24.dp))

            //按钮区
            HsButton(
                text = when (loginType) {
                    // Modes 1 and 2 label the button as getting a code, and every other value
                    // shows Login. All modes share onLoginClick, so the caller must branch on
                    // loginType. Whether the button is enabled comes from loginButtonEnabled.
                    1, 2 -> stringResource(R.string.VerificationCodeGet)
                    else -> stringResource(R.string.Login)
                },
                onClick = onLoginClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = loginButtonEnabled,
                style = TextStylePresets.boldWhiteStyle()
            )


            // The two links always name the two modes other than the current one. Mode 0 shows SMS
            // and Email, mode 1 shows Email and account, and mode 2 shows SMS and account. Any
            // other value shows SMS and account.
            val switchLeftText = when (loginType) {
                1 -> stringResource(R.string.LoginByVerificationCodeEmail)
                else -> stringResource(R.string.LoginByVerificationCodeSMS)
            }
            // The left and right callbacks carry no target mode, so the caller must map each side
            // to a mode from the current loginType using the table above.
            val switchRightText = when (loginType) {
                0 -> stringResource(R.string.LoginByVerificationCodeEmail)
                else -> stringResource(R.string.LoginByAccountPassword)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the left link take all spare width, which pushes the right link
                // to the far edge. The right link only wraps its content.
                Text(
                    text = switchLeftText,
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 16.dp)
                        .throttledClickable { onSwitchLoginLeft() },
                    color = ComposeColors.blueSteel,
                    fontSize = 14.sp
                )
                // Right switch link. The 16dp vertical padding sits before throttledClickable, so
                // it is outside the tap area; only the text itself responds.
                Text(
                    text = switchRightText,
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .throttledClickable { onSwitchLoginRight() },
                    color = ComposeColors.blueSteel,
                    fontSize = 14.sp
                )
            }
        }


        // Takes the height left over from the heightIn minimum, so the third-party block sits at
        // the bottom when the form is short. When content is taller than the screen it gets
        // nothing.
        Spacer(modifier = Modifier.weight(1f))


        //第三方Login

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Caption above the two third-party login images.
            Text(
                text = stringResource(R.string.OtherLoginMethods),
                modifier = Modifier.padding(top = 10.dp).padding(bottom = 8.dp),
                color = ComposeColors.redCoral,
                fontSize = 12.sp
            )
            // The two 48dp images are centred as a pair with a 30dp gap between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // The image tap forwards straight to the caller, throttled like every other action
                // on this screen.
                Image(
                    painter = painterResource(id = R.mipmap.login_wechat),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .throttledClickable { onWechatLoginClick() }
                )
                Spacer(modifier = Modifier.width(30.dp))
                Image(
                    painter = painterResource(id = R.mipmap.login_qq),
                    contentDescription = null,
                    modifier = Modifier
                        .size(48.dp)
                        .throttledClickable { onQqLoginClick() }
                )
            }
            // appVersion is shown as given, below the third-party row.
            Text(
                text = appVersion,
                modifier = Modifier.padding(top = 16.dp),
                color = ComposeColors.redCoral,
                fontSize = 12.sp
            )
        }
    }
    }

}


/**
 * Applies the debounce clickable behavior for actionable content inside the screen.
 */
private fun Modifier.throttledClickable(
    interactionSource: MutableInteractionSource? = null,
    indication: androidx.compose.foundation.Indication? = null,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: androidx.compose.ui.semantics.Role? = null,
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        // Inspector info only labels this modifier in tooling and has no effect on click handling.
        name = "clicks"
        value = THROTTLE_CLICK_THRESHOLD_MS
    }
) {
    // Remembered inside composed, so each element that uses this modifier keeps its own last-click
    // time and throttles on its own. It starts at 0, so the first tap always passes because the
    // current time in milliseconds is far above the threshold.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    Modifier.clickable(
        interactionSource = interactionSource,
        indication = indication,
        enabled = enabled,
        onClickLabel = onClickLabel,
        role = role,
        onClick = {
            val now = System.currentTimeMillis()
            // 在阈值时间内的重复点击直接忽略。
            if (now - lastClickTime >= THROTTLE_CLICK_THRESHOLD_MS) {
                // The time is stored only when a tap is accepted, so dropped taps do not extend
                // the window. A steady stream of taps still fires about once every 500 ms.
                lastClickTime = now
                onClick()
            }
        }
    )
}
