/*
 * Holds a table of named int constants, one per line, declared in name order, with values rising
 * from 2131755008 to 2131755217. The run is not dense: 203 constants spread over 210 values, so
 * seven numbers in that span belong to no name here, and code that maps an int in the span back to
 * a name must allow for a miss. Each field is a compile-time constant, so readers in other classes
 * carry a copied literal that only a recompile refreshes. The whole range lies above both
 * DrawableRes and LibraryStringRes, so no int is shared between this class and either of them.
 */
package app.navigation;

/**
 * Every member is static and no constructor is declared, so the implicit public constructor
 * exists, but an instance holds nothing and the fields are read through the class name.
 */
public final class StringRes {
    /**
     * The __arcore_ names sort first because an underscore orders before any lowercase letter; the
     * five take 2131755008 through 2131755012.
     */
    public static final int __arcore_cancel = 2131755008;
    public static final int __arcore_continue = 2131755009;
    public static final int __arcore_install_app = 2131755010;
    public static final int __arcore_install_feature = 2131755011;
    public static final int __arcore_installing = 2131755012;
    /**
     * Twenty-seven abc_ names fill 2131755013 through 2131755039 with no unused number.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    /**
     * The nine abc_menu_*_shortcut_label names hold 2131755021 through 2131755029 in order of the
     * middle word; abc_prepend_shortcut_label follows at 2131755030.
     */
    public static final int abc_menu_alt_shortcut_label = 2131755021;
    public static final int abc_menu_ctrl_shortcut_label = 2131755022;
    public static final int abc_menu_delete_shortcut_label = 2131755023;
    public static final int abc_menu_enter_shortcut_label = 2131755024;
    public static final int abc_menu_function_shortcut_label = 2131755025;
    public static final int abc_menu_meta_shortcut_label = 2131755026;
    public static final int abc_menu_shift_shortcut_label = 2131755027;
    public static final int abc_menu_space_shortcut_label = 2131755028;
    public static final int abc_menu_sym_shortcut_label = 2131755029;
    public static final int abc_prepend_shortcut_label = 2131755030;
    public static final int abc_search_hint = 2131755031;
    public static final int abc_searchview_description_clear = 2131755032;
    public static final int abc_searchview_description_query = 2131755033;
    public static final int abc_searchview_description_search = 2131755034;
    public static final int abc_searchview_description_submit = 2131755035;
    public static final int abc_searchview_description_voice = 2131755036;
    public static final int abc_shareactionprovider_share_with = 2131755037;
    public static final int abc_shareactionprovider_share_with_application = 2131755038;
    public static final int abc_toolbar_collapse_description = 2131755039;
    /**
     * From here to close, single names and short runs continue the one-step rise from 2131755040
     * to 2131755051.
     */
    public static final int androidx_camera_default_config_provider = 2131755040;
    public static final int app_name = 2131755041;
    public static final int appbar_scrolling_view_behavior = 2131755042;
    public static final int back = 2131755043;
    public static final int barcode_scanner = 2131755044;
    public static final int bottom_sheet_behavior = 2131755045;
    public static final int character_counter_content_description = 2131755046;
    public static final int character_counter_overflowed_content_description = 2131755047;
    public static final int character_counter_pattern = 2131755048;
    public static final int chip_text = 2131755049;
    public static final int clear_text_end_icon_content_description = 2131755050;
    /**
     * After this value, 2131755051, the number 2131755052 is unused: the next constant holds
     * 2131755053, so from here on a constant's value sits one higher than its position alone would
     * give.
     */
    public static final int close = 2131755051;
    /**
     * Fifteen common_google_play_services_ names fill 2131755053 through 2131755067.
     */
    public static final int common_google_play_services_enable_button = 2131755053;
    public static final int common_google_play_services_enable_text = 2131755054;
    public static final int common_google_play_services_enable_title = 2131755055;
    public static final int common_google_play_services_install_button = 2131755056;
    public static final int common_google_play_services_install_text = 2131755057;
    public static final int common_google_play_services_install_title = 2131755058;
    public static final int common_google_play_services_notification_channel_name = 2131755059;
    public static final int common_google_play_services_notification_ticker = 2131755060;
    public static final int common_google_play_services_unknown_issue = 2131755061;
    public static final int common_google_play_services_unsupported_text = 2131755062;
    public static final int common_google_play_services_update_button = 2131755063;
    public static final int common_google_play_services_update_text = 2131755064;
    public static final int common_google_play_services_update_title = 2131755065;
    public static final int common_google_play_services_updating_text = 2131755066;
    public static final int common_google_play_services_wear_update_text = 2131755067;
    public static final int common_open_on_phone = 2131755068;
    /**
     * The plain and _long sign-in texts hold 2131755069 and 2131755070, since the shorter name
     * sorts first.
     */
    public static final int common_signin_button_text = 2131755069;
    public static final int common_signin_button_text_long = 2131755070;
    public static final int comparison = 2131755071;
    public static final int comparison_compare = 2131755072;
    /**
     * Holds 2131755073; 2131755074 is the second unused number, and the next constant resumes at
     * 2131755075.
     */
    public static final int copy = 2131755073;
    public static final int error_icon_content_description = 2131755075;
    public static final int expand_button_title = 2131755076;
    public static final int exposed_dropdown_menu_content_description = 2131755077;
    public static final int fab_transformation_scrim_behavior = 2131755078;
    public static final int fab_transformation_sheet_behavior = 2131755079;
    /**
     * Five failure_ names take 2131755080 through 2131755084.
     */
    public static final int failure_internal_error = 2131755080;
    public static final int failure_network_error = 2131755081;
    public static final int failure_processing_error = 2131755082;
    public static final int failure_retake = 2131755083;
    public static final int failure_status_title = 2131755084;
    /**
     * The bare name form sorts before every form_ name, taking 2131755085; the 24 form_ names then
     * fill 2131755086 through 2131755109.
     */
    public static final int form = 2131755085;
    public static final int form_add_product = 2131755086;
    public static final int form_add_product_variant = 2131755087;
    public static final int form_barcode = 2131755088;
    public static final int form_brand = 2131755089;
    public static final int form_creating_product = 2131755090;
    public static final int form_creating_product_group = 2131755091;
    /**
     * form_gender at 2131755092 is followed by men, unisex and women at 2131755093 to 2131755095,
     * in alphabetical order of the suffix.
     */
    public static final int form_gender = 2131755092;
    public static final int form_gender_men = 2131755093;
    public static final int form_gender_unisex = 2131755094;
    public static final int form_gender_women = 2131755095;
    public static final int form_inquiry_in_progress = 2131755096;
    public static final int form_model = 2131755097;
    public static final int form_picture_error_occurred = 2131755098;
    public static final int form_picture_upload_failed = 2131755099;
    public static final int form_picture_uploaded = 2131755100;
    public static final int form_picture_uploading = 2131755101;
    public static final int form_size = 2131755102;
    public static final int form_style = 2131755103;
    public static final int form_submit = 2131755104;
    public static final int form_type = 2131755105;
    public static final int form_type_pants = 2131755106;
    public static final int form_type_t_shirt = 2131755107;
    public static final int form_uploading_measurements = 2131755108;
    /**
     * Holds 2131755109, the last value before the widest break: 2131755110 through 2131755114,
     * five numbers, have no name, and help_guide_1 resumes at 2131755115.
     */
    public static final int form_uploading_picture = 2131755109;
    /**
     * Seven help_ names fill 2131755115 through 2131755121; help_guide_2_tip sits at 2131755117,
     * between help_guide_2 and help_guide_3, because the longer name sorts right after its prefix.
     */
    public static final int help_guide_1 = 2131755115;
    public static final int help_guide_2 = 2131755116;
    public static final int help_guide_2_tip = 2131755117;
    public static final int help_guide_3 = 2131755118;
    public static final int help_guide_4 = 2131755119;
    public static final int help_next = 2131755120;
    public static final int help_start = 2131755121;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755122;
    public static final int history = 2131755123;
    public static final int icon_content_description = 2131755124;
    public static final int item_view_role_description = 2131755125;
    /**
     * Six login_ names take 2131755126 through 2131755131.
     */
    public static final int login_email = 2131755126;
    public static final int login_error = 2131755127;
    public static final int login_header = 2131755128;
    public static final int login_log_in = 2131755129;
    public static final int login_logging_in = 2131755130;
    public static final int login_password = 2131755131;
    public static final int material_slider_range_end = 2131755132;
    public static final int material_slider_range_start = 2131755133;
    /**
     * measurement and its six measurement_ names take 2131755134 through 2131755140.
     */
    public static final int measurement = 2131755134;
    public static final int measurement_compare = 2131755135;
    public static final int measurement_downloading = 2131755136;
    public static final int measurement_get_size = 2131755137;
    public static final int measurement_share = 2131755138;
    public static final int measurement_size_inquiry = 2131755139;
    public static final int measurement_url_copied = 2131755140;
    /**
     * Thirty-five mtrl_ names fill 2131755141 through 2131755175, the longest run in this class.
     * mtrl_badge_content_description is not among them; it lives in LibraryStringRes at
     * 2131623936, so a shared prefix implies neither the same class nor neighbouring values.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755141;
    public static final int mtrl_chip_close_icon_content_description = 2131755142;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755143;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755144;
    /**
     * Thirty-one mtrl_picker_ names take 2131755145 through 2131755175, ending the mtrl_ run.
     */
    public static final int mtrl_picker_a11y_next_month = 2131755145;
    public static final int mtrl_picker_a11y_prev_month = 2131755146;
    public static final int mtrl_picker_announce_current_selection = 2131755147;
    public static final int mtrl_picker_cancel = 2131755148;
    public static final int mtrl_picker_confirm = 2131755149;
    public static final int mtrl_picker_date_header_selected = 2131755150;
    public static final int mtrl_picker_date_header_title = 2131755151;
    public static final int mtrl_picker_date_header_unselected = 2131755152;
    public static final int mtrl_picker_day_of_week_column_header = 2131755153;
    public static final int mtrl_picker_invalid_format = 2131755154;
    public static final int mtrl_picker_invalid_format_example = 2131755155;
    public static final int mtrl_picker_invalid_format_use = 2131755156;
    public static final int mtrl_picker_invalid_range = 2131755157;
    public static final int mtrl_picker_navigate_to_year_description = 2131755158;
    public static final int mtrl_picker_out_of_range = 2131755159;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755160;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755161;
    public static final int mtrl_picker_range_header_selected = 2131755162;
    public static final int mtrl_picker_range_header_title = 2131755163;
    public static final int mtrl_picker_range_header_unselected = 2131755164;
    public static final int mtrl_picker_save = 2131755165;
    public static final int mtrl_picker_text_input_date_hint = 2131755166;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755167;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755168;
    public static final int mtrl_picker_text_input_day_abbr = 2131755169;
    public static final int mtrl_picker_text_input_month_abbr = 2131755170;
    public static final int mtrl_picker_text_input_year_abbr = 2131755171;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755172;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755173;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755174;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755175;
    public static final int no = 2131755176;
    public static final int not_set = 2131755177;
    public static final int password_toggle_content_description = 2131755178;
    /**
     * Four path_ names hold 2131755179 through 2131755182, directly after
     * password_toggle_content_description at 2131755178.
     */
    public static final int path_password_eye = 2131755179;
    public static final int path_password_eye_mask_strike_through = 2131755180;
    public static final int path_password_eye_mask_visible = 2131755181;
    public static final int path_password_strike_through = 2131755182;
    public static final int preference_copied = 2131755183;
    /**
     * Four product_ names take 2131755184 through 2131755187 and six products names follow at
     * 2131755188 through 2131755193; product_item_variants is held instead by LibraryStringRes at
     * 2131623937.
     */
    public static final int product_barcode = 2131755184;
    public static final int product_loading = 2131755185;
    public static final int product_variant_delete_confirmation = 2131755186;
    public static final int product_variant_deleting = 2131755187;
    public static final int products = 2131755188;
    public static final int products_delete_confirmation = 2131755189;
    public static final int products_deleting = 2131755190;
    public static final int products_search_hint = 2131755191;
    public static final int products_type_pants = 2131755192;
    public static final int products_type_t_shirts = 2131755193;
    /**
     * profile and its six profile_ names take 2131755194 through 2131755200.
     */
    public static final int profile = 2131755194;
    public static final int profile_account_type = 2131755195;
    public static final int profile_email = 2131755196;
    public static final int profile_log_out = 2131755197;
    public static final int profile_log_out_confirmation = 2131755198;
    public static final int profile_retailer = 2131755199;
    public static final int profile_title = 2131755200;
    /**
     * Six scanner_ names fill 2131755201 through 2131755206.
     */
    public static final int scanner_arcore = 2131755201;
    public static final int scanner_camera_permission = 2131755202;
    public static final int scanner_compare = 2131755203;
    public static final int scanner_inquiry = 2131755204;
    public static final int scanner_move_around = 2131755205;
    public static final int scanner_product_variant = 2131755206;
    public static final int search_menu_title = 2131755207;
    /**
     * size_prediction and three size_prediction_ names take 2131755208 through 2131755211.
     */
    public static final int size_prediction = 2131755208;
    public static final int size_prediction_done = 2131755209;
    public static final int size_prediction_size_label = 2131755210;
    public static final int size_prediction_why = 2131755211;
    public static final int status_bar_notification_info_overflow = 2131755212;
    public static final int summary_collapsed_preference_list = 2131755213;
    public static final int test_picture_upload_completed = 2131755214;
    /**
     * off sorts before on, so the v7_ pair holds 2131755215 and 2131755216.
     */
    public static final int v7_preference_off = 2131755215;
    public static final int v7_preference_on = 2131755216;
    /**
     * Last constant at 2131755217; 203 names plus seven unused numbers give exactly the 210 values
     * from 2131755008, and a name sorting after this one can take 2131755218 without renumbering.
     */
    public static final int yes = 2131755217;
}
