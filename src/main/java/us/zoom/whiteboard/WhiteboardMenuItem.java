/*
 * Models one menu entry as a mutable label, id, icon resource and tint, and also holds the
 * drawable resource ids such entries use as static constants. The four-argument constructor fills
 * every field and marks the item enabled. The no-argument constructor leaves the label null, the
 * id and tint at 0, the icon at -1 and enabled false. Text output comes from the label alone. The
 * constants fall into two groups: named icons and ICON_ITEM_n ids keyed by row number, and a few
 * entries alias others.
 */
package us.zoom.whiteboard;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.whiteboard.R;

import java.util.ArrayList;

import us.zoom.video_sdk.StringUtils;

/**
 * Every field is public and mutable, so callers can change an item after construction, and no
 * method here checks the values again.
 */
public class WhiteboardMenuItem {
    /**
     * May be null, for example after the no-argument constructor; toString passes it through
     * StringUtils.safeString instead of returning it raw.
     */
    @Nullable
    public String label;

    /**
     * Stays 0 unless the four-argument constructor or a caller sets it.
     */
    public int itemId = 0;
    /**
     * Read as an ARGB colour, 0 has alpha 0, so an item left at the default tint is fully
     * transparent black.
     */
    public int tintColor = 0;

    /**
     * Starts at -1, so an item made with the no-argument constructor holds -1 until a caller
     * assigns it; the four-argument constructor replaces it with its argument.
     */
    @DrawableRes
    public int iconRes = -1;
    /**
     * False by default; only the four-argument constructor switches it on, and nothing here
     * switches it off.
     */
    public boolean enabled = false;

    /**
     * Copies every argument and forces enabled to true whatever the arguments are. Example: new
     * WhiteboardMenuItem(null, 3, shareDocIcon, 0) yields label null, itemId 3, iconRes equal to
     * shareDocIcon, tint 0 and enabled true. The annotations let lint flag a colour passed as
     * iconRes or a drawable passed as tintColor, but nothing checks them at runtime.
     */
    public WhiteboardMenuItem(@Nullable String label, int itemId, @DrawableRes int iconRes, @ColorInt int tintColor) {
        new ArrayList<>();
        this.itemId = itemId;
        this.label = label;
        this.enabled = true;
        this.iconRes = iconRes;
        this.tintColor = tintColor;
    }

    /**
     * Each named constant copies an R.drawable id when the class is initialised. If the drawable
     * is dropped from the build, the line stops compiling, so the failure shows at build time and
     * not later at runtime.
     */
    @DrawableRes
    public static final int audioSettingIcon = R.drawable.audio_setting_in_meeting_icon;

    @DrawableRes
    public static final int aiInterpreterSettingsIcon = R.drawable.zm_icon_ai_interpreter_settings;

    /**
     * Leaves every field at its declared default: label null, itemId 0, tintColor 0, iconRes -1
     * and enabled false.
     */
    public WhiteboardMenuItem() {
        new ArrayList<>();
    }

    /**
     * disconnectIcon and disconnectAudioIcon name different drawables, so the two ids never
     * compare equal.
     */
    @DrawableRes
    public static final int disconnectIcon = R.drawable.zm_menu_icon_disconnect;

    @DrawableRes
    public static final int sharePhotoIcon = R.drawable.zm_menu_icon_share_photo;

    @DrawableRes
    public static final int sharingKeyIcon = R.drawable.zm_pair_settings_sharing_key_icon;

    @DrawableRes
    public static final int aicPlusIcon = R.drawable.icon_pt_aic_plus;

    /**
     * enableLiveTranscriptIcon and disableLiveTranscriptIcon are separate resources, as are the
     * two original-sound icons; nothing in this class chooses between them.
     */
    @DrawableRes
    public static final int enableLiveTranscriptIcon = R.drawable.zm_menu_icon_more_enable_live_transcript;

    @DrawableRes
    public static final int enableOriginalSoundIcon = R.drawable.zm_menu_icon_more_enable_original_sound;

    /**
     * raiseHandIcon and lowerHandIcon are distinct drawables, and no constant here picks between
     * them by state.
     */
    @DrawableRes
    public static final int raiseHandIcon = R.drawable.zm_menu_icon_more_raise_hand;

    @DrawableRes
    public static final int lowerHandIcon = R.drawable.zm_menu_icon_more_lower_hand;

    /**
     * The matching without-video drawable is read only in the static block, so no constant exposes
     * it.
     */
    @DrawableRes
    public static final int meetWithVideoIcon = R.drawable.zm_menu_icon_meet_with_video;

    @DrawableRes
    public static final int plistCopyLinkIcon = R.drawable.zm_menu_icon_plist_copylink;

    @DrawableRes
    public static final int reactionsIcon = R.drawable.zm_menu_icon_more_reactions;

    @DrawableRes
    public static final int nextArrowIcon = R.drawable.zm_next_arrow;

    @DrawableRes
    public static final int scanQrIcon = R.drawable.zm_settings_scan_qr_icon;

    @DrawableRes
    public static final int shareCameraIcon = R.drawable.zm_menu_icon_share_camera;

    @DrawableRes
    public static final int signInAsHostIcon = R.drawable.zm_menu_icon_more_sign_in_as_host;

    @DrawableRes
    public static final int startRecordIcon = R.drawable.zm_menu_icon_more_start_record;

    public static final int topbarAicDisableIcon = R.drawable.icon_topbar_aic_disable;

    @DrawableRes
    public static final int transferToRoomIcon = R.drawable.zm_menu_icon_transfer_to_room;

    @DrawableRes
    public static final int virtualBackgroundIcon = R.drawable.zm_menu_icon_more_virtual_background;

    /**
     * The share-source icons from shareBookmarkIcon through shareBoxIcon each use their own
     * drawable, and none of them aliases another.
     */
    @DrawableRes
    public static final int shareBookmarkIcon = R.drawable.zm_menu_icon_share_bookmark;

    @DrawableRes
    public static final int shareGoogleDriveIcon = R.drawable.zm_menu_icon_share_google_drive;

    /**
     * The static block below reads this same drawable too, so both refer to one resource id.
     */
    @DrawableRes
    public static final int shareLinkIcon = R.drawable.zm_menu_icon_share_link;

    @DrawableRes
    public static final int shareDocIcon = R.drawable.zm_menu_icon_share_doc;

    @DrawableRes
    public static final int shareScreenIcon = R.drawable.zm_menu_icon_share_screen;

    @DrawableRes
    public static final int shareWhiteboardIcon = R.drawable.zm_menu_icon_share_whiteboard;

    @DrawableRes
    public static final int shareSharePointIcon = R.drawable.zm_menu_icon_share_sharepoint;

    @DrawableRes
    public static final int shareOneDriveIcon = R.drawable.zm_menu_icon_share_onedrive;

    @DrawableRes
    public static final int shareBoxIcon = R.drawable.zm_menu_icon_share_box;

    @DrawableRes
    public static final int clinicalNotesIcon = R.drawable.zm_menu_icon_clinical_notes;

    @DrawableRes
    public static final int plistUnmuteIcon = R.drawable.zm_menu_icon_plist_unmute;

    /**
     * These three host icons are distinct drawables, and none of them is the same resource as
     * claimHostKeyIcon.
     */
    @DrawableRes
    public static final int loginAsHostIcon = R.drawable.icon_login_as_host_btn;

    @DrawableRes
    public static final int claimHostRoleIcon = R.drawable.icon_claim_host_role_btn;

    @DrawableRes
    public static final int claimHostIcon = R.drawable.icon_claim_host_btn;

    /**
     * enhancedMultiShareIcon and stopEnhancedMultiShareIcon are two separate resources, not one
     * icon that carries a state.
     */
    @DrawableRes
    public static final int enhancedMultiShareIcon = R.drawable.zm_menu_icon_enhanced_multi_share;

    @DrawableRes
    public static final int stopEnhancedMultiShareIcon = R.drawable.zm_menu_icon_stop_enhanced_multi_share;

    @DrawableRes
    public static final int summaryInMoreIcon  = R.drawable.zm_icon_summary_in_more;

    @DrawableRes
    public static final int zoomAppsIcon = R.drawable.zm_icon_zoom_apps;

    @DrawableRes
    public static final int aiCompanionIcon = R.drawable.icon_ai_companion;

    @DrawableRes
    public static final int pbxItemSelectedIcon = R.drawable.zm_ic_pbx_menu_item_selected;

    @DrawableRes
    public static final int settingsIcon = R.drawable.zm_menu_icon_more_settings;

    @DrawableRes
    public static final int endAllBoIcon = R.drawable.zm_menu_icon_more_end_all_bo;

    @DrawableRes
    public static final int disconnectAudioIcon = R.drawable.zm_menu_icon_disconnect_audio;

    @DrawableRes
    public static final int securityIcon = R.drawable.zm_menu_icon_more_security;

    @DrawableRes
    public static final int extendMeetingIcon = R.drawable.zm_menu_icon_more_extend_meeting;

    @DrawableRes
    public static final int switchToCompanionIcon = R.drawable.zm_menu_icon_switch_to_companion;

    @DrawableRes
    public static final int transferToMyDeviceIcon = R.drawable.zm_menu_icon_transfer_to_my_device;

    @DrawableRes
    public static final int chatIcon = R.drawable.zm_menu_icon_more_chat;

    @DrawableRes
    public static final int languageInterpretationIcon = R.drawable.zm_menu_icon_more_language_interpretation;

    @DrawableRes
    public static final int disableOriginalSoundIcon = R.drawable.zm_menu_icon_more_disable_original_sound;

    @DrawableRes
    public static final int claimHostKeyIcon = R.drawable.zm_menu_icon_more_claim_host_key;

    @DrawableRes
    public static final int disableLiveTranscriptIcon = R.drawable.zm_menu_icon_more_disable_live_transcript;

    /**
     * paiEnabledIcon and paiDisabledIcon point at different drawables and never compare equal.
     */
    @DrawableRes
    public static final int paiEnabledIcon = R.drawable.zm_menu_icon_more_pai_enabled;

    @DrawableRes
    public static final int paiDisabledIcon = R.drawable.zm_menu_icon_more_pai_disabled;

    @DrawableRes
    public static final int minimizeMeetingIcon = R.drawable.zm_menu_icon_more_minimize_meeting;

    @DrawableRes
    public static final int avatar3dIcon = R.drawable.zm_menu_icon_more_3d_avatar;

    /**
     * focusModeIcon and stopFocusModeIcon are likewise two separate drawables.
     */
    @DrawableRes
    public static final int focusModeIcon = R.drawable.zm_menu_icon_more_focus_mode;

    /**
     * Uses the same drawable as youtubeStreamIcon, so both constants hold one id and compare
     * equal.
     */
    @DrawableRes
    public static final int youtubeIcon  = R.drawable.zm_menu_icon_more_youtube;

    @DrawableRes
    public static final int stopFocusModeIcon = R.drawable.zm_menu_icon_more_stop_focus_mode;

    @DrawableRes
    public static final int qaIcon  = R.drawable.zm_menu_icon_more_qa;

    /**
     * kvsStreamIcon below copies this value by name, so this field must stay declared above it.
     */
    @DrawableRes
    public static final int kvsIcon = R.drawable.zm_menu_icon_more_kvs;

    /**
     * Copies kvsIcon by name. Java rejects reading a static field by simple name before its
     * declaration, so moving this line above kvsIcon breaks compilation. Both fields hold the same
     * id.
     */
    @DrawableRes
    public static final int kvsStreamIcon = kvsIcon;

    /**
     * Uses the same drawable as youtubeIcon but reads it from R separately instead of copying that
     * field, so editing one line does not change the other.
     */
    @DrawableRes
    public static final int youtubeStreamIcon = R.drawable.zm_menu_icon_more_youtube;

    /**
     * Shares its drawable with facebookIcon, as workplaceStreamIcon does with workplaceIcon, so
     * each pair is equal as ints.
     */
    @DrawableRes
    public static final int facebookStreamIcon = R.drawable.zm_menu_icon_more_facebook;

    @DrawableRes
    public static final int workplaceStreamIcon = R.drawable.zm_menu_icon_more_workplace;

    /**
     * Has no Stream twin, unlike the youtube, facebook, workplace and kvs icons.
     */
    @DrawableRes
    public static final int twitchIcon = R.drawable.zm_menu_icon_more_twitch;

    @DrawableRes
    public static final int facebookIcon = R.drawable.zm_menu_icon_more_facebook;

    @DrawableRes
    public static final int workplaceIcon = R.drawable.zm_menu_icon_more_workplace;

    @DrawableRes
    public static final int customIcon = R.drawable.zm_menu_icon_more_custom;

    /**
     * The plist-prefixed icons are spread across the class instead of grouped; their position has
     * no effect because none of them depends on another.
     */
    @DrawableRes
    public static final int plistContactsIcon = R.drawable.zm_menu_icon_plist_contacts;

    @DrawableRes
    public static final int pollIcon  = R.drawable.zm_menu_icon_more_poll;

    @DrawableRes
    public static final int rtsIcon = R.drawable.zm_menu_icon_more_rts;

    @DrawableRes
    public static final int plistPhoneIcon = R.drawable.zm_menu_icon_plist_phone;

    /**
     * ICON_ITEM_154 copies this field by name, so this declaration must stay above it.
     */
    @DrawableRes
    public static final int newWhiteboardIcon = R.drawable.zm_ic_wb_new_whiteboard;

    /**
     * ICON_ITEM_155 copies this field by name, so the same ordering rule applies.
     */
    public static final int existWhiteboardIcon = R.drawable.zm_ic_wb_exist_whiteboard;

    /**
     * Icons of the menu rows by row id, as ThemeColorBinding picks them. Rows 154/155 are the
     * whiteboard-type rows (new / existing whiteboard); the others have placeholder icons of their own.
     */
    public static final int ICON_ITEM_1 = R.drawable.zm_menu_icon_item_1;
    /**
     * Each ICON_ITEM_n holds the drawable whose name ends in item_n, for example ICON_ITEM_37
     * holds zm_menu_icon_item_37; only 154 and 155 break that pattern.
     */
    public static final int ICON_ITEM_2 = R.drawable.zm_menu_icon_item_2;
    public static final int ICON_ITEM_3 = R.drawable.zm_menu_icon_item_3;
    public static final int ICON_ITEM_4 = R.drawable.zm_menu_icon_item_4;
    public static final int ICON_ITEM_5 = R.drawable.zm_menu_icon_item_5;
    public static final int ICON_ITEM_6 = R.drawable.zm_menu_icon_item_6;
    public static final int ICON_ITEM_7 = R.drawable.zm_menu_icon_item_7;
    public static final int ICON_ITEM_8 = R.drawable.zm_menu_icon_item_8;
    public static final int ICON_ITEM_9 = R.drawable.zm_menu_icon_item_9;
    public static final int ICON_ITEM_10 = R.drawable.zm_menu_icon_item_10;
    /**
     * Numbering jumps from 10 to 21, so rows 11 through 20 have no constant here.
     */
    public static final int ICON_ITEM_21 = R.drawable.zm_menu_icon_item_21;
    /**
     * Rows 22 to 26 are skipped as well.
     */
    public static final int ICON_ITEM_27 = R.drawable.zm_menu_icon_item_27;
    public static final int ICON_ITEM_28 = R.drawable.zm_menu_icon_item_28;
    public static final int ICON_ITEM_29 = R.drawable.zm_menu_icon_item_29;
    /**
     * Rows 30 to 32 have no constant.
     */
    public static final int ICON_ITEM_33 = R.drawable.zm_menu_icon_item_33;
    public static final int ICON_ITEM_34 = R.drawable.zm_menu_icon_item_34;
    public static final int ICON_ITEM_35 = R.drawable.zm_menu_icon_item_35;
    /**
     * Row 36 has no constant.
     */
    public static final int ICON_ITEM_37 = R.drawable.zm_menu_icon_item_37;
    public static final int ICON_ITEM_38 = R.drawable.zm_menu_icon_item_38;
    public static final int ICON_ITEM_39 = R.drawable.zm_menu_icon_item_39;
    public static final int ICON_ITEM_40 = R.drawable.zm_menu_icon_item_40;
    public static final int ICON_ITEM_41 = R.drawable.zm_menu_icon_item_41;
    public static final int ICON_ITEM_42 = R.drawable.zm_menu_icon_item_42;
    public static final int ICON_ITEM_43 = R.drawable.zm_menu_icon_item_43;
    public static final int ICON_ITEM_44 = R.drawable.zm_menu_icon_item_44;
    /**
     * Row 45 is absent, and so is row 48 further on.
     */
    public static final int ICON_ITEM_46 = R.drawable.zm_menu_icon_item_46;
    public static final int ICON_ITEM_47 = R.drawable.zm_menu_icon_item_47;
    public static final int ICON_ITEM_49 = R.drawable.zm_menu_icon_item_49;
    public static final int ICON_ITEM_50 = R.drawable.zm_menu_icon_item_50;
    public static final int ICON_ITEM_51 = R.drawable.zm_menu_icon_item_51;
    public static final int ICON_ITEM_52 = R.drawable.zm_menu_icon_item_52;
    public static final int ICON_ITEM_53 = R.drawable.zm_menu_icon_item_53;
    public static final int ICON_ITEM_54 = R.drawable.zm_menu_icon_item_54;
    public static final int ICON_ITEM_55 = R.drawable.zm_menu_icon_item_55;
    public static final int ICON_ITEM_56 = R.drawable.zm_menu_icon_item_56;
    public static final int ICON_ITEM_57 = R.drawable.zm_menu_icon_item_57;
    public static final int ICON_ITEM_58 = R.drawable.zm_menu_icon_item_58;
    /**
     * Row 59 has no constant.
     */
    public static final int ICON_ITEM_60 = R.drawable.zm_menu_icon_item_60;
    public static final int ICON_ITEM_61 = R.drawable.zm_menu_icon_item_61;
    /**
     * Rows 62 and 63 are skipped here, and row 65 follows with no constant.
     */
    public static final int ICON_ITEM_64 = R.drawable.zm_menu_icon_item_64;
    public static final int ICON_ITEM_66 = R.drawable.zm_menu_icon_item_66;
    public static final int ICON_ITEM_67 = R.drawable.zm_menu_icon_item_67;
    /**
     * This is the largest gap: rows 68 through 83 have no constant.
     */
    public static final int ICON_ITEM_84 = R.drawable.zm_menu_icon_item_84;
    public static final int ICON_ITEM_85 = R.drawable.zm_menu_icon_item_85;
    public static final int ICON_ITEM_86 = R.drawable.zm_menu_icon_item_86;
    public static final int ICON_ITEM_87 = R.drawable.zm_menu_icon_item_87;
    public static final int ICON_ITEM_88 = R.drawable.zm_menu_icon_item_88;
    public static final int ICON_ITEM_89 = R.drawable.zm_menu_icon_item_89;
    /**
     * Rows 90 to 95 are absent, and so are rows 97 and 99 around the next two entries.
     */
    public static final int ICON_ITEM_96 = R.drawable.zm_menu_icon_item_96;
    public static final int ICON_ITEM_98 = R.drawable.zm_menu_icon_item_98;
    public static final int ICON_ITEM_100 = R.drawable.zm_menu_icon_item_100;
    /**
     * Rows 101 to 105 have no constant.
     */
    public static final int ICON_ITEM_106 = R.drawable.zm_menu_icon_item_106;
    public static final int ICON_ITEM_107 = R.drawable.zm_menu_icon_item_107;
    public static final int ICON_ITEM_108 = R.drawable.zm_menu_icon_item_108;
    public static final int ICON_ITEM_109 = R.drawable.zm_menu_icon_item_109;
    /**
     * Rows 110 to 113 are skipped.
     */
    public static final int ICON_ITEM_114 = R.drawable.zm_menu_icon_item_114;
    public static final int ICON_ITEM_115 = R.drawable.zm_menu_icon_item_115;
    /**
     * Rows 116 to 123 have no constant.
     */
    public static final int ICON_ITEM_124 = R.drawable.zm_menu_icon_item_124;
    public static final int ICON_ITEM_125 = R.drawable.zm_menu_icon_item_125;
    public static final int ICON_ITEM_126 = R.drawable.zm_menu_icon_item_126;
    public static final int ICON_ITEM_129 = R.drawable.zm_menu_icon_item_129;
    public static final int ICON_ITEM_133 = R.drawable.zm_menu_icon_item_133;
    public static final int ICON_ITEM_134 = R.drawable.zm_menu_icon_item_134;
    /**
     * Rows 135 to 140 come before this one, and rows 142 to 153 come after it, with no constants.
     */
    public static final int ICON_ITEM_141 = R.drawable.zm_menu_icon_item_141;
    /**
     * Aliases newWhiteboardIcon instead of using an item_154 drawable, so ICON_ITEM_154 ==
     * newWhiteboardIcon holds.
     */
    public static final int ICON_ITEM_154 = newWhiteboardIcon;
    /**
     * Aliases existWhiteboardIcon in the same way. Both aliases rely on those fields being
     * initialised first, which source order guarantees.
     */
    public static final int ICON_ITEM_155 = existWhiteboardIcon;
    /**
     * Rows 156 to 158 have no constant.
     */
    public static final int ICON_ITEM_159 = R.drawable.zm_menu_icon_item_159;
    /**
     * Rows 160 to 164 are skipped.
     */
    public static final int ICON_ITEM_165 = R.drawable.zm_menu_icon_item_165;
    public static final int ICON_ITEM_166 = R.drawable.zm_menu_icon_item_166;
    /**
     * Rows 167 to 174 have no constant.
     */
    public static final int ICON_ITEM_175 = R.drawable.zm_menu_icon_item_175;
    public static final int ICON_ITEM_176 = R.drawable.zm_menu_icon_item_176;
    public static final int ICON_ITEM_177 = R.drawable.zm_menu_icon_item_177;
    public static final int ICON_ITEM_178 = R.drawable.zm_menu_icon_item_178;
    /**
     * Row 179 is the only gap in the run from 175 to 186.
     */
    public static final int ICON_ITEM_180 = R.drawable.zm_menu_icon_item_180;
    public static final int ICON_ITEM_181 = R.drawable.zm_menu_icon_item_181;
    public static final int ICON_ITEM_182 = R.drawable.zm_menu_icon_item_182;
    public static final int ICON_ITEM_183 = R.drawable.zm_menu_icon_item_183;
    public static final int ICON_ITEM_184 = R.drawable.zm_menu_icon_item_184;
    public static final int ICON_ITEM_185 = R.drawable.zm_menu_icon_item_185;
    /**
     * 186 is the highest row id with a constant; no constant covers ids above it.
     */
    public static final int ICON_ITEM_186 = R.drawable.zm_menu_icon_item_186;

    /**
     * Only the label affects the text, so two items with equal labels but different ids, icons or
     * tints print the same.
     */
    @Override
    @NonNull
    public String toString() {
        // The @NonNull promise rests on StringUtils.safeString, because label itself may be null.
        return StringUtils.safeString(this.label);
    }

    /**
     * These four are declared after the instance members, and static initialisers still run in
     * source order. None of them depends on another field, so their position is free.
     */
    @DrawableRes
    public static final int plistZpaIcon = R.drawable.zm_menu_icon_plist_zpa;

    @DrawableRes
    public static final int plistRoomSystemIcon = R.drawable.zm_menu_icon_plist_room_system;

    @DrawableRes
    public static final int plistZoomPhoneIcon = R.drawable.zm_menu_icon_plist_zoom_phone;

    @DrawableRes
    public static final int plistZoomRoomsIcon = R.drawable.zm_menu_icon_plist_zoom_rooms;

    // Menu icons that are read but not kept as constants.
    static {
        // Each value goes into a local that leaves scope when the block ends, so nothing can read
        // it later. The block still makes every listed drawable a compile-time requirement, and
        // removing a line changes no field.
        int zm_menu_icon_reply = R.drawable.zm_menu_icon_reply;
        int zm_menu_icon_share = R.drawable.zm_menu_icon_share;
        int zm_menu_icon_copy = R.drawable.zm_menu_icon_copy;
        int zm_menu_icon_quote = R.drawable.zm_menu_icon_quote;
        int zm_menu_icon_mark_as_unread = R.drawable.zm_menu_icon_mark_as_unread;
        int zm_menu_icon_mark_as_read = R.drawable.zm_menu_icon_mark_as_read;
        int zm_menu_icon_edit = R.drawable.zm_menu_icon_edit;
        int zm_menu_icon_save_image = R.drawable.zm_menu_icon_save_image;
        int zm_menu_icon_save_as_emoji = R.drawable.zm_menu_icon_save_as_emoji;
        int zm_menu_icon_pin = R.drawable.zm_menu_icon_pin;
        int zm_menu_icon_unpin = R.drawable.zm_menu_icon_unpin;
        int zm_menu_icon_star = R.drawable.zm_menu_icon_star;
        int zm_menu_icon_unstar = R.drawable.zm_menu_icon_unstar;
        int zm_menu_icon_star_v2 = R.drawable.zm_menu_icon_star_v2;
        int zm_menu_icon_unstar_v2 = R.drawable.zm_menu_icon_unstar_v2;
        int zm_menu_icon_join_meeting = R.drawable.zm_menu_icon_join_meeting;
        int zm_menu_icon_phone = R.drawable.zm_menu_icon_phone;
        int zm_menu_icon_add_contact = R.drawable.zm_menu_icon_add_contact;
        int zm_menu_icon_invite_contact = R.drawable.zm_menu_icon_invite_contact;
        int zm_menu_icon_profile = R.drawable.zm_menu_icon_profile;
        int zm_menu_icon_play = R.drawable.zm_menu_icon_play;
        int zm_menu_icon_vip_contact = R.drawable.zm_menu_icon_vip_contact;
        int zm_menu_icon_transcription = R.drawable.zm_menu_icon_transcription;
        int zm_menu_icon_delete_item = R.drawable.zm_menu_icon_delete_item;
        int zm_menu_icon_meet_without_video = R.drawable.zm_menu_icon_meet_without_video;
        int zm_menu_icon_park = R.drawable.zm_menu_icon_park;
        int zm_menu_icon_mark_not_spam = R.drawable.zm_menu_icon_mark_not_spam;
        int zm_menu_icon_switch_to_carrier = R.drawable.zm_menu_icon_switch_to_carrier;
        int zm_menu_icon_minimize = R.drawable.zm_menu_icon_minimize;
        int zm_menu_icon_invite_to_meeting = R.drawable.zm_menu_icon_invite_to_meeting;
        int zm_menu_icon_block = R.drawable.zm_menu_icon_block;
        int zm_menu_icon_hand_off_to_room = R.drawable.zm_menu_icon_hand_off_to_room;
        int zm_menu_icon_sms = R.drawable.zm_menu_icon_sms;
        int zm_menu_icon_mute_channel = R.drawable.zm_menu_icon_mute_channel;
        // This is the same resource that shareLinkIcon holds; the local has no effect on that
        // constant.
        int zm_menu_icon_share_link = R.drawable.zm_menu_icon_share_link;
        int zm_menu_icon_unmute_channel = R.drawable.zm_menu_icon_unmute_channel;
        int zm_menu_icon_remind_me = R.drawable.zm_menu_icon_remind_me;
        int zm_menu_icon_cancel_reminder = R.drawable.zm_menu_icon_cancel_reminder;
        int zm_menu_icon_translation = R.drawable.zm_menu_icon_translation;
        int zm_menu_icon_send_email = R.drawable.zm_menu_icon_send_email;
        int zm_menu_icon_more_invite_to_meeting = R.drawable.zm_menu_icon_more_invite_to_meeting;
        int zm_menu_icon_more_view_full_trans = R.drawable.zm_menu_icon_more_view_full_trans;
        int zm_menu_icon_next_btn = R.drawable.zm_menu_icon_next_btn;
        int zm_menu_icon_follow = R.drawable.zm_menu_icon_follow;
        int zm_menu_icon_unfollow = R.drawable.zm_menu_icon_unfollow;
        int zm_menu_icon_delete = R.drawable.zm_menu_icon_delete;
        int zm_menu_icon_remove_folder_member = R.drawable.zm_menu_icon_remove_folder_member;
        int zm_menu_icon_grouped_move_to_folder = R.drawable.zm_menu_icon_grouped_move_to_folder;
        int zm_menu_icon_normal_move_to_folder = R.drawable.zm_menu_icon_normal_move_to_folder;
        int zm_menu_icon_create_folder = R.drawable.zm_menu_icon_create_folder;
        int icon_pmi_start_meeting = R.drawable.icon_pmi_start_meeting;
        int zm_menu_icon_more_refresh = R.drawable.zm_menu_icon_more_refresh;
        int zm_menu_icon_reload = R.drawable.zm_menu_icon_reload;
        int zm_mm_action_share = R.drawable.zm_mm_action_share;
        int zm_mm_copy_action = R.drawable.zm_mm_copy_action;
        int zm_mm_action_email = R.drawable.zm_mm_action_email;
        int zm_mm_action_cellphone = R.drawable.zm_mm_action_cellphone;
        int zm_mm_action_add_contacts = R.drawable.zm_mm_action_add_contacts;
        int zm_ic_beta_badge = R.drawable.zm_ic_beta_badge;
        int zm_icon_export_recording = R.drawable.zm_icon_export_recording;
        int zm_menu_icon_resend = R.drawable.zm_menu_icon_resend;
        int zm_menu_icon_view = R.drawable.zm_menu_icon_view;
        int zm_menu_icon_shared_space = R.drawable.zm_menu_icon_shared_space;
        int zm_menu_icon_all_members = R.drawable.zm_menu_icon_all_members;
        int zm_menu_icon_channel = R.drawable.zm_menu_icon_channel;
        int zm_menu_icon_open_link = R.drawable.zm_menu_icon_open_link;
        int zm_ic_view_billing_details = R.drawable.zm_ic_view_billing_details;
        int ic_create_tasks = R.drawable.ic_create_tasks;
        int zm_ic_menu_open_summary_in_docs = R.drawable.zm_ic_menu_open_summary_in_docs;
        int zm_ic_view_members = R.drawable.zm_ic_view_members;
        int zm_ic_leave_conversation = R.drawable.zm_ic_leave_conversation;
        int zm_ic_leave_conversation_error = R.drawable.zm_ic_leave_conversation_error;
        int zm_menu_icon_lock_locked = R.drawable.zm_menu_icon_lock_locked;
        int zm_menu_icon_lock_unlocked = R.drawable.zm_menu_icon_lock_unlocked;
        int zm_menu_icon_convert = R.drawable.zm_menu_icon_convert;
        int zm_menu_icon_discard_converted = R.drawable.zm_menu_icon_discard_converted;
        int zm_ic_wrench = R.drawable.zm_ic_wrench;
    }
}
