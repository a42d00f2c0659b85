/*
 * Maps string resource names to fixed int ids, grouped in the nested StringResources class; the
 * outer class holds nothing else. Most ids are compile-time constants, which javac copies into
 * each class that reads them, so a changed value reaches those classes only when they are
 * recompiled. The three ids set in the static block are read from the field at run time, and
 * reading one of them triggers initialization of StringResources. Ids ascend with the ASCII order
 * of their names across the whole list, and the sequence has gaps between runs.
 */
package hu.belmevo.resources;

/**
 * String resource ids of the application.
 */

public final class AppResources {

    /**
     * Every field here is a public static final int and the class declares no methods, so it
     * serves only as a namespace for reading the ids.
     */
    public static final class StringResources {

        /**
         * The 29 abc_ ids run without gaps from 2131623941 to 2131623969, one higher per entry in
         * declaration order.
         */
        public static final int abc_action_bar_home_description = 2131623941;

        public static final int abc_action_bar_up_description = 2131623942;

        public static final int abc_action_menu_overflow_description = 2131623943;

        public static final int abc_action_mode_done = 2131623944;

        public static final int abc_activity_chooser_view_see_all = 2131623945;

        public static final int abc_activitychooserview_choose_application = 2131623946;

        public static final int abc_capital_off = 2131623947;

        public static final int abc_capital_on = 2131623948;

        public static final int abc_font_family_body_1_material = 2131623949;

        public static final int abc_font_family_body_2_material = 2131623950;

        public static final int abc_font_family_button_material = 2131623951;

        public static final int abc_font_family_caption_material = 2131623952;

        public static final int abc_font_family_display_1_material = 2131623953;

        public static final int abc_font_family_display_2_material = 2131623954;

        public static final int abc_font_family_display_3_material = 2131623955;

        public static final int abc_font_family_display_4_material = 2131623956;

        public static final int abc_font_family_headline_material = 2131623957;

        public static final int abc_font_family_menu_material = 2131623958;

        public static final int abc_font_family_subhead_material = 2131623959;

        public static final int abc_font_family_title_material = 2131623960;

        public static final int abc_search_hint = 2131623961;

        public static final int abc_searchview_description_clear = 2131623962;

        public static final int abc_searchview_description_query = 2131623963;

        public static final int abc_searchview_description_search = 2131623964;

        public static final int abc_searchview_description_submit = 2131623965;

        public static final int abc_searchview_description_voice = 2131623966;

        public static final int abc_shareactionprovider_share_with = 2131623967;

        public static final int abc_shareactionprovider_share_with_application = 2131623968;

        public static final int abc_toolbar_collapse_description = 2131623969;

        /**
         * The run breaks here: address_prefix is 2131623979, ten above
         * abc_toolbar_collapse_description, so an id cannot be derived by adding an offset to a
         * neighbour.
         */
        public static final int address_prefix = 2131623979;

        public static final int appbar_scrolling_view_behavior = 2131623982;

        public static final int asset_tell_a_friend_email = 2131623988;

        public static final int audio_guided_tour = 2131623990;

        public static final int available_in = 2131623991;

        public static final int bottom_sheet_behavior = 2131624003;

        /**
         * by_distance, by_language and cancel are consecutive, 2131624010 through 2131624012.
         */
        public static final int by_distance = 2131624010;

        public static final int by_language = 2131624011;

        public static final int cancel = 2131624012;

        public static final int character_counter_pattern = 2131624017;

        public static final int check_internet = 2131624018;

        public static final int check_out_this_bundle = 2131624019;

        public static final int cities_az = 2131624025;

        public static final int deal_button_text = 2131624072;

        /**
         * The five direction_ ids are consecutive, 2131624082 through 2131624086.
         */
        public static final int direction_listen_hint = 2131624082;

        public static final int direction_start_tour_hint = 2131624083;

        public static final int direction_wait_gps_loc = 2131624084;

        public static final int direction_walking_hint = 2131624085;

        public static final int direction_watching_hint = 2131624086;

        public static final int discover_header_title = 2131624088;

        /**
         * Among the download ids the values step by one except from download_available to
         * download_desc (2131624094 to 2131624097), from download_for_offline_use_menu to
         * download_map (2131624101 to 2131624103) and from download_map to
         * download_percentage_null (2131624103 to 2131624105).
         */
        public static final int download = 2131624093;

        public static final int download_available = 2131624094;

        public static final int download_desc = 2131624097;

        public static final int download_error = 2131624098;

        public static final int download_for_bonus = 2131624099;

        public static final int download_for_money = 2131624100;

        public static final int download_for_offline_use_menu = 2131624101;

        public static final int download_map = 2131624103;

        public static final int download_percentage_null = 2131624105;

        public static final int downloading = 2131624106;

        public static final int edit_review = 2131624114;

        public static final int end_tour_dialog_desc = 2131624120;

        public static final int experience = 2131624128;

        /**
         * The eleven filter_ ids are consecutive, so stepping by one from filter_accommodation at
         * 2131624153 reaches filter_shopping at 2131624163 after ten steps.
         */
        public static final int filter_accommodation = 2131624153;

        public static final int filter_all = 2131624154;

        public static final int filter_all_viator = 2131624155;

        public static final int filter_arts_and_culture = 2131624156;

        public static final int filter_attraction = 2131624157;

        public static final int filter_bar = 2131624158;

        public static final int filter_club = 2131624159;

        public static final int filter_event = 2131624160;

        public static final int filter_food = 2131624161;

        public static final int filter_leisure = 2131624162;

        public static final int filter_shopping = 2131624163;

        /**
         * The star-rating ids follow name order, not the number in the name: five_star_rating is
         * 2131624168 while one_star_rating is 2131624297, so a star count cannot be turned into an
         * id by arithmetic.
         */
        public static final int five_star_rating = 2131624168;

        public static final int font_fontFamily_medium = 2131624169;

        public static final int four_star_rating = 2131624172;

        public static final int free_for_online_use = 2131624175;

        public static final int free_some_space = 2131624177;

        public static final int get_content_bonus_title = 2131624182;

        public static final int give_review = 2131624184;

        public static final int gps_is_off = 2131624191;

        public static final int grant_access = 2131624192;

        public static final int grant_location_permission = 2131624193;

        public static final int header_text_tours_included_in_bundle = 2131624206;

        public static final int hint_comment = 2131624207;

        public static final int info_tab = 2131624214;

        public static final int join_tour = 2131624228;

        public static final int list_empty = 2131624238;

        public static final int location_settings = 2131624241;

        public static final int map = 2131624243;

        public static final int my_tours = 2131624253;

        public static final int n_tours = 2131624254;

        public static final int navigate = 2131624256;

        public static final int navigate_google_hint = 2131624257;

        /**
         * navigate, navigate_google_hint and navigating_to_starting_point are consecutive,
         * 2131624256 to 2131624258; navigate_ sorts before navigating because e precedes i.
         */
        public static final int navigating_to_starting_point = 2131624258;

        public static final int need_help_navigating_there = 2131624264;

        public static final int nickname = 2131624268;

        /**
         * The no_ ids run from 2131624270 to 2131624279, with 2131624277 not assigned between
         * no_reviews and no_tours_in_close_proximity.
         */
        public static final int no_audio = 2131624270;

        public static final int no_content_to_share_title = 2131624271;

        public static final int no_email_client = 2131624272;

        public static final int no_gps_description = 2131624273;

        public static final int no_gps_title = 2131624274;

        public static final int no_network = 2131624275;

        public static final int no_reviews = 2131624276;

        public static final int no_tours_in_close_proximity = 2131624278;

        public static final int no_tours_in_close_proximity_title = 2131624279;

        public static final int not_arrived_yet = 2131624281;

        public static final int not_enough_space = 2131624282;

        public static final int ok = 2131624288;

        public static final int one_rating = 2131624296;

        public static final int one_star_rating = 2131624297;

        public static final int overview = 2131624302;

        public static final int package_string = 2131624303;

        /**
         * password_toggle_content_description and the four path_password ids form one consecutive
         * run, 2131624307 through 2131624311.
         */
        public static final int password_toggle_content_description = 2131624307;

        public static final int path_password_eye = 2131624308;

        public static final int path_password_eye_mask_strike_through = 2131624309;

        public static final int path_password_eye_mask_visible = 2131624310;

        public static final int path_password_strike_through = 2131624311;

        public static final int pause_preview = 2131624312;

        public static final int places = 2131624322;

        public static final int poi_distance = 2131624325;

        public static final int poi_string = 2131624326;

        /**
         * poi_string sorts before pois_tab because the underscore precedes lowercase letters in
         * ASCII, which is why 2131624326 comes before 2131624327.
         */
        public static final int pois_tab = 2131624327;

        public static final int quit_browsing_hint = 2131624338;

        public static final int ratings_format = 2131624339;

        public static final int ratings_tab = 2131624340;

        /**
         * resume_tour, its two dialog ids and then retry are consecutive, 2131624357 to
         * 2131624360.
         */
        public static final int resume_tour = 2131624357;

        public static final int resume_tour_dialog_desc = 2131624358;

        public static final int resume_tour_dialog_title = 2131624359;

        public static final int retry = 2131624360;

        /**
         * roaming_teaser, roaming_title and route_calculation_failed are consecutive, 2131624364
         * to 2131624366.
         */
        public static final int roaming_teaser = 2131624364;

        public static final int roaming_title = 2131624365;

        public static final int route_calculation_failed = 2131624366;

        public static final int search_city_hint = 2131624369;

        public static final int search_menu_title = 2131624371;

        public static final int send_email = 2131624386;

        public static final int send_review = 2131624388;

        public static final int settings = 2131624390;

        public static final int show_location_settings = 2131624392;

        public static final int show_network_settings = 2131624394;

        public static final int start = 2131624401;

        public static final int start_preview = 2131624403;

        public static final int start_tour = 2131624405;

        public static final int start_typing_or_enable_location = 2131624406;

        public static final int status_bar_notification_info_overflow = 2131624408;

        public static final int store_recommended = 2131624409;

        public static final int text_locked = 2131624416;

        public static final int three_star_rating = 2131624418;

        public static final int tickets = 2131624419;

        public static final int tickets_tab = 2131624420;

        public static final int to_close_watch = 2131624423;

        /**
         * tour_lollipop at 2131624428 and tours_lollipop at 2131624433 are distinct ids five
         * apart, with tour_will_start_automatically between them in name order.
         */
        public static final int tour_lollipop = 2131624428;

        public static final int tour_will_start_automatically = 2131624432;

        public static final int tours_lollipop = 2131624433;

        public static final int tours_only_for = 2131624434;

        public static final int two_star_rating = 2131624442;

        public static final int unable_to_share = 2131624443;

        public static final int unlock_tour = 2131624446;

        public static final int unpack = 2131624448;

        public static final int validating_coupons = 2131624456;

        public static final int validation_error = 2131624457;

        /**
         * video_preview and the four view_ ids are consecutive, 2131624463 through 2131624467.
         */
        public static final int video_preview = 2131624463;

        public static final int view_on_map = 2131624464;

        public static final int view_online_for_free = 2131624465;

        public static final int view_tour = 2131624466;

        public static final int view_tour_online = 2131624467;

        public static final int waiting = 2131624470;

        public static final int waiting_for_location = 2131624472;

        public static final int yes = 2131624477;

        /**
         * you, at 2131624478, is the highest id, still below the int maximum of 2147483647, so
         * every value here is positive.
         */
        public static final int you = 2131624478;

        /**
         * Assigned in the static initializer, so these are not compile-time constants.
         */
        public static final int remind_me_later;
        /**
         * Like remind_me_later, these are blank finals, so the class compiles only if the static
         * block assigns each of them exactly once.
         */
        public static final int upgrade_now;
        /**
         * None of the three can serve as a switch case label, since case labels need constant
         * expressions.
         */
        public static final int upgrade_available;

        static {
            // Assignment order differs from declaration order, upgrade_available before
            // upgrade_now, which blank finals allow; the values still fit name order, 2131624341
            // between ratings_tab and resume_tour, and 2131624452 and 2131624453 between unpack
            // and validating_coupons.
            remind_me_later = 2131624341;
            upgrade_available = 2131624452;
            upgrade_now = 2131624453;
        }

    }
}
