/*
 * Carries the expert returned by an expert check from one screen to another inside an Intent.
 */
package pacs.app.galmenix.com.expert.list.model;

import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import java.io.Serializable;

/**
 * 专家检查结果, 提交页面带着它
 */
public class HHCheckExpertModel implements Serializable {
    public HHDoctorInfo expert;
}
