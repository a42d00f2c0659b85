/*
 * Holds integer resource ids grouped by kind (layouts, view ids, strings, a menu and drawables),
 * used the way an Android R class is. Lookups made with these numbers find the intended resource
 * only if they equal the ids in the packaged resource table. Every field is a static final int
 * compile-time constant, so Java copies the value into each class that reads it. After any change,
 * those classes must be recompiled or they keep the old number.
 */
package com.optimizely.Preview;

/**
 * Contains resource ids for the preview package.
 */
public final class PreviewResources
{
    /**
     * Layout ids for the preview, variations, logs and edit-info screens, and for the log and
     * variation list rows.
     */
    public static final class LayoutRes
    {
        public static final int activity_preview        = 2131427360;
        public static final int activity_preview_vars   = 2131427362;
        public static final int activity_preview_logs   = 2131427361;
        public static final int activity_edit_info      = 2131427358;
        public static final int row_log                 = 2131427514;
        public static final int row_var                 = 2131427515;
    }

    /**
     * View ids looked up inside those layouts; each is only meaningful within a layout that
     * declares it.
     */
    public static final class IdRes
    {
        public static final int list    = 2131296572;
        public static final int expList = 2131296445;

        public static final int activity_log = 2131296287;

        public static final int desc    = 2131296407;
        public static final int done    = 2131296423;
        public static final int quit    = 2131296747;
        public static final int reset   = 2131296773;

        public static final int icon        = 2131296510;
        public static final int type        = 2131296941;
        public static final int timeStamp   = 2131296898;

        public static final int button      = 2131296327;
        public static final int button2     = 2131296328;
        public static final int buttonBar   = 2131296329;
        public static final int iconFrame   = 2131296511;
        public static final int textView    = 2131296886;
        public static final int textView2   = 2131296888;
        public static final int textView3   = 2131296889;
        public static final int textView4   = 2131296890;
        public static final int textView5   = 2131296891;
    }

    /**
     * String ids for labels, titles, button captions, section texts and a content description used
     * by the preview screens.
     */
    public static final class StringRes
    {
        public static final int original_var_label  = 2131624301;
        public static final int timestamp_just_now_label    = 2131624421;

        public static final int cd_log_row_icon = 2131624014;

        public static final int row_title_error = 2131624367;
        public static final int row_title_event = 2131624368;

        public static final int start_preview_button    = 2131624404;
        public static final int apply_button_title      = 2131623984;
        public static final int exit_preview_button     = 2131624126;

        public static final int edit_mode_desc          = 2131624113;
        public static final int act_exp_title           = 2131623973;
        public static final int edit_info_ab_title      = 2131624112;

        public static final int navigation_section_title        = 2131624261;
        public static final int navigation_section_description  = 2131624260;
        public static final int variations_section_title        = 2131624459;
        public static final int variations_section_description  = 2131624458;

        public static final int button_done             = 2131624004;
        public static final int button_reset            = 2131624005;

        public static final int menu_quit               = 2131624247;
        public static final int menu_activity           = 2131624246;
    }

    /**
     * Menu id for the preview experiments menu.
     */
    public static final class MenuRes
    {
        public static final int menu_preview_exps = 2131492868;
    }

    /**
     * Drawable ids for icons, named after their glyph, colour and size.
     */
    public static final class DrawableRes
    {
        public static final int ic_exit_to_app_white_24dp   = 2131230992;
        public static final int ic_check_black_24dp         = 2131230981;
        public static final int ic_close_black_24dp         = 2131230983;
        public static final int ic_library_books_white_24dp = 2131231001;

        public static final int ic_info_black_18dp          = 2131230999;
    }
}
