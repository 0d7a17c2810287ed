/*
 * Holds the result of passenger identity checks for a train order and turns it into text for the
 * user. validationType filters the per-passenger statuses by a status code into a list of names.
 * validationPhone builds a styled message listing passengers that need attention and attaches a
 * click action that copies a verification code. Both treat a null or empty status list as having
 * no passengers.
 */
package com.base.app.core.model.entity.train;

import android.text.SpannableStringBuilder;

import com.base.app.core.R;
import com.custom.util.ResUtils;
import com.custom.util.StrUtil;
import com.lib.app.core.tool.ToastUtils;
import com.lib.app.core.tool.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainVerifyPassengerResult {

    private boolean IsSuccess;
    private List<PassengerVerifyStatus> PassengerVerifyStatus;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public List<PassengerVerifyStatus> getPassengerVerifyStatus() {
        return PassengerVerifyStatus;
    }

    public void setPassengerVerifyStatus(List<PassengerVerifyStatus> passengerVerifyStatus) {
        PassengerVerifyStatus = passengerVerifyStatus;
    }

    /**
     * Returns names in list order for entries whose status equals type; for example, type 2
     * collects the passengers needing SMS checks, and an unmatched code yields an empty list,
     * never null.
     */
    public List<String> validationType(int type) {
        List<String> nameList = new ArrayList<>();
        if (this.PassengerVerifyStatus != null && this.PassengerVerifyStatus.size() > 0) {
            for (PassengerVerifyStatus status : PassengerVerifyStatus) {
                if (status.getStatus() == type) {
                    nameList.add(status.getName());
                }
            }
        }
        return nameList;
    }

    // Status = 0：身份未验证；Status = 2：需短信验证，验证码可点击复制
    public SpannableStringBuilder validationPhone() {
        List<String> codeList = new ArrayList<>();
        List<String> message = new ArrayList<>();
        if (this.PassengerVerifyStatus != null && this.PassengerVerifyStatus.size() > 0) {
            for (PassengerVerifyStatus status : PassengerVerifyStatus) {
                // Statuses other than 0 and 2 add no line.
                if (status.getStatus() == 0) {
                    message.add(ResUtils.getStrX(R.string.TheIdentityOfPassengerXHasNotBeenVerified_x, status.getName()));
                } else if (status.getStatus() == 2) {
                    message.add(ResUtils.getStrXXX(R.string.TrainTicketSmsVerification_x_x_x, status.getName(), status.getPhone(), status.Captcha));
                    codeList.add(status.Captcha);
                }
            }
        }
        // The closing reminder is always appended, so even with no matching passengers the text is
        // non-empty.
        message.add(ResUtils.getString(R.string.PleaseCompleteTheVerificationAsSoonAsPossible));
        String msg = StrUtil.joinStrNotEmpty("\n\n", message);
        SpannableStringBuilder spb = new SpannableStringBuilder(msg);
        // Each pass calls the builder on the plain msg text with one code, along with a click
        // handler that copies that code and shows a toast; spb keeps what the last pass returns,
        // and with no codes it stays the unstyled text.
        for (String s : codeList) {
            spb = TextUtil.INSTANCE.builder(msg, s, com.custom.widget.R.color.orange_5, () -> {
                StrUtil.copy(s);
                ToastUtils.showShort(R.string.VerificationCodeCopiedSuccessful);
            });
        }
        return spb;
    }

    /**
     * Per-passenger entry holding name, phone, status code and captcha; validationPhone reads
     * Captcha directly as a field rather than through its getter.
     */
    private static class PassengerVerifyStatus {

        private String Name;
        private String Phone;
        private int Status;
        private String Captcha; // 手机验证码

        public PassengerVerifyStatus() {
        }

        private PassengerVerifyStatus(String name, String phone, int status, String captcha) {
            Name = name;
            Phone = phone;
            Status = status;
            Captcha = captcha;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public String getCaptcha() {
            return Captcha;
        }

        public void setCaptcha(String captcha) {
            Captcha = captcha;
        }
    }
}
