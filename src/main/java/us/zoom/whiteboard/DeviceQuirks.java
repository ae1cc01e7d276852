/*
 * Flags device-specific behaviour from the build's manufacturer. At class load a static block
 * fills the public lookup maps, with keys lowercased. requiresWorkaround reads
 * vendorModelException and the OS version. isSamsungDevice compares the manufacturer directly.
 */
package us.zoom.whiteboard;

import android.os.Build;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.video_sdk.StringUtils;

public final class DeviceQuirks {

  /**
   * Keyed by the lowercased manufacturer and model string, so any lookup must lowercase its key
   * the same way.
   */
  @NonNull
  public static final HashMap<String, Boolean> specialModels;

  /**
   * Maps lowercase manufacturer names to TRUE; requiresWorkaround looks the trimmed, lowercased
   * Build.MANUFACTURER up here, so a name not in the map means no workaround.
   */
  @NonNull
  public static final HashMap<String, Boolean> vendorModelException;

  static {
    HashMap<String, Boolean> googleAndOnePlus = new HashMap<>();
    HashMap<String, Boolean> samsungModels = new HashMap<>();
    specialModels = new HashMap<>();
    HashMap<String, Boolean> excludeManufacturers = new HashMap<>();
    HashMap<String, Boolean> exclude7 = new HashMap<>();
    HashSet<String> excludePoly3 = new HashSet<>();
    HashSet<String> exclude8 = new HashSet<>();
    HashSet<String> excludeRpatches = new HashSet<>();
    HashSet<String> excludePatches = new HashSet<>();
    HashSet<String> excludePoly4 = new HashSet<>();
    HashSet<String> excludeOCSps = new HashSet<>();
    HashSet<String> excludePoly2 = new HashSet<>();
    HashSet<String> exclude10 = new HashSet<>();
    HashSet<String> excludePoly = new HashSet<>();
    vendorModelException = new HashMap<>();
    HashSet<String> workaroundManufacturers = new HashSet<>();
    new HashSet<String>();
    HashSet<String> samsungManufacturer = new HashSet<>();
    HashSet<String> samsungPrefixManufacturer = new HashSet<>();
    ArrayList<String> samsungModelPrefixes = new ArrayList<>();
    HashSet<String> googleVendors = new HashSet<>();
    HashSet<String> googleVendorsAlt = new HashSet<>();
    HashSet<String> exclude6 = new HashSet<>();
    HashSet<String> mercedesVendors = new HashSet<>();
    HashSet<String> realmeVendors = new HashSet<>();
    HashSet<String> chipsets = new HashSet<>();

    mercedesVendors.add("mercedes");
    realmeVendors.add("realme");
    chipsets.add("T610");
    Collections.addAll(chipsets, "T612", "T615", "T616", "T618");
    chipsets.add("SC9836A");
    workaroundManufacturers.add("oneplus");
    workaroundManufacturers.add("oppo");
    Collections.addAll(workaroundManufacturers, "google", "samsung", "xiaomi", "vivo");
    workaroundManufacturers.add("redmi");
    workaroundManufacturers.add("motorola");
    googleVendors.add("google");
    googleVendorsAlt.add("google");
    samsungManufacturer.add("samsung");
    samsungModelPrefixes.add("sm-s901");
    samsungModelPrefixes.add("sm-s906");
    samsungModelPrefixes.add("sm-s908");
    samsungModelPrefixes.add("scg13");
    samsungModelPrefixes.add("scg14");
    samsungModelPrefixes.add("sc-52c");
    samsungModelPrefixes.add("sc-51c");
    samsungPrefixManufacturer.add("samsung");
    googleAndOnePlus.put("google", Boolean.TRUE);
    googleAndOnePlus.put("oneplus", Boolean.TRUE);
    samsungModels.put("samsung j6primelte".toLowerCase(), Boolean.TRUE);
    samsungModels.put("samsung j4primelte".toLowerCase(), Boolean.TRUE);
    samsungModels.put("samsung a10".toLowerCase(), Boolean.TRUE);
    // The key is lowercased at load, leaving "realwear inc. t1100g" as the stored string.
    specialModels.put("RealWear inc. T1100G".toLowerCase(), Boolean.TRUE);
    excludeManufacturers.put("google", Boolean.TRUE);
    excludeManufacturers.put("huawei", Boolean.TRUE);
    excludeManufacturers.put("oneplus", Boolean.TRUE);
    exclude7.put("vivo vivo NEX A".toLowerCase(), Boolean.TRUE);
    exclude7.put("OnePlus GM1910".toLowerCase(), Boolean.TRUE);
    Collections.addAll(exclude8, "samsung gts3lltechn", "samsung gts3llte", "samsung gts3lltekx", "samsung gts3lwifichn");
    exclude8.add("samsung gts3lltevzw");
    exclude8.add("samsung gts3lwifi");
    exclude8.add("samsung gts3llteusc");
    Collections.addAll(excludeRpatches, "samsung dm3q", "samsung a54x", "samsung b0q", "samsung r8q");
    Collections.addAll(excludeRpatches, "samsung a32", "samsung e3q", "samsung a13", "samsung a34x");
    excludeRpatches.add("samsung a53x");
    excludeRpatches.add("xiaomi dandelion");
    excludePatches.add("samsung a20s");
    Collections.addAll(excludeOCSps, "samsung scv44", "samsung winner", "samsung scv47", "samsung bloomq");
    Collections.addAll(excludeOCSps, "samsung scg04", "samsung bloomxq", "samsung f2q", "samsung sc-55b");
    Collections.addAll(excludeOCSps, "samsung scg11", "samsung q2q", "samsung b2q", "samsung sc-54b");
    Collections.addAll(excludeOCSps, "samsung scg12", "surface duo", "samsung b4q", "samsung q4q");
    Collections.addAll(excludeOCSps, "samsung e4q", "samsung v4q", "oppo op5605", "oppo op56cdl1");
    Collections.addAll(exclude10, "google", "redmi", "huawei", "motorola");
    exclude10.add("vivo");
    exclude10.add("xiaomi");
    exclude10.add("oneplus");
    Collections.addAll(excludePoly, "redmi", "xiaomi", "motorola", "vivo");
    excludePoly.add("oppo");
    excludePoly2.add("vivo 1904");
    excludePoly2.add("vivo pd1806b");
    Collections.addAll(excludePoly2, "vivo pd1805", "vivo pd1806", "motorola bali", "motorola surfna");
    Collections.addAll(excludePoly2, "infinix infinix-x650c", "samsung sc-51c", "samsung sc-52c", "samsung scg13");
    Collections.addAll(excludePoly2, "samsung scg14", "samsung b0q", "samsung b0s", "samsung g0q");
    Collections.addAll(excludePoly2, "samsung g0s", "samsung r0q", "google coral", "redmi apollo");
    Collections.addAll(excludePoly2, "redmi cezanne", "redmi lmi", "redmi phoenix", "redmi picasso");
    Collections.addAll(excludePoly2, "huawei hwtas", "huawei hwlya", "huawei hwhma", "huawei hwyal");
    Collections.addAll(excludePoly2, "xiaomi cupid", "xiaomi psyche", "xiaomi zeus", "xiaomi ugg");
    Collections.addAll(excludePoly2, "xiaomi ugglite", "xiaomi whyred", "xiaomi cactus", "xiaomi sakura");
    Collections.addAll(excludePoly2, "xiaomi sakura_india", "xiaomi tulip", "samsung sc-03l", "samsung sc-04l");
    Collections.addAll(excludePoly2, "samsung sc-05l", "samsung scv41", "samsung scv42", "samsung beyond0");
    Collections.addAll(excludePoly2, "samsung beyond0q", "samsung beyond1", "samsung beyond1q", "samsung beyond2");
    Collections.addAll(excludePoly2, "samsung beyond2q", "samsung beyondx", "samsung beyondxq", "samsung r5q");
    Collections.addAll(excludePoly2, "redmi XIG02", "redmi camellia", "redmi camellian", "redmi chopin");
    Collections.addAll(excludePoly2, "redmi maltose", "redmi rosemary", "redmi secret", "redmi sunny");
    Collections.addAll(excludePoly2, "redmi sweet", "redmi sweetin", "samsung a20", "samsung a20s");
    Collections.addAll(excludePoly2, "samsung a70q", "samsung a70s", "samsung sc-51b", "samsung sc-52b");
    Collections.addAll(excludePoly2, "samsung scg09", "samsung scg10", "samsung o1q", "samsung o1s");
    Collections.addAll(excludePoly2, "samsung p3q", "samsung p3s", "samsung r9q", "samsung r9s");
    Collections.addAll(excludePoly2, "samsung t2q", "samsung t2s", "samsung sc-53a", "samsung scg06");
    Collections.addAll(excludePoly2, "samsung c2q", "samsung c2s", "samsung c1q", "samsung c1s");
    Collections.addAll(excludePoly2, "oneplus op7pronrspr", "oneplus oneplus7", "oneplus oneplus7pro", "OnePlus OnePlus7ProNR");
    Collections.addAll(excludePoly2, "oneplus oneplus7protmo", "oneplus oneplus7t", "oneplus oneplus7tpro", "oneplus oneplus7tpronr");
    Collections.addAll(excludePoly2, "oneplus oneplus7ttmo", "samsung a50", "samsung a50s", "samsung j7y17ltektt");
    Collections.addAll(excludePoly2, "samsung j7y17lte", "samsung j7xltectc", "samsung j7xeltektt", "samsung j7topltetfntmo");
    Collections.addAll(excludePoly2, "samsung j7xeltecmcc", "samsung j7toplteue", "samsung j7topltetfntmo", "samsung j7toplteskt");
    Collections.addAll(excludePoly2, "samsung j7toplteatt", "samsung j7topelteusc", "samsung j7topeltetfnvzw", "samsung j7topeltespr");
    Collections.addAll(excludePoly2, "samsung j7poplteusc", "samsung j7popltespr", "samsung j7popelteue", "samsung j7popeltetmo");
    Collections.addAll(excludePoly2, "samsung j7popelteskt", "samsung j7popeltemtr", "samsung on7xreflte", "samsung on7xreflteins");
    Collections.addAll(excludePoly2, "samsung j7topltetmo", "samsung j7topltemtr", "samsung jadelte", "samsung j7velte");
    Collections.addAll(excludePoly2, "samsung j7maxlte", "samsung j7popelteatt", "samsung j7popelteaio", "samsung j7popqltetfnvzw");
    Collections.addAll(excludePoly2, "samsung j7xelte", "samsung on7xelte", "samsung j75ltektt", "samsung j7e3g");
    Collections.addAll(excludePoly2, "samsung j7elte", "samsung j7ltechn", "samsung j7ltespr", "samsung j7eltemtr");
    excludePoly2.add("samsung j7eltetmo");
    excludePoly2.add("samsung j7duolte");
    excludePoly3.add("samsung a50");
    Collections.addAll(excludePoly3, "samsung a10", "samsung beyond1q", "samsung beyond2q", "samsung greatlte");
    Collections.addAll(excludePoly3, "samsung scv37", "samsung greatqlteue", "samsung greatqlte", "samsung greatlteks");
    Collections.addAll(excludePoly3, "samsung greatqltecmcc", "samsung greatqltecs", "samsung greatqltechn", "samsung sc-01k");
    Collections.addAll(excludePoly3, "samsung on7xreflte", "samsung on7xreflteins", "samsung j7topltetmo", "samsung j7topltemtr");
    Collections.addAll(excludePoly3, "samsung jadelte", "samsung j7velte", "samsung j7maxlte", "samsung j7popelteatt");
    Collections.addAll(excludePoly3, "samsung j7popelteaio", "samsung j7popqltetfnvzw", "samsung j7xelte", "samsung on7xelte");
    Collections.addAll(excludePoly3, "samsung dreamlteks", "samsung dreamqltecmcc", "samsung dreamqltechn", "samsung sc-02j");
    Collections.addAll(excludePoly3, "samsung dreamqltecan", "samsung dreamqltesq", "samsung dreamqlteue", "samsung dreamlte");
    Collections.addAll(excludePoly3, "samsung scv36", "huawei hwtas", "huawei hwlya", "huawei hwhma");
    Collections.addAll(excludePoly3, "huawei hwevr", "huawei hwbla", "huawei hwmar", "huawei hwvog");
    Collections.addAll(excludePoly3, "huawei hw-02l", "huawei hwele", "redmi phoenix", "redmi picasso");
    Collections.addAll(excludePoly3, "redmi lmi", "xiaomi phoenix", "xiaomi whyred", "xiaomi dipper");
    Collections.addAll(excludePoly3, "xiaomi platina", "xiaomi sirius", "xiaomi ursa", "oppo cph1909");
    Collections.addAll(excludePoly3, "vivo pd1806b", "vivo pd1805", "vivo pd1806", "oneplus oneplus6tsingle");
    Collections.addAll(excludePoly3, "oneplus oneplus6t", "oneplus oneplus6", "google sunfish", "google coral");
    Collections.addAll(excludePoly3, "google flame", "google blueline", "google crosshatch", "google sargo");
    Collections.addAll(excludePoly3, "google bonito", "google walleye", "google taimen", "google sailfish");
    excludePoly3.add("google marlin");
    excludePoly3.add("poly proline_exec_pilot");
    excludePoly4.add("oppo");
    excludePoly4.add("oneplus");
    // Seven manufacturers get an entry here, all lowercase and all mapped to TRUE.
    vendorModelException.put("google", Boolean.TRUE);
    vendorModelException.put("xiaomi", Boolean.TRUE);
    vendorModelException.put("huawei", Boolean.TRUE);
    vendorModelException.put("vivo", Boolean.TRUE);
    vendorModelException.put("oppo", Boolean.TRUE);
    vendorModelException.put("samsung", Boolean.TRUE);
    vendorModelException.put("oneplus", Boolean.TRUE);
    Collections.addAll(exclude6, "huawei", "google", "redmi", "oppo op5605");
    Collections.addAll(exclude6, "oppo op56cdl1", "oneplus op7pronrspr", "oneplus oneplus7", "oneplus oneplus7pro");
    Collections.addAll(exclude6, "oneplus oneplus7pronr", "oneplus oneplus7protmo", "oneplus oneplus7t", "oneplus oneplus7tpro");
    exclude6.add("oneplus oneplus7tpronr");
    exclude6.add("oneplus oneplus7ttmo");
  }

  /**
   * Returns true only when ZmOsUtils.isAtLeastP() holds and the manufacturer has a TRUE entry in
   * vendorModelException. For google, the SDK level must also fall in the range checked below.
   */
  public static boolean requiresWorkaround() {
    // Below this check, every manufacturer gets false, whatever the map says.
    if (ZmOsUtils.isAtLeastP()) {
      // The manufacturer is trimmed and lowercased before lookup, so " Samsung" finds the
      // "samsung" key. "motorola" has no entry, gets null and ends at false.
      Boolean WA_NEEDED = vendorModelException
          .get(StringUtils.safeString(Build.MANUFACTURER).trim().toLowerCase());
      // The null check comes first because unboxing a missing entry would throw.
      if (WA_NEEDED != null && WA_NEEDED) {
        // Traced: samsung gives !false, so the result is true at once. google on SDK 31 (S) gives
        // false || (true && false), so the result is false. The && binds tighter than ||, so the
        // range test applies only to google.
        boolean isGoogleDevice = StringUtils.safeString(Build.MANUFACTURER)
            .trim().equalsIgnoreCase("google");
        // Google devices only get the workaround on Android 9 to 11
        return !isGoogleDevice || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.S;
      }
    }
    return false;
  }

  /**
   * The comparison is trimmed and case-insensitive, so "SAMSUNG" or " samsung " both return true.
   */
  public static boolean isSamsungDevice() {
    return StringUtils.safeString(Build.MANUFACTURER)
        .trim().equalsIgnoreCase("samsung");
  }
}
