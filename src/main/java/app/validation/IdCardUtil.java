package app.validation;

/**
 * Checks a mainland resident identity card number and reads the birthday and gender out of it.
 * Written from its callers (TravelerEntity, CellItemInfoEntity, the traveler, guarantee, hotel
 * membership and train account screens), which call the same three jobs under several names.
 * Birthdays come as yyyy-MM-dd (the form the traveler's Birthday holds); gender as the traveler's
 * NewGender: 1 male, 2 female.
 */
public class IdCardUtil {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18 characters: 17 digits, a valid birth date at 7-14 and the check code (digit or X) that the
     * weighted sum of the first 17 digits gives; or the older 15 digits with a valid date at 7-12.
     */
    public static boolean isValidIdCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String no = idCard.trim().toUpperCase();
        if (no.length() == 15) {
            return no.matches("\\d{15}") && isValidDate(birthdayDigits(no));
        }
        if (no.length() != 18 || !no.matches("\\d{17}[\\dX]") || !isValidDate(birthdayDigits(no))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (no.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == no.charAt(17);
    }

    public static boolean isValid(String idCard) {
        return isValidIdCard(idCard);
    }

    public static boolean isIdCardValid(String idCard) {
        return isValidIdCard(idCard);
    }

    public static boolean isValidIdNumber(String idCard) {
        return isValidIdCard(idCard);
    }

    /**
     * The birthday (yyyy-MM-dd) of a valid number, else defaultValue.
     */
    public static String getBirthdayOrDefault(String idCard, String defaultValue) {
        if (!isValidIdCard(idCard)) {
            return defaultValue;
        }
        String d = birthdayDigits(idCard.trim());
        return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
    }

    public static String getBirthday(String idCard, String defaultValue) {
        return getBirthdayOrDefault(idCard, defaultValue);
    }

    public static String getBirthdayFromIdCard(String idCard, String defaultValue) {
        return getBirthdayOrDefault(idCard, defaultValue);
    }

    /**
     * The gender of a valid number (its sequence digit: odd 1 male, even 2 female), else
     * defaultValue.
     */
    public static int getGenderOrDefault(String idCard, int defaultValue) {
        if (!isValidIdCard(idCard)) {
            return defaultValue;
        }
        String no = idCard.trim();
        int digit = no.charAt(no.length() == 15 ? 14 : 16) - '0';
        return digit % 2 == 1 ? 1 : 2;
    }

    public static int getGender(String idCard, int defaultValue) {
        return getGenderOrDefault(idCard, defaultValue);
    }

    public static int getGenderFromIdCard(String idCard, int defaultValue) {
        return getGenderOrDefault(idCard, defaultValue);
    }

    // yyyyMMdd; the 15-digit form holds only yyMMdd, all of the 1900s
    private static String birthdayDigits(String no) {
        return no.length() == 15 ? "19" + no.substring(6, 12) : no.substring(6, 14);
    }

    private static boolean isValidDate(String yyyyMMdd) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US);
        format.setLenient(false);
        try {
            return !format.parse(yyyyMMdd).after(new java.util.Date());
        } catch (java.text.ParseException e) {
            return false;
        }
    }
}
