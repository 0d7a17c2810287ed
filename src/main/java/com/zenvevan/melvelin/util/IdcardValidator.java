package com.zenvevan.melvelin.util;

/**
 * Chinese resident ID number check of the old app, missing from the tree; written from its callers.
 * An 18-digit number needs a valid birth date and check digit; a 15-digit number a valid birth date.
 */
public class IdcardValidator {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) return false;
        idcard = idcard.trim();
        if (idcard.length() == 15) {
            return idcard.matches("\\d{15}") && isValidDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() != 18 || !idcard.matches("\\d{17}[0-9xX]")) return false;
        if (!isValidDate(idcard.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idcard.charAt(i) - '0') * WEIGHT[i];
        }
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODE[sum % 11];
    }

    public static String getBirthByIdCard(String idcard, String defaultBirthday) {
        return app.validation.IdCardUtil.getBirthdayOrDefault(idcard, defaultBirthday);
    }

    public static int getGenderByIdCard(String idcard, int defaultGender) {
        return app.validation.IdCardUtil.getGenderOrDefault(idcard, defaultGender);
    }

    private static boolean isValidDate(String yyyyMMdd) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            java.util.Date date = format.parse(yyyyMMdd);
            return date != null && date.getTime() <= System.currentTimeMillis();
        } catch (java.text.ParseException e) {
            return false;
        }
    }
}
