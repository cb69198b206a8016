/*
 * Turns layout resource ids and view tags into concrete ViewDataBinding objects for 57 layouts.
 * getDataBinder looks up a dense internal id for the resource id in INTERNAL_LAYOUT_ID_LOOKUP and
 * rejects untagged root views. It then sends ids 1 to 50 to internalGetViewDataBinding0 and ids 51
 * to 57 to internalGetViewDataBinding1. Each of those checks the exact tag string before it
 * constructs the matching binding class. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All
 * tables are filled once, in static initialisers, and are only read after that.
 */
package com.evvevex.mxx;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.evvevex.mxx.databinding.ActivityAboutUsBindingImpl;
import com.evvevex.mxx.databinding.ActivityAddAddressBindingImpl;
import com.evvevex.mxx.databinding.ActivityArticleDetailBindingImpl;
import com.evvevex.mxx.databinding.ActivityBankBindingImpl;
import com.evvevex.mxx.databinding.ActivityBaseBindingImpl;
import com.evvevex.mxx.databinding.ActivityCardIntroBindingImpl;
import com.evvevex.mxx.databinding.ActivityChangeUserTypeBindingImpl;
import com.evvevex.mxx.databinding.ActivityCustomerServiceBindingImpl;
import com.evvevex.mxx.databinding.ActivityExamSpecialBindingImpl;
import com.evvevex.mxx.databinding.ActivityExerciseBindingImpl;
import com.evvevex.mxx.databinding.ActivityExerciseReportBindingImpl;
import com.evvevex.mxx.databinding.ActivityFeedbackBindingImpl;
import com.evvevex.mxx.databinding.ActivityFeedbackSuccBindingImpl;
import com.evvevex.mxx.databinding.ActivityFileDisplayBindingImpl;
import com.evvevex.mxx.databinding.ActivityFileViewBindingImpl;
import com.evvevex.mxx.databinding.ActivityHome2BindingImpl;
import com.evvevex.mxx.databinding.ActivityHotLessonListBindingImpl;
import com.evvevex.mxx.databinding.ActivityLearnBindingImpl;
import com.evvevex.mxx.databinding.ActivityLessonDetailBindingImpl;
import com.evvevex.mxx.databinding.ActivityLessonListBindingImpl;
import com.evvevex.mxx.databinding.ActivityLessonListDetail2BindingImpl;
import com.evvevex.mxx.databinding.ActivityLessonListDetailBindingImpl;
import com.evvevex.mxx.databinding.ActivityLiveBindingImpl;
import com.evvevex.mxx.databinding.ActivityLiveDetail2BindingImpl;
import com.evvevex.mxx.databinding.ActivityLiveOrderDetailBindingImpl;
import com.evvevex.mxx.databinding.ActivityMingShiListBindingImpl;
import com.evvevex.mxx.databinding.ActivityMsgDetailBindingImpl;
import com.evvevex.mxx.databinding.ActivityMyBindingImpl;
import com.evvevex.mxx.databinding.ActivityMyOrderBindingImpl;
import com.evvevex.mxx.databinding.ActivityMyOrderDetailBindingImpl;
import com.evvevex.mxx.databinding.ActivityMyQrCodeBindingImpl;
import com.evvevex.mxx.databinding.ActivityMyVipBindingImpl;
import com.evvevex.mxx.databinding.ActivityOrderDetailBindingImpl;
import com.evvevex.mxx.databinding.ActivityPhoneLoginBindingImpl;
import com.evvevex.mxx.databinding.ActivityResetPwdBindingImpl;
import com.evvevex.mxx.databinding.ActivitySearchBindingImpl;
import com.evvevex.mxx.databinding.ActivitySelectUserGradeBindingImpl;
import com.evvevex.mxx.databinding.ActivitySelectUserTypeBindingImpl;
import com.evvevex.mxx.databinding.ActivitySetPwdBindingImpl;
import com.evvevex.mxx.databinding.ActivitySettingBindingImpl;
import com.evvevex.mxx.databinding.ActivityStudyCardPayBindingImpl;
import com.evvevex.mxx.databinding.ActivityTeacherLiveRoomBindingImpl;
import com.evvevex.mxx.databinding.ActivityTeacherLoginBindingImpl;
import com.evvevex.mxx.databinding.ActivityTecherDetailBindingImpl;
import com.evvevex.mxx.databinding.ActivityUpdateMobileBindingImpl;
import com.evvevex.mxx.databinding.ActivityUpdateNameBindingImpl;
import com.evvevex.mxx.databinding.ActivityUpdatePwdBindingImpl;
import com.evvevex.mxx.databinding.ActivityWebview2BindingImpl;
import com.evvevex.mxx.databinding.ActivityWebviewBindingImpl;
import com.evvevex.mxx.databinding.ActivityWrongExerciseBindingImpl;
import com.evvevex.mxx.databinding.FragmentBaseBindingImpl;
import com.evvevex.mxx.databinding.FragmentCardBindingImpl;
import com.evvevex.mxx.databinding.FragmentExerciseBindingImpl;
import com.evvevex.mxx.databinding.FragmentLiveDetailBindingImpl;
import com.evvevex.mxx.databinding.FragmentWrongExerciseBindingImpl;
import com.evvevex.mxx.databinding.LayoutNestRecyclerBindingImpl;
import com.evvevex.mxx.databinding.LayoutRecyclerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance state; every method reads only the static tables, so any number of instances
 * behave the same. The internal ids exist so the two switch methods can branch on small,
 * contiguous numbers instead of on resource ids, whose values are only known through the R class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats anything not above 0 as a layout this mapper does not handle. The
   * constants follow the sorted order of the layout names, so inserting a layout renumbers those
   * after it.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDADDRESS = 2;

  private static final int LAYOUT_ACTIVITYARTICLEDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBANK = 4;

  private static final int LAYOUT_ACTIVITYBASE = 5;

  private static final int LAYOUT_ACTIVITYCARDINTRO = 6;

  private static final int LAYOUT_ACTIVITYCHANGEUSERTYPE = 7;

  private static final int LAYOUT_ACTIVITYCUSTOMERSERVICE = 8;

  private static final int LAYOUT_ACTIVITYEXAMSPECIAL = 9;

  private static final int LAYOUT_ACTIVITYEXERCISE = 10;

  private static final int LAYOUT_ACTIVITYEXERCISEREPORT = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 12;

  private static final int LAYOUT_ACTIVITYFEEDBACKSUCC = 13;

  private static final int LAYOUT_ACTIVITYFILEDISPLAY = 14;

  private static final int LAYOUT_ACTIVITYFILEVIEW = 15;

  private static final int LAYOUT_ACTIVITYHOME2 = 16;

  private static final int LAYOUT_ACTIVITYHOTLESSONLIST = 17;

  private static final int LAYOUT_ACTIVITYLEARN = 18;

  private static final int LAYOUT_ACTIVITYLESSONDETAIL = 19;

  private static final int LAYOUT_ACTIVITYLESSONLIST = 20;

  private static final int LAYOUT_ACTIVITYLESSONLISTDETAIL = 21;

  /**
   * The trailing 2 here belongs to the layout name activity_lesson_list_detail2, so this constant,
   * its tag "layout/activity_lesson_list_detail2_0" and its binding class must all keep that
   * digit.
   */
  private static final int LAYOUT_ACTIVITYLESSONLISTDETAIL2 = 22;

  private static final int LAYOUT_ACTIVITYLIVE = 23;

  private static final int LAYOUT_ACTIVITYLIVEDETAIL2 = 24;

  private static final int LAYOUT_ACTIVITYLIVEORDERDETAIL = 25;

  private static final int LAYOUT_ACTIVITYMINGSHILIST = 26;

  private static final int LAYOUT_ACTIVITYMSGDETAIL = 27;

  private static final int LAYOUT_ACTIVITYMY = 28;

  private static final int LAYOUT_ACTIVITYMYORDER = 29;

  private static final int LAYOUT_ACTIVITYMYORDERDETAIL = 30;

  private static final int LAYOUT_ACTIVITYMYQRCODE = 31;

  private static final int LAYOUT_ACTIVITYMYVIP = 32;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 33;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 34;

  private static final int LAYOUT_ACTIVITYRESETPWD = 35;

  private static final int LAYOUT_ACTIVITYSEARCH = 36;

  private static final int LAYOUT_ACTIVITYSELECTUSERGRADE = 37;

  private static final int LAYOUT_ACTIVITYSELECTUSERTYPE = 38;

  private static final int LAYOUT_ACTIVITYSETPWD = 39;

  private static final int LAYOUT_ACTIVITYSETTING = 40;

  private static final int LAYOUT_ACTIVITYSTUDYCARDPAY = 41;

  private static final int LAYOUT_ACTIVITYTEACHERLIVEROOM = 42;

  private static final int LAYOUT_ACTIVITYTEACHERLOGIN = 43;

  private static final int LAYOUT_ACTIVITYTECHERDETAIL = 44;

  private static final int LAYOUT_ACTIVITYUPDATEMOBILE = 45;

  private static final int LAYOUT_ACTIVITYUPDATENAME = 46;

  private static final int LAYOUT_ACTIVITYUPDATEPWD = 47;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 48;

  private static final int LAYOUT_ACTIVITYWEBVIEW2 = 49;

  /**
   * Id 50 is the last one the first switch method handles. Because getDataBinder computes (id - 1)
   * / 50, id 50 gives 49 / 50 = 0, which selects internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYWRONGEXERCISE = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1, which routes it to
   * internalGetViewDataBinding1. Any id from 51 to 100 would go there, so a new case must be added
   * to that method and not to the first.
   */
  private static final int LAYOUT_FRAGMENTBASE = 51;

  private static final int LAYOUT_FRAGMENTCARD = 52;

  private static final int LAYOUT_FRAGMENTEXERCISE = 53;

  private static final int LAYOUT_FRAGMENTLIVEDETAIL = 54;

  private static final int LAYOUT_FRAGMENTWRONGEXERCISE = 55;

  private static final int LAYOUT_LAYOUTNESTRECYCLER = 56;

  /**
   * Id 57 is the highest value and equals the number of layouts, so the ids stay contiguous from 1
   * with no gaps. The capacity of 57 passed to both lookup tables matches this count.
   */
  private static final int LAYOUT_LAYOUTRECYCLER = 57;

  /**
   * Maps each R.layout resource id to its internal id. A resource id that was never put here reads
   * back as 0, and that is how getDataBinder recognises a layout outside this mapper. The capacity
   * of 57 is only an initial size; the array would still grow if more entries were added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(57);

  static {
    // Runs once, when the class is initialised and before any getDataBinder call can read the
    // table. Each resource id appears exactly once; a repeated key would silently replace the
    // earlier internal id and make one layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_article_detail, LAYOUT_ACTIVITYARTICLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bank, LAYOUT_ACTIVITYBANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_intro, LAYOUT_ACTIVITYCARDINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_user_type, LAYOUT_ACTIVITYCHANGEUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_service, LAYOUT_ACTIVITYCUSTOMERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exam_special, LAYOUT_ACTIVITYEXAMSPECIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise, LAYOUT_ACTIVITYEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_report, LAYOUT_ACTIVITYEXERCISEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_succ, LAYOUT_ACTIVITYFEEDBACKSUCC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_display, LAYOUT_ACTIVITYFILEDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_view, LAYOUT_ACTIVITYFILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home2, LAYOUT_ACTIVITYHOME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_lesson_list, LAYOUT_ACTIVITYHOTLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn, LAYOUT_ACTIVITYLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_detail, LAYOUT_ACTIVITYLESSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_list, LAYOUT_ACTIVITYLESSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_list_detail, LAYOUT_ACTIVITYLESSONLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lesson_list_detail2, LAYOUT_ACTIVITYLESSONLISTDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_detail2, LAYOUT_ACTIVITYLIVEDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_order_detail, LAYOUT_ACTIVITYLIVEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ming_shi_list, LAYOUT_ACTIVITYMINGSHILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg_detail, LAYOUT_ACTIVITYMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my, LAYOUT_ACTIVITYMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order_detail, LAYOUT_ACTIVITYMYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_qr_code, LAYOUT_ACTIVITYMYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_vip, LAYOUT_ACTIVITYMYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_pwd, LAYOUT_ACTIVITYRESETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_user_grade, LAYOUT_ACTIVITYSELECTUSERGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_user_type, LAYOUT_ACTIVITYSELECTUSERTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pwd, LAYOUT_ACTIVITYSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_card_pay, LAYOUT_ACTIVITYSTUDYCARDPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_live_room, LAYOUT_ACTIVITYTEACHERLIVEROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teacher_login, LAYOUT_ACTIVITYTEACHERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_techer_detail, LAYOUT_ACTIVITYTECHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_mobile, LAYOUT_ACTIVITYUPDATEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_name, LAYOUT_ACTIVITYUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_pwd, LAYOUT_ACTIVITYUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview2, LAYOUT_ACTIVITYWEBVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wrong_exercise, LAYOUT_ACTIVITYWRONGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card, LAYOUT_FRAGMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise, LAYOUT_FRAGMENTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_detail, LAYOUT_FRAGMENTLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wrong_exercise, LAYOUT_FRAGMENTWRONGEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nest_recycler, LAYOUT_LAYOUTNESTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler, LAYOUT_LAYOUTRECYCLER);
  }

  /**
   * Handles internal ids 1 to 50. For a matching case it requires the tag to equal "layout/<layout
   * name>_0" and then constructs that layout's binding from the component and the root view. A tag
   * that does not match throws IllegalArgumentException instead of falling back to another case.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case either returns a new binding or throws, so no case falls through into the next
    // one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYABOUTUS: {
        // The string literal is the receiver of equals, so a tag that is a non-String object, or
        // any other string, simply fails the test. Example: a view tagged
        // "layout/activity_about_us_0" with internal id 1 passes, while the same view with id 2
        // fails the check in the next case and throws.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The received tag is concatenated into the message, so the exception shows which wrong
        // tag reached this layout. A null tag cannot get here from getDataBinder, which throws
        // first.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDADDRESS: {
        if ("layout/activity_add_address_0".equals(tag)) {
          return new ActivityAddAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYARTICLEDETAIL: {
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANK: {
        if ("layout/activity_bank_0".equals(tag)) {
          return new ActivityBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASE: {
        if ("layout/activity_base_0".equals(tag)) {
          return new ActivityBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDINTRO: {
        if ("layout/activity_card_intro_0".equals(tag)) {
          return new ActivityCardIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEUSERTYPE: {
        if ("layout/activity_change_user_type_0".equals(tag)) {
          return new ActivityChangeUserTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_user_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERSERVICE: {
        if ("layout/activity_customer_service_0".equals(tag)) {
          return new ActivityCustomerServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_service is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXAMSPECIAL: {
        if ("layout/activity_exam_special_0".equals(tag)) {
          return new ActivityExamSpecialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_special is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISE: {
        if ("layout/activity_exercise_0".equals(tag)) {
          return new ActivityExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXERCISEREPORT: {
        if ("layout/activity_exercise_report_0".equals(tag)) {
          return new ActivityExerciseReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exercise_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKSUCC: {
        if ("layout/activity_feedback_succ_0".equals(tag)) {
          return new ActivityFeedbackSuccBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_succ is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEDISPLAY: {
        if ("layout/activity_file_display_0".equals(tag)) {
          return new ActivityFileDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_display is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILEVIEW: {
        if ("layout/activity_file_view_0".equals(tag)) {
          return new ActivityFileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_view is invalid. Received: " + tag);
      }
      // The 2 in activity_home2 is part of the layout name, and the _0 after it is the separate
      // suffix every tag in this mapper carries.
      case  LAYOUT_ACTIVITYHOME2: {
        if ("layout/activity_home2_0".equals(tag)) {
          return new ActivityHome2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOTLESSONLIST: {
        if ("layout/activity_hot_lesson_list_0".equals(tag)) {
          return new ActivityHotLessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_lesson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARN: {
        if ("layout/activity_learn_0".equals(tag)) {
          return new ActivityLearnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONDETAIL: {
        if ("layout/activity_lesson_detail_0".equals(tag)) {
          return new ActivityLessonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONLIST: {
        if ("layout/activity_lesson_list_0".equals(tag)) {
          return new ActivityLessonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONLISTDETAIL: {
        if ("layout/activity_lesson_list_detail_0".equals(tag)) {
          return new ActivityLessonListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLESSONLISTDETAIL2: {
        if ("layout/activity_lesson_list_detail2_0".equals(tag)) {
          return new ActivityLessonListDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lesson_list_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVE: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEDETAIL2: {
        if ("layout/activity_live_detail2_0".equals(tag)) {
          return new ActivityLiveDetail2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_detail2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVEORDERDETAIL: {
        if ("layout/activity_live_order_detail_0".equals(tag)) {
          return new ActivityLiveOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMINGSHILIST: {
        if ("layout/activity_ming_shi_list_0".equals(tag)) {
          return new ActivityMingShiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ming_shi_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSGDETAIL: {
        if ("layout/activity_msg_detail_0".equals(tag)) {
          return new ActivityMsgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMY: {
        if ("layout/activity_my_0".equals(tag)) {
          return new ActivityMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDER: {
        if ("layout/activity_my_order_0".equals(tag)) {
          return new ActivityMyOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYORDERDETAIL: {
        if ("layout/activity_my_order_detail_0".equals(tag)) {
          return new ActivityMyOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYQRCODE: {
        if ("layout/activity_my_qr_code_0".equals(tag)) {
          return new ActivityMyQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVIP: {
        if ("layout/activity_my_vip_0".equals(tag)) {
          return new ActivityMyVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAIL: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONELOGIN: {
        if ("layout/activity_phone_login_0".equals(tag)) {
          return new ActivityPhoneLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPWD: {
        if ("layout/activity_reset_pwd_0".equals(tag)) {
          return new ActivityResetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTUSERGRADE: {
        if ("layout/activity_select_user_grade_0".equals(tag)) {
          return new ActivitySelectUserGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_user_grade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTUSERTYPE: {
        if ("layout/activity_select_user_type_0".equals(tag)) {
          return new ActivitySelectUserTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_user_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETPWD: {
        if ("layout/activity_set_pwd_0".equals(tag)) {
          return new ActivitySetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTING: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTUDYCARDPAY: {
        if ("layout/activity_study_card_pay_0".equals(tag)) {
          return new ActivityStudyCardPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_study_card_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERLIVEROOM: {
        if ("layout/activity_teacher_live_room_0".equals(tag)) {
          return new ActivityTeacherLiveRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_live_room is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEACHERLOGIN: {
        if ("layout/activity_teacher_login_0".equals(tag)) {
          return new ActivityTeacherLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_teacher_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTECHERDETAIL: {
        if ("layout/activity_techer_detail_0".equals(tag)) {
          return new ActivityTecherDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_techer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEMOBILE: {
        if ("layout/activity_update_mobile_0".equals(tag)) {
          return new ActivityUpdateMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_mobile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATENAME: {
        if ("layout/activity_update_name_0".equals(tag)) {
          return new ActivityUpdateNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATEPWD: {
        if ("layout/activity_update_pwd_0".equals(tag)) {
          return new ActivityUpdatePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW2: {
        if ("layout/activity_webview2_0".equals(tag)) {
          return new ActivityWebview2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview2 is invalid. Received: " + tag);
      }
      // Internal id 50, the last case in this method. A layout numbered 51 or above would never be
      // matched here, because getDataBinder sends those ids to internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYWRONGEXERCISE: {
        if ("layout/activity_wrong_exercise_0".equals(tag)) {
          return new ActivityWrongExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wrong_exercise is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id with no case. getDataBinder calls this method just for ids 1
    // to 50, all of which have a case, so that path always ends in a return or a throw above.
    return null;
  }

  /**
   * Handles internal ids 51 to 57 in the same way as the first switch method: it compares the
   * exact tag string and then constructs the binding class, or it throws IllegalArgumentException
   * naming the layout and the received tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51 is the first id in this method's block, which getDataBinder reaches when
      // (51 - 1) / 50 equals 1.
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARD: {
        if ("layout/fragment_card_0".equals(tag)) {
          return new FragmentCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXERCISE: {
        if ("layout/fragment_exercise_0".equals(tag)) {
          return new FragmentExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEDETAIL: {
        if ("layout/fragment_live_detail_0".equals(tag)) {
          return new FragmentLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWRONGEXERCISE: {
        if ("layout/fragment_wrong_exercise_0".equals(tag)) {
          return new FragmentWrongExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrong_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNESTRECYCLER: {
        if ("layout/layout_nest_recycler_0".equals(tag)) {
          return new LayoutNestRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nest_recycler is invalid. Received: " + tag);
      }
      // Internal id 57, the highest id; (57 - 1) / 50 = 1, so it still routes here.
      case  LAYOUT_LAYOUTRECYCLER: {
        if ("layout/layout_recycler_0".equals(tag)) {
          return new LayoutRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler is invalid. Received: " + tag);
      }
    }
    // Reached only if an id outside 51 to 57 is passed in. Every id that getDataBinder routes here
    // has a case, so that call path returns a binding or throws.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It returns null when the layout id is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException when the root view has no tag, and
   * otherwise delegates to the switch method for the id's block of 50.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown resource id, so the check below doubles as the
    // "not one of ours" test. No real internal id is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong here, so views from other
      // layouts are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A null tag is reported with a RuntimeException here rather than reaching the switch
      // methods. Their IllegalArgumentException would also fire, but with a less direct message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 57 ids into blocks of 50 with integer division. Example: id 1 gives 0 / 50 = 0
      // and id 50 gives 49 / 50 = 0, both going to the first method; id 51 gives 50 / 50 = 1 and
      // id 57 gives 56 / 50 = 1, both going to the second. Subtracting 1 first keeps id 50 in
      // block 0.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Also reached when the switch matches neither block. With ids capped at 57 that cannot
    // happen; an id of 101 or more would land here and return null.
    return null;
  }

  /**
   * Overload for a layout supplied as several root views. It applies the same known-id and tag
   * checks as the single-view version, looking only at the first view, but every path that does
   * not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which also keeps views[0] from being
    // read when it does not exist.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the remaining views in the array are not
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for unknown layout ids and also for known ones whose first view has a tag, so
    // callers of this overload get null in every case that does not throw.
    return null;
  }

  /**
   * Inverse of the tag check in the switch methods. It maps a tag string such as
   * "layout/activity_bank_0" back to R.layout.activity_bank, and uses 0 for any tag it does not
   * know.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning 0 early keeps a null tag out of the map lookup and gives it the same "not found"
    // result as an unknown string.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that holder class's static
    // initialiser, so the 57-entry map is built only the first time a tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // explicitly before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reads the one-entry table in InnerBrLookup. Id 0 yields "_all"; any other id is absent from
   * the SparseArray and returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single entry added below. A new list holding a new mapper instance is
    // built on every call, so callers do not share the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The one dependency is the DataBinderMapperImpl from the data binding library's baseAdapters
    // package. It is written with its full name because it has the same simple name as this class.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the binding-variable id table. Its static block runs only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 is only an initial size; the static block below stores just one entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry, mapped to "_all"; convertBrIdToString returns null for every other
      // id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-resource-id map used by getLayoutId. Its keys must match,
   * character for character, the tag literals tested in the two switch methods, or getLayoutId and
   * getDataBinder disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 57 matches the number of layouts. A HashMap with its default load factor may
     * still resize while the 57 entries are added, which does not change the results.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(57);

    static {
      // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout id
      // that INTERNAL_LAYOUT_ID_LOOKUP maps to an internal id, so the two tables cover the same 57
      // layouts. A repeated key would overwrite the earlier resource id.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_article_detail_0", R.layout.activity_article_detail);
      sKeys.put("layout/activity_bank_0", R.layout.activity_bank);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_card_intro_0", R.layout.activity_card_intro);
      sKeys.put("layout/activity_change_user_type_0", R.layout.activity_change_user_type);
      sKeys.put("layout/activity_customer_service_0", R.layout.activity_customer_service);
      sKeys.put("layout/activity_exam_special_0", R.layout.activity_exam_special);
      sKeys.put("layout/activity_exercise_0", R.layout.activity_exercise);
      sKeys.put("layout/activity_exercise_report_0", R.layout.activity_exercise_report);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_succ_0", R.layout.activity_feedback_succ);
      sKeys.put("layout/activity_file_display_0", R.layout.activity_file_display);
      sKeys.put("layout/activity_file_view_0", R.layout.activity_file_view);
      sKeys.put("layout/activity_home2_0", R.layout.activity_home2);
      sKeys.put("layout/activity_hot_lesson_list_0", R.layout.activity_hot_lesson_list);
      sKeys.put("layout/activity_learn_0", R.layout.activity_learn);
      sKeys.put("layout/activity_lesson_detail_0", R.layout.activity_lesson_detail);
      sKeys.put("layout/activity_lesson_list_0", R.layout.activity_lesson_list);
      sKeys.put("layout/activity_lesson_list_detail_0", R.layout.activity_lesson_list_detail);
      sKeys.put("layout/activity_lesson_list_detail2_0", R.layout.activity_lesson_list_detail2);
      sKeys.put("layout/activity_live_0", R.layout.activity_live);
      sKeys.put("layout/activity_live_detail2_0", R.layout.activity_live_detail2);
      sKeys.put("layout/activity_live_order_detail_0", R.layout.activity_live_order_detail);
      sKeys.put("layout/activity_ming_shi_list_0", R.layout.activity_ming_shi_list);
      sKeys.put("layout/activity_msg_detail_0", R.layout.activity_msg_detail);
      sKeys.put("layout/activity_my_0", R.layout.activity_my);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_my_order_detail_0", R.layout.activity_my_order_detail);
      sKeys.put("layout/activity_my_qr_code_0", R.layout.activity_my_qr_code);
      sKeys.put("layout/activity_my_vip_0", R.layout.activity_my_vip);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
      sKeys.put("layout/activity_reset_pwd_0", R.layout.activity_reset_pwd);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_user_grade_0", R.layout.activity_select_user_grade);
      sKeys.put("layout/activity_select_user_type_0", R.layout.activity_select_user_type);
      sKeys.put("layout/activity_set_pwd_0", R.layout.activity_set_pwd);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_study_card_pay_0", R.layout.activity_study_card_pay);
      sKeys.put("layout/activity_teacher_live_room_0", R.layout.activity_teacher_live_room);
      sKeys.put("layout/activity_teacher_login_0", R.layout.activity_teacher_login);
      sKeys.put("layout/activity_techer_detail_0", R.layout.activity_techer_detail);
      sKeys.put("layout/activity_update_mobile_0", R.layout.activity_update_mobile);
      sKeys.put("layout/activity_update_name_0", R.layout.activity_update_name);
      sKeys.put("layout/activity_update_pwd_0", R.layout.activity_update_pwd);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/activity_webview2_0", R.layout.activity_webview2);
      sKeys.put("layout/activity_wrong_exercise_0", R.layout.activity_wrong_exercise);
      // Keys for the fragment_ and layout_ layouts start here. Their resource ids map to internal
      // ids 51 to 57, which getDataBinder routes to internalGetViewDataBinding1.
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_card_0", R.layout.fragment_card);
      sKeys.put("layout/fragment_exercise_0", R.layout.fragment_exercise);
      sKeys.put("layout/fragment_live_detail_0", R.layout.fragment_live_detail);
      sKeys.put("layout/fragment_wrong_exercise_0", R.layout.fragment_wrong_exercise);
      sKeys.put("layout/layout_nest_recycler_0", R.layout.layout_nest_recycler);
      // Last of the 57 entries. A new layout needs a line here, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a constant and a switch case, or one of the lookups will miss
      // it.
      sKeys.put("layout/layout_recycler_0", R.layout.layout_recycler);
    }
  }
}
