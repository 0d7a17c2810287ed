/*
 * Validates emails, phone numbers, English names and passwords with Kotlin regexes that are
 * compiled on first use through Lazy fields and read via the shared instance. Phone checks apply
 * only for a blank or +86 country code.
 */
package app.validation;

import com.custom.util.StringUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.Regex;

public final class RegexValidator {
    public static final RegexValidator instance = new RegexValidator();


    /**
     * LazyKt.lazy defaults to synchronized initialization, so each pattern is built once even
     * under concurrent first access.
     */
    public static final Lazy<Regex> emailRegex = LazyKt.lazy(RegexValidator::createEmailRegex);
    public static final Lazy<Regex> chineseNameRegex = LazyKt.lazy(RegexValidator::createChineseNameRegex);
    public static final Lazy<Regex> phoneRegex = LazyKt.lazy(RegexValidator::createPhoneRegex);
    public static final Lazy<Regex> alphaRegex = LazyKt.lazy(RegexValidator::createAlphaRegex);
    public static final Lazy<Regex> numericRegex = LazyKt.lazy(RegexValidator::createNumericRegex);
    public static final Lazy<Regex> alphanumericRegex = LazyKt.lazy(RegexValidator::createAlphanumericRegex);
    public static final Lazy<Regex> password8Regex = LazyKt.lazy(RegexValidator::createPassword8Regex);
    public static final Lazy<Regex> password6Regex = LazyKt.lazy(RegexValidator::createPassword6Regex);

    // 正则表达式：验证邮箱
    public final Regex getEmailRegex() {
        return emailRegex.getValue();
    }

    // 正则表达式：验证手机号码
    public final Regex getPhoneRegex() {
        return phoneRegex.getValue();
    }

    // 正则表达式：验证大小写英文字母
    public final Regex getAlphaRegex() {
        return alphaRegex.getValue();
    }

    // 正则表达式：验证数字和字母8位及以上
    public final Regex getPassword8Regex() {
        return password8Regex.getValue();
    }

    // 正则表达式：验证数字和字母6位及以上
    public final Regex getPassword6Regex() {
        return password6Regex.getValue();
    }

    public static final boolean isValidPhoneWithRegex(final String code, final String phone) {
        StringUtils stringUtils = StringUtils.INSTANCE;
        // A blank code or "+86" (as isSameOrBothBlank decides) requires phone to match, e.g.
        // "13812345678"; any other code, like "+1", returns true even for a null phone.
        return stringUtils.isBlankOrNull(code) || stringUtils.isSameOrBothBlank(code, "+86") ? phone != null && instance.getPhoneRegex().matches(phone) : true;
    }

    public static final boolean isValidEmail(final String email) {
        // Null input fails instead of reaching the regex.
        return email != null && instance.getEmailRegex().matches(email);
    }

    public static final boolean isValidPhoneNumber(final String phone) {
        return isValidPhoneWithRegex("", phone);
    }

    public static final boolean isValidPassword8(final String password) {
        return password != null && instance.getPassword8Regex().matches(password);
    }

    public static final boolean isValidPassword6(final String password) {
        return password != null && instance.getPassword6Regex().matches(password);
    }

    public static final boolean isValidEnglishName(final String name) {
        String normalized;
        // Requires text; spaces and slashes are removed and the rest must be letters only, so
        // "ZHANG/SAN" passes and "Li 3" fails.
        if (StringUtils.INSTANCE.hasText(name) && name != null) {
            normalized = name.replace(" ", "");
            if (normalized != null) {
                normalized = normalized.replace("/", "");
                if (normalized != null) {
                    return instance.getAlphaRegex().matches(normalized);
                }
            }
        }

        return false;
    }

    public static final Regex createEmailRegex() {
        return new Regex("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    }

    public static final Regex createChineseNameRegex() {
        return new Regex("^[\\u4e00-\\u9fa5]+$|^[\\u4e00-\\u9fa5]{1,2}[a-zA-Z]+$|[a-zA-Z]+/[a-zA-Z]+\\s?[a-zA-Z]*");
    }

    public static final Regex createPhoneRegex() {
        // Eleven digits starting with 1.
        return new Regex("^[1][0-9]{10}$");
    }

    public static final Regex createAlphaRegex() {
        return new Regex("^[a-zA-Z]+$");
    }

    public static final Regex createNumericRegex() {
        return new Regex("^[0-9]+$");
    }

    public static final Regex createAlphanumericRegex() {
        return new Regex("^[a-zA-Z0-9]+$");
    }

    public static final Regex createPassword8Regex() {
        // The leading .* can match nothing, so the lookaheads check the whole string for at least
        // 8 characters, a digit and a letter; "abc12345" passes and "abcdefgh" fails.
        return new Regex("^.*(?=.{8,})(?=.*[0-9])(?=.*[a-zA-Z]).*$");
    }

    public static final Regex createPassword6Regex() {
        // Same test with a minimum of 6 characters, e.g. "abc123" passes.
        return new Regex("^.*(?=.{6,})(?=.*[0-9])(?=.*[a-zA-Z]).*$");
    }

    public RegexValidator() {
    }
}
