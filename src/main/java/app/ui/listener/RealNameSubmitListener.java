/*
 * Validates the identity number typed on the real-name screen. Only when it passes does the
 * handler check camera permission and then hand the id and name to the presenter for face
 * verification. Three formats are tried in order: an 18-character mainland number with a weighted
 * check character, a 15-digit number checked by province code and birth date, and then Taiwan,
 * Macau and Hong Kong patterns. Each later check runs only while valid is still false. A missing
 * camera permission triggers a permission request with code 407 instead of proceeding.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.alrelio.cloud.R;
import com.alrelio.cloud.ui.activity.RealNameVerificationActivity;
import com.alrelio.cloud.R;

import app.mvp.presenter.RealNameVerificationPresenter;
import app.util.IdCardUtils;
import b.z.AppHelper;
import pub.devrel.easypermissions.EasyPermissions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RealNameSubmitListener implements View.OnClickListener {

    public final RealNameVerificationActivity activity;

    public RealNameSubmitListener(RealNameVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // idNo is used only for validation; the values passed to the presenter are read again from
        // the fields.
        String idNo = AppHelper.trimmedText((EditText) activity.findViewById(R.id.editId)).trim();

        // 18 位身份证: 前 17 位加权求和, 对 11 取模得到校验位
        boolean valid = false;
        if (idNo.length() == 18) {
            String body = idNo.substring(0, 17);
            String checkCode = idNo.substring(17, 18);
            // Only the first 17 characters must be digits, because the last one may be x, so it is
            // compared separately.
            if (IdCardUtils.isNumeric(body)) {
                char[] chars = body.toCharArray();
                int length = chars.length;
                int[] digits = new int[length];
                for (int i = 0; i < length; i++) {
                    try {
                        digits[i] = Integer.parseInt(String.valueOf(chars[i]));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                int sum = 0;
                // If the weight table length is not 17, sum stays 0, which maps to the expected
                // check character 1.
                if (IdCardUtils.WEIGHTS.length == length) {
                    for (int i = 0; i < length; i++) {
                        sum += digits[i] * IdCardUtils.WEIGHTS[i];
                    }
                }
                String expected;
                // The remainder of sum mod 11 picks the check character. For example, a sum of 245
                // gives 245 % 11 = 3, so the last character must be 9.
                switch (sum % 11) {
                    case 0:
                        expected = "1";
                        break;
                    case 1:
                        expected = "0";
                        break;
                    case 2:
                        expected = "x";
                        break;
                    case 3:
                        expected = "9";
                        break;
                    case 4:
                        expected = "8";
                        break;
                    case 5:
                        expected = "7";
                        break;
                    case 6:
                        expected = "6";
                        break;
                    case 7:
                        expected = "5";
                        break;
                    case 8:
                        expected = "4";
                        break;
                    case 9:
                        expected = "3";
                        break;
                    case 10:
                        expected = "2";
                        break;
                    default:
                        expected = "";
                        break;
                }
                // The comparison ignores case, so both x and X pass; a remainder with no mapping
                // leaves no expected character and fails.
                valid = expected.length() > 0 && expected.equalsIgnoreCase(checkCode);
            }
        }

        // 15 位身份证: 校验省份代码与出生日期
        if (!valid && idNo.length() == 15 && IdCardUtils.isNumeric(idNo)
                && IdCardUtils.PROVINCE_CODES.get(idNo.substring(0, 2)) != null) {
            // Characters 7 to 12 hold the birth date as yyMMdd. For example, 800229 gives the year
            // text 80, month 2 and day 29.
            String birthday = idNo.substring(6, 12);
            Date date;
            try {
                // SimpleDateFormat places a two-digit yy year in a century window around the
                // current date, so 80 becomes 1980.
                date = new SimpleDateFormat("yy").parse(birthday.substring(0, 2));
            } catch (ParseException e) {
                e.printStackTrace();
                date = null;
            }
            Calendar calendar = Calendar.getInstance();
            // If parsing fails, the calendar keeps the current date, and its year then fails the
            // year < currentYear test.
            if (date != null) {
                calendar.setTime(date);
            }
            int year = calendar.get(Calendar.YEAR);
            int month = Integer.valueOf(birthday.substring(2, 4));
            int day = Integer.valueOf(birthday.substring(4, 6));
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            // Accepts years from 1930 up to last year and months 1 to 12; anything else leaves
            // valid false.
            if (year >= 1930 && year < currentYear && month >= 1 && month <= 12) {
                int maxDay;
                if (month == 2) {
                    // Gregorian leap rule: 2000 is a leap year because it is divisible by 400.
                    // With the 800229 example, 1980 is a leap year, so day 29 is allowed.
                    boolean leap = (year % 4 == 0 && year % 100 != 0 || year % 400 == 0)
                            && year > 1930 && year < currentYear;
                    maxDay = leap ? 29 : 28;
                } else if (month == 4 || month == 6 || month == 9 || month == 11) {
                    maxDay = 30;
                } else {
                    maxDay = 31;
                }
                valid = day >= 1 && day <= maxDay;
            }
        }

        // 港澳台证件: 依次记录地区、性别、是否有效
        if (!valid) {
            // info holds region, gender marker and validity as text; it is set to null when no
            // pattern matches, which keeps valid false.
            String[] info = new String[3];
            // The regex removes parentheses and | characters. The stripped form is used for the 8
            // and 9 length checks, while the 10 check uses the raw input.
            String stripped = idNo.replaceAll("[\\(|\\)]", "");
            if (stripped.length() == 8 || stripped.length() == 9 || idNo.length() == 10) {
                // Taiwan form: one letter plus nine digits, with the second character 1 or 2 as
                // the gender marker.
                if (idNo.matches("^[a-zA-Z][0-9]{9}$")) {
                    info[0] = "\u53f0\u6e7e";
                    String gender = idNo.substring(1, 2);
                    if (gender.equals("1") || gender.equals("2")) {
                        info[1] = gender.equals("1") ? "M" : "F";
                        Integer code = IdCardUtils.TAIWAN_CODES.get(idNo.substring(0, 1));
                        // The letter's two-digit code contributes its units digit times 9 plus its
                        // tens digit; code 10 gives 0*9 + 1 = 1. Digits 2 to 9 get weights 8 down
                        // to 1.
                        int sum = code % 10 * 9 + code / 10;
                        int weight = 8;
                        for (char c : idNo.substring(1, 9).toCharArray()) {
                            sum = weight * Integer.valueOf("" + c) + sum;
                            weight--;
                        }
                        // The last digit must bring the total to a multiple of 10. For example, a
                        // weighted total of 127 needs a final 3.
                        int expected = sum % 10 == 0 ? 0 : 10 - sum % 10;
                        info[2] = expected == Integer.valueOf(idNo.substring(9, 10)) ? "true" : "false";
                    } else {
                        info[1] = "N";
                        info[2] = "false";
                    }
                } else if (idNo.matches("^[1|5|7][0-9]{6}\\(?[0-9A-Z]\\)?$")) {
                    info[0] = "\u6fb3\u95e8";
                    info[1] = "N";
                } else if (idNo.matches("^[A-Z]{1,2}[0-9]{6}\\(?[0-9A]\\)?$")) {
                    info[0] = "\u9999\u6e2f";
                    info[1] = "N";
                    String card = idNo.replaceAll("[\\(|\\)]", "");
                    int sum;
                    // Letters count as their character code minus 55, so A is 10. With two
                    // letters, the first is weighted 9 and the second 8, and card drops its first
                    // letter so both shapes index alike.
                    if (card.length() == 9) {
                        sum = (card.substring(1, 2).toUpperCase().toCharArray()[0] - 55) * 8
                                + (card.substring(0, 1).toUpperCase().toCharArray()[0] - 55) * 9;
                        card = card.substring(1, 9);
                    } else {
                        // With a single letter, the letter is weighted 8 and a fixed 522 is added.
                        sum = (card.substring(0, 1).toUpperCase().toCharArray()[0] - 55) * 8 + 522;
                    }
                    // Example: A123456(3) strips to A1234563, giving sum 10*8 + 522 = 602. The
                    // digits weighted 7 down to 2 add 77, making 679.
                    String digits = card.substring(1, 7);
                    String check = card.substring(7, 8);
                    int weight = 7;
                    for (char c : digits.toCharArray()) {
                        sum = weight * Integer.valueOf("" + c) + sum;
                        weight--;
                    }
                    // A check character of A counts as 10. In the example, 679 + 3 = 682 = 11 *
                    // 62, so the number is valid.
                    int total = check.toUpperCase().equals("A") ? sum + 10 : Integer.valueOf(check) + sum;
                    info[2] = total % 11 == 0 ? "true" : "false";
                } else {
                    info = null;
                }
            } else {
                info = null;
            }
            if (info != null) {
                // info[2] is set only by the Taiwan and Hong Kong branches; when it is null,
                // equals throws and the catch leaves valid false.
                try {
                    valid = info[2].equals("true");
                } catch (Exception e) {
                    e.printStackTrace();
                    valid = false;
                }
            }
        }

        if (!valid) {
            AppHelper.showToast(activity.getString(R.string.please_enter_correct_id_no));
        } else if (!EasyPermissions.hasPermissions(activity, "android.permission.CAMERA")) {
            // Request code 407 identifies this camera request in the activity's permission result.
            EasyPermissions.requestPermissions(activity,
                    "\u9700\u8981\u76f8\u673a\u6743\u9650\u5df2\u5b8c\u6210\u5b9e\u540d\u8ba4\u8bc1", 407,
                    "android.permission.CAMERA");
        } else {
            String token = activity.token;
            // The activity's token is saved to shared preferences under key_token before face
            // verification starts, but only when it is non-null.
            if (token != null) {
                SPUtils.getInstance().put("key_token", token);
            }
            ((RealNameVerificationPresenter) activity.presenter).getFaceVerifySdkInputDataV2(
                    AppHelper.trimmedText((EditText) activity.findViewById(R.id.editId)),
                    AppHelper.trimmedText((EditText) activity.findViewById(R.id.editName)));
        }
    }
}
