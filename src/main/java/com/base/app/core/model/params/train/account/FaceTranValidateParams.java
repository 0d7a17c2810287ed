/*
 * Builds a face comparison request from a prior check's serial number and a list of face image
 * strings. The constructor fixes the channel and takes the app version from AppGlobals. It then
 * wraps each image in its own FacePicsBean, keeping the input order. Every field can still be
 * replaced later through its setter.
 */
package com.base.app.core.model.params.train.account;

import com.base.app.core.model.entity.train.account.EvnoFenCheckInfoBean;
import com.custom.util.AppGlobals;

import java.util.ArrayList;
import java.util.List;

/**
 * 功  能：人脸比对认证请求接口
 */
public class FaceTranValidateParams {

    private int Channel;
    private String AppVersion;
    private String VerifySerialNo;
    private List<FacePicsBean> FacePics;

    /**
     * A null infoBean leaves VerifySerialNo null, and a null image list gives an empty FacePics,
     * so neither input fails here.
     */
    public FaceTranValidateParams(EvnoFenCheckInfoBean infoBean, List<String> faceLiveData) {
        // Every request built by this constructor uses the fixed channel value 7.
        Channel = 7;
        AppVersion = AppGlobals.APP_VERSION_NAME;
        if (infoBean != null) {
            VerifySerialNo = infoBean.getVerifySerialNo();
        }
        FacePics = new ArrayList<>();
        if (faceLiveData != null) {
            for (String image : faceLiveData) {
                FacePics.add(new FacePicsBean(image));
            }
        }
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public int getChannel() {
        return Channel;
    }

    public List<FacePicsBean> getFacePics() {
        return FacePics;
    }

    public String getVerifySerialNo() {
        return VerifySerialNo;
    }

    public void setAppVersion(String AppVersion) {
        this.AppVersion = AppVersion;
    }

    public void setChannel(int Channel) {
        this.Channel = Channel;
    }

    public void setFacePics(List<FacePicsBean> FacePics) {
        this.FacePics = FacePics;
    }

    public void setVerifySerialNo(String VerifySerialNo) {
        this.VerifySerialNo = VerifySerialNo;
    }

    /**
     * Only FacePic is set on creation; FacePicId stays null until setFacePicId is called.
     */
    public static class FacePicsBean {

        private String FacePicId;
        private String FacePic;

        public FacePicsBean(String image) {
            FacePic = image;
        }

        public String getFacePic() {
            return FacePic;
        }

        public String getFacePicId() {
            return FacePicId;
        }

        public void setFacePic(String FacePic) {
            this.FacePic = FacePic;
        }

        public void setFacePicId(String FacePicId) {
            this.FacePicId = FacePicId;
        }
    }
}
