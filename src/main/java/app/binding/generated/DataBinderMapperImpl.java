/*
 * Resolves Android data-binding requests for this module's layouts, turning a layout resource id
 * plus an inflated view into the matching binding object, and turning a view tag string back into
 * a layout id. getDataBinder reads INTERNAL_LAYOUT_ID_LOOKUP to get a 1-based index and insists
 * that the view carries a tag. It then sends indices 1 to 50 to internalGetViewDataBinding0 and 51
 * to 60 to internalGetViewDataBinding1, each of which checks the tag against one expected string
 * and either constructs a new binding or throws. getLayoutId uses the separate LayoutIdLookup map,
 * so the tag strings in the switch cases and in that map must stay identical. collectDependencies
 * adds the library base adapters mapper alongside this one.
 */
package app.binding.generated;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.ActivationBindingImpl;
import app.databinding.ButtonsBindingImpl;
import app.databinding.ContestItemBinding;
import app.databinding.ContestItemBinding2;
import app.databinding.ContestListBinding;
import app.databinding.ContestListBinding2;
import app.databinding.DialogUpdateBinding;
import app.databinding.EditDetailContentBinding;
import app.databinding.EmptyBinding;
import app.databinding.EmptyStateContentBinding;
import app.databinding.FilePhotoEditBinding;
import app.databinding.EmailFormBindingImpl;
import app.databinding.FragmentGameDetailsBinding;
import app.databinding.GameBinding2;
import app.databinding.GameItemBinding;
import app.databinding.GameItemBinding2;
import app.databinding.HelpBinding;
import app.databinding.HelpItemBinding;
import app.databinding.HomeContainerBinding;
import app.databinding.GameChildBindingImpl;
import app.databinding.NewsChildFragmentBindingImpl;
import app.databinding.ItemBindingImpl;
import app.databinding.ItemCategoryBinding;
import app.databinding.ItemHomeAdBinding;
import app.databinding.ListBinding;
import app.databinding.ListItemBinding;
import app.databinding.LoginBinding;
import app.databinding.LoginBinding2;
import app.databinding.MainActivityBinding;
import app.databinding.ManageAdsBinding;
import app.databinding.MyPollsItemBinding;
import app.databinding.NewsDetailBinding;
import app.databinding.NewsFormBindingImpl;
import app.databinding.NewsItemBinding;
import app.databinding.PhotoItemBinding;
import app.databinding.PollsBindingImpl;
import app.databinding.PostContestBinding2;
import app.databinding.PostMatchBindingImpl;
import app.databinding.PostScreenshotImplBinding;
import app.databinding.ProfileLoginBinding;
import app.databinding.LoadingBindingImpl;
import app.databinding.ProgressLayoutBinding;
import app.databinding.RateDialogBinding2;
import app.databinding.RecyclerScreenBinding;
import app.databinding.RegisterBinding;
import app.databinding.SettingsItemBinding;
import app.databinding.SettingsScreenBinding;
import app.databinding.SingleLayoutBindingImpl;
import app.databinding.BaseBindingImpl;
import app.databinding.DrawerBinding;
import app.databinding.ActivityMatchDetailBinding;
import app.databinding.AdEditBinding;
import app.databinding.AdminSettingsBinding;
import app.databinding.TeamItemBinding;
import app.databinding.TermsBindingImpl;
import app.databinding.ToolbarBinding;
import app.databinding.ResetButtonBindingImpl;
import app.databinding.UserBindingImpl;
import app.databinding.WebViewBinding;
import app.databinding.WelcomeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.mobtown.team11.R;

/**
 * Both lookup tables and both switch methods cover the same 60 layouts. Adding a layout means a
 * new index constant, a put in each static block, and a case in the switch method whose block of
 * 50 covers the new index. The only state is the two static tables, which are filled once and
 * afterwards only read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices run from 1 to 60 with no gaps. They start at 1, not 0, because a missing key in
   * INTERNAL_LAYOUT_ID_LOOKUP reads back as 0. That 0 is how the getDataBinder methods tell an
   * unmapped layout from a mapped one.
   */
  private static final int LAYOUT_ACTIVITYACTIVATEPLAN = 1;

  /**
   * Each constant is the next integer in sequence, and its value decides which switch method
   * builds the layout, because getDataBinder routes on (index - 1) / 50. If a constant's value
   * moved across 50 without its case moving, getDataBinder would send the layout to the other
   * method and get null back.
   */
  private static final int LAYOUT_ACTIVITYADMINSETTINGSLIST = 2;

  /**
   * activity_dummy, fragment_dummy and row_dummy each get their own index (3, 27 and 53). That
   * puts 3 and 27 in the first switch method and 53 in the second.
   */
  private static final int LAYOUT_ACTIVITYDUMMY = 3;

  private static final int LAYOUT_ACTIVITYEDITHTML = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYHOMEADSADMIN = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYLOGINTWO = 8;

  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMATCHDETAIL = 10;

  private static final int LAYOUT_ACTIVITYNEWSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPOSTAD = 12;

  private static final int LAYOUT_ACTIVITYPOSTCONTEST = 13;

  private static final int LAYOUT_ACTIVITYPOSTMATCH = 14;

  private static final int LAYOUT_ACTIVITYPOSTNEWS = 15;

  private static final int LAYOUT_ACTIVITYPOSTSCREENSHOT = 16;

  private static final int LAYOUT_ACTIVITYREGISTER = 17;

  private static final int LAYOUT_ACTIVITYSPLASH = 18;

  private static final int LAYOUT_ACTIVITYUPDATESETTINGS = 19;

  private static final int LAYOUT_ACTIVTYFAQDETAIL = 20;

  private static final int LAYOUT_ACTIVTYPOINTS = 21;

  private static final int LAYOUT_DIALOGASKLOGIN = 22;

  private static final int LAYOUT_DIALOGASKUPDATE = 23;

  private static final int LAYOUT_DIALOGSPLASH = 24;

  private static final int LAYOUT_FRAGMENTASKME = 25;

  private static final int LAYOUT_FRAGMENTCONTESTCODE = 26;

  private static final int LAYOUT_FRAGMENTDUMMY = 27;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 28;

  private static final int LAYOUT_FRAGMENTGENERAL = 29;

  private static final int LAYOUT_FRAGMENTHOME = 30;

  private static final int LAYOUT_FRAGMENTHOMEGAMECHILD = 31;

  private static final int LAYOUT_FRAGMENTHOMENEWSCHILD = 32;

  private static final int LAYOUT_FRAGMENTPAID = 33;

  private static final int LAYOUT_FRAGMENTPOINTS = 34;

  private static final int LAYOUT_FRAGMENTPOLLS = 35;

  private static final int LAYOUT_FRAGMENTPREVIEW = 36;

  private static final int LAYOUT_FRAGMENTPRIVACY = 37;

  private static final int LAYOUT_FRAGMENTSCREENSHOTS = 38;

  private static final int LAYOUT_FRAGMENTSETTING = 39;

  private static final int LAYOUT_FRAGMENTTERMS = 40;

  private static final int LAYOUT_LAYOUTGAMELISTICON = 41;

  private static final int LAYOUT_LAYOUTHEADERNAVIGATION = 42;

  private static final int LAYOUT_LAYOUTNOTHINGTODISPLAY = 43;

  private static final int LAYOUT_LAYOUTPROGRESSBAR = 44;

  private static final int LAYOUT_LAYOUTRATEASKHOME = 45;

  private static final int LAYOUT_LAYOUTRECYCLERVIEWDEFAULT = 46;

  private static final int LAYOUT_LAYOUTTOOLBARDEFAULT = 47;

  private static final int LAYOUT_ROWADHOME = 48;

  private static final int LAYOUT_ROWAPPS = 49;

  /**
   * Index 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in
   * integer division.
   */
  private static final int LAYOUT_ROWCONTEST = 50;

  /**
   * Index 51 starts the second block: (51 - 1) / 50 = 1, so this layout and every later one are
   * built in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ROWCRICKET = 51;

  private static final int LAYOUT_ROWDRAWERAD = 52;

  private static final int LAYOUT_ROWDUMMY = 53;

  private static final int LAYOUT_ROWGAME = 54;

  private static final int LAYOUT_ROWHELP = 55;

  private static final int LAYOUT_ROWIMAGEPOST = 56;

  private static final int LAYOUT_ROWMYPOLLS = 57;

  private static final int LAYOUT_ROWNAVIGATIONDRAWER = 58;

  private static final int LAYOUT_ROWNEWS = 59;

  /**
   * The highest index, 60, still gives (60 - 1) / 50 = 1, so the block switch in getDataBinder
   * would need a case 2 only once an index passed 100. The value 60 also matches the initial
   * capacity given to both lookup tables.
   */
  private static final int LAYOUT_ROWSCREENSHOT = 60;

  // Maps a resource layout id to the internal 1-based layout index used below.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(60);

  static {
    // Each key is a generated R.layout id, and each value is the index constant declared above. A
    // layout left out of this table is treated as unmapped, and getDataBinder() returns null for
    // it instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_plan, LAYOUT_ACTIVITYACTIVATEPLAN);
    // The order of these puts does not affect lookups, because SparseIntArray keeps its keys
    // sorted and searches them. A layout id put twice keeps only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_admin_settings_list, LAYOUT_ACTIVITYADMINSETTINGSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dummy, LAYOUT_ACTIVITYDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_html, LAYOUT_ACTIVITYEDITHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home_ads_admin, LAYOUT_ACTIVITYHOMEADSADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_two, LAYOUT_ACTIVITYLOGINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_match_detail, LAYOUT_ACTIVITYMATCHDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news_detail, LAYOUT_ACTIVITYNEWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_ad, LAYOUT_ACTIVITYPOSTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_contest, LAYOUT_ACTIVITYPOSTCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_match, LAYOUT_ACTIVITYPOSTMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_news, LAYOUT_ACTIVITYPOSTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_screenshot, LAYOUT_ACTIVITYPOSTSCREENSHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_settings, LAYOUT_ACTIVITYUPDATESETTINGS);
    // The resource name, the tag string in the matching switch case and the key in LayoutIdLookup
    // all use the spelling activty. All three must change together, or the tag check throws for
    // this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activty_faq_detail, LAYOUT_ACTIVTYFAQDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activty_points, LAYOUT_ACTIVTYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_login, LAYOUT_DIALOGASKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ask_update, LAYOUT_DIALOGASKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_splash, LAYOUT_DIALOGSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ask_me, LAYOUT_FRAGMENTASKME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contest_code, LAYOUT_FRAGMENTCONTESTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dummy, LAYOUT_FRAGMENTDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_general, LAYOUT_FRAGMENTGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_game_child, LAYOUT_FRAGMENTHOMEGAMECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_news_child, LAYOUT_FRAGMENTHOMENEWSCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paid, LAYOUT_FRAGMENTPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points, LAYOUT_FRAGMENTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_polls, LAYOUT_FRAGMENTPOLLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview, LAYOUT_FRAGMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screenshots, LAYOUT_FRAGMENTSCREENSHOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game_list_icon, LAYOUT_LAYOUTGAMELISTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_header_navigation, LAYOUT_LAYOUTHEADERNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nothing_to_display, LAYOUT_LAYOUTNOTHINGTODISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_progressbar, LAYOUT_LAYOUTPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rate_ask_home, LAYOUT_LAYOUTRATEASKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler_view_default, LAYOUT_LAYOUTRECYCLERVIEWDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar_default, LAYOUT_LAYOUTTOOLBARDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_ad_home, LAYOUT_ROWADHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_apps, LAYOUT_ROWAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_contest, LAYOUT_ROWCONTEST);
    // row_cricket maps to 51, the first index whose binding is built by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_cricket, LAYOUT_ROWCRICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_drawer_ad, LAYOUT_ROWDRAWERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_dummy, LAYOUT_ROWDUMMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_game, LAYOUT_ROWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_help, LAYOUT_ROWHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image_post, LAYOUT_ROWIMAGEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_my_polls, LAYOUT_ROWMYPOLLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_navigation_drawer, LAYOUT_ROWNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_news, LAYOUT_ROWNEWS);
    // After this put the table holds 60 entries, one per index constant, so every index from 1 to
    // 60 is reachable from some layout id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_screenshot, LAYOUT_ROWSCREENSHOT);
  }

  /**
   * Builds the binding for indices 1 to 50. Each case compares the tag with the one string that
   * layout's root view must carry and, on a match, returns a fresh binding built from component
   * and view. Any other tag, including one belonging to a different layout, throws
   * IllegalArgumentException naming the expected layout and the received tag. A new object is
   * created on every call, and nothing is cached here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case body either returns or throws, so no case falls through into the next one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACTIVATEPLAN: {
        // The constant string comes first in the comparison, so a null tag would fail the match
        // rather than throw NullPointerException. getDataBinder() has already rejected null before
        // this method runs.
        if ("layout/activity_activate_plan_0".equals(tag)) {
          return new ActivationBindingImpl(component, view);
        }
        // Example: if getDataBinder is called with R.layout.activity_activate_plan but the view's
        // tag is "layout/activity_login_0", the equals test fails and this throws. The message is
        // built by string concatenation from the tag's toString() value.
        throw new IllegalArgumentException("The tag for activity_activate_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADMINSETTINGSLIST: {
        if ("layout/activity_admin_settings_list_0".equals(tag)) {
          return new SettingsScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_admin_settings_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDUMMY: {
        if ("layout/activity_dummy_0".equals(tag)) {
          // Binding class names do not follow the layout names, as when activity_dummy builds
          // WelcomeBinding. Check the case body rather than the class name before changing which
          // binding a layout produces.
          return new WelcomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITHTML: {
        if ("layout/activity_edit_html_0".equals(tag)) {
          return new EditDetailContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_html is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
        if ("layout/activity_forgot_password_0".equals(tag)) {
          // As in every case, the check is an exact, case-sensitive equals on the whole tag, so a
          // tag with extra text or different letter case is rejected.
          return new EmailFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOMEADSADMIN: {
        if ("layout/activity_home_ads_admin_0".equals(tag)) {
          return new ManageAdsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_ads_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          // activity_login and activity_login_two are separate layouts with separate tags. A view
          // inflated from one throws if it is passed with the other's layout id.
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINTWO: {
        if ("layout/activity_login_two_0".equals(tag)) {
          return new LoginBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main yields DrawerBinding, so a caller that casts the result for this layout
          // must cast to that class.
          return new DrawerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMATCHDETAIL: {
        if ("layout/activity_match_detail_0".equals(tag)) {
          return new ActivityMatchDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_match_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWSDETAIL: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new NewsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTAD: {
        if ("layout/activity_post_ad_0".equals(tag)) {
          return new AdEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTCONTEST: {
        if ("layout/activity_post_contest_0".equals(tag)) {
          return new PostContestBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTMATCH: {
        if ("layout/activity_post_match_0".equals(tag)) {
          return new PostMatchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_match is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTNEWS: {
        if ("layout/activity_post_news_0".equals(tag)) {
          return new NewsFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOSTSCREENSHOT: {
        if ("layout/activity_post_screenshot_0".equals(tag)) {
          return new PostScreenshotImplBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_post_screenshot is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new BaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPDATESETTINGS: {
        if ("layout/activity_update_settings_0".equals(tag)) {
          return new ResetButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVTYFAQDETAIL: {
        if ("layout/activty_faq_detail_0".equals(tag)) {
          return new HelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activty_faq_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVTYPOINTS: {
        if ("layout/activty_points_0".equals(tag)) {
          // activty_points builds MainActivityBinding, while the activity_main layout builds
          // DrawerBinding in its own case above.
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activty_points is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKLOGIN: {
        if ("layout/dialog_ask_login_0".equals(tag)) {
          return new ButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_login is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGASKUPDATE: {
        if ("layout/dialog_ask_update_0".equals(tag)) {
          return new DialogUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ask_update is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPLASH: {
        if ("layout/dialog_splash_0".equals(tag)) {
          return new EmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTASKME: {
        if ("layout/fragment_ask_me_0".equals(tag)) {
          // The layout id chose this case and the tag must name the same layout, so the two inputs
          // are checked against each other and not just each on its own.
          return new RecyclerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ask_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTCODE: {
        if ("layout/fragment_contest_code_0".equals(tag)) {
          return new ContestListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDUMMY: {
        if ("layout/fragment_dummy_0".equals(tag)) {
          // fragment_dummy and row_dummy map to different classes: ItemBindingImpl here and
          // UserBindingImpl in the second switch method.
          return new ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENERAL: {
        if ("layout/fragment_general_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEGAMECHILD: {
        if ("layout/fragment_home_game_child_0".equals(tag)) {
          return new GameChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_game_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWSCHILD: {
        if ("layout/fragment_home_news_child_0".equals(tag)) {
          return new NewsChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_news_child is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAID: {
        if ("layout/fragment_paid_0".equals(tag)) {
          return new GameBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTS: {
        if ("layout/fragment_points_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOLLS: {
        if ("layout/fragment_polls_0".equals(tag)) {
          return new PollsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_polls is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPREVIEW: {
        if ("layout/fragment_preview_0".equals(tag)) {
          return new FragmentGameDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new ProgressLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENSHOTS: {
        if ("layout/fragment_screenshots_0".equals(tag)) {
          return new ContestListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screenshots is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new AdminSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMS: {
        if ("layout/fragment_terms_0".equals(tag)) {
          return new TermsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAMELISTICON: {
        if ("layout/layout_game_list_icon_0".equals(tag)) {
          return new TeamItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game_list_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEADERNAVIGATION: {
        if ("layout/layout_header_navigation_0".equals(tag)) {
          return new ProfileLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOTHINGTODISPLAY: {
        if ("layout/layout_nothing_to_display_0".equals(tag)) {
          return new EmptyStateContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nothing_to_display is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROGRESSBAR: {
        if ("layout/layout_progressbar_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_progressbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRATEASKHOME: {
        if ("layout/layout_rate_ask_home_0".equals(tag)) {
          return new RateDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_rate_ask_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECYCLERVIEWDEFAULT: {
        if ("layout/layout_recycler_view_default_0".equals(tag)) {
          return new ListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycler_view_default is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBARDEFAULT: {
        if ("layout/layout_toolbar_default_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_default is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWADHOME: {
        if ("layout/row_ad_home_0".equals(tag)) {
          // row_ad_home builds SingleLayoutBindingImpl and row_apps, next, builds
          // ItemHomeAdBinding. As elsewhere, these cases are the only place the pairing is fixed.
          return new SingleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_ad_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWAPPS: {
        if ("layout/row_apps_0".equals(tag)) {
          return new ItemHomeAdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWCONTEST: {
        if ("layout/row_contest_0".equals(tag)) {
          // row_contest, index 50, is the final case in this method. The next layout, row_cricket,
          // is handled by internalGetViewDataBinding1.
          return new ContestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_contest is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId belongs to neither case here, meaning an index above 50.
    // getDataBinder() never routes such an index to this method.
    return null;
  }

  /**
   * Builds the binding for indices 51 to 60 with the same tag rule as internalGetViewDataBinding0:
   * an exact string match returns a new binding and a mismatch throws IllegalArgumentException.
   * getDataBinder would also route indices 61 to 100 here, but no constants exist for them.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.row_cricket maps to 51, (51 - 1) / 50 = 1 selects this method, and a
      // view tagged "layout/row_cricket_0" yields a new GameItemBinding2.
      case  LAYOUT_ROWCRICKET: {
        if ("layout/row_cricket_0".equals(tag)) {
          return new GameItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_cricket is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDRAWERAD: {
        if ("layout/row_drawer_ad_0".equals(tag)) {
          // row_drawer_ad builds ContestItemBinding2, while row_contest in the first method builds
          // ContestItemBinding, so the similar names belong to different layouts.
          return new ContestItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for row_drawer_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWDUMMY: {
        if ("layout/row_dummy_0".equals(tag)) {
          return new UserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_dummy is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWGAME: {
        if ("layout/row_game_0".equals(tag)) {
          return new GameItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWHELP: {
        if ("layout/row_help_0".equals(tag)) {
          return new HelpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWIMAGEPOST: {
        if ("layout/row_image_post_0".equals(tag)) {
          return new FilePhotoEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_image_post is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWMYPOLLS: {
        if ("layout/row_my_polls_0".equals(tag)) {
          return new MyPollsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_my_polls is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNAVIGATIONDRAWER: {
        if ("layout/row_navigation_drawer_0".equals(tag)) {
          // row_navigation_drawer builds ItemCategoryBinding. activity_main, which builds
          // DrawerBinding, is a different layout and goes through the first method.
          return new ItemCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_navigation_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWNEWS: {
        if ("layout/row_news_0".equals(tag)) {
          return new NewsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSCREENSHOT: {
        if ("layout/row_screenshot_0".equals(tag)) {
          // row_screenshot, index 60, is the last case. A layout added after it would take index
          // 61 and still belong in this method.
          return new PhotoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_screenshot is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 51 to 60. getDataBinder sends only 51 to 100 here and no
    // constant lies in 61 to 100, so a mapped layout never gets null from this line.
    return null;
  }

  /**
   * Lists the other mappers the data binding runtime should consult besides this one. A new list
   * and a new base adapters mapper are created on every call, and the list is sized for its single
   * entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout id and its inflated root view into a binding. Trace: for R.layout.row_news the
   * table gives 59 and the tag is non-null; (59 - 1) / 50 = 1 then picks
   * internalGetViewDataBinding1, and a tag of "layout/row_news_0" returns a new NewsItemBinding.
   * For an id not in the table, get returns 0 and the method returns null without touching the
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // view is dereferenced only inside this branch. A null view passed with an unmapped layout id
    // returns null, while a null view with a mapped id throws NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with RuntimeException before any switch method runs. A tag that
        // is present but wrong fails later, with IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method.
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50 give a quotient of 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Indices 51 to 100 give a quotient of 1, and only 51 to 60 are defined.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any unmapped layout id. It would also be reached if a mapped index gave a
    // quotient with no case, which cannot happen while indices stop at 60.
    return null;
  }

  /**
   * Meant for a layout inflated into several root views. For a mapped layout it checks only that
   * the first view has a tag and then returns null, and it never calls either switch method. As
   * written, this overload returns no binding for any of the 60 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout id is looked up, so no lookup or tag
    // check happens for it.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same 0-means-unmapped rule as getDataBinder().
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A mapped layout whose first view has a null tag
      // throws, just as in getDataBinder().
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both the mapped-with-tag path and the unmapped path end here with null.
    return null;
  }

  /**
   * Maps a view tag back to its layout resource id. Example: "layout/row_news_0" returns
   * R.layout.row_news, while a null tag, or any string not among the 60 keys such as
   * "layout/row_news_1", returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutIdLookup.sKeys triggers that nested class's initialization, so the
    // 60 puts run during the first call and never again.
    Integer tmpVal = LayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing. Unboxing the null that HashMap.get returns for an
    // unknown key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for every localId, whatever value is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This module has no BR class: the bindings use variable ids as int literals.
    return null;
  }

  /**
   * Kept in a nested class so that its static block, with 60 string keys, runs only on the first
   * call to getLayoutId(), not when the outer class loads.
   */
  private static class LayoutIdLookup {
    /**
     * Written only in the static block below and afterwards only read by getLayoutId. The JVM
     * completes class initialization before the field can be read, and the map is never modified
     * after that. Keys are full tag strings and values are R.layout ids, not the 1-based indices.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(60);

    static {
      // Each key must equal, character for character, the tag string tested in the matching switch
      // case. If they drift apart, getLayoutId() and getDataBinder() stop agreeing about which
      // layout a view belongs to.
      sKeys.put("layout/activity_activate_plan_0", R.layout.activity_activate_plan);
      sKeys.put("layout/activity_admin_settings_list_0", R.layout.activity_admin_settings_list);
      sKeys.put("layout/activity_dummy_0", R.layout.activity_dummy);
      sKeys.put("layout/activity_edit_html_0", R.layout.activity_edit_html);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_home_ads_admin_0", R.layout.activity_home_ads_admin);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_two_0", R.layout.activity_login_two);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_match_detail_0", R.layout.activity_match_detail);
      sKeys.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      sKeys.put("layout/activity_post_ad_0", R.layout.activity_post_ad);
      sKeys.put("layout/activity_post_contest_0", R.layout.activity_post_contest);
      sKeys.put("layout/activity_post_match_0", R.layout.activity_post_match);
      sKeys.put("layout/activity_post_news_0", R.layout.activity_post_news);
      sKeys.put("layout/activity_post_screenshot_0", R.layout.activity_post_screenshot);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_update_settings_0", R.layout.activity_update_settings);
      // A key spelled differently from the tag in the activty_faq_detail switch case would make
      // getLayoutId return 0 for a tag that getDataBinder accepts.
      sKeys.put("layout/activty_faq_detail_0", R.layout.activty_faq_detail);
      sKeys.put("layout/activty_points_0", R.layout.activty_points);
      sKeys.put("layout/dialog_ask_login_0", R.layout.dialog_ask_login);
      sKeys.put("layout/dialog_ask_update_0", R.layout.dialog_ask_update);
      sKeys.put("layout/dialog_splash_0", R.layout.dialog_splash);
      sKeys.put("layout/fragment_ask_me_0", R.layout.fragment_ask_me);
      sKeys.put("layout/fragment_contest_code_0", R.layout.fragment_contest_code);
      sKeys.put("layout/fragment_dummy_0", R.layout.fragment_dummy);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_general_0", R.layout.fragment_general);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_game_child_0", R.layout.fragment_home_game_child);
      sKeys.put("layout/fragment_home_news_child_0", R.layout.fragment_home_news_child);
      sKeys.put("layout/fragment_paid_0", R.layout.fragment_paid);
      sKeys.put("layout/fragment_points_0", R.layout.fragment_points);
      sKeys.put("layout/fragment_polls_0", R.layout.fragment_polls);
      sKeys.put("layout/fragment_preview_0", R.layout.fragment_preview);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_screenshots_0", R.layout.fragment_screenshots);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/layout_game_list_icon_0", R.layout.layout_game_list_icon);
      sKeys.put("layout/layout_header_navigation_0", R.layout.layout_header_navigation);
      sKeys.put("layout/layout_nothing_to_display_0", R.layout.layout_nothing_to_display);
      sKeys.put("layout/layout_progressbar_0", R.layout.layout_progressbar);
      sKeys.put("layout/layout_rate_ask_home_0", R.layout.layout_rate_ask_home);
      sKeys.put("layout/layout_recycler_view_default_0", R.layout.layout_recycler_view_default);
      sKeys.put("layout/layout_toolbar_default_0", R.layout.layout_toolbar_default);
      sKeys.put("layout/row_ad_home_0", R.layout.row_ad_home);
      sKeys.put("layout/row_apps_0", R.layout.row_apps);
      sKeys.put("layout/row_contest_0", R.layout.row_contest);
      // Keys follow the same order as INTERNAL_LAYOUT_ID_LOOKUP, though HashMap lookups do not
      // depend on insertion order. A key put twice keeps only the last value.
      sKeys.put("layout/row_cricket_0", R.layout.row_cricket);
      sKeys.put("layout/row_drawer_ad_0", R.layout.row_drawer_ad);
      sKeys.put("layout/row_dummy_0", R.layout.row_dummy);
      sKeys.put("layout/row_game_0", R.layout.row_game);
      sKeys.put("layout/row_help_0", R.layout.row_help);
      sKeys.put("layout/row_image_post_0", R.layout.row_image_post);
      sKeys.put("layout/row_my_polls_0", R.layout.row_my_polls);
      sKeys.put("layout/row_navigation_drawer_0", R.layout.row_navigation_drawer);
      sKeys.put("layout/row_news_0", R.layout.row_news);
      // After this put the map holds 60 keys, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP.
      // Every layout that getDataBinder can build therefore also has a tag that getLayoutId
      // recognizes.
      sKeys.put("layout/row_screenshot_0", R.layout.row_screenshot);
    }
  }
}
