/*
 * Builds a whiteboard menu item whose icon is chosen from its id: the constructor passes the text,
 * id and theme color to WhiteboardMenuItem together with the icon that resolveIcon picks. The
 * mapping is a fixed switch in which several ids share one icon and any id not listed gets 0, so
 * giving a new menu id an icon means adding a case here.
 */
package us.zoom.whiteboard;

import android.util.SparseArray;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public final class ThemeColorBinding extends WhiteboardMenuItem {

  public ThemeColorBinding(@Nullable String text, int id, @ColorInt int themeColor) {
    // The icon has to be worked out inside the super call, since Java allows no statement before
    // it; that is why resolveIcon is static and depends only on the id.
    super(text, id, resolveIcon(id), themeColor);
    new SparseArray();
  }

  /** Maps a menu item id to its icon; 0 when the id has none. */
  private static int resolveIcon(int id) {
    // Each icon constant is named after the lowest id that maps to it, so grouped cases read as
    // aliases: ids 10, 93, 99 and 143 all give ICON_ITEM_10.
    switch (id) {
      case 1:
        return WhiteboardMenuItem.ICON_ITEM_1;
      case 2:
        return WhiteboardMenuItem.ICON_ITEM_2;
      case 3:
        return WhiteboardMenuItem.ICON_ITEM_3;
      // Ids 4 and 139 share one icon.
      case 4:
      case 139:
        return WhiteboardMenuItem.ICON_ITEM_4;
      case 5:
        return WhiteboardMenuItem.ICON_ITEM_5;
      // Ids 6 and 12 share one icon, while 11, between them, has no case and resolves to 0.
      case 6:
      case 12:
        return WhiteboardMenuItem.ICON_ITEM_6;
      case 7:
        return WhiteboardMenuItem.ICON_ITEM_7;
      case 8:
        return WhiteboardMenuItem.ICON_ITEM_8;
      case 9:
        return WhiteboardMenuItem.ICON_ITEM_9;
      case 10:
      case 93:
      case 99:
      case 143:
        return WhiteboardMenuItem.ICON_ITEM_10;
      case 21:
        return WhiteboardMenuItem.ICON_ITEM_21;
      case 27:
        return WhiteboardMenuItem.ICON_ITEM_27;
      case 28:
        return WhiteboardMenuItem.ICON_ITEM_28;
      case 29:
        return WhiteboardMenuItem.ICON_ITEM_29;
      case 33:
        return WhiteboardMenuItem.ICON_ITEM_33;
      case 34:
        return WhiteboardMenuItem.ICON_ITEM_34;
      case 35:
      case 138:
      case 161:
        return WhiteboardMenuItem.ICON_ITEM_35;
      case 37:
        return WhiteboardMenuItem.ICON_ITEM_37;
      case 38:
        return WhiteboardMenuItem.ICON_ITEM_38;
      case 39:
        return WhiteboardMenuItem.ICON_ITEM_39;
      case 40:
        return WhiteboardMenuItem.ICON_ITEM_40;
      case 41:
        return WhiteboardMenuItem.ICON_ITEM_41;
      case 42:
        return WhiteboardMenuItem.ICON_ITEM_42;
      case 43:
        return WhiteboardMenuItem.ICON_ITEM_43;
      case 44:
        return WhiteboardMenuItem.ICON_ITEM_44;
      // Five ids, from 46 up to 1126, share ICON_ITEM_46; 1126 is the only listed id above 186.
      case 46:
      case 59:
      case 91:
      case 170:
      case 1126:
        return WhiteboardMenuItem.ICON_ITEM_46;
      case 47:
      case 92:
        return WhiteboardMenuItem.ICON_ITEM_47;
      case 49:
      case 179:
        return WhiteboardMenuItem.ICON_ITEM_49;
      case 50:
        return WhiteboardMenuItem.ICON_ITEM_50;
      case 51:
      case 135:
        return WhiteboardMenuItem.ICON_ITEM_51;
      case 52:
        return WhiteboardMenuItem.ICON_ITEM_52;
      case 53:
        return WhiteboardMenuItem.ICON_ITEM_53;
      case 54:
        return WhiteboardMenuItem.ICON_ITEM_54;
      case 55:
      case 94:
        return WhiteboardMenuItem.ICON_ITEM_55;
      case 56:
        return WhiteboardMenuItem.ICON_ITEM_56;
      case 57:
        return WhiteboardMenuItem.ICON_ITEM_57;
      case 58:
        return WhiteboardMenuItem.ICON_ITEM_58;
      case 60:
        return WhiteboardMenuItem.ICON_ITEM_60;
      case 61:
        return WhiteboardMenuItem.ICON_ITEM_61;
      // Both 64 and 65 give ICON_ITEM_64, whereas 62 and 63 fall through to the default of 0.
      case 64:
      case 65:
        return WhiteboardMenuItem.ICON_ITEM_64;
      case 66:
        return WhiteboardMenuItem.ICON_ITEM_66;
      // 67 and 68 share ICON_ITEM_67, while 66 just above has its own icon.
      case 67:
      case 68:
        return WhiteboardMenuItem.ICON_ITEM_67;
      case 84:
        return WhiteboardMenuItem.ICON_ITEM_84;
      case 85:
        return WhiteboardMenuItem.ICON_ITEM_85;
      case 86:
        return WhiteboardMenuItem.ICON_ITEM_86;
      case 87:
        return WhiteboardMenuItem.ICON_ITEM_87;
      case 88:
        return WhiteboardMenuItem.ICON_ITEM_88;
      case 89:
        return WhiteboardMenuItem.ICON_ITEM_89;
      case 96:
        return WhiteboardMenuItem.ICON_ITEM_96;
      case 98:
        return WhiteboardMenuItem.ICON_ITEM_98;
      case 100:
        return WhiteboardMenuItem.ICON_ITEM_100;
      case 106:
        return WhiteboardMenuItem.ICON_ITEM_106;
      case 107:
        return WhiteboardMenuItem.ICON_ITEM_107;
      case 108:
        return WhiteboardMenuItem.ICON_ITEM_108;
      case 109:
      case 140:
      case 160:
        return WhiteboardMenuItem.ICON_ITEM_109;
      case 114:
        return WhiteboardMenuItem.ICON_ITEM_114;
      case 115:
        return WhiteboardMenuItem.ICON_ITEM_115;
      case 124:
        return WhiteboardMenuItem.ICON_ITEM_124;
      case 125:
        return WhiteboardMenuItem.ICON_ITEM_125;
      // Three consecutive ids, 126 to 128, share ICON_ITEM_126.
      case 126:
      case 127:
      case 128:
        return WhiteboardMenuItem.ICON_ITEM_126;
      case 129:
      case 130:
        return WhiteboardMenuItem.ICON_ITEM_129;
      // 133, 144 and 150 map together, so they always show the same icon.
      case 133:
      case 144:
      case 150:
        return WhiteboardMenuItem.ICON_ITEM_133;
      case 134:
      case 136:
        return WhiteboardMenuItem.ICON_ITEM_134;
      case 141:
        return WhiteboardMenuItem.ICON_ITEM_141;
      case 154:
        return WhiteboardMenuItem.ICON_ITEM_154;
      case 155:
        return WhiteboardMenuItem.ICON_ITEM_155;
      case 159:
        return WhiteboardMenuItem.ICON_ITEM_159;
      case 165:
        return WhiteboardMenuItem.ICON_ITEM_165;
      case 166:
        return WhiteboardMenuItem.ICON_ITEM_166;
      case 175:
        return WhiteboardMenuItem.ICON_ITEM_175;
      case 176:
        return WhiteboardMenuItem.ICON_ITEM_176;
      case 177:
        return WhiteboardMenuItem.ICON_ITEM_177;
      case 178:
        return WhiteboardMenuItem.ICON_ITEM_178;
      // From 175 to 186 every id except 179 has its own icon; 179 instead shares ICON_ITEM_49.
      case 180:
        return WhiteboardMenuItem.ICON_ITEM_180;
      case 181:
        return WhiteboardMenuItem.ICON_ITEM_181;
      case 182:
        return WhiteboardMenuItem.ICON_ITEM_182;
      case 183:
        return WhiteboardMenuItem.ICON_ITEM_183;
      case 184:
        return WhiteboardMenuItem.ICON_ITEM_184;
      case 185:
        return WhiteboardMenuItem.ICON_ITEM_185;
      case 186:
        return WhiteboardMenuItem.ICON_ITEM_186;
      // Unlisted ids, such as 11, 13 to 20, negative ids or anything above 186 other than 1126,
      // return 0, the no-icon value.
      default:
        return 0;
    }
  }

}
