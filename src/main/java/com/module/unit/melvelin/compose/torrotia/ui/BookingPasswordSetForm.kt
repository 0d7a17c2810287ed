/*
 * Lays out a form for setting a booking password: an optional warning strip, four labelled input
 * rows (mobile, verification code, password and confirmation), then a confirm button. The four
 * field values live in saveable string states owned by BookingPasswordSetForm, and small private
 * helpers create, read and write them. The change handlers strip non-digit characters before
 * storing. The caller drives the verification-code countdown through countdownSeconds and
 * isCounting, and it receives the current mobile when a code is requested. On confirm, submitForm
 * copies the current states plus the notice text into a BookingPasswordSetFormData and hands it to
 * onConfirmClick.
 */
package com.module.unit.melvelin.compose.torrotia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.custom.compose.basic.ButtonStyleConfig
import com.custom.compose.basic.HsButton
import com.custom.compose.basic.HsTextField
import com.custom.compose.basic.TextFieldStyleConfig
import com.custom.util.ResCompose

import app.torrotia.BookingPasswordSetFormData
import app.theme.ComposeColors

/**
 * Single-line warning strip with a fixed 34 dp height: a 16 dp icon followed by a tip text capped
 * at one line, so longer text is cut off rather than making the strip taller.
 */
@Composable
fun BookingPasswordSetNotice(){
    Row(
        modifier = Modifier.fillMaxWidth()
            .height(34.dp)
            .background(ComposeColors.pinkMuted)
            .padding(horizontal = 12.dp,
                vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(com.lib.app.core.R.mipmap.warn_orange_type_1), null,
            Modifier.size(16.dp)
        )
        Spacer(Modifier.width(4.dp))
        Text(ResCompose.resString(R.string.SetPwdTipBeforeCorpPay), color = ComposeColors.coralMid,
            fontSize = 12.sp,
            lineHeight = 18.sp,
            maxLines = 1
        )
    }
}

/**
 * One 56 dp form row: a label with a fixed 81 dp width, so the fields of stacked rows start at the
 * same horizontal position; a text field taking the remaining width; and a 0.5 dp divider
 * underneath. The clear button is switched off. The maxLength, keyboard type, read-only flag,
 * icons and visual transformation are passed straight to HsTextField.
 */
@Composable
fun BookingPasswordInputRow(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    keyboardType: KeyboardType,
    maxLength: Int,
    isReadOnly: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
){

    Column(modifier = Modifier.fillMaxWidth()
        .height(56.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // weight(1f) gives the row the column's 56 dp minus the divider's 0.5 dp, so the divider
        // stays inside the fixed height.
        Row(modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(horizontal = 16.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.width(81.dp), color = ComposeColors.purpleDark,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )

            HsTextField(value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxHeight()
                    .weight(1f),
                readOnly = isReadOnly,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                showClearButton = false, maxLength = maxLength,
                placeholder = placeholder, trailingIcon = trailingIcon, leadingIcon = leadingIcon,
                visualTransformation = visualTransformation,
                style = TextFieldStyleConfig(
                    contentColor = ComposeColors.tealMid, placeholderColor =  ComposeColors.purpleLight,
                    fontSize = 14.sp, containerColor = ComposeColors.white,
                    containerHeight = 56.dp
                )
            )
        }

        Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(0.5.dp).background(ComposeColors.purpleDeep))
    }
}

/**
 * Holds the form state and wires each row to its change handler. The countdown values come from
 * the caller and only control the get-code trigger; nothing here starts or stops the countdown.
 */
@Composable
fun BookingPasswordSetForm(
    initialMobile: String = "",
    notice: String = "",
    isMobileReadOnly: Boolean = true,
    countdownSeconds: Int,
    isCounting: Boolean,
    showNotice: Boolean,
    showNavBarPadding: Boolean,
    onGetCodeClick: (mobileNo: String) -> Unit,
    onConfirmClick: (BookingPasswordSetFormData) -> Unit,
    modifier: Modifier = Modifier,
    horizontalPadding: Dp = 12.dp,
    buttonHeight: Dp = 38.dp,
    spacerHeight: Dp = 16.dp
) {
    // 状态管理
    val mobileState = rememberSaveable { createMobileState() }
    // Each field is a separate MutableState<String> kept through rememberSaveable, so typed values
    // survive configuration changes. The same state objects are passed to the getters, the setters
    // and submitForm.
    val verificationCodeState = rememberSaveable { createVerificationCodeState() }
    val passwordState = rememberSaveable { createPasswordState() }
    val confirmPasswordState = rememberSaveable { createConfirmPasswordState() }

    // 初始化手机号
    LaunchedEffect(initialMobile) {
        // Runs when initialMobile enters composition or changes. A blank value is ignored, so it
        // never clears what the user typed. A non-blank value overwrites the field, including a
        // value restored after recreation, because the effect runs again at that point.
        if (initialMobile.isNotBlank()) {
            setMobile(mobileState, initialMobile)
        }
    }

    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 提示信息
        if (showNotice) {
            BookingPasswordSetNotice()
        }

        // 输入表单
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColors.white),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 手机号输入行
            BookingPasswordInputRow(
                label = ResCompose.resString(R.string.CellphoneNumber),
                value = getMobile(mobileState),
                onValueChange = { newValue ->
                    onMobileInput(isMobileReadOnly, mobileState, newValue)
                },
                placeholder = ResCompose.resString(R.string.EnterPhoneNumber),
                keyboardType = KeyboardType.Phone,
                maxLength = 11,
                isReadOnly = isMobileReadOnly,
                leadingIcon = if (notice.isNotBlank()) {
                    {
                        // When the notice text is not blank, it is shown before the mobile digits
                        // as a leading element; the same string is later submitted as
                        // mobileCountryCode.
                        Text(
                            text = notice,
                            modifier = Modifier.padding(end = 8.dp),
                            color = ComposeColors.tealMid,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp
                        )
                    }
                } else null
            )

            // 验证码输入行
            BookingPasswordInputRow(
                label = ResCompose.resString(R.string.VerificationCode),
                value = getVerificationCode(verificationCodeState),
                onValueChange = { newValue ->
                    onVerificationCodeChanged(verificationCodeState, newValue)
                },
                placeholder = ResCompose.resString(R.string.PleaseEnterMobileVerification),
                keyboardType = KeyboardType.Number,
                maxLength = 50,
                trailingIcon = {
                    val enabled = !isCounting && countdownSeconds == 0
                    val text = if (countdownSeconds > 0) "${countdownSeconds}s" else ResCompose.resString(R.string.VerificationCodeGet)

                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxHeight()
                            .then(
                                if (enabled) {
                                    // The trigger is clickable only when isCounting is false and
                                    // countdownSeconds is 0. For example, countdownSeconds 0 with
                                    // isCounting true shows the get-code label but ignores taps,
                                    // while 45 shows "45s". Taps are throttled to one per 500 ms.
                                    // The mobile is read from state at tap time, so the latest
                                    // typed value is sent.
                                    Modifier.applyThrottledClick {
                                        onGetCodeClick(getMobile(mobileState))
                                    }
                                } else {
                                    // The disabled branch adds no click handling, so the text does
                                    // not respond while the countdown is shown.
                                    Modifier
                                }
                            )
                            .wrapContentHeight(Alignment.CenterVertically),
                        color = ComposeColors.goldPale,
                        fontSize = 14.sp,
                        lineHeight = 20.sp
                    )
                }
            )

            // 新密码输入行
            BookingPasswordInputRow(
                label = ResCompose.resString(R.string.BookingPwd),
                value = getPassword(passwordState),
                onValueChange = { newValue ->
                    onPasswordChanged(passwordState, newValue)
                },
                placeholder = ResCompose.resString(R.string.TorroTiaSetPasswordHint),
                keyboardType = KeyboardType.NumberPassword,
                maxLength = 6,
                visualTransformation = PasswordVisualTransformation()
            )

            // 确认新密码输入行
            BookingPasswordInputRow(
                label = ResCompose.resString(R.string.ConfirmTheNewPassword_1),
                value = getConfirmPassword(confirmPasswordState),
                onValueChange = { newValue ->
                    onConfirmPasswordChanged(confirmPasswordState, newValue)
                },
                placeholder = ResCompose.resString(R.string.PleaseEnterYourNewPasswordAgain_1),
                keyboardType = KeyboardType.NumberPassword,
                maxLength = 6,
                visualTransformation = PasswordVisualTransformation()
            )
        }

        // With nav-bar padding, the weighted spacer takes all the leftover height of the full-size
        // column and pushes the button to the bottom edge. Otherwise the button sits spacerHeight
        // below the last row.
        if (showNavBarPadding) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            Spacer(modifier = Modifier.height(spacerHeight))
        }

        // 确认按钮
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (showNavBarPadding) Modifier.navigationBarsPadding() else Modifier)
                .padding(start = horizontalPadding, end = horizontalPadding, bottom = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The confirm button has no enabled condition here. What is submitted is whatever the
            // four states hold at the moment of the tap, including empty strings.
            HsButton(
                text = ResCompose.resString(R.string.Confirm),
                onClick = {
                    submitForm(
                        onConfirmClick, notice, mobileState, verificationCodeState,
                        passwordState, confirmPasswordState
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                style = ButtonStyleConfig(
                    height = buttonHeight,
                    cornerRadius = 8.dp,
                    contentColor = ComposeColors.white,
                    containerColor = ComposeColors.goldPale,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
    }
}

/**
 * Every field uses the same create, get and set helpers over a MutableState<String>, written as
 * separate functions for each field.
 */
private fun createMobileState() = mutableStateOf("")

private fun getMobile(state: MutableState<String>) = state.value

private fun setMobile(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Input on a read-only mobile field is dropped without touching state. Otherwise only digits are
 * kept; for example, "138 0013-5" becomes "13800135". The 11-character maxLength is handed to the
 * text field and is not applied in this function.
 */
private fun onMobileInput(isMobileReadOnly: Boolean, mobileState: MutableState<String>, newValue: String) {
    // 只有可编辑时才处理输入
    if (!isMobileReadOnly) {
        // 只允许输入数字
        setMobile(mobileState, newValue.filter { data -> data.isDigit() })
    }
}

private fun createVerificationCodeState() = mutableStateOf("")

private fun getVerificationCode(state: MutableState<String>) = state.value

private fun setVerificationCode(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Digit filtering happens after the text field reports the change, so pasted text such as "a12b3"
 * is stored as "123".
 */
private fun onVerificationCodeChanged(state: MutableState<String>, newValue: String) {
    // 只允许输入数字
    setVerificationCode(state, newValue.filter { data -> data.isDigit() })
}

private fun createPasswordState() = mutableStateOf("")

private fun getPassword(state: MutableState<String>) = state.value

private fun setPassword(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Keeps digits only, so the stored password holds nothing but digits, whatever characters the
 * keyboard sends.
 */
private fun onPasswordChanged(state: MutableState<String>, newValue: String) {
    // 只允许输入数字
    setPassword(state, newValue.filter { data -> data.isDigit() })
}

private fun createConfirmPasswordState() = mutableStateOf("")

private fun getConfirmPassword(state: MutableState<String>) = state.value

private fun setConfirmPassword(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * Filtered the same way as the password, so both values are stored under the same digit-only rule.
 */
private fun onConfirmPasswordChanged(state: MutableState<String>, newValue: String) {
    // 只允许输入数字
    setConfirmPassword(state, newValue.filter { data -> data.isDigit() })
}

/**
 * Builds the submission from the live state values at call time. No field is checked, trimmed or
 * compared in this function, so empty or differing inputs reach onConfirmClick as they are.
 */
private fun submitForm(
    onConfirmClick: (BookingPasswordSetFormData) -> Unit,
    notice: String,
    mobileState: MutableState<String>,
    verificationCodeState: MutableState<String>,
    passwordState: MutableState<String>,
    confirmPasswordState: MutableState<String>
) {
    // mobileCountryCode is filled from notice, the same text shown before the mobile number, so an
    // empty notice yields an empty country code.
    val formData = BookingPasswordSetFormData(
        mobile = getMobile(mobileState),
        mobileCountryCode = notice,
        verificationCode = getVerificationCode(verificationCodeState),
        password = getPassword(passwordState),
        confirmedPassword = getConfirmPassword(confirmPasswordState)
    )
    onConfirmClick(formData)
}
