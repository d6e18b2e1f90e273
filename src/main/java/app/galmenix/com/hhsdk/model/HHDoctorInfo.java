/*
 * Doctor profile filled by Gson from the account info response and cached as JSON; its methods
 * turn raw flags and fields into display values.
 */
package app.galmenix.com.hhsdk.model;

import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHLoginModel;

import java.io.Serializable;
import java.util.ArrayList;

public class HHDoctorInfo implements Serializable {
    public String doctorid;
    public String name;
    public String department;
    public String hospital;
    public String speciality;
    public String nurseid;
    public String hospitalid;
    public ArrayList<String> diseaseList;//诊察疾病列表
    public String introduction;//简介
    public String phoneno;
    public String title; //个人标签
    public String standardDeptname;
    public String MDTId; //多学科诊断ID
    public String photourl; //头像
    public String logo; //头像
    public int titleid;
    public float discountprice;//飞问问价
    public float feidaoprice;//非到价格
    public float feidaodiscountprice; //非到优惠价格
    public float videodiscountprice;//视频问诊优惠价
    public float videoprice; //视频问诊价格
    public String expertid;
    public String cardurl2;//随访卡
    public String signature;//签名
    public String providetype; //视频或者图文
    public String replyaverage; //回复时间
    public String todayreply; //今日接单
    public String descn; // 医生简介
    /**
     * Gson builds the object through the default constructor, so when the JSON lacks this field it
     * stays -1 and normalDoctor returns true.
     */
    public int expertstatus = -1; // 小于0为普通医生
    public String expertStatusDesc; //专家类型文字描述
    public long deptid; //科室
    public long standardid;
    public HHospital tHospital;
    public float price;
    public String priceAlias; // 飞问问价 别名
    public int ishospitalvisible; //是否同院可见
    public int activityNumber = 0;//活动编号
    public boolean hidePrice = false;//隐藏价格
    public ArrayList<HHDoctorTitle> doctorCategryList;//医生标签列表
    public String specialIcon;//专质角标
    public HHLoginModel login;
    /**
     * Nested profile of the same type, which Gson parses recursively.
     */
    public HHDoctorInfo agentManager;
    public ArrayList<HHExpButtonItemModel> buttonList;
    public ArrayList<String> properties;
    public String serviceTypeStatus;//用于区分仅图文或者仅视频模式

    public String SqureUrl(){
       // Returns photourl as it is, with no fallback to logo, unlike expertListPhoto.
       return (photourl);
    }

    public String expertListPhoto() {
        // An empty or null photourl falls back to logo, which may itself be null.
        if (TextUtils.isEmpty(photourl)) {
            return logo;
        }
        return photourl;
    }

    public boolean isTest(){
        // Only the value 1 counts; the default 0 or any other number gives false.
        return istest == 1;
    }

    public String getDoctorInfo() {
        // A null field shows as the text "null", e.g. a missing hospital gives "name  |  null".
        return name + "  |  " + hospital;
    }
    public boolean haveNurse() {
        return !TextUtils.isEmpty(nurseid);
    }

    public boolean sameHospitalVisible() {
        // Only the value 1 means visible.
        return ishospitalvisible == 1;
    }

    public boolean normalDoctor() {
        return expertstatus < 0;
    }

    public int istest;

    public boolean containsProperties(String propertyName){
        // A null list or an empty name answers false without searching.
        if(properties==null || TextUtils.isEmpty(propertyName)){
            return false;
        }else{
            return properties.contains(propertyName);
        }
    }

    public boolean hasExpertButtons() {
        return (buttonList != null && buttonList.size() > 0);
    }
}
