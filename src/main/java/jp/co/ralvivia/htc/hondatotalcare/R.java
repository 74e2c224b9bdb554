package jp.co.ralvivia.htc.hondatotalcare;

public final class R {
    private R() {}

    public static final class anim {
        public static int activity_close_rotate=0x7f01000c;
        public static int activity_open_rotate=0x7f01000d;

        private anim() {}
    }
    public static final class animator {
        public static int button_state_list_anim_material=0x7f020000;

        private animator() {}
    }
    public static final class array {
        public static int connected_solution_list_tab_title=0x7f030000;
        public static int ev_soc_change_segment=0x7f030001;
        public static int lbl_ev_002a_timer_settings=0x7f030002;
        public static int lbl_ev_002c_battery=0x7f030003;
        public static int lbl_ev_002d_omitweek=0x7f030004;
        public static int lbl_ev_002d_week=0x7f030005;
        public static int lbl_ev_002e_battery=0x7f030006;
        public static int lbl_ev_002e_battery_str=0x7f030007;
        public static int lbl_ev_002f_battery_str=0x7f030008;
        public static int lbl_ev_004c_notice_car_cell=0x7f030009;
        public static int lbl_ev_004c_notice_car_header=0x7f03000a;
        public static int lbl_ev_004c_notice_ctrl_cell=0x7f03000b;
        public static int lbl_ev_004c_notice_ctrl_header=0x7f03000c;
        public static int lbl_il_notice=0x7f03000d;
        public static int lbl_il_notice_sub=0x7f03000e;
        public static int roadhints_ignore_list=0x7f030011;

        private array() {}
    }
    public static final class attr {
        public static int buttonIcon=0x7f04007e;
        public static int design=0x7f040137;
        public static int edgeMargin=0x7f040152;
        public static int iconPosition=0x7f0401c7;
        public static int loop=0x7f040264;
        public static int max_over_scroll_y=0x7f04028b;
        public static int over_scroll_direction=0x7f0402bd;
        public static int over_scroll_threshold=0x7f0402be;
        public static int pageCount=0x7f0402c8;
        public static int position=0x7f0402e3;
        public static int textMargin=0x7f0403a1;

        private attr() {}
    }
    public static final class color {
        public static int COLOR_black=0x7f060000;
        public static int COLOR_cloth=0x7f060002;
        public static int COLOR_gradation_black=0x7f060003;
        public static int COLOR_gradation_orange=0x7f060004;
        public static int COLOR_gradation_white=0x7f060005;
        public static int COLOR_header_background=0x7f060006;
        public static int COLOR_header_line=0x7f060007;
        public static int COLOR_line=0x7f060008;
        public static int COLOR_message_background=0x7f060009;
        public static int COLOR_trans=0x7f06000a;
        public static int COLOR_trans_black=0x7f06000b;
        public static int COLOR_white=0x7f06000c;
        public static int black=0x7f060039;
        public static int chart_tab_button_tint=0x7f06004a;
        public static int chart_tab_button_title=0x7f06004b;
        public static int connected_caution_background=0x7f060058;
        public static int connected_caution_background_shadow=0x7f060059;
        public static int connected_empty_message_color=0x7f06005a;
        public static int connected_link_blue=0x7f06005b;
        public static int connected_primary_red=0x7f06005c;
        public static int connected_setting_background=0x7f06005d;
        public static int connected_setting_list_separator=0x7f06005e;
        public static int connected_text_hint_color=0x7f06005f;
        public static int connected_text_label_gray=0x7f060060;
        public static int connected_view_background_gray=0x7f060061;
        public static int connected_view_light_gray=0x7f060062;
        public static int credit_example_btn_color=0x7f060064;
        public static int gray=0x7f060098;
        public static int mypage_bar_chart=0x7f0600f3;
        public static int mypage_chart_tint_checked=0x7f0600f4;
        public static int mypage_chart_tint_unchecked=0x7f0600f5;
        public static int mypage_gray=0x7f0600f6;
        public static int mypage_green=0x7f0600f7;
        public static int mypage_label_background_gray=0x7f0600f8;
        public static int mypage_light_red=0x7f0600f9;
        public static int mypage_notice_background_light_blue=0x7f0600fa;
        public static int mypage_occurrence_kbn_after_service=0x7f0600fb;
        public static int mypage_occurrence_kbn_car_tax=0x7f0600fc;
        public static int mypage_occurrence_kbn_car_wash=0x7f0600fd;
        public static int mypage_occurrence_kbn_connected=0x7f0600fe;
        public static int mypage_occurrence_kbn_credit=0x7f0600ff;
        public static int mypage_occurrence_kbn_etc=0x7f060100;
        public static int mypage_occurrence_kbn_gasoline=0x7f060101;
        public static int mypage_occurrence_kbn_maintenance_history=0x7f060102;
        public static int mypage_occurrence_kbn_other=0x7f060103;
        public static int mypage_occurrence_kbn_parking=0x7f060104;
        public static int mypage_occurrence_kbn_parts=0x7f060105;
        public static int mypage_occurrence_kbn_voluntary_insurance=0x7f060106;
        public static int mypage_primary_red=0x7f060107;
        public static int mypage_text_disabled_gray=0x7f060108;
        public static int mypage_warning_background_red=0x7f060109;
        public static int myspot_noselect=0x7f06010a;
        public static int myspot_select=0x7f06010b;
        public static int red=0x7f06011b;
        public static int security_alert_description_text=0x7f060122;
        public static int title_bar=0x7f06014d;
        public static int top_indicator_active=0x7f060153;
        public static int top_indicator_inactive=0x7f060154;
        public static int top_information_background=0x7f060155;
        public static int top_switch_selected_car_background=0x7f060157;
        public static int white=0x7f06015a;

        private color() {}
    }
    public static final class dimen {
        public static int ciam_height_large=0x7f070060;
        public static int ciam_height_medium=0x7f070061;
        public static int ciam_height_small=0x7f070062;
        public static int ciam_height_xlarge=0x7f070063;
        public static int ciam_margin_large=0x7f070064;
        public static int ciam_margin_medium=0x7f070065;
        public static int ciam_margin_small=0x7f070066;
        public static int ciam_margin_xxlarge=0x7f070067;
        public static int ciam_padding_large=0x7f070068;
        public static int ciam_padding_medium=0x7f070069;
        public static int ciam_padding_xlarge=0x7f07006a;
        public static int ciam_text_large=0x7f07006b;
        public static int ciam_text_medium=0x7f07006c;
        public static int ciam_text_small=0x7f07006d;
        public static int ciam_text_xlarge=0x7f07006e;
        public static int ciam_text_xxlarge=0x7f07006f;
        public static int ciam_width_large=0x7f070070;
        public static int ciam_width_medium=0x7f070071;
        public static int ciam_width_xlarge=0x7f070072;
        public static int connected_credit_card_button_height=0x7f07007c;
        public static int connected_credit_card_button_shadow=0x7f07007d;
        public static int connected_credit_card_edit_label_textSize=0x7f07007e;
        public static int connected_credit_card_info_cell_brand_textSize=0x7f07007f;
        public static int connected_credit_card_info_cell_height=0x7f070080;
        public static int connected_credit_card_info_cell_label_textSize=0x7f070081;
        public static int connected_credit_card_info_cell_textSize=0x7f070082;
        public static int connected_divider_height=0x7f070083;
        public static int connected_insurance_header_height=0x7f070084;
        public static int connected_insurance_margin_large=0x7f070085;
        public static int connected_insurance_margin_medium=0x7f070086;
        public static int connected_insurance_margin_small=0x7f070087;
        public static int connected_insurance_margin_xlarge=0x7f070088;
        public static int connected_setting_cell_height=0x7f070089;
        public static int connected_setting_cell_textSize=0x7f07008a;
        public static int connected_setting_toolbar_height=0x7f07008b;
        public static int image_dialog_margin=0x7f0700cc;
        public static int image_dialog_radius=0x7f0700cd;
        public static int line_height=0x7f0700d1;
        public static int list_line_height=0x7f0700d4;
        public static int maintenance_detail_header_height_type1=0x7f0700d5;
        public static int maintenance_detail_header_height_type2=0x7f0700d6;
        public static int maintenance_rakumaru_notification_text_padding=0x7f0700d7;
        public static int maintenance_rakumaru_notification_text_size=0x7f0700d8;
        public static int mypage_tutorial_image_padding=0x7f07019f;
        public static int one_line_cell_height=0x7f0701af;
        public static int tab_height=0x7f0701e1;
        public static int textSize4=0x7f0701e3;
        public static int textSize_title=0x7f0701e4;
        public static int title_button_height=0x7f0701e5;
        public static int title_button_margin=0x7f0701e6;
        public static int title_color_height=0x7f0701e7;
        public static int title_color_height_2=0x7f0701e8;
        public static int title_height=0x7f0701e9;
        public static int title_height_2=0x7f0701ea;
        public static int title_line_height=0x7f0701eb;
        public static int title_padding=0x7f0701ec;
        public static int toolbar_title_size=0x7f0701ed;
        public static int top_badge_height=0x7f0701f6;
        public static int top_badge_width=0x7f0701f7;
        public static int top_icon_text_size=0x7f0701f8;
        public static int top_maintenance_icon_padding_margin=0x7f0701f9;
        public static int top_maintenance_reserved_text_size=0x7f0701fa;

        private dimen() {}
    }
    public static final class drawable {
        public static int activation_change_button=0x7f080055;
        public static int arrow_down_black=0x7f080056;
        public static int arrow_left=0x7f080057;
        public static int arrow_right=0x7f080058;
        public static int arrow_right_black=0x7f080059;
        public static int arrow_up_black=0x7f08005a;
        public static int background_top_information=0x7f08005e;
        public static int badge=0x7f080060;
        public static int badge_plus=0x7f080061;
        public static int badge_warning=0x7f080062;
        public static int badge_warning_large=0x7f080063;
        public static int bar1=0x7f080064;
        public static int bar2=0x7f080065;
        public static int bar3=0x7f080066;
        public static int bar4=0x7f080067;
        public static int bg_car_image=0x7f080068;
        public static int bg_nickname=0x7f080069;
        public static int btn_check=0x7f08006a;
        public static int btn_check72=0x7f08006b;
        public static int btn_close_white=0x7f080070;
        public static int btn_connected_settings=0x7f080071;
        public static int btn_gray_off=0x7f080072;
        public static int btn_gray_on=0x7f080073;
        public static int btn_green=0x7f080074;
        public static int btn_green_dark=0x7f080075;
        public static int btn_next_page_2=0x7f080076;
        public static int btn_red_off=0x7f08007b;
        public static int btn_red_on=0x7f08007c;
        public static int button_filter=0x7f08007d;
        public static int button_plus_red=0x7f08007e;
        public static int button_red_flat=0x7f08007f;
        public static int button_red_flat_press=0x7f080080;
        public static int button_selector_black_flat=0x7f080081;
        public static int button_selector_connected_red=0x7f080082;
        public static int button_selector_connected_white=0x7f080083;
        public static int button_selector_gray_flat=0x7f080084;
        public static int button_selector_green=0x7f080085;
        public static int button_selector_infoedit=0x7f080086;
        public static int button_selector_inforefresh=0x7f080087;
        public static int button_selector_lower_layout=0x7f080088;
        public static int button_selector_movearea_layout=0x7f080089;
        public static int button_selector_red_flat=0x7f08008a;
        public static int button_selector_red_flat_s=0x7f08008b;
        public static int button_selector_tab_button_center=0x7f08008c;
        public static int button_selector_tab_button_left=0x7f08008d;
        public static int button_selector_tab_button_right=0x7f08008e;
        public static int button_selector_tab_left=0x7f08008f;
        public static int button_selector_tab_right=0x7f080090;
        public static int button_selector_tab_text=0x7f080091;
        public static int button_selector_top_swich=0x7f080092;
        public static int button_selector_white_flat=0x7f080093;
        public static int button_tel=0x7f080094;
        public static int button_white_shadowed=0x7f080095;
        public static int card_brand_frame=0x7f080096;
        public static int cell_next_arrow=0x7f080097;
        public static int cell_selector_connected_caution_child=0x7f080098;
        public static int cell_selector_penetration=0x7f080099;
        public static int cell_selector_roadhints=0x7f08009a;
        public static int cell_selector_tnks=0x7f08009c;
        public static int cell_selector_triplog=0x7f08009d;
        public static int center_scope=0x7f08009e;
        public static int connected_panel_red=0x7f0800b2;
        public static int credit_deffered=0x7f0800b3;
        public static int credit_normal=0x7f0800b4;
        public static int credit_remainder_setting=0x7f0800b5;
        public static int credit_value_plan=0x7f0800b6;
        public static int delivery_set=0x7f0800b9;
        public static int disclosure_blue=0x7f0800c0;
        public static int disclosure_cross=0x7f0800c1;
        public static int disclosure_tel=0x7f0800c2;
        public static int divider_htc=0x7f0800c3;
        public static int divider_leftmargin=0x7f0800c4;
        public static int divider_leftmargin30=0x7f0800c5;
        public static int edit_text_box=0x7f0800c6;
        public static int ev_batt_0=0x7f0800c7;
        public static int ev_batt_10=0x7f0800c8;
        public static int ev_batt_100=0x7f0800c9;
        public static int ev_batt_15=0x7f0800ca;
        public static int ev_batt_20=0x7f0800cb;
        public static int ev_batt_25=0x7f0800cc;
        public static int ev_batt_30=0x7f0800cd;
        public static int ev_batt_40=0x7f0800ce;
        public static int ev_batt_50=0x7f0800cf;
        public static int ev_batt_60=0x7f0800d0;
        public static int ev_batt_70=0x7f0800d1;
        public static int ev_batt_80=0x7f0800d2;
        public static int ev_batt_90=0x7f0800d3;
        public static int ev_batt_deactive=0x7f0800d4;
        public static int ev_batterytimer=0x7f0800d5;
        public static int ev_car_active=0x7f0800d6;
        public static int ev_connect_car=0x7f0800d7;
        public static int ev_connect_phone=0x7f0800d8;
        public static int ev_fan=0x7f0800d9;
        public static int ev_fan_active=0x7f0800da;
        public static int ev_fan_off=0x7f0800db;
        public static int ev_fan_on=0x7f0800dc;
        public static int ev_growline_mini=0x7f0800dd;
        public static int ev_growline_mini_r=0x7f0800de;
        public static int ev_pump_deactive=0x7f0800df;
        public static int ev_pump_plugged=0x7f0800e0;
        public static int ev_pump_plugged_deactive=0x7f0800e1;
        public static int ev_pump_unplugged=0x7f0800e2;
        public static int ev_remote=0x7f0800e3;
        public static int ev_sliderbg_off_03=0x7f0800e4;
        public static int ev_sliderbg_on_left=0x7f0800e5;
        public static int ev_sliderbg_on_right=0x7f0800e6;
        public static int ev_sliderbutton_charge_03=0x7f0800e7;
        public static int ev_sliderbutton_fan_03=0x7f0800e8;
        public static int fascebook_48px=0x7f0800e9;
        public static int ic_cancel_gray=0x7f0800f1;
        public static int ic_cancel_gray2=0x7f0800f2;
        public static int ic_cancel_red=0x7f0800f3;
        public static int ic_checkmark_black=0x7f0800f4;
        public static int ic_filter=0x7f0800f7;
        public static int ic_filter_pressed=0x7f0800f8;
        public static int ic_launcher=0x7f0800fb;
        public static int ic_record_after_service=0x7f080101;
        public static int ic_record_car_washing=0x7f080102;
        public static int ic_record_credit=0x7f080103;
        public static int ic_record_etc=0x7f080104;
        public static int ic_record_gasoline=0x7f080105;
        public static int ic_record_maintenance_history=0x7f080106;
        public static int ic_record_other=0x7f080107;
        public static int ic_record_parking=0x7f080108;
        public static int ic_record_parts=0x7f080109;
        public static int ic_record_premium=0x7f08010a;
        public static int ic_record_tax=0x7f08010b;
        public static int ic_record_voluntary_insurance=0x7f08010c;
        public static int ic_selector_checkmark_black=0x7f08010d;
        public static int ic_stat_hondatotalcare_logo_white=0x7f08010f;
        public static int ico_currentplace=0x7f080113;
        public static int ico_tri_down=0x7f080114;
        public static int ico_tri_up=0x7f080115;
        public static int icon_alert=0x7f080116;
        public static int icon_category=0x7f080117;
        public static int icon_infoedit=0x7f080118;
        public static int icon_infoedit2=0x7f080119;
        public static int icon_inforefresh=0x7f08011a;
        public static int icon_inforefresh2=0x7f08011b;
        public static int icon_inverted_triangle=0x7f08011c;
        public static int icon_new=0x7f08011d;
        public static int icon_no_image=0x7f08011e;
        public static int icon_onetoone_noimage=0x7f08011f;
        public static int icon_part=0x7f080120;
        public static int icon_part_severe=0x7f080121;
        public static int icon_part_user=0x7f080122;
        public static int icon_photo=0x7f080123;
        public static int icon_provider_noimage=0x7f080124;
        public static int icon_ref=0x7f080125;
        public static int icon_select=0x7f080126;
        public static int icon_spot=0x7f080127;
        public static int icon_window=0x7f080128;
        public static int img_available_card_brand=0x7f080129;
        public static int img_member=0x7f08012a;
        public static int img_security_code_example=0x7f08012b;
        public static int img_shaken=0x7f08012c;
        public static int indicator_selector=0x7f08012d;
        public static int info_window=0x7f08012e;
        public static int line=0x7f08012f;
        public static int liner_background=0x7f080130;
        public static int liner_background_black=0x7f080132;
        public static int liner_background_orange=0x7f080134;
        public static int liner_background_title=0x7f080135;
        public static int liner_background_white=0x7f080136;
        public static int logo=0x7f080137;
        public static int main_connect_with_car_button=0x7f080139;
        public static int main_drivenote_button=0x7f08013a;
        public static int main_eco_info_button=0x7f08013b;
        public static int main_emergency_support_button=0x7f08013c;
        public static int main_ev_navitime_button=0x7f08013d;
        public static int main_fuelinfo_button=0x7f08013e;
        public static int main_honda_charge_button=0x7f08013f;
        public static int main_taldevo_root_button=0x7f080140;
        public static int main_maintenance_button=0x7f080141;
        public static int main_maintenance_reservation_button=0x7f080142;
        public static int main_message_center_button=0x7f080143;
        public static int main_my_honda_button=0x7f080144;
        public static int main_mycar_memo_button=0x7f080145;
        public static int main_mydealer_button=0x7f080146;
        public static int main_myspot_button=0x7f080147;
        public static int main_nenpi_history_button=0x7f080148;
        public static int main_owners_manual_button=0x7f080149;
        public static int main_qqcall_button=0x7f08014a;
        public static int main_related_service=0x7f08014b;
        public static int main_remotelist_button=0x7f08014c;
        public static int main_roadhints_button=0x7f08014d;
        public static int main_troubleguide_button=0x7f08014e;
        public static int main_vehicle_handling_button=0x7f08014f;
        public static int main_visitedspot_button=0x7f080150;
        public static int main_wifi_button=0x7f080151;
        public static int mainbutton_premium=0x7f080152;
        public static int myspot_navisync=0x7f080166;
        public static int myspot_navisync_gray=0x7f080167;
        public static int negative_button=0x7f080169;
        public static int negative_button_disabled=0x7f08016a;
        public static int no_image=0x7f08016b;
        public static int page_indicator=0x7f080178;
        public static int page_indicator_checked=0x7f080179;
        public static int page_indicator_unchecked=0x7f08017a;
        public static int phev_batt_00=0x7f08017b;
        public static int phev_batt_01=0x7f08017c;
        public static int phev_batt_02=0x7f08017d;
        public static int phev_batt_03=0x7f08017e;
        public static int phev_batt_04=0x7f08017f;
        public static int phev_batt_05=0x7f080180;
        public static int phev_batt_06=0x7f080181;
        public static int phev_batt_07=0x7f080182;
        public static int phev_batt_08=0x7f080183;
        public static int phev_batt_deactive=0x7f080184;
        public static int pin_goal=0x7f080186;
        public static int pin_via_1=0x7f080188;
        public static int pin_via_2=0x7f080189;
        public static int pin_via_3=0x7f08018a;
        public static int pin_via_4=0x7f08018b;
        public static int pin_via_5=0x7f08018c;
        public static int rakumaru=0x7f08018d;
        public static int rectcolor=0x7f08018e;
        public static int remote_anim=0x7f08018f;
        public static int remote_anim_mirror=0x7f080190;
        public static int round_border=0x7f080191;
        public static int round_border_current=0x7f080192;
        public static int rounded_rect_green=0x7f080193;
        public static int schedule_event=0x7f080194;
        public static int selector_connected_checkbox=0x7f080195;
        public static int selector_connected_expandable_icon=0x7f080196;
        public static int selector_mypage_record_expandable_icon=0x7f080197;
        public static int selector_tab_text=0x7f080198;
        public static int set=0x7f080199;
        public static int splash=0x7f08019a;
        public static int tab_background=0x7f0801cc;
        public static int tab_left=0x7f0801cd;
        public static int tab_left_on=0x7f0801ce;
        public static int tab_right=0x7f0801cf;
        public static int tab_right_on=0x7f0801d0;
        public static int tab_selector_black_left=0x7f0801d1;
        public static int tab_selector_black_right=0x7f0801d2;
        public static int tel_button=0x7f0801d3;
        public static int tel_button_2=0x7f0801d4;
        public static int terms_checkbox_off=0x7f0801d5;
        public static int terms_checkbox_on=0x7f0801d6;
        public static int text_selector_white=0x7f0801d9;
        public static int tnk_lower_layout=0x7f0801da;
        public static int tnk_lower_layout2=0x7f0801db;
        public static int tnk_movearea_layout=0x7f0801dc;
        public static int tnk_movearea_layout2=0x7f0801dd;
        public static int tnk_shape_frame_button_center_white=0x7f0801de;
        public static int tnk_shape_stroke=0x7f0801df;
        public static int toggle_background=0x7f0801e0;
        public static int toggle_bg=0x7f0801e1;
        public static int toggle_call=0x7f0801e2;
        public static int toggle_thumb_call=0x7f0801e3;
        public static int top_checkmark=0x7f0801e6;
        public static int top_swich_noselect=0x7f0801e7;
        public static int top_swich_selected=0x7f0801e8;
        public static int tutorial_car_wifi_1=0x7f0801e9;
        public static int tutorial_car_wifi_2=0x7f0801ea;
        public static int tutorial_car_wifi_3=0x7f0801eb;
        public static int tutorial_connected_1=0x7f0801ec;
        public static int tutorial_connected_2=0x7f0801ed;
        public static int tutorial_connected_3=0x7f0801ee;
        public static int tutorial_mypage_1=0x7f0801ef;
        public static int tutorial_mypage_2=0x7f0801f0;
        public static int tutorial_mypage_3=0x7f0801f1;

        private drawable() {}
    }
    public static final class id {
        public static int AccessImage = 0x7f090001;
        public static int AconLayout = 0x7f090002;
        public static int AconTimerText = 0x7f090003;
        public static int AirconIcon = 0x7f090004;
        public static int AirconOffText = 0x7f090005;
        public static int AirconOnLeft = 0x7f090006;
        public static int AirconOnRight = 0x7f090007;
        public static int AirconOnText = 0x7f090008;
        public static int AirconTglBtn = 0x7f090009;
        public static int AppButton = 0x7f09000a;
        public static int AppSetList = 0x7f09000b;
        public static int BatteryImg = 0x7f09000e;
        public static int BatteryText = 0x7f09000f;
        public static int BatteryTimer = 0x7f090010;
        public static int BatteryUnitText = 0x7f090011;
        public static int Button01 = 0x7f090012;
        public static int Button010 = 0x7f090013;
        public static int Button02 = 0x7f090014;
        public static int Button020 = 0x7f090015;
        public static int Button03 = 0x7f090016;
        public static int Button030 = 0x7f090017;
        public static int Button031 = 0x7f090018;
        public static int Button_back = 0x7f090019;
        public static int Button_decision = 0x7f09001a;
        public static int Button_next = 0x7f09001b;
        public static int ChargeIcon = 0x7f09001d;
        public static int ChargeLayout = 0x7f09001e;
        public static int ChargeOffText = 0x7f09001f;
        public static int ChargeOnLeft = 0x7f090020;
        public static int ChargeOnRight = 0x7f090021;
        public static int ChargeOnText = 0x7f090022;
        public static int ChargeText = 0x7f090023;
        public static int ChargeTglBtn = 0x7f090024;
        public static int CruisingRangeText = 0x7f090025;
        public static int CruisingRangeUnitText = 0x7f090026;
        public static int FanAnimLayout = 0x7f090028;
        public static int FanBaseImage = 0x7f090029;
        public static int FanImage = 0x7f09002a;
        public static int First_Line_Layout = 0x7f09002b;
        public static int First_Line_Layout01 = 0x7f09002c;
        public static int First_Line_Layout02 = 0x7f09002d;
        public static int Footer = 0x7f09002e;
        public static int HeaderRightButton = 0x7f09002f;
        public static int HeaderTitle = 0x7f090030;
        public static int Icon_Sender = 0x7f090031;
        public static int ImageButton03 = 0x7f090032;
        public static int Inflater_EV = 0x7f090034;
        public static int Inflater_Onetoone = 0x7f090035;
        public static int Inflater_mycarImage = 0x7f090036;
        public static int Inner_Layout = 0x7f090037;
        public static int Is_Image_Img = 0x7f090038;
        public static int Is_Map_Img = 0x7f090039;
        public static int Layout1 = 0x7f09003a;
        public static int LeftEnd_Outer_Img = 0x7f09003b;
        public static int Left_Bracket = 0x7f09003c;
        public static int Left_First_Line_Img = 0x7f09003d;
        public static int Left_First_Line_Text = 0x7f09003e;
        public static int Left_Fourth_Line_Img = 0x7f09003f;
        public static int Left_Fourth_Line_Text = 0x7f090040;
        public static int Left_Outer_Img = 0x7f090047;
        public static int Left_Outer_Text = 0x7f090048;
        public static int Left_Second_Line_Img = 0x7f090049;
        public static int Left_Second_Line_Text = 0x7f09004a;
        public static int Left_Third_Line_Img = 0x7f09004b;
        public static int Left_Third_Line_Text = 0x7f09004c;
        public static int LicenseDtl = 0x7f09004d;
        public static int LinearLayout = 0x7f09004e;
        public static int LinearLayout01 = 0x7f09004f;
        public static int LinearLayout02 = 0x7f090050;
        public static int LinearLayout03 = 0x7f090051;
        public static int LinearLayout04 = 0x7f090052;
        public static int LinearLayout05 = 0x7f090053;
        public static int LinearLayout06 = 0x7f090054;
        public static int LinearLayout07 = 0x7f090055;
        public static int LinearLayout08 = 0x7f090056;
        public static int LinearLayout09 = 0x7f090057;
        public static int LinearLayout10 = 0x7f090058;
        public static int LinearLayout100 = 0x7f090059;
        public static int LinearLayout11 = 0x7f09005a;
        public static int LinearLayout12 = 0x7f09005b;
        public static int LinearLayout13 = 0x7f09005c;
        public static int LinearLayout98 = 0x7f09005d;
        public static int LinearLayout99 = 0x7f09005e;
        public static int LinearLayoutColorDown = 0x7f09005f;
        public static int LinearLayoutColorUp = 0x7f090060;
        public static int Link_Text = 0x7f090061;
        public static int ListView = 0x7f090062;
        public static int MailButton = 0x7f090064;
        public static int MailSetList = 0x7f090065;
        public static int MainLayout = 0x7f090066;
        public static int Message1 = 0x7f090067;
        public static int Message2 = 0x7f090068;
        public static int MessageBtn = 0x7f090069;
        public static int MsgText = 0x7f09006a;
        public static int New_Message_Img = 0x7f09006c;
        public static int NextButton = 0x7f09006d;
        public static int NoticeSetting = 0x7f09006e;
        public static int NoticeSetting_sub = 0x7f09006f;
        public static int Notice_Time_Text = 0x7f090070;
        public static int PlugImage = 0x7f090071;
        public static int PreButton = 0x7f090072;
        public static int ProgressBarSmall = 0x7f090073;
        public static int RayImage = 0x7f090074;
        public static int RefreshBtn = 0x7f090075;
        public static int RemoteCarImage = 0x7f090076;
        public static int RemotePhoneImage = 0x7f090077;
        public static int ReverseRayImage = 0x7f090078;
        public static int Right_Bracket = 0x7f090079;
        public static int Right_First_Line_Img = 0x7f09007a;
        public static int Right_First_Line_Text = 0x7f09007b;
        public static int Right_Fourth_Line_Img = 0x7f09007c;
        public static int Right_Fourth_Line_Text = 0x7f09007d;
        public static int Right_Outer_Btn = 0x7f090084;
        public static int Right_Outer_Check = 0x7f090085;
        public static int Right_Outer_Img = 0x7f090086;
        public static int Right_Outer_Radio = 0x7f090087;
        public static int Right_Outer_Text = 0x7f090088;
        public static int Right_Second_Line_Img = 0x7f09008a;
        public static int Right_Second_Line_Text = 0x7f09008b;
        public static int ScrollLayout = 0x7f090091;
        public static int ScrollView = 0x7f090092;
        public static int Scrolllayout = 0x7f090093;
        public static int Sender = 0x7f090094;
        public static int SenderDate = 0x7f090095;
        public static int SenderIcon = 0x7f090096;
        public static int Separator = 0x7f090097;
        public static int SetButton = 0x7f090098;
        public static int SettingViewFlipper = 0x7f090099;
        public static int SetupBtn = 0x7f09009a;
        public static int SetupButton = 0x7f09009b;
        public static int StatusLayout = 0x7f09009c;
        public static int StatusText = 0x7f09009d;
        public static int Summary_Text = 0x7f09009e;
        public static int Table = 0x7f0900a1;
        public static int TempText = 0x7f0900a2;
        public static int TempUnitText = 0x7f0900a3;
        public static int TestLayout = 0x7f0900a4;
        public static int TextView0 = 0x7f0900a5;
        public static int TextView01 = 0x7f0900a6;
        public static int TextView02 = 0x7f0900a7;
        public static int TextView03 = 0x7f0900a8;
        public static int TextView04 = 0x7f0900a9;
        public static int TextViewSettei1 = 0x7f0900aa;
        public static int TextViewSettei2 = 0x7f0900ab;
        public static int TextViewSettei3 = 0x7f0900ac;
        public static int TextViewSettei4 = 0x7f0900ad;
        public static int TextView_ave = 0x7f0900ae;
        public static int TextView_fuel_ave_daily = 0x7f0900af;
        public static int TextView_fuel_ave_monthly = 0x7f0900b0;
        public static int TextView_fuel_cost = 0x7f0900b1;
        public static int TextView_il_ave = 0x7f0900b2;
        public static int TextView_max = 0x7f0900b3;
        public static int TextView_min = 0x7f0900b4;
        public static int TimerLayout = 0x7f0900b5;
        public static int TimerSettingBtn = 0x7f0900b6;
        public static int TimerText = 0x7f0900b7;
        public static int TitleDate = 0x7f0900b8;
        public static int TitleText = 0x7f0900b9;
        public static int Title_Text = 0x7f0900ba;
        public static int UpdateBtn = 0x7f0900bb;
        public static int UpdateDateText = 0x7f0900bc;
        public static int about = 0x7f0900be;
        public static int about_cell = 0x7f0900bf;
        public static int about_list = 0x7f0900c0;
        public static int add_button = 0x7f0900ff;
        public static int add_list = 0x7f090100;
        public static int addition = 0x7f090102;
        public static int address = 0x7f090103;
        public static int addressliner = 0x7f090104;
        public static int afterServiceView = 0x7f090107;
        public static int agreement_blocker = 0x7f090108;
        public static int agreement_description = 0x7f090109;
        public static int agreement_scroll_message = 0x7f09010a;
        public static int airconButtonLayout = 0x7f09010b;
        public static int airconStartList = 0x7f09010c;
        public static int always = 0x7f090111;
        public static int amount = 0x7f090112;
        public static int amountLayout = 0x7f090113;
        public static int amountTitle = 0x7f090114;
        public static int amountUnit = 0x7f090115;
        public static int amountValue = 0x7f090116;
        public static int amount_title = 0x7f090117;
        public static int amount_value = 0x7f090118;
        public static int amount_value_unit = 0x7f090119;
        public static int app_comp_layout = 0x7f09011e;
        public static int area_memo = 0x7f09011f;
        public static int area_part_name = 0x7f090120;
        public static int arrow = 0x7f090121;
        public static int arrowCommerce = 0x7f090122;
        public static int arrowCreditOverdue = 0x7f090123;
        public static int arrowFinance = 0x7f090124;
        public static int arrowPurchaseHistory = 0x7f090125;
        public static int arrowTerms = 0x7f090126;
        public static int arrowTroubleSupport = 0x7f090127;
        public static int arrowVariousDraftList = 0x7f090128;
        public static int arrow_icon = 0x7f090129;
        public static int arrow_memo = 0x7f09012a;
        public static int arrow_other = 0x7f09012b;
        public static int arrow_part = 0x7f09012c;
        public static int assistLayout = 0x7f09012e;
        public static int auth_code = 0x7f090130;
        public static int auth_code_cell = 0x7f090131;
        public static int auth_code_conf = 0x7f090132;
        public static int auth_code_conf_label = 0x7f090133;
        public static int auth_code_label = 0x7f090134;
        public static int available_area = 0x7f090139;
        public static int available_card_brand_image = 0x7f09013a;
        public static int available_credit_description_label = 0x7f09013b;
        public static int available_title = 0x7f09013c;
        public static int ave_nenpi_cap = 0x7f09013d;
        public static int badge = 0x7f09013e;
        public static int bannerFreePeriod = 0x7f09013f;
        public static int bannerWarning = 0x7f090140;
        public static int bar1 = 0x7f090141;
        public static int bar2 = 0x7f090142;
        public static int bar5 = 0x7f090143;
        public static int bar6 = 0x7f090144;
        public static int blocker = 0x7f09014c;
        public static int blocker_img1 = 0x7f09014d;
        public static int blocker_img2 = 0x7f09014e;
        public static int borderView1 = 0x7f090151;
        public static int bottom_panel = 0x7f090153;
        public static int btnAdd = 0x7f090162;
        public static int btnApply = 0x7f090163;
        public static int btnCancel = 0x7f090164;
        public static int btnCloseFinance = 0x7f090165;
        public static int btnConfirm = 0x7f090166;
        public static int btn_change_info = 0x7f090167;
        public static int btn_close = 0x7f090168;
        public static int btn_complete = 0x7f090169;
        public static int btn_decision = 0x7f09016a;
        public static int btn_delete = 0x7f09016b;
        public static int btn_edit = 0x7f09016c;
        public static int btn_future = 0x7f09016d;
        public static int btn_go = 0x7f09016e;
        public static int btn_past = 0x7f09016f;
        public static int btn_proc = 0x7f090170;
        public static int btn_registration = 0x7f090171;
        public static int btn_reset_cooperation = 0x7f090172;
        public static int btn_save = 0x7f090173;
        public static int btn_setting = 0x7f090174;
        public static int btn_to_maintenance = 0x7f090175;
        public static int button1 = 0x7f090176;
        public static int buttonAgree = 0x7f090177;
        public static int buttonBack = 0x7f090178;
        public static int buttonClose = 0x7f090179;
        public static int buttonInsuranceDetail = 0x7f09017a;
        public static int buttonMyDealerDetail = 0x7f09017b;
        public static int buttonNext = 0x7f09017c;
        public static int buttonNotAgree = 0x7f09017d;
        public static int buttonReload = 0x7f09017f;
        public static int buttonSave = 0x7f090180;
        public static int buttonStart = 0x7f090181;
        public static int buttonTerm = 0x7f090182;
        public static int buttonUpdate = 0x7f090183;
        public static int button_before = 0x7f090184;
        public static int button_bottom = 0x7f090185;
        public static int button_cancel_switch_selected_car = 0x7f090186;
        public static int button_month = 0x7f090187;
        public static int button_next = 0x7f090188;
        public static int button_reload = 0x7f090189;
        public static int button_year = 0x7f09018a;
        public static int calendar_header = 0x7f090194;
        public static int calendar_view = 0x7f090195;
        public static int call = 0x7f090196;
        public static int can_not_use_service_area = 0x7f090198;
        public static int can_not_use_service_title = 0x7f090199;
        public static int can_use_service_message = 0x7f09019a;
        public static int cancelReason = 0x7f09019b;
        public static int cancelReasonText = 0x7f09019c;
        public static int cancel_description = 0x7f09019f;
        public static int cancellation_button = 0x7f0901a0;
        public static int cancellingList = 0x7f0901a1;
        public static int caption = 0x7f0901a2;
        public static int car_cell = 0x7f0901a3;
        public static int car_cell_title = 0x7f0901a4;
        public static int car_cell_value = 0x7f0901a5;
        public static int car_image = 0x7f0901a6;
        public static int car_number = 0x7f0901a7;
        public static int cardRecommend = 0x7f0901a8;
        public static int card_brand = 0x7f0901a9;
        public static int card_exp_cell = 0x7f0901ab;
        public static int card_name = 0x7f0901ae;
        public static int card_name_cell = 0x7f0901af;
        public static int card_name_label = 0x7f0901b0;
        public static int card_number = 0x7f0901b1;
        public static int card_number_cell = 0x7f0901b2;
        public static int card_number_label = 0x7f0901b4;
        public static int category = 0x7f0901b7;
        public static int category_list = 0x7f0901b8;
        public static int caution = 0x7f0901b9;
        public static int cell_center = 0x7f0901ba;
        public static int cell_icon = 0x7f0901bb;
        public static int cell_separator = 0x7f0901bc;
        public static int cell_service = 0x7f0901bd;
        public static int cell_text = 0x7f0901be;
        public static int cell_title = 0x7f0901bf;
        public static int change_button = 0x7f0901c6;
        public static int change_mode = 0x7f0901c7;
        public static int chargeButtonLayout = 0x7f0901c8;
        public static int chargeTimerSetting = 0x7f0901c9;
        public static int chargeTimerSettingInfo = 0x7f0901ca;
        public static int checkBox = 0x7f0901cb;
        public static int checkBoxNoticeSetting = 0x7f0901cc;
        public static int checkParentalAgreement = 0x7f0901cd;
        public static int checkParentalAgreementLayout = 0x7f0901ce;
        public static int checkTerm = 0x7f0901cf;
        public static int checkTermArea = 0x7f0901d0;
        public static int check_agreement_description = 0x7f0901d1;
        public static int checkbox = 0x7f0901d3;
        public static int chkbox = 0x7f0901da;
        public static int closeButton = 0x7f0901e3;
        public static int closeButtonRecommend = 0x7f0901e4;
        public static int colon1 = 0x7f0901e7;
        public static int colon2 = 0x7f0901e8;
        public static int commerce = 0x7f0901e9;
        public static int common = 0x7f0901ea;
        public static int companyLayout = 0x7f0901eb;
        public static int companyTitle = 0x7f0901ec;
        public static int companyValue = 0x7f0901ed;
        public static int complete = 0x7f0901ee;
        public static int complete_blocker = 0x7f0901ef;
        public static int confirmationTitle = 0x7f0901f1;
        public static int confirmation_button = 0x7f0901f2;
        public static int connect = 0x7f0901f3;
        public static int connect_title = 0x7f0901f4;
        public static int connected_caution_list_child_text = 0x7f0901f5;
        public static int connected_caution_list_group_expandable_icon = 0x7f0901f6;
        public static int connected_caution_list_group_text = 0x7f0901f7;
        public static int connected_insurance_car_num = 0x7f0901f8;
        public static int connected_insurance_car_num_confirmation = 0x7f0901f9;
        public static int connected_insurance_car_num_confirmation_message = 0x7f0901fa;
        public static int connected_insurance_confirmation_message = 0x7f0901fb;
        public static int connected_insurance_fragment = 0x7f0901fc;
        public static int connected_insurance_fragment_detail = 0x7f0901fd;
        public static int connected_insurance_guidance_link = 0x7f0901fe;
        public static int connected_insurance_term_guidance = 0x7f0901ff;
        public static int connected_insurance_term_link = 0x7f090200;
        public static int connected_insurance_term_webview = 0x7f090201;
        public static int constraintLayout = 0x7f090203;
        public static int contact_cell = 0x7f090204;
        public static int container = 0x7f090205;
        public static int container_parts = 0x7f090206;
        public static int credit_cell = 0x7f09020f;
        public static int credit_description = 0x7f090210;
        public static int credit_group = 0x7f090211;
        public static int credit_input_message_label = 0x7f090212;
        public static int cs_basic_package_item_base = 0x7f090213;
        public static int cs_basic_package_item_caution = 0x7f090214;
        public static int cs_basic_package_item_caution_force_stopped = 0x7f090215;
        public static int cs_basic_package_item_description = 0x7f090216;
        public static int cs_basic_package_item_icon = 0x7f090217;
        public static int cs_basic_package_item_image = 0x7f090218;
        public static int cs_basic_package_item_link_group = 0x7f090219;
        public static int cs_basic_package_item_link_icon = 0x7f09021a;
        public static int cs_basic_package_item_link_text = 0x7f09021b;
        public static int cs_basic_package_item_name = 0x7f09021c;
        public static int cs_basic_package_item_switch = 0x7f09021d;
        public static int cs_basic_package_list = 0x7f09021e;
        public static int cs_basic_package_service_list_label = 0x7f09021f;
        public static int cs_consumable_package_contracted_item_admin_purchase = 0x7f090220;
        public static int cs_consumable_package_contracted_item_base = 0x7f090221;
        public static int cs_consumable_package_contracted_item_clickable_icon = 0x7f090222;
        public static int cs_consumable_package_contracted_item_expire_date = 0x7f090223;
        public static int cs_consumable_package_contracted_item_name = 0x7f090224;
        public static int cs_consumable_package_contracted_item_price = 0x7f090225;
        public static int cs_consumable_package_contracted_item_price_yen = 0x7f090226;
        public static int cs_consumable_package_contracted_item_remaining = 0x7f090227;
        public static int cs_consumable_package_contracted_item_space = 0x7f090228;
        public static int cs_consumable_package_contracted_solution_label = 0x7f090229;
        public static int cs_consumable_package_contracted_solution_list = 0x7f09022a;
        public static int cs_consumable_package_purchasable_item_textgroup = 0x7f09022b;
        public static int cs_consumable_package_purchasable_solution_label = 0x7f09022c;
        public static int cs_consumable_package_purchasable_solution_list = 0x7f09022d;
        public static int cs_consumable_package_purchasable_solution_list_item_button = 0x7f09022e;
        public static int cs_consumable_package_purchasable_solution_list_item_name = 0x7f09022f;
        public static int cs_consumable_package_purchasable_solution_list_item_price = 0x7f090230;
        public static int cs_consumable_package_purchasable_solution_list_item_price_yen = 0x7f090231;
        public static int cs_consumable_package_purchasable_solution_list_item_space = 0x7f090232;
        public static int cs_consumable_package_trial_solution_label = 0x7f090233;
        public static int cs_consumable_package_trial_solution_list = 0x7f090234;
        public static int cs_detail_package_blocker = 0x7f090235;
        public static int cs_info_caution = 0x7f090236;
        public static int cs_info_caution_force_stopped = 0x7f090237;
        public static int cs_info_caution_premise_package = 0x7f090238;
        public static int cs_info_common = 0x7f090239;
        public static int cs_info_content = 0x7f09023a;
        public static int cs_info_description = 0x7f09023b;
        public static int cs_info_icon = 0x7f09023c;
        public static int cs_info_image = 0x7f09023d;
        public static int cs_info_link_group = 0x7f09023e;
        public static int cs_info_link_icon = 0x7f09023f;
        public static int cs_info_link_text = 0x7f090240;
        public static int cs_info_package_name = 0x7f090241;
        public static int cs_info_promotion = 0x7f090242;
        public static int cs_info_switch = 0x7f090243;
        public static int cs_subscription = 0x7f090244;
        public static int cs_subscription_package_admin_note = 0x7f090245;
        public static int cs_subscription_package_button_group = 0x7f090246;
        public static int cs_subscription_package_cancel_contract_button = 0x7f090247;
        public static int cs_subscription_package_continue = 0x7f090248;
        public static int cs_subscription_package_contract_button = 0x7f090249;
        public static int cs_subscription_package_ex_date = 0x7f09024a;
        public static int cs_subscription_package_price = 0x7f09024b;
        public static int cs_subscription_package_price_group = 0x7f09024c;
        public static int cs_subscription_package_price_group_space = 0x7f09024d;
        public static int cs_subscription_package_price_note = 0x7f09024e;
        public static int cs_subscription_package_price_yen = 0x7f09024f;
        public static int cs_subscription_package_status = 0x7f090250;
        public static int cs_subscription_package_text_group = 0x7f090251;
        public static int cs_subscription_package_undo_cancel_contract_button = 0x7f090252;
        public static int data = 0x7f090264;
        public static int data1 = 0x7f090265;
        public static int data2 = 0x7f090266;
        public static int date_cell = 0x7f090267;
        public static int date_cell_icon = 0x7f090268;
        public static int date_cell_title = 0x7f090269;
        public static int date_cell_value = 0x7f09026a;
        public static int date_picker = 0x7f09026b;
        public static int date_title = 0x7f09026d;
        public static int date_value = 0x7f09026e;
        public static int decideButton = 0x7f090273;
        public static int decide_Button = 0x7f090274;
        public static int decision = 0x7f090275;
        public static int decision_button = 0x7f090276;
        public static int description = 0x7f09027b;
        public static int descriptionChargeAmount = 0x7f09027c;
        public static int descriptionExpireDate = 0x7f09027d;
        public static int descriptionFinance = 0x7f09027e;
        public static int descriptionInsurance = 0x7f09027f;
        public static int descriptionMyDealer = 0x7f090280;
        public static int description_message = 0x7f090281;
        public static int description_sub = 0x7f090282;
        public static int description_top = 0x7f090283;
        public static int detail_list = 0x7f090289;
        public static int dialog = 0x7f09028b;
        public static int dialog_edittext = 0x7f09028d;
        public static int dialog_image = 0x7f09028e;
        public static int dialog_image_message = 0x7f09028f;
        public static int dialog_message = 0x7f090290;
        public static int dialy = 0x7f090291;
        public static int display_name_cell = 0x7f090298;
        public static int display_name_cell_title = 0x7f090299;
        public static int display_name_cell_value = 0x7f09029a;
        public static int down_separator = 0x7f09029c;
        public static int draft_category = 2131296925, draft_date = 2131296926,
            draft_name = 2131296927, dtl_list = 2131296937,
            dummy_pager = 2131296938, edit1 = 2131296943,
            editAuthCode = 2131296944, editText = 2131296945,
            editText1 = 2131296946, edit_amount = 2131296947,
            edit_memo = 2131296948, edit_multi_line = 2131296949,
            edit_multi_line2 = 2131296950, edit_multi_line3 = 2131296951,
            edit_mydealer_button = 2131296952, edit_single_line = 2131296954,
            edit_text = 2131296955, emergency_button = 2131296958,
            emergency_image_view = 2131296959, emergency_text_view = 2131296960,
            emergency_view = 2131296961, empty_message = 2131296962,
            endDateLayout = 2131296964, endDateTitle = 2131296965,
            endDateValue = 2131296966, end_date_cell = 2131296967,
            end_date_cell_icon = 2131296968, end_date_cell_title = 2131296969,
            end_date_cell_value = 2131296970, events_empty = 2131296985,
            exp_cell = 2131296987, exp_cell_date = 2131296988,
            exp_cell_message = 2131296989, exp_cell_title = 2131296990,
            exp_date = 2131296991, exp_date_label = 2131296992,
            exp_month = 2131296993, exp_month_separator = 2131296994,
            exp_year = 2131296995, exp_year_text = 2131296996,
            ext_error_banner = 2131297005, finance = 2131297011,
            footer = 2131297018, forgot_refueling_cell = 2131297021,
            forgot_refueling_cell_switch = 2131297022,
            forgot_refueling_cell_title = 2131297023,
            forgot_refueling_cell_value = 2131297024,
            fragmentContainer = 2131297027, fragment_container = 2131297028,
            frequency_cell = 2131297030, frequency_cell_icon = 2131297031,
            frequency_cell_title = 2131297032,
            frequency_cell_value = 2131297033, fuel_cost_total = 2131297037,
            fuelforget = 2131297038, full_refueling_cell = 2131297039,
            full_refueling_cell_switch = 2131297040,
            full_refueling_cell_title = 2131297041,
            full_refueling_cell_value = 2131297042, gas_type = 2131297043,
            gas_type_cell = 2131297044, gas_type_cell_title = 2131297045,
            gas_type_cell_value = 2131297046, gomotolink = 2131297049,
            graph_daily = 2131297052, graph_monthly = 2131297053,
            grid = 2131297055, grid_icon = 2131297056, grid_text = 2131297057,
            guidance_button = 2131297061, guideline = 2131297062,
            guideline_1_center_top = 2131297063,
            guideline_1_center_under = 2131297064,
            guideline_1_left_top = 2131297065,
            guideline_1_left_under = 2131297066,
            guideline_1_right_top = 2131297067,
            guideline_1_right_under = 2131297068,
            guideline_2_center_top = 2131297069,
            guideline_2_center_under = 2131297070,
            guideline_2_left_top = 2131297071,
            guideline_2_left_under = 2131297072,
            guideline_2_right_top = 2131297073,
            guideline_2_right_under = 2131297074,
            guideline_3_center_top = 2131297075,
            guideline_3_center_under = 2131297076,
            guideline_3_left_top = 2131297077,
            guideline_3_left_under = 2131297078,
            guideline_3_right_top = 2131297079,
            guideline_3_right_under = 2131297080,
            guideline_first = 2131297081, guideline_second = 2131297082,
            guideline_third = 2131297083, hdr_list = 2131297084,
            header = 2131297085, header1 = 2131297086, header2 = 2131297087,
            header3 = 2131297088, header4 = 2131297089, headerHour = 2131297090,
            headerMin = 2131297091, header_area = 2131297092,
            header_layer = 2131297093, header_text = 2131297094,
            header_text_arrow = 2131297095, high_quality = 2131297098,
            history_empty_message = 2131297099, history_list = 2131297100,
            history_section_header = 2131297101,
            holidaySettingButton = 2131297102, homePageLayout = 2131297105,
            homePageTitleTextView = 2131297106,
            hottoEndDateLayout = 2131297109, hottoEndDateTitle = 2131297110,
            hottoEndDateValue = 2131297111,
            hottoHevPlusEndDateLayout = 2131297112,
            hottoHevPlusEndDateTitle = 2131297113,
            hottoHevPlusEndDateValue = 2131297114,
            hottoPlusEndDateLayout = 2131297115,
            hottoPlusEndDateTitle = 2131297116,
            hottoPlusEndDateValue = 2131297117, hourPicker = 2131297118,
            htc_list_view = 2131297119, htc_text_view = 2131297120,
            icon = 2131297122, iconArea = 2131297123, iconArrow = 2131297124,
            iconCustomerCenter = 2131297125, iconMembersOnline = 2131297126,
            iconTel = 2131297127, iconWarning = 2131297128,
            iconWindow = 2131297129, icon_car_image = 2131297130,
            icon_part = 2131297133, idIcon2 = 2131297134,
            idLeftBottom = 2131297135,
            il002c_button_next_page = 2131297139,
            il002c_button_redo_login = 2131297140,
            il002c_explanation1 = 2131297141,
            il002c_explanation2 = 2131297142,
            il002c_explanation3 = 2131297143,
            il002c_header_member = 2131297144,
            il002c_header_syaken = 2131297145,
            il002c_hyphen = 2131297146, il002c_image_member = 2131297147,
            il002c_image_syaken = 2131297148,
            il002c_key_member_number_six_digits_saffix = 2131297149,
            il002c_key_number = 2131297150, il002c_tab1_str = 2131297151,
            il002c_tab2_str = 2131297152, il002c_tab3_str = 2131297153,
            il002c_tab4_str = 2131297154, il004f_img0 = 2131297155,
            il004f_img1 = 2131297156, il004f_img2 = 2131297157,
            il004f_img3 = 2131297158, il004f_img4 = 2131297159,
            il004f_img5 = 2131297160, il004f_img6 = 2131297161,
            il004f_img7 = 2131297162, il004f_tbl0 = 2131297163,
            il004f_tbl1 = 2131297164, il004f_tbl2 = 2131297165,
            il004f_tbl3 = 2131297166, il011a_btn_delete = 2131297167,
            il011a_btn_determination = 2131297168, il011a_cautions = 2131297169,
            il011a_listView = 2131297170, il011a_title = 2131297171,
            il011b_btn_determination = 2131297172,
            il011b_listView = 2131297173, il011b_title = 2131297174,
            il011c_btn_determination = 2131297175,
            il011c_listView = 2131297176, il012_list = 2131297177,
            il012h_list = 2131297178, il017c_add = 2131297179,
            il017c_btn_back = 2131297180, il017c_btn_regist = 2131297181,
            il017c_nm = 2131297182, il017c_tel = 2131297183,
            image1 = 2131297185, image2 = 2131297186,
            imageLoanType = 2131297187,
            imageRoadHintsEnqueteLink = 2131297188,
            imageRoadHintsShowDetail = 2131297189, imageView2 = 2131297190,
            imageView3 = 2131297191, image_account = 2131297192,
            image_arrow = 2131297193, image_icon = 2131297194,
            image_phone = 2131297195, image_progress = 2131297196,
            image_splash = 2131297197, image_warning = 2131297198,
            imagelayout1 = 2131297199, imagelayout2 = 2131297200,
            img1 = 2131297201, img_1_center_top = 2131297202,
            img_1_center_under = 2131297203, img_1_left_top = 2131297204,
            img_1_left_under = 2131297205, img_1_right_top = 2131297206,
            img_1_right_under = 2131297207, img_2_center_top = 2131297208,
            img_2_center_under = 2131297209, img_2_left_top = 2131297210,
            img_2_left_under = 2131297211, img_2_right_top = 2131297212,
            img_2_right_under = 2131297213, img_3_center_top = 2131297214,
            img_3_center_under = 2131297215, img_3_left_top = 2131297216,
            img_3_left_under = 2131297217, img_3_right_top = 2131297218,
            img_3_right_under = 2131297219, img_alert = 2131297220,
            img_chenge_ttl_distance = 2131297221,
            img_inforefresh = 2131297222, img_swich_page = 2131297223,
            img_swich_page_1 = 2131297224, img_swich_page_2 = 2131297225,
            imgcall = 2131297226, indicator = 2131297230,
            information = 2131297233, input_area = 2131297235,
            iv_disclosure = 2131297240, label = 2131297243,
            labelAmount = 2131297244, labelCarName = 2131297245,
            labelCardBrand = 2131297246, labelCardExDate = 2131297247,
            labelCardName = 2131297248, labelCardNumber = 2131297249,
            labelChargeAmount = 2131297250, labelCommerce = 2131297251,
            labelExpireDate = 2131297252, labelFinance = 2131297253,
            labelPaymentInfo = 2131297255, labelPlanName = 2131297256,
            labelPurchaseHistory = 2131297257, labelServiceName = 2131297258,
            labelTerm = 2131297259, labelTerms = 2131297260,
            labelTroubleSupport = 2131297261,
            labelVariousDraftList = 2131297262, label_amount = 2131297263,
            label_empty = 2131297264, label_memo = 2131297265,
            label_other = 2131297266, label_part_name = 2131297267,
            label_parts_list = 2131297268, label_selected_date = 2131297269,
            label_toggle_track = 2131297270, label_ym = 2131297271,
            later_button = 2131297274, layout06 = 2131297276,
            layout1 = 2131297277, layoutRoadHintsEnqueteLink = 2131297278,
            layoutRoadHintsShow = 2131297279, layout_body = 2131297280,
            layout_empty = 2131297281, layout_header = 2131297282,
            layout_information = 2131297283, layout_list_view = 2131297284,
            layout_message = 2131297285, layout_money_sum = 2131297286,
            layout_radio_tab = 2131297287, layout_switch_page = 2131297288,
            layout_switch_selected_car = 2131297289,
            layout_title_bar = 2131297290, layout_toggle = 2131297291,
            layout_view_no_data = 2131297292, left = 2131297293,
            light_oil = 2131297297, linearLayout = 2131297301,
            linearLayout05 = 2131297302, linearLayout1 = 2131297303,
            linearLayout13 = 2131297304, linearLayout14 = 2131297305,
            linearLayout2 = 2131297306, linearLayout3 = 2131297307,
            linearLayout4 = 2131297308, linearLayout5 = 2131297309,
            linearLayout6 = 2131297310, linearLayout8 = 2131297311,
            linearLayout9 = 2131297312, linerlayout1 = 2131297313,
            linkImage = 2131297314, link_area = 2131297315,
            link_icon = 2131297316, list = 2131297317,
            listLayout = 2131297318, listView1 = 2131297320,
            listView2 = 2131297321, list_count = 2131297322,
            list_events = 2131297323, list_maintenance_license = 2131297326,
            list_view_history = 2131297327, list_view_recommend = 2131297328,
            list_view_record = 2131297329, listview = 2131297330,
            lnr1 = 2131297331, lnr_image = 2131297332, lnrtmp = 2131297333,
            lock_layout = 2131297334, lock_reset_button = 2131297335,
            login = 2131297336, login_id_update_caution_text = 2131297337,
            login_id_update_comparison_text = 2131297338,
            login_id_update_dialog = 2131297339,
            login_id_update_negative_button = 2131297340,
            login_id_update_positive_button = 2131297341,
            login_id_update_sub_text = 2131297342,
            login_id_update_text = 2131297343,
            lower_most_center_img = 2131297344,
            lower_most_center_ll = 2131297345,
            lower_most_center_text = 2131297346,
            lower_most_left_img = 2131297347,
            lower_most_left_ll = 2131297348,
            lower_most_left_text = 2131297349,
            lower_most_right_img = 2131297350,
            lower_most_right_ll = 2131297351,
            lower_most_right_text = 2131297352,
            mail_description_label = 2131297353, main_hscroll = 2131297354,
            main_move_button = 2131297355, main_move_button01 = 2131297356,
            main_move_button02 = 2131297357, main_text = 2131297358,
            map = 2131297361, map_container = 2131297362,
            mark_joined = 2131297363, memo_cell = 2131297389,
            memo_cell_icon = 2131297390, memo_cell_no_input = 2131297391,
            memo_cell_title = 2131297392, memo_cell_value = 2131297393,
            message = 2131297394, messageNoData = 2131297395,
            messageTextView = 2131297396, message_empty = 2131297397,
            message_list = 2131297398, message_text_view = 2131297399,
            minutesPicker = 2131297402, month_area = 2131297405,
            month_total = 2131297412, monthly = 2131297413,
            monthly_charts = 2131297414, my_car_pager = 2131297439,
            mydealer_listview = 2131297440, mydealers_listview = 2131297441,
            mypage_profile_car_model = 2131297442,
            mypage_profile_car_name = 2131297443,
            mypage_profile_car_number = 2131297444,
            mypage_profile_car_spec = 2131297445,
            mypage_profile_moving_distance = 2131297446,
            mypage_profile_registered_date = 2131297447,
            mypage_profile_using_situation = 2131297448,
            myspot_header = 2131297449, myspot_list = 2131297450,
            name = 2131297451, negative_button = 2131297456,
            new_create_button = 2131297460, new_fuel = 2131297461,
            nextImg = 2131297462, next_icon = 2131297463,
            next_month = 2131297464, noDataDescription = 2131297465,
            noDataLayout = 2131297466, nodata = 2131297469,
            nodata_string1 = 2131297470, nodata_string2 = 2131297471,
            nomap = 2131297472, noneMessage = 2131297474,
            not_connect = 2131297477, not_connect_msg = 2131297478,
            not_connect_title = 2131297479, not_mydealer = 2131297480,
            not_receiving_description_label = 2131297481,
            not_receiving_mail_description_label = 2131297482,
            not_setting = 2131297483, notice_blocker = 2131297484,
            notice_license = 2131297485, now_code = 2131297489,
            now_code_label = 2131297490, number_border1 = 2131297491,
            number_border2 = 2131297492, odometer_cell = 2131297493,
            odometer_cell_title = 2131297494, odometer_cell_unit = 2131297495,
            odometer_cell_value = 2131297496, otherid = 2131297501,
            package_date = 2131297505, package_img = 2131297506,
            package_name = 2131297507, padding01 = 2131297509,
            padding02 = 2131297510, padding02_1 = 2131297511,
            padding03 = 2131297512, padding04 = 2131297513,
            padding05 = 2131297514, page1_center_top = 2131297515,
            page1_center_under = 2131297516, page1_left_top = 2131297517,
            page1_left_under = 2131297518, page1_right_top = 2131297519,
            page1_right_under = 2131297520, page2_center_top = 2131297521,
            page2_center_under = 2131297522, page2_left_top = 2131297523,
            page2_left_under = 2131297524, page2_right_top = 2131297525,
            page2_right_under = 2131297526, page3_center_top = 2131297527,
            page3_center_under = 2131297528, page3_left_top = 2131297529,
            page3_left_under = 2131297530, page3_right_top = 2131297531,
            page3_right_under = 2131297532, page_indicator = 2131297533,
            page_indicator_end = 2131297534,
            page_indicator_start = 2131297535, pager = 2131297536,
            pagerSolutionList = 2131297537, panelBalance = 2131297538,
            panelBonus1Amount = 2131297539, panelBonus2Amount = 2131297540,
            panelCar = 2131297541, panelCarName = 2131297542,
            panelChargeAmount = 2131297543, panelCompany = 2131297544,
            panelConfirmation = 2131297545, panelCourse = 2131297546,
            panelCreditOverdue = 2131297547, panelCustomerCenter = 2131297548,
            panelEditTel = 2131297549, panelEndDate = 2131297550,
            panelExpireDate = 2131297551, panelFinance = 2131297552,
            panelFirstAmount = 2131297553, panelFirstDate = 2131297554,
            panelJaf = 2131297555, panelLastAmount = 2131297556,
            panelLastDate = 2131297557, panelLoanType = 2131297558,
            panelMembersOnline = 2131297559, panelMonthlyAmount = 2131297560,
            panelPlanName = 2131297561, panelPolicyNumber = 2131297562,
            panelServiceName = 2131297563, panelStart_Date = 2131297564,
            panelStatus = 2131297565, panelTel = 2131297566,
            panelTerm = 2131297567, panelTitle = 2131297568,
            panel_amount = 2131297569, panel_contraction_number = 2131297570,
            panel_end_date = 2131297571, panel_memo = 2131297572,
            panel_other = 2131297573, panel_part = 2131297574,
            panel_release_notification = 2131297575,
            panel_start_date = 2131297576, parental_agree = 2131297582,
            parental_agree_cell = 2131297583, parts_add_cell = 2131297584,
            parts_add_cell_icon = 2131297585;

        private id() {}
    }
    public static final class layout {
        public static int about_connected_activity = 0x7f0c001c;
        public static int about_connected_cell = 0x7f0c001d;
        public static int account_setting_activity = 0x7f0c001e;
        public static int activity_connect_insurance_detail = 0x7f0c0020;
        public static int activity_connected_agreement = 0x7f0c0021;
        public static int activity_connected_insurance = 0x7f0c0022;
        public static int activity_connected_solution_application = 0x7f0c0023;
        public static int activity_connected_tutorial = 0x7f0c0024;
        public static int activity_credit_info_cooperation = 0x7f0c0025;
        public static int activity_loan_contraction_info = 0x7f0c0026;
        public static int activity_memo = 0x7f0c0027;
        public static int activity_my_page = 0x7f0c0028;
        public static int activity_my_page_setting = 0x7f0c0029;
        public static int activity_mypage_tutorial = 0x7f0c002a;
        public static int activity_parts_select = 0x7f0c002b;
        public static int activity_record_controller = 0x7f0c002c;
        public static int activity_record_expense_type_select_controller = 0x7f0c002d;
        public static int activity_record_expense_type_select_controller_grid = 0x7f0c002e;
        public static int activity_record_list = 0x7f0c002f;
        public static int activity_record_list_row = 0x7f0c0030;
        public static int activity_record_list_section = 0x7f0c0031;
        public static int activity_schedule_maintenance_license = 0x7f0c0032;
        public static int activity_security_alert = 0x7f0c0033;
        public static int activity_service_detail = 0x7f0c0034;
        public static int activity_solution_cancel = 0x7f0c0035;
        public static int activity_solution_cancel_cell = 0x7f0c0036;
        public static int activity_solution_list = 0x7f0c0037;
        public static int activity_solution_undo_cancel = 0x7f0c0038;
        public static int activity_solution_undo_cancel_important_cell = 0x7f0c0039;
        public static int auth_code_activity = 0x7f0c003e;
        public static int auth_code_description = 0x7f0c003f;
        public static int auth_code_edit_fragment = 0x7f0c0040;
        public static int auth_code_info_fragment = 0x7f0c0041;
        public static int authcode_dialog = 0x7f0c0042;
        public static int common_record_controller_edit = 0x7f0c0050;
        public static int common_record_controller_info = 0x7f0c0051;
        public static int connected_caution_list_child = 0x7f0c0052;
        public static int connected_caution_list_group = 0x7f0c0053;
        public static int connected_challenge_auth_in_progress_activity = 0x7f0c0054;
        public static int connected_setting_activity = 0x7f0c0055;
        public static int connected_setting_activity_cell = 0x7f0c0056;
        public static int connected_setting_toolbar = 0x7f0c0057;
        public static int credit_activity = 0x7f0c005a;
        public static int credit_card_confirmation_fragment = 0x7f0c005b;
        public static int credit_card_edit_fragment = 0x7f0c005c;
        public static int credit_card_info_fragment = 0x7f0c005d;
        public static int credit_card_information = 0x7f0c005e;
        public static int cs_basic_package_item = 0x7f0c005f;
        public static int cs_common = 0x7f0c0060;
        public static int cs_consumable_package_contracted_item = 0x7f0c0061;
        public static int cs_consumable_package_purchasable_item = 0x7f0c0062;
        public static int cs_detail = 0x7f0c0063;
        public static int cs_subscription = 0x7f0c0064;
        public static int custom_info_window = 0x7f0c0066;
        public static int custom_time_picker = 0x7f0c0067;
        public static int dialog_date_selecter = 0x7f0c0078;
        public static int dialog_image = 0x7f0c0079;
        public static int dialog_message_auth_code = 0x7f0c007a;
        public static int dialog_message_checkbox = 0x7f0c007b;
        public static int emergency_support_activity = 0x7f0c007c;
        public static int ev001a_mycar_infomation_activity = 0x7f0c007d;
        public static int ev001b_mycar_infomation_activity = 0x7f0c007e;
        public static int ev002a_setting_timer_activity = 0x7f0c007f;
        public static int ev002b_charge_timer_activity = 0x7f0c0080;
        public static int ev002c_aircon_timer_activity = 0x7f0c0081;
        public static int ev002d_aircon_holiday_activity = 0x7f0c0082;
        public static int ev002e_charge_timer_activity = 0x7f0c0083;
        public static int ev002f_aircon_timer_activity = 0x7f0c0084;
        public static int ev004a_info_activity = 0x7f0c0085;
        public static int ev004b_info_detail_activity = 0x7f0c0086;
        public static int ev004c_notice_setting_activity = 0x7f0c0087;
        public static int footer = 0x7f0c0088;
        public static int fragment_connected_insurance_agreement = 0x7f0c008b;
        public static int fragment_connected_insurance_complete = 0x7f0c008c;
        public static int fragment_connected_insurance_confirmation = 0x7f0c008d;
        public static int fragment_connected_insurance_detail = 0x7f0c008e;
        public static int fragment_connected_insurance_edit = 0x7f0c008f;
        public static int fragment_connected_insurance_term = 0x7f0c0090;
        public static int fragment_connected_solution_application_completion = 0x7f0c0091;
        public static int fragment_connected_solution_application_confirmation = 0x7f0c0092;
        public static int fragment_connected_solution_application_description = 0x7f0c0093;
        public static int fragment_connected_solution_application_undo_cancel = 0x7f0c0094;
        public static int fragment_edit_amount = 0x7f0c0095;
        public static int fragment_edit_text_oneline = 0x7f0c0096;
        public static int fragment_loan_contraction_info = 0x7f0c0097;
        public static int fragment_login_id_update_dialog = 0x7f0c0098;
        public static int fragment_memo = 0x7f0c0099;
        public static int fragment_mypage_credit_info_cooperated = 0x7f0c009a;
        public static int fragment_mypage_credit_info_not_cooperated = 0x7f0c009b;
        public static int fragment_mypage_maintenance_license_edit = 0x7f0c009c;
        public static int fragment_mypage_maintenance_license_list = 0x7f0c009d;
        public static int fragment_mypage_monthly_expenditure = 0x7f0c009e;
        public static int fragment_mypage_profile = 0x7f0c009f;
        public static int fragment_mypage_profile_item = 0x7f0c00a0;
        public static int fragment_mypage_schedule = 0x7f0c00a1;
        public static int fragment_mypage_service = 0x7f0c00a2;
        public static int fragment_mypage_service_after_service_detail = 0x7f0c00a3;
        public static int fragment_mypage_service_road_service = 0x7f0c00a4;
        public static int fragment_mypage_service_tire_puncture_detail = 0x7f0c00a5;
        public static int fragment_mypage_service_voluntary_insurance_detail = 0x7f0c00a6;
        public static int fragment_mypage_service_voluntary_insurance_edit = 0x7f0c00a7;
        public static int fragment_parts_select_edit = 0x7f0c00a8;
        public static int fragment_parts_select_list = 0x7f0c00a9;
        public static int fragment_re_agreement_terms = 0x7f0c00ac;
        public static int fragment_record_car_wash_edit = 0x7f0c00ad;
        public static int fragment_record_car_wash_info = 0x7f0c00ae;
        public static int fragment_record_etc_edit = 0x7f0c00af;
        public static int fragment_record_etc_info = 0x7f0c00b0;
        public static int fragment_record_gasoline_edit = 0x7f0c00b1;
        public static int fragment_record_gasoline_info = 0x7f0c00b2;
        public static int fragment_record_other_edit = 0x7f0c00b3;
        public static int fragment_record_other_info = 0x7f0c00b4;
        public static int fragment_record_parking_edit = 0x7f0c00b5;
        public static int fragment_record_parking_info = 0x7f0c00b6;
        public static int fragment_record_parts_edit = 0x7f0c00b7;
        public static int fragment_record_parts_info = 0x7f0c00b8;
        public static int fragment_record_tax_edit = 0x7f0c00b9;
        public static int fragment_record_tax_info = 0x7f0c00ba;
        public static int fragment_record_voluntary_insurance_edit = 0x7f0c00bb;
        public static int fragment_record_voluntary_insurance_info = 0x7f0c00bc;
        public static int fragment_solution_list_cancelling = 0x7f0c00bd;
        public static int fragment_solution_list_container = 0x7f0c00be;
        public static int fragment_solution_list_past_car = 0x7f0c00bf;
        public static int fragment_solution_list_purchased = 0x7f0c00c0;
        public static int fragment_solution_list_standard = 0x7f0c00c1;
        public static int fragment_solution_list_unpurchased = 0x7f0c00c2;
        public static int fragment_tutorial = 0x7f0c00c3;
        public static int fuel_picker = 0x7f0c00c4;
        public static int il001_splash_activity = 0x7f0c00c6;
        public static int il002_login_activity = 0x7f0c00c7;
        public static int il002b_guidance_activity = 0x7f0c00c8;
        public static int il002c_initial_password_activity = 0x7f0c00c9;
        public static int il002i_htc_car_nodata_activity = 0x7f0c00ca;
        public static int il003_info_activity = 0x7f0c00cb;
        public static int il004_top_activity = 0x7f0c00cc;
        public static int il005_lub_list_activity = 0x7f0c00cd;
        public static int il007a_aim_add_activity = 0x7f0c00ce;
        public static int il007b_aim_edit_activity = 0x7f0c00cf;
        public static int il007c_aim_cycle_recommend_activity = 0x7f0c00d0;
        public static int il007e_aim_name_sel_activity = 0x7f0c00d1;
        public static int il008b_record_edit_activity = 0x7f0c00d2;
        public static int il008c_record_add_activity = 0x7f0c00d3;
        public static int il008d_record_sel_activity = 0x7f0c00d4;
        public static int il008e_change_place_activity = 0x7f0c00d5;
        public static int il008f_record_place_inp_activity = 0x7f0c00d6;
        public static int il008g_record_change_log_activity = 0x7f0c00d7;
        public static int il010_mileage_daily_activity = 0x7f0c00d8;
        public static int il010_mileage_lub_activity = 0x7f0c00d9;
        public static int il010_mileage_month_activity = 0x7f0c00da;
        public static int il011a_insurance_roadservice_edit_activity = 0x7f0c00db;
        public static int il011b_chaomamoru_edit_activity = 0x7f0c00dc;
        public static int il011c_contact_edit_activity = 0x7f0c00dd;
        public static int il012_setting_activity = 0x7f0c00de;
        public static int il012b_setting_inquiry_activity = 0x7f0c00df;
        public static int il012d_web_activity = 0x7f0c00e0;
        public static int il012f_copyright_activity = 0x7f0c00e1;
        public static int il012h_setting_notice_activity = 0x7f0c00e2;
        public static int il012i_setting_notice_sound_activity = 0x7f0c00e3;
        public static int il014b_common_num_activity = 0x7f0c00e4;
        public static int il014c_common_string_activity = 0x7f0c00e5;
        public static int il014d_common_map_activity = 0x7f0c00e6;
        public static int il014f_common_imageview_activity = 0x7f0c00e7;
        public static int il015_qqcall_admission_activity = 0x7f0c00e8;
        public static int il015a_qqcall_not_admission_activity = 0x7f0c00e9;
        public static int il017_onetoone_list_activity = 0x7f0c00ea;
        public static int il017a_onetoone_dtl_activity = 0x7f0c00eb;
        public static int il017b_onetoone_point_info_activity = 0x7f0c00ec;
        public static int il017c_myspot_registration_activity = 0x7f0c00ed;
        public static int il017d_onetoone_map_activity = 0x7f0c00ee;
        public static int il018b_out_of_version_activity = 0x7f0c00ef;
        public static int il020_mycarimage_sel_activity = 0x7f0c00f0;
        public static int il020a_image_edit_activity = 0x7f0c00f1;
        public static int inflater = 0x7f0c00f2;
        public static int inflater_assist = 0x7f0c00f4;
        public static int inflater_ev_data = 0x7f0c00f7;
        public static int inflater_il_checkbox = 0x7f0c00f9;
        public static int inflater_il_radio = 0x7f0c00fa;
        public static int inflater_image_list = 0x7f0c00fb;
        public static int inflater_myspot_details = 0x7f0c00fd;
        public static int inflater_myspot_line = 0x7f0c00fe;
        public static int inflater_onetoone_data = 0x7f0c00ff;
        public static int inflater_prev = 0x7f0c0100;
        public static int inflater_roadhints_enquete_link = 0x7f0c0101;
        public static int item_monthly_expense_category_filter = 0x7f0c0105;
        public static int item_monthly_expense_category_filter_dropdown = 0x7f0c0106;
        public static int item_monthly_expense_row = 0x7f0c0107;
        public static int item_monthly_expense_section = 0x7f0c0108;
        public static int item_pie_chart = 0x7f0c0109;
        public static int item_simple_text = 0x7f0c010a;
        public static int item_top_account = 0x7f0c010b;
        public static int line = 0x7f0c010e;
        public static int line_iv_tv_tv = 0x7f0c010f;
        public static int line_iv_tvtv_twoline = 0x7f0c0110;
        public static int line_monthly_expense = 0x7f0c0111;
        public static int line_mypage_after_service = 0x7f0c0112;
        public static int line_mypage_service_after_service_link = 0x7f0c0113;
        public static int line_mypage_service_item = 0x7f0c0114;
        public static int line_mypage_service_subtitle = 0x7f0c0115;
        public static int line_mypage_tire_puncture = 0x7f0c0116;
        public static int line_parts_select_list = 0x7f0c0117;
        public static int line_record_part_item = 0x7f0c0118;
        public static int line_solution_unpurchased = 0x7f0c0119;
        public static int line_tv_tvtv = 0x7f0c011a;
        public static int line_tvtv_to_web = 0x7f0c011b;
        public static int maintenance_activity = 0x7f0c011c;
        public static int maintenance_detail_activity = 0x7f0c011d;
        public static int maintenance_history_footer = 0x7f0c011e;
        public static int maintenance_history_layout = 0x7f0c011f;
        public static int maintenance_recommend_layout = 0x7f0c0120;
        public static int maintenance_record_layout = 0x7f0c0121;
        public static int month_picker = 0x7f0c0132;
        public static int mydealer_activity = 0x7f0c014f;
        public static int mydealer_list_activity = 0x7f0c0150;
        public static int mypage_using_situation = 0x7f0c0151;
        public static int mypage_using_situation_item = 0x7f0c0152;
        public static int mypage_using_situation_parts_item = 0x7f0c0153;
        public static int myspot_activity = 0x7f0c0154;
        public static int myspot_category_activity = 0x7f0c0155;
        public static int myspot_details_activity = 0x7f0c0156;
        public static int myspot_edit_activity = 0x7f0c0157;
        public static int myspot_import_activity = 0x7f0c0158;
        public static int myspot_map_activity = 0x7f0c0159;
        public static int myspot_package_addition_activity = 0x7f0c015a;
        public static int myspot_registration_activity = 0x7f0c015b;
        public static int myspot_select_own_activity = 0x7f0c015c;
        public static int myspot_tab_activity = 0x7f0c015d;
        public static int purchase_history_activity = 0x7f0c0170;
        public static int purchase_history_cell = 0x7f0c0171;
        public static int purchase_history_detail_activity = 0x7f0c0172;
        public static int purchase_history_detail_cell = 0x7f0c0173;
        public static int push_activity = 0x7f0c0174;
        public static int related_services_activity = 0x7f0c0175;
        public static int remote_detail_activity = 0x7f0c0176;
        public static int remote_list_activity = 0x7f0c0177;
        public static int roadhints_enquete_detail_activity = 0x7f0c0178;
        public static int roadhints_info_detail_activity = 0x7f0c0179;
        public static int tab_tv_badge = 0x7f0c018f;
        public static int tablayout = 0x7f0c0190;
        public static int urllayout = 0x7f0c019f;
        public static int various_draft_list_activity = 0x7f0c01a0;
        public static int various_draft_list_cell = 0x7f0c01a1;
        public static int webview_activity = 0x7f0c01a3;

        private layout() {}
    }
    public static final class string {
        public static int app_settings_appid = 0x7f10005a;
        public static int app_settings_facebook_appid = 0x7f10005b;
        public static int app_settings_user_agent = 0x7f100068;
        public static int btn_close = 0x7f100078;
        public static int btn_ev_appli = 0x7f100079;
        public static int btn_ev_decide = 0x7f10007a;
        public static int btn_ev_half_cancel = 0x7f10007b;
        public static int btn_ev_holiday = 0x7f10007c;
        public static int btn_ev_mail = 0x7f10007d;
        public static int btn_ev_message = 0x7f10007e;
        public static int btn_ev_release = 0x7f10007f;
        public static int btn_ev_run = 0x7f100080;
        public static int btn_ev_setup = 0x7f100081;
        public static int btn_ev_setup_release = 0x7f100082;
        public static int btn_ev_start = 0x7f100083;
        public static int btn_ev_stop = 0x7f100084;
        public static int btn_ev_timer_setting = 0x7f100085;
        public static int btn_ev_yes = 0x7f100086;
        public static int btn_go_maintenance_reservation = 0x7f100087;
        public static int btn_il_017a_link = 0x7f100088;
        public static int btn_il_017a_move008 = 0x7f100089;
        public static int btn_il_017a_move009 = 0x7f10008a;
        public static int btn_il_add = 0x7f10008b;
        public static int btn_il_app_name = 0x7f10008c;
        public static int btn_il_apply = 0x7f10008d;
        public static int btn_il_call = 0x7f10008e;
        public static int btn_il_call_hp = 0x7f10008f;
        public static int btn_il_cancel = 0x7f100090;
        public static int btn_il_change = 0x7f100091;
        public static int btn_il_check = 0x7f100092;
        public static int btn_il_close = 0x7f100093;
        public static int btn_il_complete = 0x7f100094;
        public static int btn_il_confirm = 0x7f100095;
        public static int btn_il_contact = 0x7f100096;
        public static int btn_il_daily_fuel = 0x7f100097;
        public static int btn_il_decision = 0x7f100098;
        public static int btn_il_delete = 0x7f100099;
        public static int btn_il_detail = 0x7f10009a;
        public static int btn_il_do_add = 0x7f10009b;
        public static int btn_il_do_not_add = 0x7f10009c;
        public static int btn_il_do_not_show_again = 0x7f10009d;
        public static int btn_il_edit = 0x7f10009e;
        public static int btn_il_fuel_cost_hist = 0x7f10009f;
        public static int btn_il_go = 0x7f1000a0;
        public static int btn_il_important_subject = 0x7f1000a1;
        public static int btn_il_taldevo_route = 0x7f1000a2;
        public static int btn_il_iti_sent = 0x7f1000a3;
        public static int btn_il_iti_sent_call = 0x7f1000a4;
        public static int btn_il_login = 0x7f1000a5;
        public static int btn_il_maintenance_reservation = 0x7f1000a6;
        public static int btn_il_monthly_fuel = 0x7f1000a7;
        public static int btn_il_new = 0x7f1000a8;
        public static int btn_il_off = 0x7f1000a9;
        public static int btn_il_ok = 0x7f1000aa;
        public static int btn_il_on = 0x7f1000ab;
        public static int btn_il_poinnt_info = 0x7f1000ac;
        public static int btn_il_refresh = 0x7f1000ad;
        public static int btn_il_refueling_record = 0x7f1000ae;
        public static int btn_il_regist_myspot = 0x7f1000af;
        public static int btn_il_register = 0x7f1000b0;
        public static int btn_il_reload = 0x7f1000b1;
        public static int btn_il_save = 0x7f1000b2;
        public static int btn_il_send_carnavi = 0x7f1000b3;
        public static int btn_il_send_internavipocket = 0x7f1000b4;
        public static int btn_il_show_detail = 0x7f1000b5;
        public static int btn_il_tel = 0x7f1000b6;
        public static int btn_il_to_top = 0x7f1000b7;
        public static int btn_il_update = 0x7f1000b8;
        public static int btn_il_will_do_later = 0x7f1000b9;
        public static int change_car_request = 0x7f1000bc;
        public static int connected_about_connected_about = 0x7f1000db;
        public static int connected_about_connected_commerce = 0x7f1000dc;
        public static int connected_about_connected_commerce_url = 0x7f1000dd;
        public static int connected_about_connected_faq = 0x7f1000de;
        public static int connected_about_connected_faq_url = 0x7f1000df;
        public static int connected_about_connected_manual = 0x7f1000e0;
        public static int connected_about_connected_manual_url = 0x7f1000e1;
        public static int connected_about_connected_terms = 0x7f1000e2;
        public static int connected_about_connected_terms_url = 0x7f1000e3;
        public static int connected_about_connected_title = 0x7f1000e4;
        public static int connected_agreement_back = 0x7f1000e5;
        public static int connected_agreement_close = 0x7f1000e6;
        public static int connected_agreement_start = 0x7f1000e7;
        public static int connected_agreement_term_agree = 0x7f1000e8;
        public static int connected_agreement_term_view = 0x7f1000e9;
        public static int connected_agreement_title = 0x7f1000ea;
        public static int connected_auth_code_autentication = 0x7f1000eb;
        public static int connected_auth_code_description_sub = 0x7f1000ec;
        public static int connected_auth_code_description_top = 0x7f1000ed;
        public static int connected_auth_code_edit_already_exist = 0x7f1000ee;
        public static int connected_auth_code_edit_change = 0x7f1000ef;
        public static int connected_auth_code_edit_code_conf_label = 0x7f1000f0;
        public static int connected_auth_code_edit_code_hint = 0x7f1000f1;
        public static int connected_auth_code_edit_code_label = 0x7f1000f2;
        public static int connected_auth_code_edit_complete_message = 0x7f1000f3;
        public static int connected_auth_code_edit_complete_title = 0x7f1000f4;
        public static int connected_auth_code_edit_incorrect = 0x7f1000f5;
        public static int connected_auth_code_edit_locked = 0x7f1000f6;
        public static int connected_auth_code_edit_match_now_and_new = 0x7f1000f7;
        public static int connected_auth_code_edit_mismatch_new_and_conf = 0x7f1000f8;
        public static int connected_auth_code_edit_new = 0x7f1000f9;
        public static int connected_auth_code_edit_not_exist = 0x7f1000fa;
        public static int connected_auth_code_edit_not_input = 0x7f1000fb;
        public static int connected_auth_code_edit_now_code_label = 0x7f1000fc;
        public static int connected_auth_code_edit_popup_close = 0x7f1000fd;
        public static int connected_auth_code_edit_register = 0x7f1000fe;
        public static int connected_auth_code_edit_title = 0x7f1000ff;
        public static int connected_auth_code_edit_value_format = 0x7f100100;
        public static int connected_auth_code_incorrect = 0x7f100101;
        public static int connected_auth_code_info_change = 0x7f100102;
        public static int connected_auth_code_info_code_label = 0x7f100103;
        public static int connected_auth_code_info_code_lock = 0x7f100104;
        public static int connected_auth_code_info_code_text = 0x7f100105;
        public static int connected_auth_code_info_not_receiving_mail_description = 0x7f100106;
        public static int connected_auth_code_info_phone_mail_description = 0x7f100107;
        public static int connected_auth_code_info_popup_close = 0x7f100108;
        public static int connected_auth_code_info_reset = 0x7f100109;
        public static int connected_auth_code_info_reset_address_error = 0x7f10010a;
        public static int connected_auth_code_info_reset_alert_message = 0x7f10010b;
        public static int connected_auth_code_info_reset_cancel = 0x7f10010c;
        public static int connected_auth_code_info_reset_mail_sended = 0x7f10010d;
        public static int connected_auth_code_info_reset_send = 0x7f10010e;
        public static int connected_auth_code_info_reset_title = 0x7f10010f;
        public static int connected_auth_code_info_title = 0x7f100110;
        public static int connected_auth_code_info_warning = 0x7f100111;
        public static int connected_auth_code_info_warning_label = 0x7f100112;
        public static int connected_auth_code_input_message = 0x7f100113;
        public static int connected_auth_code_locked_message = 0x7f100114;
        public static int connected_auth_code_locked_message_service_application = 0x7f100115;
        public static int connected_auth_code_locked_title = 0x7f100116;
        public static int connected_auth_code_not_input_message = 0x7f100117;
        public static int connected_auth_code_unregistered_message = 0x7f100118;
        public static int connected_auth_code_unregistered_message_service_application = 0x7f100119;
        public static int connected_auth_code_unregistered_title = 0x7f10011a;
        public static int connected_credit_card_confirmation_auth_code_not_registered_message = 0x7f10011b;
        public static int connected_credit_card_confirmation_auth_code_not_registered_title = 0x7f10011c;
        public static int connected_credit_card_confirmation_complete_message = 0x7f10011d;
        public static int lbl_il_past_owner_car = 0x7f1003ed;
        public static int lbl_il_price_not_registered = 0x7f1003ee;
        public static int lbl_il_qqcall = 0x7f1003ef;
        public static int lbl_il_rakumaru = 0x7f1003f0;
        public static int lbl_il_rakumaru_year_month_day = 0x7f1003f1;
        public static int lbl_il_read = 0x7f1003f2;
        public static int lbl_il_register = 0x7f1003f3;
        public static int lbl_il_registercar = 0x7f1003f4;
        public static int lbl_il_reserved = 0x7f1003f5;
        public static int lbl_il_retry = 0x7f1003f6;
        public static int lbl_il_roadhints_show_detail = 0x7f1003f7;
        public static int lbl_il_scerch = 0x7f1003f8;
        public static int lbl_il_select_point = 0x7f1003f9;
        public static int lbl_il_select_suu = 0x7f1003fa;
        public static int lbl_il_shop = 0x7f1003fb;
        public static int lbl_il_subscription_course = 0x7f1003fc;
        public static int lbl_il_tanto = 0x7f1003fd;
        public static int lbl_il_telcheck = 0x7f1003fe;
        public static int lbl_il_tellno = 0x7f1003ff;
        public static int lbl_il_tire = 0x7f100400;
        public static int lbl_il_to_input = 0x7f100401;
        public static int lbl_il_to_select = 0x7f100402;
        public static int lbl_il_top_setting = 0x7f100403;
        public static int lbl_il_top_setting_ttl = 0x7f100404;
        public static int lbl_il_total_distance = 0x7f100405;
        public static int lbl_il_total_refueling_volume = 0x7f100406;
        public static int lbl_il_trim_description = 0x7f100407;
        public static int lbl_il_turbocharger = 0x7f100408;
        public static int lbl_il_unread = 0x7f100409;
        public static int lbl_il_use_course = 0x7f10040a;
        public static int lbl_il_used = 0x7f10040b;
        public static int lbl_il_user_eco_url = 0x7f10040c;
        public static int lbl_il_user_service_setting = 0x7f10040d;
        public static int lbl_il_user_service_setting_ttl = 0x7f10040e;
        public static int lbl_il_user_service_url = 0x7f10040f;
        public static int lbl_il_user_service_url_pass = 0x7f100410;
        public static int lbl_il_user_service_url_userid = 0x7f100411;
        public static int lbl_il_user_setting = 0x7f100412;
        public static int lbl_il_version = 0x7f100413;
        public static int lbl_il_version_format = 0x7f100414;
        public static int lbl_il_voluntary_insurance = 0x7f100415;
        public static int lbl_il_wall_spotcap = 0x7f100416;
        public static int lbl_il_washer_liquid = 0x7f100417;
        public static int lbl_il_wiper = 0x7f100418;
        public static int lbl_il_year_month_day = 0x7f100419;
        public static int lbl_il_year_month_day_no_zero = 0x7f10041a;
        public static int lbl_il_yearrun = 0x7f10041b;
        public static int lbl_il_yen = 0x7f10041c;
        public static int lbl_il_yes = 0x7f10041d;
        public static int lbl_il_yyyy_mm = 0x7f10041e;
        public static int lbl_il_yyyy_mm_dd = 0x7f10041f;
        public static int lbl_il_yyyy_mm_dd_hh_mm = 0x7f100420;
        public static int lbl_map = 0x7f100425;
        public static int lbl_minutes_15 = 0x7f100426;
        public static int lbl_minutes_30 = 0x7f100427;
        public static int lbl_minutes_45 = 0x7f100428;
        public static int lbl_myspot_category_nodata1 = 0x7f100429;
        public static int lbl_myspot_nodata1 = 0x7f10042a;
        public static int lbl_myspot_nodata2 = 0x7f10042b;
        public static int lbl_myspot_search_hint = 0x7f10042c;
        public static int lbl_myspot_search_nodata1 = 0x7f10042d;
        public static int lbl_myspot_search_nodata2 = 0x7f10042e;
        public static int lbl_one_and_half_hour = 0x7f10042f;
        public static int lbl_one_hour = 0x7f100430;
        public static int lbl_other_cars = 0x7f100431;
        public static int lbl_other_connected_cars = 0x7f100432;
        public static int lbl_own_name = 0x7f100433;
        public static int lbl_point_detail_spot = 0x7f100434;
        public static int lbl_point_target_spot = 0x7f100435;
        public static int lbl_progress_detail_point = 0x7f100436;
        public static int lbl_quick_route = 0x7f100437;
        public static int lbl_reg_input = 0x7f100438;
        public static int lbl_reg_input2 = 0x7f100439;
        public static int lbl_route_all = 0x7f10043a;
        public static int lbl_route_type = 0x7f10043b;
        public static int lbl_save_route = 0x7f10043c;
        public static int lbl_select_spot = 0x7f10043d;
        public static int lbl_send_end = 0x7f10043e;
        public static int lbl_send_start = 0x7f10043f;
        public static int lbl_smart_route = 0x7f100440;
        public static int lbl_tab_count = 0x7f100441;
        public static int lbl_tab_count_syn = 0x7f100442;
        public static int lbl_two_hours = 0x7f100443;
        public static int lbl_using_car = 0x7f100445;
        public static int lbl_using_connected_car = 0x7f100446;
        public static int maintenance_history_detail_header_title = 0x7f100448;
        public static int maintenance_history_detail_part_amount_title = 0x7f100449;
        public static int maintenance_history_detail_part_money_title = 0x7f10044a;
        public static int maintenance_history_detail_text_class_title = 0x7f10044b;
        public static int maintenance_history_detail_text_date_title = 0x7f10044c;
        public static int maintenance_history_detail_text_inspcomm_title = 0x7f10044d;
        public static int maintenance_history_detail_text_pricecut_title = 0x7f10044e;
        public static int maintenance_history_detail_text_totalamount_title = 0x7f10044f;
        public static int maintenance_history_detail_text_totalexpenses_title = 0x7f100450;
        public static int maintenance_history_detail_text_totalseibAmt_title = 0x7f100451;
        public static int maintenance_history_detail_wage_title = 0x7f100452;
        public static int maintenance_history_text_no_data1 = 0x7f100454;
        public static int maintenance_history_text_no_data2 = 0x7f100455;
        public static int maintenance_rakumaru_notification = 0x7f100456;
        public static int maintenance_tab_name_honda = 0x7f100457;
        public static int maintenance_tab_name_recommend = 0x7f100458;
        public static int maintenance_tab_name_record = 0x7f100459;
        public static int material_calendar_friday = 0x7f100465;
        public static int material_calendar_monday = 0x7f100466;
        public static int material_calendar_saturday = 0x7f100469;
        public static int material_calendar_sunday = 0x7f10046a;
        public static int material_calendar_thursday = 0x7f10046b;
        public static int material_calendar_tuesday = 0x7f10046d;
        public static int material_calendar_wednesday = 0x7f10046e;
        public static int menu_delete = 0x7f10047e;
        public static int msg_24_hours_every_day = 0x7f10047f;
        public static int msg_access_permission_to_calendar = 0x7f100480;
        public static int msg_account_delete_car_alert = 0x7f100481;
        public static int msg_address = 0x7f100482;
        public static int msg_api_error = 0x7f100485;
        public static int msg_api_error_maintenance = 0x7f100486;
        public static int msg_attention_hint1 = 0x7f100494;
        public static int msg_attention_hint2 = 0x7f100495;
        public static int msg_attention_hint3 = 0x7f100496;
        public static int msg_attention_hint4 = 0x7f100497;
        public static int msg_attention_main1 = 0x7f100498;
        public static int msg_attention_main2 = 0x7f100499;
        public static int msg_attention_main3 = 0x7f10049a;
        public static int msg_attention_title = 0x7f10049b;
        public static int msg_car_change_alert = 0x7f10049c;
        public static int msg_carnavi_err = 0x7f10049d;
        public static int msg_category_delete = 0x7f10049e;
        public static int msg_category_duplication = 0x7f10049f;
        public static int msg_category_totalover = 0x7f1004a0;
        public static int msg_clip_err = 0x7f1004a1;
        public static int msg_clip_success = 0x7f1004a2;
        public static int msg_confirm_tel_format = 0x7f1004a3;
        public static int msg_deg = 0x7f1004a4;
        public static int msg_delete = 0x7f1004a5;
        public static int msg_delete_error_maintenance_reservation = 0x7f1004a6;
        public static int msg_delete_myspot = 0x7f1004a7;
        public static int msg_delete_remote = 0x7f1004a8;
        public static int msg_delete_road = 0x7f1004a9;
        public static int msg_delete_voluntary_insurance = 0x7f1004aa;
        public static int msg_err_duplicationpoint = 0x7f1004ab;
        public static int msg_err_notInput = 0x7f1004ac;
        public static int msg_err_totalpointover = 0x7f1004ad;
        public static int msg_error_part_not_selected = 0x7f1004ae;
        public static int msg_error_spotadd = 0x7f1004af;
        public static int msg_error_spotnm = 0x7f1004b0;
        public static int msg_error_spotposition = 0x7f1004b1;
        public static int msg_error_syn = 0x7f1004b2;
        public static int msg_ev_001a_message_aircon_start_check = 0x7f1004b3;
        public static int msg_ev_001a_message_aircon_stop = 0x7f1004b4;
        public static int msg_ev_001a_message_car_outer = 0x7f1004b5;
        public static int msg_ev_001a_message_car_sleep = 0x7f1004b6;
        public static int msg_ev_001a_message_charge_soon_comp = 0x7f1004b7;
        public static int msg_ev_001a_message_charge_start = 0x7f1004b8;
        public static int msg_ev_001a_message_charge_stop = 0x7f1004b9;
        public static int msg_ev_001a_message_charge_time_clc = 0x7f1004ba;
        public static int msg_ev_001a_message_evse_off = 0x7f1004bb;
        public static int msg_ev_001a_message_get_error = 0x7f1004bc;
        public static int msg_ev_001a_message_no_update = 0x7f1004bd;
        public static int msg_ev_001a_message_plug_off = 0x7f1004be;
        public static int msg_ev_001a_message_remote_apl_ok = 0x7f1004bf;
        public static int msg_ev_001a_message_remote_error = 0x7f1004c0;
        public static int msg_ev_001a_message_togle_clc_err = 0x7f1004c1;
        public static int msg_ev_002b_setting_message = 0x7f1004c2;
        public static int msg_ev_002b_unsetup_message = 0x7f1004c3;
        public static int msg_ev_002b_unsetup_submessage = 0x7f1004c4;
        public static int msg_ev_002c_fullcharge_check = 0x7f1004c5;
        public static int msg_ev_002c_holiday_setting_check = 0x7f1004c6;
        public static int msg_ev_002c_input_error = 0x7f1004c7;
        public static int msg_ev_002c_unsetup_message = 0x7f1004c8;
        public static int msg_ev_002c_unsetup_submessage = 0x7f1004c9;
        public static int msg_ev_004a_message_get_error = 0x7f1004ca;
        public static int msg_ev_004a_message_non = 0x7f1004cb;
        public static int msg_ev_004a_message_read_error = 0x7f1004cc;
        public static int msg_ev_004c_message_get_error = 0x7f1004cd;
        public static int msg_ev_004c_message_rec_error = 0x7f1004ce;
        public static int msg_ev_aircon_release = 0x7f1004cf;
        public static int msg_ev_aircon_setting = 0x7f1004d0;
        public static int msg_ev_connect_server_error = 0x7f1004d1;
        public static int msg_ev_request_complete = 0x7f1004d2;
        public static int msg_ev_request_failure = 0x7f1004d3;
        public static int msg_gps = 0x7f1004d4;
        public static int msg_howtologin = 0x7f1004d5;
        public static int msg_il_001 = 0x7f1004d6;
        public static int msg_il_002b_caution = 0x7f1004d7;
        public static int msg_il_004 = 0x7f1004d8;
        public static int msg_il_005 = 0x7f1004d9;
        public static int msg_il_005_prev_fuel = 0x7f1004da;
        public static int msg_il_016 = 0x7f1004db;
        public static int msg_il_017_del_message = 0x7f1004dc;
        public static int msg_il_017_fail_del = 0x7f1004dd;
        public static int msg_il_018b_use_is_impossible = 0x7f1004de;
        public static int msg_il_019 = 0x7f1004df;
        public static int msg_il_020 = 0x7f1004e0;
        public static int msg_il_021 = 0x7f1004e1;
        public static int msg_il_022 = 0x7f1004e2;
        public static int msg_il_026 = 0x7f1004e3;
        public static int msg_il_027 = 0x7f1004e4;
        public static int msg_il_028 = 0x7f1004e5;
        public static int msg_il_029 = 0x7f1004e6;
        public static int msg_il_038 = 0x7f1004e7;
        public static int msg_il_040 = 0x7f1004e8;
        public static int msg_il_041 = 0x7f1004e9;
        public static int msg_il_042 = 0x7f1004ea;
        public static int msg_il_044 = 0x7f1004eb;
        public static int msg_il_044_concierge = 0x7f1004ec;
        public static int msg_il_044_premiumcare = 0x7f1004ed;
        public static int msg_il_047 = 0x7f1004ee;
        public static int msg_il_049 = 0x7f1004ef;
        public static int msg_il_052 = 0x7f1004f0;
        public static int msg_il_053 = 0x7f1004f1;
        public static int msg_il_054 = 0x7f1004f2;
        public static int msg_il_056 = 0x7f1004f3;
        public static int msg_il_057 = 0x7f1004f4;
        public static int msg_il_058 = 0x7f1004f5;
        public static int msg_il_061 = 0x7f1004f6;
        public static int msg_il_062 = 0x7f1004f7;
        public static int msg_il_065 = 0x7f1004f8;
        public static int msg_il_066 = 0x7f1004f9;
        public static int msg_il_067 = 0x7f1004fa;
        public static int msg_il_068 = 0x7f1004fb;
        public static int msg_il_069 = 0x7f1004fc;
        public static int msg_il_071 = 0x7f1004fd;
        public static int msg_il_080 = 0x7f1004fe;
        public static int msg_il_081 = 0x7f1004ff;
        public static int msg_il_084 = 0x7f100500;
        public static int msg_il_085 = 0x7f100501;
        public static int msg_il_086 = 0x7f100502;
        public static int msg_il_088 = 0x7f100503;
        public static int msg_il_089 = 0x7f100504;
        public static int msg_il_090 = 0x7f100505;
        public static int msg_il_092 = 0x7f100506;
        public static int msg_il_095 = 0x7f100507;
        public static int msg_il_100 = 0x7f100508;
        public static int msg_il_102 = 0x7f100509;
        public static int msg_il_103 = 0x7f10050a;
        public static int msg_il_104 = 0x7f10050b;
        public static int msg_il_105 = 0x7f10050c;
        public static int msg_il_106 = 0x7f10050d;
        public static int msg_il_107 = 0x7f10050e;
        public static int msg_il_108 = 0x7f10050f;
        public static int msg_il_109 = 0x7f100510;
        public static int msg_il_110 = 0x7f100511;
        public static int msg_il_111 = 0x7f100512;
        public static int msg_il_blocker_top_setting = 0x7f100513;
        public static int msg_il_category_count = 0x7f100514;
        public static int msg_il_category_select = 0x7f100515;
        public static int msg_il_copyright = 0x7f100516;
        public static int msg_il_count_over = 0x7f100517;
        public static int msg_il_delete_coma = 0x7f100518;
        public static int msg_il_max_photo_error = 0x7f100519;
        public static int msg_il_new_message_non = 0x7f10051a;
        public static int msg_il_nickname_expression_error = 0x7f10051b;
        public static int msg_il_oldId_unavailable = 0x7f10051c;
        public static int msg_il_over_chara = 0x7f10051d;
        public static int msg_il_re_registration = 0x7f10051e;
        public static int msg_il_sel_img_delete = 0x7f10051f;
        public static int msg_il_select_spot_update = 0x7f100520;
        public static int msg_il_sns_put_error = 0x7f100521;
        public static int msg_il_trim_image_set_confirm = 0x7f100522;
        public static int msg_il_update = 0x7f100523;
        public static int msg_il_update_coma = 0x7f100524;
        public static int msg_il_update_message = 0x7f100525;
        public static int msg_il_wall_messageget_error = 0x7f100526;
        public static int msg_lat = 0x7f100527;
        public static int msg_location = 0x7f100528;
        public static int msg_lon = 0x7f100529;
        public static int msg_min = 0x7f10052a;
        public static int msg_myspot_delete = 0x7f10052b;
        public static int msg_myspot_delete_err = 0x7f10052c;
        public static int msg_myspot_err = 0x7f10052d;
        public static int msg_myspot_get_err = 0x7f10052e;
        public static int msg_myspot_group_delete_err = 0x7f10052f;
        public static int msg_myspot_group_get_err = 0x7f100530;
        public static int msg_myspot_group_register_err = 0x7f100531;
        public static int msg_myspot_group_update_err = 0x7f100532;
        public static int msg_myspot_import_err = 0x7f100533;
        public static int msg_myspot_no_import_data = 0x7f100534;
        public static int msg_myspot_no_select_data = 0x7f100535;
        public static int msg_myspot_register_err = 0x7f100536;
        public static int msg_myspot_relation_err = 0x7f100537;
        public static int msg_myspot_update_err = 0x7f100538;
        public static int msg_navi_allert = 0x7f100539;
        public static int msg_not_entered_text = 0x7f10053a;
        public static int msg_not_mydealer = 0x7f10053b;
        public static int msg_nzev_error = 0x7f10053c;
        public static int msg_nzev_error_title = 0x7f10053d;
        public static int msg_nzev_move_top = 0x7f10053e;
        public static int msg_nzev_move_top_title = 0x7f10053f;
        public static int msg_place_name_or_location_null = 0x7f100540;
        public static int msg_reception_time = 0x7f100541;
        public static int msg_reserve_alignment_error_maintenance_reservation = 0x7f100542;
        public static int msg_sec = 0x7f100543;
        public static int msg_ssl_error = 0x7f100544;
        public static int msg_ssl_title = 0x7f100545;
        public static int msg_tel_err_inputword = 0x7f100546;
        public static int msg_welcome = 0x7f100547;
        public static int mypage_common_cooperation_payment_date_format = 0x7f10056b;
        public static int mypage_credit_cooperation_change_info = 0x7f10056c;
        public static int mypage_credit_cooperation_contraction_amount = 0x7f10056d;
        public static int mypage_credit_cooperation_contraction_number = 0x7f10056e;
        public static int mypage_credit_cooperation_contraction_year = 0x7f10056f;
        public static int mypage_credit_cooperation_end_date = 0x7f100570;
        public static int mypage_credit_cooperation_not_cooperated_description = 0x7f100571;
        public static int mypage_credit_cooperation_not_cooperated_description_rakumaru = 0x7f100572;
        public static int mypage_credit_cooperation_release_notification = 0x7f100573;
        public static int mypage_credit_cooperation_reset = 0x7f100574;
        public static int mypage_credit_cooperation_reset_cooperation = 0x7f100575;
        public static int mypage_credit_cooperation_reset_cooperation_complete = 0x7f100576;
        public static int mypage_credit_cooperation_reset_cooperation_description = 0x7f100577;
        public static int mypage_credit_cooperation_start_date = 0x7f100578;
        public static int mypage_credit_cooperation_subtitle = 0x7f100579;
        public static int mypage_credit_cooperation_title = 0x7f10057a;
        public static int mypage_filed_communication_api_message = 0x7f10057b;
        public static int mypage_filed_get_info = 0x7f10057c;
        public static int mypage_loan_balance_credit_balance_label_format = 0x7f10057d;
        public static int mypage_loan_balance_credit_balance_no_data = 0x7f10057e;
        public static int mypage_loan_balance_description_honda_finance_customer_center = 0x7f10057f;
        public static int mypage_loan_balance_description_honda_finance_members_online = 0x7f100580;
        public static int mypage_loan_balance_description_payment = 0x7f100581;
        public static int mypage_loan_balance_error_no_data = 0x7f100582;
        public static int mypage_loan_balance_label_balance_amount = 0x7f100583;
        public static int mypage_loan_balance_label_bonus_amount = 0x7f100584;
        public static int mypage_loan_balance_label_first_amount = 0x7f100585;
        public static int mypage_loan_balance_label_first_payment_date = 0x7f100586;
        public static int mypage_loan_balance_label_honda_finance_customer_center = 0x7f100587;
        public static int mypage_loan_balance_label_honda_finance_members_online = 0x7f100588;
        public static int mypage_loan_balance_label_last_amount = 0x7f100589;
        public static int mypage_loan_balance_label_last_payment_date = 0x7f10058a;
        public static int mypage_loan_balance_label_loan_type = 0x7f10058b;
        public static int mypage_loan_balance_label_monthly_amount = 0x7f10058c;
        public static int mypage_loan_balance_payment_date_format = 0x7f10058d;
        public static int mypage_loan_balance_title = 0x7f10058e;
        public static int mypage_maintenance_license_notice_license = 0x7f10058f;
        public static int mypage_maintenance_license_remind_day_format = 0x7f100590;
        public static int mypage_memo_complete = 0x7f100591;
        public static int mypage_memo_title = 0x7f100592;
        public static int mypage_monthly_chart_month = 0x7f100593;
        public static int mypage_monthly_chart_year = 0x7f100594;
        public static int mypage_monthly_expenditure_credit_overdue_description = 0x7f100595;
        public static int mypage_monthly_expenditure_credit_overdue_notice = 0x7f100596;
        public static int mypage_monthly_expenditure_ext_error_banner = 0x7f100597;
        public static int mypage_monthly_expenditure_honda_finance_cooperation_description = 0x7f100598;
        public static int mypage_monthly_expenditure_honda_finance_cooperation_title = 0x7f100599;
        public static int mypage_monthly_expenditure_monthly = 0x7f10059a;
        public static int mypage_monthly_expenditure_no_data = 0x7f10059b;
        public static int mypage_monthly_expenditure_tab_title = 0x7f10059c;
        public static int mypage_monthly_expenditure_yearly = 0x7f10059d;
        public static int mypage_monthly_none_message = 0x7f10059e;
        public static int mypage_not_connection_to_internet_message = 0x7f10059f;
        public static int mypage_popup_close = 0x7f1005a0;
        public static int mypage_profile_car_model = 0x7f1005a1;
        public static int mypage_profile_car_name = 0x7f1005a2;
        public static int mypage_profile_car_number = 0x7f1005a3;
        public static int mypage_profile_car_spec = 0x7f1005a4;
        public static int mypage_profile_moving_distance = 0x7f1005a5;
        public static int mypage_profile_moving_distance_format = 0x7f1005a6;
        public static int mypage_profile_registered_date = 0x7f1005a7;
        public static int mypage_profile_registered_date_format = 0x7f1005a8;
        public static int mypage_profile_tab_title = 0x7f1005a9;
        public static int mypage_profile_using_situation = 0x7f1005aa;
        public static int mypage_schedule_maintenance_license = 0x7f1005ab;
        public static int mypage_schedule_monthly_total_expense_format = 0x7f1005ac;
        public static int mypage_schedule_no_expenses_format = 0x7f1005ad;
        public static int mypage_schedule_tab_title = 0x7f1005ae;
        public static int mypage_service_detail_after_service_end_date_title = 0x7f1005af;
        public static int mypage_service_detail_after_service_title = 0x7f1005b0;
        public static int mypage_service_detail_amount_title = 0x7f1005b1;
        public static int mypage_service_detail_apply_status_title = 0x7f1005b2;
        public static int mypage_service_detail_chao_description = 0x7f1005b3;
        public static int mypage_service_detail_company_title = 2131756468;
        public static int mypage_service_detail_connected_insurance_no_end_date = 2131756469;
        public static int mypage_service_detail_connected_insurance_subtitle_customer = 2131756470;
        public static int mypage_service_detail_contracted_car_title = 2131756471;
        public static int mypage_service_detail_course_title = 2131756472;
        public static int mypage_service_detail_end_date_title = 2131756473;
        public static int mypage_service_detail_hotto_description = 2131756474;
        public static int mypage_service_detail_hotto_end_date_title = 2131756475;
        public static int mypage_service_detail_hotto_plus_end_date_title = 2131756476;
        public static int mypage_service_detail_hotto_start_date_title = 2131756477;
        public static int mypage_service_detail_hottp_hev_plus_end_date_title = 2131756478;
        public static int mypage_service_detail_insurance_company_title = 2131756479;
        public static int mypage_service_detail_jaf_title = 2131756480;
        public static int mypage_service_detail_last_date_title = 2131756481;
        public static int mypage_service_detail_mamoru_description = 2131756482;
        public static int mypage_service_detail_message_to_homepage = 2131756483;
        public static int mypage_service_detail_my_dealer_description = 2131756484;
        public static int mypage_service_detail_no_input_hint = 2131756485;
        public static int mypage_service_detail_plan_title = 2131756486;
        public static int mypage_service_detail_rakumaru_description = 2131756487;
        public static int mypage_service_detail_rakumaru_end_date_title = 2131756488;
        public static int mypage_service_detail_rakumaru_plan_title = 2131756489;
        public static int mypage_service_detail_rakumaru_start_date_title = 2131756490;
        public static int mypage_service_detail_road_service_continue_guidance_period = 2131756491;
        public static int mypage_service_detail_road_service_continue_postponement_period = 2131756492;
        public static int mypage_service_detail_road_service_join = 2131756493;
        public static int mypage_service_detail_service_title = 2131756494;
        public static int mypage_service_detail_start_date_title = 2131756495;
        public static int mypage_service_detail_state = 2131756496;
        public static int mypage_service_detail_status_htc_default = 2131756497;
        public static int mypage_service_detail_status_join = 2131756498;
        public static int mypage_service_detail_status_not_join = 2131756499;
        public static int mypage_service_detail_tel_title = 2131756500;
        public static int mypage_service_detail_timing_title = 2131756501;
        public static int mypage_service_detail_tire_category = 2131756502;
        public static int mypage_service_detail_tire_puncture_description = 2131756503;
        public static int mypage_service_detail_title = 2131756504;
        public static int mypage_service_detail_voluntary_insurance_subtitle_company = 2131756505;
        public static int mypage_service_detail_voluntary_insurance_subtitle_customer = 2131756506;
        public static int mypage_service_detail_warranty_number_title = 2131756507;
        public static int mypage_service_detail_warranty_status = 2131756508;
        public static int mypage_service_detail_yyyyMd = 2131756509;
        public static int mypage_service_end_date_format = 2131756510;
        public static int mypage_service_my_dealer_button = 2131756511;
        public static int mypage_service_my_dealer_description = 2131756512;
        public static int mypage_service_my_dealer_title = 2131756513;
        public static int mypage_service_tab_title = 2131756514;
        public static int mypage_setting_label_finance = 2131756515;
        public static int mypage_setting_title = 2131756516;
        public static int mypage_title = 2131756517;
        public static int mypage_tutorial_message1 = 2131756518;
        public static int mypage_tutorial_message2 = 2131756519;
        public static int mypage_tutorial_message3 = 2131756520;
        public static int mypage_tutorial_next = 2131756521;
        public static int mypage_tutorial_start = 2131756522;
        public static int mypage_tutorial_title1 = 2131756523;
        public static int mypage_tutorial_title2 = 2131756524;
        public static int mypage_tutorial_title3 = 2131756525;
        public static int mypage_using_situation_1 = 2131756526;
        public static int mypage_using_situation_2 = 2131756527;
        public static int mypage_using_situation_3 = 2131756528;
        public static int mypage_using_situation_4 = 2131756529;
        public static int mypage_using_situation_5 = 2131756530;
        public static int mypage_using_situation_caution_msg1 = 2131756531;
        public static int mypage_using_situation_caution_msg2 = 2131756532;
        public static int mypage_using_situation_close = 2131756533;
        public static int mypage_using_situation_label = 2131756534;
        public static int mypage_using_situation_parts_label = 2131756535;
        public static int mypage_using_situation_update_success = 2131756536;
        public static int notation_specified_commercial_transaction = 2131756540;
        public static int notification_channel_name_car_wifi = 2131756541;
        public static int notification_channel_name_default = 2131756542;
        public static int notification_channel_name_security_alert = 2131756543;
        public static int project_id = 2131756553;
        public static int purchase_history = 2131756554;
        public static int push_roadhints_title = 2131756555;
        public static int re_agreement_terms_deemed_message = 2131756556;
        public static int re_agreement_terms_later = 2131756557;
        public static int re_agreement_terms_optional_message = 2131756558;
        public static int re_agreement_terms_required_message = 2131756559;
        public static int re_agreement_terms_watch_now = 2131756560;
        public static int record_controller_date_cell_default = 2131756561;
        public static int record_controller_date_cell_title = 2131756562;
        public static int record_controller_date_format = 2131756563;
        public static int record_controller_delete_dialog_delete = 2131756564;
        public static int record_controller_delete_dialog_message = 2131756565;
        public static int record_controller_dialog_cancel = 2131756566;
        public static int record_controller_dialog_ok = 2131756567;
        public static int record_controller_display_name_cell_hint = 2131756568;
        public static int record_controller_display_name_cell_title = 2131756569;
        public static int record_controller_edit_target_dialog_afterwards = 2131756570;
        public static int record_controller_edit_target_dialog_once = 2131756571;
        public static int record_controller_end_date_cell_default = 2131756572;
        public static int record_controller_end_date_cell_title = 2131756573;
        public static int record_controller_error_date_select = 2131756574;
        public static int record_controller_error_odometer_input = 2131756575;
        public static int record_controller_error_out_of_range_end_date = 2131756576;
        public static int record_controller_error_part_select = 2131756577;
        public static int record_controller_error_price_input = 2131756578;
        public static int record_controller_error_refueling_amount_input = 2131756579;
        public static int record_controller_error_set_end_date = 2131756580;
        public static int record_controller_error_set_interval = 2131756581;
        public static int record_controller_forgot_refueling_cell_title = 2131756582;
        public static int record_controller_frequency_cell_default = 2131756583;
        public static int record_controller_frequency_cell_title = 2131756584;
        public static int record_controller_fuel_format = 2131756585;
        public static int record_controller_fuel_input_format = 2131756586;
        public static int record_controller_fuel_unit_price_format = 2131756587;
        public static int record_controller_full_refueling_cell_title = 2131756588;
        public static int record_controller_gas_type_cell_title = 2131756589;
        public static int record_controller_gas_type_high_quality = 2131756590;
        public static int record_controller_gas_type_light_oil = 2131756591;
        public static int record_controller_gas_type_regular = 2131756592;
        public static int record_controller_memo_cell_default = 2131756593;
        public static int record_controller_memo_cell_title = 2131756594;
        public static int record_controller_month_format = 2131756595;
        public static int record_controller_odometer_cell_hint = 2131756596;
        public static int record_controller_odometer_cell_title = 2131756597;
        public static int record_controller_odometer_cell_unit = 2131756598;
        public static int record_controller_odometer_format = 2131756599;
        public static int record_controller_odometer_input_format = 2131756600;
        public static int record_controller_off = 2131756601;
        public static int record_controller_on = 2131756602;
        public static int record_controller_parts_add_cell_hint = 2131756603;
        public static int record_controller_parts_add_cell_title = 2131756604;
        public static int record_controller_place_cell_default = 2131756605;
        public static int record_controller_place_cell_title = 2131756606;
        public static int record_controller_price_cell_hint = 2131756607;
        public static int record_controller_price_cell_title = 2131756608;
        public static int record_controller_price_cell_unit = 2131756609;
        public static int record_controller_price_format = 2131756610;
        public static int record_controller_refuel_amount_cell_hint = 2131756611;
        public static int record_controller_refuel_amount_cell_title = 2131756612;
        public static int record_controller_refuel_amount_cell_unit = 2131756613;
        public static int record_controller_repeat_cell_annotation = 2131756614;
        public static int record_controller_repeat_cell_format = 2131756615;
        public static int record_controller_repeat_cell_title = 2131756616;
        public static int record_controller_repeat_month = 2131756617;
        public static int record_controller_repeat_year = 2131756618;
        public static int record_controller_save_button = 2131756619;
        public static int record_controller_toolbar_delete = 2131756620;
        public static int record_controller_toolbar_edit = 2131756621;
        public static int record_controller_unit_price_cell_title = 2131756622;
        public static int record_list_cell_date_format = 2131756623;
        public static int record_list_cell_price_format = 2131756624;
        public static int record_list_cell_price_not_register = 2131756625;
        public static int record_list_fuel_history = 2131756626;
        public static int record_list_graph_label_format = 2131756627;
        public static int record_list_maintenance_list = 2131756628;
        public static int record_list_purchase_history = 2131756629;
        public static int record_list_selected_month_format = 2131756630;
        public static int record_list_selected_year_format = 2131756631;
        public static int relatedservice_open_browser = 2131756632;
        public static int remote_app = 2131756633;
        public static int road_service_web_after_permitting_try_again = 2131756635;
        public static int road_service_web_go_to_app_setting = 2131756636;
        public static int road_service_web_location_is_not_allowed = 2131756637;
        public static int security_alert_call_description = 2131756640;
        public static int security_alert_call_title = 2131756641;
        public static int security_alert_call_toggle_track_label = 2131756642;
        public static int security_alert_title = 2131756643;
        public static int str_add = 2131756648;
        public static int str_check02 = 2131756649;
        public static int str_tel = 2131756650;
        public static int stripe_account_id = 2131756662;
        public static int stripe_biz_id = 2131756663;
        public static int stripe_publishable_key = 2131756669;
        public static int tel_no_honda_finance_customer_center = 2131756670;
        public static int title_name_maintenance = 2131756674;
        public static int title_name_maintenance_detail = 2131756675;
        public static int trouble_support_contact = 2131756678;
        public static int ttl_app_use_troubled = 2131756941;
        public static int ttl_car_wifi = 2131756942;
        public static int ttl_category_name = 2131756943;
        public static int ttl_category_package_addition = 2131756944;
        public static int ttl_connected = 2131756945;
        public static int ttl_connected_solution_list_title = 2131756946;
        public static int ttl_customer_harassment = 2131756947;
        public static int ttl_drivenote = 2131756948;
        public static int ttl_emergency_support = 2131756949;
        public static int ttl_emergency_support_center = 2131756950;
        public static int ttl_ev_001a = 2131756951;
        public static int ttl_ev_001b = 2131756952;
        public static int ttl_ev_002a = 2131756953;
        public static int ttl_ev_002b = 2131756954;
        public static int ttl_ev_002c = 2131756955;
        public static int ttl_ev_002d = 2131756956;
        public static int ttl_ev_004a = 2131756957;
        public static int ttl_ev_004b = 2131756958;
        public static int ttl_ev_004c = 2131756959;
        public static int ttl_ev_navitime = 2131756960;
        public static int ttl_ev_top = 2131756961;
        public static int ttl_fcv_top = 2131756962;
        public static int ttl_half_premium_care = 2131756963;
        public static int ttl_honda_total_care_call_center = 2131756964;
        public static int ttl_honda_total_care_menbership_number = 2131756965;
        public static int ttl_if_troubled = 2131756966;
        public static int ttl_il_001 = 2131756967;
        public static int ttl_il_002b = 2131756968;
        public static int ttl_il_002c = 2131756969;
        public static int ttl_il_002d = 2131756970;
        public static int ttl_il_003 = 2131756971;
        public static int ttl_il_005 = 2131756972;
        public static int ttl_il_006 = 2131756973;
        public static int ttl_il_007a = 2131756974;
        public static int ttl_il_007b = 2131756975;
        public static int ttl_il_007c = 2131756976;
        public static int ttl_il_008b = 2131756977;
        public static int ttl_il_008c = 2131756978;
        public static int ttl_il_008d = 2131756979;
        public static int ttl_il_008e = 2131756980;
        public static int ttl_il_008f = 2131756981;
        public static int ttl_il_008g = 2131756982;
        public static int ttl_il_009a = 2131756983;
        public static int ttl_il_010 = 2131756984;
        public static int ttl_il_010a = 2131756985;
        public static int ttl_il_011a_road = 2131756986;
        public static int ttl_il_011a_voluntary_insurance = 2131756987;
        public static int ttl_il_011c = 2131756988;
        public static int ttl_il_012 = 2131756989;
        public static int ttl_il_012f = 2131756990;
        public static int ttl_il_012i = 2131756991;
        public static int ttl_il_014b = 2131756992;
        public static int ttl_il_014b_2 = 2131756993;
        public static int ttl_il_014c = 2131756994;
        public static int ttl_il_014d = 2131756995;
        public static int ttl_il_015 = 2131756996;
        public static int ttl_il_017 = 2131756997;
        public static int ttl_il_017a = 2131756998;
        public static int ttl_il_017b = 2131756999;
        public static int ttl_il_017c = 2131757000;
        public static int ttl_il_017d = 2131757001;
        public static int ttl_il_018b_un_corresponding = 2131757002;
        public static int ttl_il_019c_1 = 2131757003;
        public static int ttl_il_020a = 2131757004;
        public static int ttl_il_021b = 2131757005;
        public static int ttl_il_021b_spot_name = 2131757006;
        public static int ttl_il_021c = 2131757007;
        public static int ttl_import = 2131757008;
        public static int ttl_initilize_password_with_frameNumber = 2131757009;
        public static int ttl_inquiry_form = 2131757010;
        public static int ttl_inquiry_info = 2131757011;
        public static int ttl_inquiry_info_2 = 2131757012;
        public static int ttl_mydealer = 2131757013;
        public static int ttl_mydealers = 2131757014;
        public static int ttl_mypage = 2131757015;
        public static int ttl_myspot = 2131757016;
        public static int ttl_myspot_add = 2131757017;
        public static int ttl_now_place = 2131757018;
        public static int ttl_owners_manuel = 2131757019;
        public static int ttl_premium_care = 2131757020;
        public static int ttl_qq = 2131757021;
        public static int ttl_qq_concierge = 2131757022;
        public static int ttl_relatedservice = 2131757023;
        public static int ttl_remote = 2131757024;
        public static int ttl_remote_detail = 2131757025;
        public static int ttl_tachiyori = 2131757026;
        public static int url_honda_finance_members_online = 2131757111;
        public static int user_service_url_product_own_id = 2131757231;
        public static int user_service_url_webapp_authkey = 2131757232;
        public static int validity_error_message = 2131757233;
        public static int various_draft_list = 2131757234;

        private string() {}
    }
    public static final class style {
        public static int CreditExampleStyle = 2131820780;
        public static int HTCAlertButtonOnlyStyle = 2131820782;
        public static int HTCAlertStyle = 2131820783;
        public static int HTCDatePickerAlertStyle = 2131820784;
        public static int HTCNumberPicker = 2131820785;
        public static int HTCTabLayoutStyle = 2131820786;
        public static int HTCTranslucentStyle = 2131820787;
        public static int taldevo_theme = 2131821303;
        public static int transparent_theme = 2131821304;

        private style() {}
    }
    public static final class styleable {
        public static int OverScrollListView2_max_over_scroll_y = 0;
        public static int OverScrollListView2_over_scroll_direction = 1;
        public static int OverScrollListView2_over_scroll_threshold = 2;
        public static int PageIndicator_design = 0;
        public static int PageIndicator_loop = 1;
        public static int PageIndicator_pageCount = 2;
        public static int PageIndicator_position = 3;
        public static int WithIconButton_buttonIcon = 0;
        public static int WithIconButton_edgeMargin = 1;
        public static int WithIconButton_iconPosition = 2;
        public static int WithIconButton_textMargin = 3;
        public static int[] OverScrollListView2 = { 2130969227, 2130969277, 2130969278 };
        public static int[] PageIndicator = { 2130968887, 2130969188, 2130969288, 2130969315 };
        public static int[] WithIconButton = { 2130968702, 2130968914, 2130969031, 2130969505 };

        private styleable() {}
    }
    public static final class xml {
        public static int file_paths = 2131951617;

        private xml() {}
    }
}
