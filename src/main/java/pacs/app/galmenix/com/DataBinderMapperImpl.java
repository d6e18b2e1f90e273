/*
 * Maps Android layout resource ids to generated data-binding classes for this package's layouts,
 * and answers the reverse lookups the data-binding runtime asks of a mapper. A resource id first
 * passes through INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to 66. That number
 * picks one of two switch methods, and the chosen case checks the root view's tag string before
 * constructing the matching BindingImpl. getLayoutId runs the other way, from that tag string back
 * to the resource id through InnerLayoutIdLookup, while convertBrIdToString turns a binding
 * variable id into its name through InnerBrLookup. Every table is static, filled once by an
 * initializer and only read afterwards, so the four places naming a layout (constant, lookup
 * entry, switch case, tag entry) must stay in step.
 */
package pacs.app.galmenix.com;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pacs.app.galmenix.com.databinding.ActivityDoctorSignLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityEditPasswordBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhPdfReaderBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhconsulationFeedbackBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHheditUserBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhevaluationBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhfindPasswordBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhpayBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhreceiptBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhuserInfoBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhuserRegisteBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityHhvisitConfirmBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityInsuranceLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityItemDetailLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityLoginBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityPatientEvaluateLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivityPatientWriteMedicLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.ActivitySelectOrderBindingImpl;
import pacs.app.galmenix.com.databinding.ActivitySubmitItemDataSuccessLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhBusinessDialogLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhConsulationItemUrlBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateCheckboxViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateDetectionItemLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateDetectionLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateFeidaoInfoViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateGeneInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateGeneItemViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateGeneSimpleInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateHeaderInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateImmunoItemInfoViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateItemInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreatePathologyInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreatePatientInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreatePhotoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreatePhotoTextBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateTextInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhCreateTimeRangeViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhDicomLoadingLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhDicomParamChildViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhDicomTimeNumberBindingImpl;
import pacs.app.galmenix.com.databinding.HhDicomWindowViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhExpertDetailPriceBindingImpl;
import pacs.app.galmenix.com.databinding.HhExpertInfoHeaderBindingImpl;
import pacs.app.galmenix.com.databinding.HhExpertInfoViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhExpertTypeViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhImmunoSelectedViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhMyQrLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientCompleteSectionBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientEvaluateItemLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientListItemLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicBaseInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicDetailTextLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicFollowLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicInputBindingImpl;
import pacs.app.galmenix.com.databinding.HhPatientMedicPhotoLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhPdfOrderItemBindingImpl;
import pacs.app.galmenix.com.databinding.HhPriceViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhSelectDicomBindingImpl;
import pacs.app.galmenix.com.databinding.HhSelectDicomUploadInfoBindingImpl;
import pacs.app.galmenix.com.databinding.HhShareBottomLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhSystemBindToolbarLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhThumbnailViewBindingImpl;
import pacs.app.galmenix.com.databinding.HhUploadImageListItemBindingImpl;
import pacs.app.galmenix.com.databinding.HhUserHeaderLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhWalletHomeLayoutBindingImpl;
import pacs.app.galmenix.com.databinding.HhWidgetSectionTitleBindingImpl;

/**
 * Serves as this module's DataBinderMapper, answering the androidx runtime's calls with layout
 * ids, tags and variable ids. Every answer comes from the static tables and switch methods in this
 * class, and there are no instance fields, so any number of instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run densely from 1 to 66 with no gaps, and 0 is never assigned.
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder reads that 0 as a layout
   * this mapper does not list. The numeric value, not the declaration order, decides which switch
   * method handles a layout.
   */
  private static final int LAYOUT_ACTIVITYDOCTORSIGNLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYEDITPASSWORD = 2;

  private static final int LAYOUT_ACTIVITYHHCONSULATIONFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYHHEDITUSER = 5;

  private static final int LAYOUT_ACTIVITYHHEVALUATION = 6;

  private static final int LAYOUT_ACTIVITYHHFINDPASSWORD = 7;

  private static final int LAYOUT_ACTIVITYHHPAY = 8;

  /**
   * Declared out of numeric order: 3 sits between 2 and 4 in the put sequence of the static block,
   * and its switch case is likewise third. Sort by value, not by declaration, when looking for
   * gaps or duplicate numbers.
   */
  private static final int LAYOUT_ACTIVITYHHPDFREADER = 3;

  private static final int LAYOUT_ACTIVITYHHRECEIPT = 9;

  private static final int LAYOUT_ACTIVITYHHUSERINFO = 10;

  private static final int LAYOUT_ACTIVITYHHUSERREGISTE = 11;

  private static final int LAYOUT_ACTIVITYHHVISITCONFIRM = 12;

  private static final int LAYOUT_ACTIVITYINSURANCELAYOUT = 13;

  private static final int LAYOUT_ACTIVITYITEMDETAILLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYPATIENTEVALUATELAYOUT = 16;

  private static final int LAYOUT_ACTIVITYPATIENTWRITEMEDICLAYOUT = 17;

  private static final int LAYOUT_ACTIVITYSELECTORDER = 18;

  private static final int LAYOUT_ACTIVITYSUBMITITEMDATASUCCESSLAYOUT = 19;

  private static final int LAYOUT_HHBUSINESSDIALOGLAYOUT = 20;

  private static final int LAYOUT_HHCONSULATIONITEMURL = 21;

  private static final int LAYOUT_HHCREATECHECKBOXVIEW = 22;

  private static final int LAYOUT_HHCREATEDETECTIONITEMLAYOUT = 23;

  private static final int LAYOUT_HHCREATEDETECTIONLAYOUT = 24;

  private static final int LAYOUT_HHCREATEFEIDAOINFOVIEW = 25;

  private static final int LAYOUT_HHCREATEGENEINFO = 26;

  private static final int LAYOUT_HHCREATEGENEITEMVIEW = 27;

  private static final int LAYOUT_HHCREATEGENESIMPLEINFO = 28;

  private static final int LAYOUT_HHCREATEHEADERINFO = 29;

  private static final int LAYOUT_HHCREATEIMMUNOITEMINFOVIEW = 30;

  private static final int LAYOUT_HHCREATEITEMINFO = 31;

  private static final int LAYOUT_HHCREATEPATHOLOGYINFO = 32;

  private static final int LAYOUT_HHCREATEPATIENTINFO = 33;

  private static final int LAYOUT_HHCREATEPHOTO = 34;

  private static final int LAYOUT_HHCREATEPHOTOTEXT = 35;

  private static final int LAYOUT_HHCREATETEXTINFO = 36;

  private static final int LAYOUT_HHCREATETIMERANGEVIEW = 37;

  private static final int LAYOUT_HHDICOMLOADINGLAYOUT = 38;

  private static final int LAYOUT_HHDICOMPARAMCHILDVIEW = 39;

  private static final int LAYOUT_HHDICOMTIMENUMBER = 40;

  private static final int LAYOUT_HHDICOMWINDOWVIEW = 41;

  private static final int LAYOUT_HHEXPERTDETAILPRICE = 42;

  private static final int LAYOUT_HHEXPERTINFOHEADER = 43;

  private static final int LAYOUT_HHEXPERTINFOVIEW = 44;

  private static final int LAYOUT_HHEXPERTTYPEVIEW = 45;

  private static final int LAYOUT_HHIMMUNOSELECTEDVIEW = 46;

  private static final int LAYOUT_HHMYQRLAYOUT = 47;

  private static final int LAYOUT_HHPATIENTCOMPLETESECTION = 48;

  private static final int LAYOUT_HHPATIENTEVALUATEITEMLAYOUT = 49;

  /**
   * 50 is the last number sent to internalGetViewDataBinding0, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_HHPATIENTLISTITEMLAYOUT = 50;

  /**
   * 51 is the first number routed to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. Its
   * case must live in that second method; placed in the first one it would never be reached.
   */
  private static final int LAYOUT_HHPATIENTMEDICBASEINFO = 51;

  private static final int LAYOUT_HHPATIENTMEDICDETAILTEXTLAYOUT = 52;

  private static final int LAYOUT_HHPATIENTMEDICFOLLOWLAYOUT = 53;

  private static final int LAYOUT_HHPATIENTMEDICINPUT = 54;

  private static final int LAYOUT_HHPATIENTMEDICPHOTOLAYOUT = 55;

  private static final int LAYOUT_HHPDFORDERITEM = 56;

  private static final int LAYOUT_HHPRICEVIEW = 57;

  private static final int LAYOUT_HHSELECTDICOM = 58;

  private static final int LAYOUT_HHSELECTDICOMUPLOADINFO = 59;

  private static final int LAYOUT_HHSHAREBOTTOMLAYOUT = 60;

  private static final int LAYOUT_HHSYSTEMBINDTOOLBARLAYOUT = 61;

  private static final int LAYOUT_HHTHUMBNAILVIEW = 62;

  private static final int LAYOUT_HHUPLOADIMAGELISTITEM = 63;

  private static final int LAYOUT_HHUSERHEADERLAYOUT = 64;

  private static final int LAYOUT_HHWALLETHOMELAYOUT = 65;

  /**
   * 66 is the highest internal number and equals the initial sizes given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Since (66 - 1) / 50 = 1, the second
   * switch method covers 51 to 66. A layout numbered 101 would need a third method and a matching
   * case 2 in getDataBinder.
   */
  private static final int LAYOUT_HHWIDGETSECTIONTITLE = 66;

  /**
   * Keyed by R.layout resource id and valued by internal number. The capacity of 66 matches the
   * entry count, so the puts never grow the backing arrays. SparseIntArray keeps keys sorted and
   * finds them by binary search, so put order does not affect lookups.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table. A
    // layout resource missing here makes getDataBinder return null for it, even when a switch case
    // for its number exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doctor_sign_layout, LAYOUT_ACTIVITYDOCTORSIGNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_password, LAYOUT_ACTIVITYEDITPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hh_pdf_reader, LAYOUT_ACTIVITYHHPDFREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhconsulation_feedback, LAYOUT_ACTIVITYHHCONSULATIONFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhedit_user, LAYOUT_ACTIVITYHHEDITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhevaluation, LAYOUT_ACTIVITYHHEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhfind_password, LAYOUT_ACTIVITYHHFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhpay, LAYOUT_ACTIVITYHHPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhreceipt, LAYOUT_ACTIVITYHHRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhuser_info, LAYOUT_ACTIVITYHHUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhuser_registe, LAYOUT_ACTIVITYHHUSERREGISTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hhvisit_confirm, LAYOUT_ACTIVITYHHVISITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insurance_layout, LAYOUT_ACTIVITYINSURANCELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_detail_layout, LAYOUT_ACTIVITYITEMDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_evaluate_layout, LAYOUT_ACTIVITYPATIENTEVALUATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_patient_write_medic_layout, LAYOUT_ACTIVITYPATIENTWRITEMEDICLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_order, LAYOUT_ACTIVITYSELECTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submit_item_data_success_layout, LAYOUT_ACTIVITYSUBMITITEMDATASUCCESSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_business_dialog_layout, LAYOUT_HHBUSINESSDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_consulation_item_url, LAYOUT_HHCONSULATIONITEMURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_checkbox_view, LAYOUT_HHCREATECHECKBOXVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_detection_item_layout, LAYOUT_HHCREATEDETECTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_detection_layout, LAYOUT_HHCREATEDETECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_feidao_info_view, LAYOUT_HHCREATEFEIDAOINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_gene_info, LAYOUT_HHCREATEGENEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_gene_item_view, LAYOUT_HHCREATEGENEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_gene_simple_info, LAYOUT_HHCREATEGENESIMPLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_header_info, LAYOUT_HHCREATEHEADERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_immuno_item_info_view, LAYOUT_HHCREATEIMMUNOITEMINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_item_info, LAYOUT_HHCREATEITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_pathology_info, LAYOUT_HHCREATEPATHOLOGYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_patient_info, LAYOUT_HHCREATEPATIENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_photo, LAYOUT_HHCREATEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_photo_text, LAYOUT_HHCREATEPHOTOTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_text_info, LAYOUT_HHCREATETEXTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_create_time_range_view, LAYOUT_HHCREATETIMERANGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_dicom_loading_layout, LAYOUT_HHDICOMLOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_dicom_param_child_view, LAYOUT_HHDICOMPARAMCHILDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_dicom_time_number, LAYOUT_HHDICOMTIMENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_dicom_window_view, LAYOUT_HHDICOMWINDOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_expert_detail_price, LAYOUT_HHEXPERTDETAILPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_expert_info_header, LAYOUT_HHEXPERTINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_expert_info_view, LAYOUT_HHEXPERTINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_expert_type_view, LAYOUT_HHEXPERTTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_immuno_selected_view, LAYOUT_HHIMMUNOSELECTEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_my_qr_layout, LAYOUT_HHMYQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_complete_section, LAYOUT_HHPATIENTCOMPLETESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_evaluate_item_layout, LAYOUT_HHPATIENTEVALUATEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_list_item_layout, LAYOUT_HHPATIENTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_base_info, LAYOUT_HHPATIENTMEDICBASEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_detail_text_layout, LAYOUT_HHPATIENTMEDICDETAILTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_follow_layout, LAYOUT_HHPATIENTMEDICFOLLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_input, LAYOUT_HHPATIENTMEDICINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_patient_medic_photo_layout, LAYOUT_HHPATIENTMEDICPHOTOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_pdf_order_item, LAYOUT_HHPDFORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_price_view, LAYOUT_HHPRICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_select_dicom, LAYOUT_HHSELECTDICOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_select_dicom_upload_info, LAYOUT_HHSELECTDICOMUPLOADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_share_bottom_layout, LAYOUT_HHSHAREBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_system_bind_toolbar_layout, LAYOUT_HHSYSTEMBINDTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_thumbnail_view, LAYOUT_HHTHUMBNAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_upload_image_list_item, LAYOUT_HHUPLOADIMAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_user_header_layout, LAYOUT_HHUSERHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_wallet_home_layout, LAYOUT_HHWALLETHOMELAYOUT);
    // Last entry, leaving 66 keys in the table, one per internal number, with no number given
    // twice.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hh_widget_section_title, LAYOUT_HHWIDGETSECTIONTITLE);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. Each case accepts only the exact tag string of
   * its own layout. Because the literal sits on the left of equals, a tag that is not a String, or
   * has another value, simply fails the test, and the case throws IllegalArgumentException naming
   * the layout and the tag received.
   */
  private  ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch is on the internal number, never on the resource id, so these cases depend only
    // on the constants declared above.
    switch(internalId) {
      case  LAYOUT_ACTIVITYDOCTORSIGNLAYOUT: {
        // Example: inflating activity_doctor_sign_layout yields internal number 1, and a root
        // tagged "layout/activity_doctor_sign_layout_0" passes this test. The same string is the
        // key that InnerLayoutIdLookup maps back to R.layout.activity_doctor_sign_layout.
        if ("layout/activity_doctor_sign_layout_0".equals(tag)) {
          // A fresh binding object is created on every call; nothing in this class caches or
          // reuses it.
          return new ActivityDoctorSignLayoutBindingImpl(component, view);
        }
        // Reached when the layout number matched but the tag did not, for instance a root carrying
        // another layout's tag string. The exception replaces a binding for a tag this case does
        // not recognise, and the message includes the received tag for diagnosis.
        throw new IllegalArgumentException("The tag for activity_doctor_sign_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPASSWORD: {
        if ("layout/activity_edit_password_0".equals(tag)) {
          return new ActivityEditPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_password is invalid. Received: " + tag);
      }
      // Case for number 3, placed third by value although its constant is declared later; the
      // order of cases in a switch has no effect on which one matches.
      case  LAYOUT_ACTIVITYHHPDFREADER: {
        if ("layout/activity_hh_pdf_reader_0".equals(tag)) {
          return new ActivityHhPdfReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hh_pdf_reader is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHCONSULATIONFEEDBACK: {
        if ("layout/activity_hhconsulation_feedback_0".equals(tag)) {
          return new ActivityHhconsulationFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhconsulation_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHEDITUSER: {
        if ("layout/activity_hhedit_user_0".equals(tag)) {
          return new ActivityHheditUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhedit_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHEVALUATION: {
        if ("layout/activity_hhevaluation_0".equals(tag)) {
          return new ActivityHhevaluationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhevaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHFINDPASSWORD: {
        if ("layout/activity_hhfind_password_0".equals(tag)) {
          return new ActivityHhfindPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhfind_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHPAY: {
        if ("layout/activity_hhpay_0".equals(tag)) {
          return new ActivityHhpayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhpay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHRECEIPT: {
        if ("layout/activity_hhreceipt_0".equals(tag)) {
          return new ActivityHhreceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhreceipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHUSERINFO: {
        if ("layout/activity_hhuser_info_0".equals(tag)) {
          return new ActivityHhuserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhuser_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHUSERREGISTE: {
        if ("layout/activity_hhuser_registe_0".equals(tag)) {
          return new ActivityHhuserRegisteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhuser_registe is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHHVISITCONFIRM: {
        if ("layout/activity_hhvisit_confirm_0".equals(tag)) {
          return new ActivityHhvisitConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hhvisit_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSURANCELAYOUT: {
        if ("layout/activity_insurance_layout_0".equals(tag)) {
          return new ActivityInsuranceLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_insurance_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYITEMDETAILLAYOUT: {
        if ("layout/activity_item_detail_layout_0".equals(tag)) {
          return new ActivityItemDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_item_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTEVALUATELAYOUT: {
        if ("layout/activity_patient_evaluate_layout_0".equals(tag)) {
          return new ActivityPatientEvaluateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_evaluate_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPATIENTWRITEMEDICLAYOUT: {
        if ("layout/activity_patient_write_medic_layout_0".equals(tag)) {
          return new ActivityPatientWriteMedicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_patient_write_medic_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTORDER: {
        if ("layout/activity_select_order_0".equals(tag)) {
          return new ActivitySelectOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBMITITEMDATASUCCESSLAYOUT: {
        if ("layout/activity_submit_item_data_success_layout_0".equals(tag)) {
          return new ActivitySubmitItemDataSuccessLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_submit_item_data_success_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHBUSINESSDIALOGLAYOUT: {
        if ("layout/hh_business_dialog_layout_0".equals(tag)) {
          return new HhBusinessDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_business_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCONSULATIONITEMURL: {
        if ("layout/hh_consulation_item_url_0".equals(tag)) {
          return new HhConsulationItemUrlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_consulation_item_url is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATECHECKBOXVIEW: {
        if ("layout/hh_create_checkbox_view_0".equals(tag)) {
          return new HhCreateCheckboxViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_checkbox_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEDETECTIONITEMLAYOUT: {
        if ("layout/hh_create_detection_item_layout_0".equals(tag)) {
          return new HhCreateDetectionItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_detection_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEDETECTIONLAYOUT: {
        if ("layout/hh_create_detection_layout_0".equals(tag)) {
          return new HhCreateDetectionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_detection_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEFEIDAOINFOVIEW: {
        if ("layout/hh_create_feidao_info_view_0".equals(tag)) {
          return new HhCreateFeidaoInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_feidao_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEGENEINFO: {
        if ("layout/hh_create_gene_info_0".equals(tag)) {
          return new HhCreateGeneInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_gene_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEGENEITEMVIEW: {
        if ("layout/hh_create_gene_item_view_0".equals(tag)) {
          return new HhCreateGeneItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_gene_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEGENESIMPLEINFO: {
        if ("layout/hh_create_gene_simple_info_0".equals(tag)) {
          return new HhCreateGeneSimpleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_gene_simple_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEHEADERINFO: {
        if ("layout/hh_create_header_info_0".equals(tag)) {
          return new HhCreateHeaderInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_header_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEIMMUNOITEMINFOVIEW: {
        if ("layout/hh_create_immuno_item_info_view_0".equals(tag)) {
          return new HhCreateImmunoItemInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_immuno_item_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEITEMINFO: {
        if ("layout/hh_create_item_info_0".equals(tag)) {
          return new HhCreateItemInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_item_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEPATHOLOGYINFO: {
        if ("layout/hh_create_pathology_info_0".equals(tag)) {
          return new HhCreatePathologyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_pathology_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEPATIENTINFO: {
        if ("layout/hh_create_patient_info_0".equals(tag)) {
          return new HhCreatePatientInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_patient_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEPHOTO: {
        if ("layout/hh_create_photo_0".equals(tag)) {
          return new HhCreatePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATEPHOTOTEXT: {
        if ("layout/hh_create_photo_text_0".equals(tag)) {
          return new HhCreatePhotoTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_photo_text is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATETEXTINFO: {
        if ("layout/hh_create_text_info_0".equals(tag)) {
          return new HhCreateTextInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_text_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHCREATETIMERANGEVIEW: {
        if ("layout/hh_create_time_range_view_0".equals(tag)) {
          return new HhCreateTimeRangeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_create_time_range_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHDICOMLOADINGLAYOUT: {
        if ("layout/hh_dicom_loading_layout_0".equals(tag)) {
          return new HhDicomLoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_dicom_loading_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHDICOMPARAMCHILDVIEW: {
        if ("layout/hh_dicom_param_child_view_0".equals(tag)) {
          return new HhDicomParamChildViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_dicom_param_child_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHDICOMTIMENUMBER: {
        if ("layout/hh_dicom_time_number_0".equals(tag)) {
          return new HhDicomTimeNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_dicom_time_number is invalid. Received: " + tag);
      }
      case  LAYOUT_HHDICOMWINDOWVIEW: {
        if ("layout/hh_dicom_window_view_0".equals(tag)) {
          return new HhDicomWindowViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_dicom_window_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHEXPERTDETAILPRICE: {
        if ("layout/hh_expert_detail_price_0".equals(tag)) {
          return new HhExpertDetailPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_expert_detail_price is invalid. Received: " + tag);
      }
      case  LAYOUT_HHEXPERTINFOHEADER: {
        if ("layout/hh_expert_info_header_0".equals(tag)) {
          return new HhExpertInfoHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_expert_info_header is invalid. Received: " + tag);
      }
      case  LAYOUT_HHEXPERTINFOVIEW: {
        if ("layout/hh_expert_info_view_0".equals(tag)) {
          return new HhExpertInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_expert_info_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHEXPERTTYPEVIEW: {
        if ("layout/hh_expert_type_view_0".equals(tag)) {
          return new HhExpertTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_expert_type_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHIMMUNOSELECTEDVIEW: {
        if ("layout/hh_immuno_selected_view_0".equals(tag)) {
          return new HhImmunoSelectedViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_immuno_selected_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHMYQRLAYOUT: {
        if ("layout/hh_my_qr_layout_0".equals(tag)) {
          return new HhMyQrLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_my_qr_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHPATIENTCOMPLETESECTION: {
        if ("layout/hh_patient_complete_section_0".equals(tag)) {
          return new HhPatientCompleteSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_patient_complete_section is invalid. Received: " + tag);
      }
      case  LAYOUT_HHPATIENTEVALUATEITEMLAYOUT: {
        if ("layout/hh_patient_evaluate_item_layout_0".equals(tag)) {
          return new HhPatientEvaluateItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_patient_evaluate_item_layout is invalid. Received: " + tag);
      }
      // Last case of this method, number 50. Numbers 51 and up never arrive here because
      // getDataBinder routes them to internalGetViewDataBinding1.
      case  LAYOUT_HHPATIENTLISTITEMLAYOUT: {
        if ("layout/hh_patient_list_item_layout_0".equals(tag)) {
          return new HhPatientListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_patient_list_item_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method. getDataBinder never passes one,
    // because every number from 1 to 50 has a case above.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0 for internal numbers 51 to 66, the second group of
   * the (id - 1) / 50 split. It relies on getDataBinder having already rejected a null tag.
   */
  private  ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first of this group, so (51 - 1) / 50 = 1 sends it here.
      case  LAYOUT_HHPATIENTMEDICBASEINFO: {
        if ("layout/hh_patient_medic_base_info_0".equals(tag)) {
          return new HhPatientMedicBaseInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_patient_medic_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHPATIENTMEDICDETAILTEXTLAYOUT: {
        if ("layout/hh_patient_medic_detail_text_layout_0".equals(tag)) {
          return new HhPatientMedicDetailTextLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_patient_medic_detail_text_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHPATIENTMEDICFOLLOWLAYOUT: {
        if ("layout/hh_patient_medic_follow_layout_0".equals(tag)) {
          return new HhPatientMedicFollowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_patient_medic_follow_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHPATIENTMEDICINPUT: {
        if ("layout/hh_patient_medic_input_0".equals(tag)) {
          return new HhPatientMedicInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_patient_medic_input is invalid. Received: " + tag);
      }
      case  LAYOUT_HHPATIENTMEDICPHOTOLAYOUT: {
        if ("layout/hh_patient_medic_photo_layout_0".equals(tag)) {
          return new HhPatientMedicPhotoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_patient_medic_photo_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHPDFORDERITEM: {
        if ("layout/hh_pdf_order_item_0".equals(tag)) {
          return new HhPdfOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_pdf_order_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HHPRICEVIEW: {
        if ("layout/hh_price_view_0".equals(tag)) {
          return new HhPriceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_price_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHSELECTDICOM: {
        if ("layout/hh_select_dicom_0".equals(tag)) {
          return new HhSelectDicomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_select_dicom is invalid. Received: " + tag);
      }
      case  LAYOUT_HHSELECTDICOMUPLOADINFO: {
        if ("layout/hh_select_dicom_upload_info_0".equals(tag)) {
          return new HhSelectDicomUploadInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_select_dicom_upload_info is invalid. Received: " + tag);
      }
      case  LAYOUT_HHSHAREBOTTOMLAYOUT: {
        if ("layout/hh_share_bottom_layout_0".equals(tag)) {
          return new HhShareBottomLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_share_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHSYSTEMBINDTOOLBARLAYOUT: {
        if ("layout/hh_system_bind_toolbar_layout_0".equals(tag)) {
          return new HhSystemBindToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_system_bind_toolbar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHTHUMBNAILVIEW: {
        if ("layout/hh_thumbnail_view_0".equals(tag)) {
          return new HhThumbnailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_thumbnail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HHUPLOADIMAGELISTITEM: {
        if ("layout/hh_upload_image_list_item_0".equals(tag)) {
          return new HhUploadImageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_upload_image_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HHUSERHEADERLAYOUT: {
        if ("layout/hh_user_header_layout_0".equals(tag)) {
          return new HhUserHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_user_header_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HHWALLETHOMELAYOUT: {
        if ("layout/hh_wallet_home_layout_0".equals(tag)) {
          return new HhWalletHomeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_wallet_home_layout is invalid. Received: " + tag);
      }
      // Number 66, the last internal number. A new layout numbered 67 to 100 would also get its
      // case in this method.
      case  LAYOUT_HHWIDGETSECTIONTITLE: {
        if ("layout/hh_widget_section_title_0".equals(tag)) {
          return new HhWidgetSectionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for hh_widget_section_title is invalid. Received: " + tag);
      }
    }
    // Returns null only for a number outside 51 to 66, which getDataBinder does not send here.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It translates layoutId through
   * INTERNAL_LAYOUT_ID_LOOKUP, requires the root to carry a tag, and forwards to one of the two
   * switch methods. Those methods either build the binding or throw on a tag mismatch, while any
   * layout id this mapper does not list comes back as null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown key, so a resource id from another module, or
    // from a layout without data binding, maps to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers start at 1, so this test separates listed layouts from the 0 default. Every
    // other id skips straight to return null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // Read only once the layout is known to be listed, so an untagged root of a foreign layout
      // still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged root of a listed layout fails hard with RuntimeException, raised before
        // either switch method runs, so those methods never see a null tag.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked split: number 1 gives (1 - 1) / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1,
      // and 66 gives 65 / 50 = 1. Integer division truncates, so each block of 50 numbers lands on
      // one method, and only indexes 0 and 1 occur for numbers up to 66.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 66 land here; with 66 layouts no third group exists.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unlisted layouts, and also for a methodIndex of 2 or more, which no current
    // internal number produces.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. With the layouts listed here
   * it never returns a binding, since every path ends in null. Its only other effect is the
   * RuntimeException when the first root of a listed layout has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is touched, so the index below cannot go
    // out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method, where 0 means the layout is not listed here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other roots in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Neither switch method is consulted, so a listed layout whose first root is tagged also ends
    // with null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id, using the same
   * "layout/<name>_0" strings the switch cases compare against. It returns 0 when the tag is null
   * or not one of the 66 keys. For example, "layout/activity_login_0" gives
   * R.layout.activity_login, while "layout/activity_login_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map or initializing InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that class's static initializer, so
    // the 66 entries are built on the first lookup and reused afterwards.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key becomes 0 before
    // the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 14 are known; for
   * example, 8 gives "vm" and 12 gives "model".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id outside 0 to 14 yields null, which
    // is passed back unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the runtime should also consult for layouts and ids this class does
   * not cover. A new list holding two new mapper instances is built on every call, so callers may
   * keep or modify the result freely.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the androidx data-binding base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper generated in the com.chad.library package, which this module depends on.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. As a nested static class, it is initialized only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Initial capacity 16 leaves room for the 15 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 maps to "_all", and the named variables follow at ids 1 to 14 with no gaps or
      // repeats.
      sKeys.put(0, "_all");
      sKeys.put(1, "hideEndText");
      sKeys.put(2, "mainContext");
      sKeys.put(3, "typeViewModel");
      sKeys.put(4, "headerModel");
      sKeys.put(5, "loadingModel");
      sKeys.put(6, "loginModel");
      sKeys.put(7, "patient");
      sKeys.put(8, "vm");
      sKeys.put(9, "textViewModel");
      sKeys.put(10, "context");
      sKeys.put(11, "viewModel");
      sKeys.put(12, "model");
      sKeys.put(13, "patientViewModel");
      // Last id, 14; convertBrIdToString returns null for 15 and above.
      sKeys.put(14, "paramModel");
    }
  }

  /**
   * Holder for the tag-string to resource-id table read by getLayoutId, built lazily on first
   * access like InnerBrLookup. Its keys are exactly the strings the switch cases test, so a layout
   * added to one place must be added to the other.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the capacity of 66 up to 128 buckets, with a resize threshold of 0.75 × 128 =
     * 96, so the 66 puts never rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(66);

    static {
      // Each key is "layout/" followed by the layout name and "_0". Its value is the same R.layout
      // id that INTERNAL_LAYOUT_ID_LOOKUP is keyed on, so getLayoutId followed by getDataBinder
      // reaches the case that accepts this very tag.
      sKeys.put("layout/activity_doctor_sign_layout_0", R.layout.activity_doctor_sign_layout);
      sKeys.put("layout/activity_edit_password_0", R.layout.activity_edit_password);
      sKeys.put("layout/activity_hh_pdf_reader_0", R.layout.activity_hh_pdf_reader);
      sKeys.put("layout/activity_hhconsulation_feedback_0", R.layout.activity_hhconsulation_feedback);
      sKeys.put("layout/activity_hhedit_user_0", R.layout.activity_hhedit_user);
      sKeys.put("layout/activity_hhevaluation_0", R.layout.activity_hhevaluation);
      sKeys.put("layout/activity_hhfind_password_0", R.layout.activity_hhfind_password);
      sKeys.put("layout/activity_hhpay_0", R.layout.activity_hhpay);
      sKeys.put("layout/activity_hhreceipt_0", R.layout.activity_hhreceipt);
      sKeys.put("layout/activity_hhuser_info_0", R.layout.activity_hhuser_info);
      sKeys.put("layout/activity_hhuser_registe_0", R.layout.activity_hhuser_registe);
      sKeys.put("layout/activity_hhvisit_confirm_0", R.layout.activity_hhvisit_confirm);
      sKeys.put("layout/activity_insurance_layout_0", R.layout.activity_insurance_layout);
      sKeys.put("layout/activity_item_detail_layout_0", R.layout.activity_item_detail_layout);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_patient_evaluate_layout_0", R.layout.activity_patient_evaluate_layout);
      sKeys.put("layout/activity_patient_write_medic_layout_0", R.layout.activity_patient_write_medic_layout);
      sKeys.put("layout/activity_select_order_0", R.layout.activity_select_order);
      sKeys.put("layout/activity_submit_item_data_success_layout_0", R.layout.activity_submit_item_data_success_layout);
      sKeys.put("layout/hh_business_dialog_layout_0", R.layout.hh_business_dialog_layout);
      sKeys.put("layout/hh_consulation_item_url_0", R.layout.hh_consulation_item_url);
      sKeys.put("layout/hh_create_checkbox_view_0", R.layout.hh_create_checkbox_view);
      sKeys.put("layout/hh_create_detection_item_layout_0", R.layout.hh_create_detection_item_layout);
      sKeys.put("layout/hh_create_detection_layout_0", R.layout.hh_create_detection_layout);
      sKeys.put("layout/hh_create_feidao_info_view_0", R.layout.hh_create_feidao_info_view);
      sKeys.put("layout/hh_create_gene_info_0", R.layout.hh_create_gene_info);
      sKeys.put("layout/hh_create_gene_item_view_0", R.layout.hh_create_gene_item_view);
      sKeys.put("layout/hh_create_gene_simple_info_0", R.layout.hh_create_gene_simple_info);
      sKeys.put("layout/hh_create_header_info_0", R.layout.hh_create_header_info);
      sKeys.put("layout/hh_create_immuno_item_info_view_0", R.layout.hh_create_immuno_item_info_view);
      sKeys.put("layout/hh_create_item_info_0", R.layout.hh_create_item_info);
      sKeys.put("layout/hh_create_pathology_info_0", R.layout.hh_create_pathology_info);
      sKeys.put("layout/hh_create_patient_info_0", R.layout.hh_create_patient_info);
      sKeys.put("layout/hh_create_photo_0", R.layout.hh_create_photo);
      sKeys.put("layout/hh_create_photo_text_0", R.layout.hh_create_photo_text);
      sKeys.put("layout/hh_create_text_info_0", R.layout.hh_create_text_info);
      sKeys.put("layout/hh_create_time_range_view_0", R.layout.hh_create_time_range_view);
      sKeys.put("layout/hh_dicom_loading_layout_0", R.layout.hh_dicom_loading_layout);
      sKeys.put("layout/hh_dicom_param_child_view_0", R.layout.hh_dicom_param_child_view);
      sKeys.put("layout/hh_dicom_time_number_0", R.layout.hh_dicom_time_number);
      sKeys.put("layout/hh_dicom_window_view_0", R.layout.hh_dicom_window_view);
      sKeys.put("layout/hh_expert_detail_price_0", R.layout.hh_expert_detail_price);
      sKeys.put("layout/hh_expert_info_header_0", R.layout.hh_expert_info_header);
      sKeys.put("layout/hh_expert_info_view_0", R.layout.hh_expert_info_view);
      sKeys.put("layout/hh_expert_type_view_0", R.layout.hh_expert_type_view);
      sKeys.put("layout/hh_immuno_selected_view_0", R.layout.hh_immuno_selected_view);
      sKeys.put("layout/hh_my_qr_layout_0", R.layout.hh_my_qr_layout);
      sKeys.put("layout/hh_patient_complete_section_0", R.layout.hh_patient_complete_section);
      sKeys.put("layout/hh_patient_evaluate_item_layout_0", R.layout.hh_patient_evaluate_item_layout);
      sKeys.put("layout/hh_patient_list_item_layout_0", R.layout.hh_patient_list_item_layout);
      sKeys.put("layout/hh_patient_medic_base_info_0", R.layout.hh_patient_medic_base_info);
      sKeys.put("layout/hh_patient_medic_detail_text_layout_0", R.layout.hh_patient_medic_detail_text_layout);
      sKeys.put("layout/hh_patient_medic_follow_layout_0", R.layout.hh_patient_medic_follow_layout);
      sKeys.put("layout/hh_patient_medic_input_0", R.layout.hh_patient_medic_input);
      sKeys.put("layout/hh_patient_medic_photo_layout_0", R.layout.hh_patient_medic_photo_layout);
      sKeys.put("layout/hh_pdf_order_item_0", R.layout.hh_pdf_order_item);
      sKeys.put("layout/hh_price_view_0", R.layout.hh_price_view);
      sKeys.put("layout/hh_select_dicom_0", R.layout.hh_select_dicom);
      sKeys.put("layout/hh_select_dicom_upload_info_0", R.layout.hh_select_dicom_upload_info);
      sKeys.put("layout/hh_share_bottom_layout_0", R.layout.hh_share_bottom_layout);
      sKeys.put("layout/hh_system_bind_toolbar_layout_0", R.layout.hh_system_bind_toolbar_layout);
      sKeys.put("layout/hh_thumbnail_view_0", R.layout.hh_thumbnail_view);
      sKeys.put("layout/hh_upload_image_list_item_0", R.layout.hh_upload_image_list_item);
      sKeys.put("layout/hh_user_header_layout_0", R.layout.hh_user_header_layout);
      sKeys.put("layout/hh_wallet_home_layout_0", R.layout.hh_wallet_home_layout);
      // Last of the 66 entries, matching internal number 66 in the forward tables.
      sKeys.put("layout/hh_widget_section_title_0", R.layout.hh_widget_section_title);
    }
  }
}
