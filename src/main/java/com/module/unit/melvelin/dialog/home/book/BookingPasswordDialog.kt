/*
 * Draws a bottom-sheet dialog where the user enters a six-digit booking password to confirm a
 * payment amount, and hands the finished password to the caller. BookingPasswordDialog keeps the
 * INPUT/ERROR status in Compose state and renders BookingPasswordScreen. The screen owns the typed
 * digits and reports changes, completion, close and forgot-password through
 * BookingPasswordActions. The caller checks the password in onResult and calls setErrorStatus on
 * failure. That clears the field and tints the cells, and the next edit returns the status to
 * INPUT.
 */
package com.module.unit.melvelin.dialog.home.book

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.base.app.core.R
import com.custom.extensions.clicks
import com.custom.util.ResCompose
import com.custom.widget.R as WidgetR
import com.lib.app.core.tool.AppPreferences
import app.theme.ComposeColors
import android.app.Activity
import android.view.WindowManager
import app.alert.AlertContentConfig
import app.alert.AlertDoubleBtnConfig
import app.alert.HsAlertComposeDialog
import app.callback.VoidAction
import com.base.app.core.R as CoreR
import com.custom.util.UiUtils
import com.lib.app.core.R as LibR
import com.lib.app.core.base.widget.compose.BaseComposeDialog

/**
 * Holds the password locally in saveable state, so typed digits survive configuration changes. It
 * reacts to status only through the effect below.
 */
@Composable
fun BookingPasswordScreen(amount: String = "", status: BookingPasswordStatus = BookingPasswordStatus.INPUT, actions: BookingPasswordActions = BookingPasswordActions()) {
    // TextFieldValue.Saver is needed because TextFieldValue carries a selection as well as text,
    // so it is not saveable by default.
    var password by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val requester = remember { FocusRequester() }
    // Only the clearing is guarded by the ERROR check. The semicolon ends the if, so focus is
    // requested on first composition and on every status change, which raises the keyboard in both
    // cases. The clear bypasses onValueChange, so it fires neither onPasswordChanged nor
    // onPasswordComplete.
    LaunchedEffect(status) { if (status == BookingPasswordStatus.ERROR) password = TextFieldValue(); requester.requestFocus() }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The weighted spacer takes the leftover height, pushing the fixed 650dp sheet to the
        // bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        Column(
            modifier = Modifier.fillMaxWidth().height(650.dp).clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)).background(ComposeColors.white).navigationBarsPadding(),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            BookingPasswordHeader(onCloseClick = actions.onCloseClick)
            Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.TopStart) {
                Column(modifier = Modifier.fillMaxWidth().padding(top = 40.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    BookingPasswordAmount(amount = amount)
                    Spacer(modifier = Modifier.height(40.dp))
                    // Example: with "12345" typed, entering 6 gives digits "123456". isUnchanged
                    // is false and isComplete is true, so onPasswordChanged runs, then
                    // onPasswordComplete("123456"). Pasting "12a3456789" into an empty field also
                    // yields "123456". Further edits at six digits are cut back to the same text,
                    // so completion fires once per fill. The cursor is forced to the end, so
                    // moving the selection changes nothing.
                    BookingPasswordInput(value = password, hasError = status == BookingPasswordStatus.ERROR, requester = requester, onValueChange = { newValue ->
                        // Keep only digits, at most six of them
                        val digits = newValue.text.filter(Char::isDigit).take(6)
                        val isUnchanged = digits == password.text
                        val isComplete = digits.length == 6 && password.text.length < 6
                        password = TextFieldValue(text = digits, selection = TextRange(digits.length))
                        if (!isUnchanged) actions.onPasswordChanged()
                        if (isComplete) actions.onPasswordComplete(digits)
                    })
                    // The link sits under the cells, aligned to the right edge of the centred
                    // column.
                    Text(
                        text = ResCompose.resString(R.string.ForgetPassword_1), modifier = Modifier.align(Alignment.End).padding(top = 16.dp, end = 24.dp).clicks { actions.onForgotPasswordClick() },
                        color = ComposeColors.purpleDark, fontSize = 12.sp, lineHeight = 18.sp
                    )
                }
            }
        }
    }
}

/**
 * The title is centred across the full width, and the close icon is pinned to the end over it. The
 * icon's click is the only way this screen triggers onCloseClick.
 */
@Composable
fun BookingPasswordHeader(onCloseClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(48.dp)) {
        Text(text = ResCompose.resString(R.string.BookingPwd), modifier = Modifier.align(Alignment.Center), color = ComposeColors.tealMid, fontSize = 16.sp, fontWeight = FontWeight.Medium, lineHeight = 24.sp)
        Image(
            painter = painterResource(id = WidgetR.mipmap.close_type_1), contentDescription = "\u5173\u95ed", modifier = Modifier.align(Alignment.CenterEnd).padding(end = 12.dp).size(24.dp).clicks(onClick = onCloseClick)
        )
    }
}

/**
 * Shows the currency symbol in a smaller style, then the amount string as given, in larger type,
 * with a hint line below.
 */
@Composable
fun BookingPasswordAmount(amount: String) {
    // Preview rendering uses a fixed symbol, so it does not read AppPreferences.
    val symbol = if (LocalInspectionMode.current) "\uFFE5" else AppPreferences.currencySymbol
    val annotatedText = buildAnnotatedString {
        withStyle(style = SpanStyle(fontSize = 22.sp, fontWeight = FontWeight.Medium)) { append(symbol) }
        withStyle(style = SpanStyle(fontSize = 36.sp, fontWeight = FontWeight.SemiBold)) { append(amount) }
    }
    Text(text = annotatedText, color = ComposeColors.tealMid, lineHeight = 42.sp)
    Text(text = ResCompose.resString(R.string.InputBookingPwdTip), modifier = Modifier.padding(top = 4.dp), color = ComposeColors.coralMid, fontSize = 12.sp, lineHeight = 18.sp)
}

/**
 * The width 327dp fits the six cells exactly: 6 × 42dp plus 5 × 15dp gaps.
 */
@Composable
fun BookingPasswordInput(value: TextFieldValue, hasError: Boolean, requester: FocusRequester, onValueChange: (TextFieldValue) -> Unit) {
    val visualTransformation = PasswordVisualTransformation()
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.width(327.dp).height(42.dp).focusRequester(requester),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        visualTransformation = visualTransformation,
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Cells are drawn from value.text.length alone. Cells before the length show a
                // dot, the cell at the length shows a cursor bar, and later cells are empty. With
                // six digits no cell matches the length, so no cursor appears.
                Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(15.dp), verticalAlignment = Alignment.Top) {
                    repeat(6) { index ->
                        val hasText = index < value.text.length; val hasCursor = index == value.text.length
                        Box(
                            modifier = Modifier.size(42.dp).clip(RoundedCornerShape(8.dp)).background(if (hasError) Color(0xFFFDE4E7) else ComposeColors.greyGreen), contentAlignment = Alignment.Center
                        ) {
                            if (hasText) {
                                Box(modifier = Modifier.size(10.dp).clip(RoundedCornerShape(50)).background(ComposeColors.tealMid))
                            } else if (hasCursor) {
                                Box(modifier = Modifier.width(1.5.dp).height(24.dp).background(ComposeColors.goldPale))
                            }
                        }
                    }
                }
                // The real text field stays invisible; the cells above draw the input
                Box(modifier = Modifier.size(1.dp).alpha(0f)) { innerTextField() }
            }
        }
    )
}


/**
 * The dialog does not dismiss itself when the password is complete. onResult receives the digits,
 * and the caller either closes the dialog or calls setErrorStatus.
 */
class BookingPasswordDialog(
    private val activity: Activity,
    val amount: String,
    val onCancelPayment: VoidAction,
    val onForgotPassword: VoidAction,
    val onResult: (String) -> Unit
) : BaseComposeDialog(activity, false, LibR.style.NotFloatingTheme) {

    /**
     * Held as Compose state, so changing it from outside recomposes BuildComposeDialogUI and
     * reruns the screen's status effect.
     */
    private val status = mutableStateOf(BookingPasswordStatus.INPUT)

    override fun setWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Requests a height derived from the 0.95 factor, which the 650dp sheet sits inside. The sheet
     * is bottom-aligned within it.
     */
    override fun setHeight(): Int = fullHeight(0.95)

    override fun setAnimation(): Int {
        return LibR.style.animation_popup_bottom
    }

    /**
     * Reading status.value inside the composable subscribes this UI to status changes.
     */
    @Composable
    override fun BuildComposeDialogUI() {
        val statusValue = getStatus()
        BookingPasswordScreen(
            amount,
            statusValue,
            BookingPasswordActions(
                onCloseClick = ::showCancelPaymentDialog,
                onPasswordComplete = onResult,
                onPasswordChanged = ::resetToInputState,
                onForgotPasswordClick = ::onForgotPasswordAction
            )
        )
    }

    /**
     * The caller calls this after rejecting a password. The screen then clears the digits,
     * refocuses the field and tints the cells.
     */
    fun setErrorStatus() { setStatus(BookingPasswordStatus.ERROR) }

    /**
     * This runs on every text change, but it writes only when leaving ERROR. That avoids needless
     * state writes while the user types normally.
     */
    private fun resetToInputState() {
        if (getStatus() == BookingPasswordStatus.ERROR) {
            setStatus(BookingPasswordStatus.INPUT)
        }
    }

    /**
     * Dismisses before invoking the callback, so the caller's follow-up screen opens with this
     * dialog already closed.
     */
    private fun onForgotPasswordAction() {
        dismiss()
        onForgotPassword.invoke()
    }

    private fun getStatus(): BookingPasswordStatus = status.value

    private fun setStatus(status: BookingPasswordStatus){
        this.status.value = status
    }

    /**
     * The close icon does not close the sheet directly. It asks for confirmation first, and only
     * the alert's onCancel callback ends the payment.
     */
    private fun showCancelPaymentDialog(){
        HsAlertComposeDialog(
            activity = activity,
            content = AlertContentConfig(
                title = UiUtils.getStringOrEmpty(CoreR.string.Tips_2),
                builderContent = UiUtils.getStringOrEmpty(CoreR.string.AbandonPaymentConfirm)
            ),
            btn = AlertDoubleBtnConfig(
                leftBtnText = UiUtils.getStringOrEmpty(CoreR.string.TorroTiaAbandon),
                rightBtnText = UiUtils.getStringOrEmpty(CoreR.string.TorroTiaContinuePayment)
            ),
            onCancel = ::onCancelPaymentAction
        ).showDialog()
    }

    /**
     * The dialog is dismissed first, then the caller is told that payment was abandoned.
     */
    private fun onCancelPaymentAction() {
        dismiss()
        onCancelPayment.invoke()
    }
}
