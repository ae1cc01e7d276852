/*
 * Gathers device and client facts into string-keyed maps meant to be copied into JSON. The
 * constructor fills deviceInfo once with platform, CPU ABI, device type, versions, WebView
 * provider and the root and emulator checks, while extras and headers start empty for callers to
 * fill. copyInto writes any of these maps into a JSONObject. ClientSettingsBuilder.build produces
 * a separate map of theme, language, time and font settings.
 */
package us.zoom.whiteboard;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.libtools.utils.ZmDeviceUtils;
import us.zoom.unify.webview.UnifyWebViewUtil;
import us.zoom.video_sdk.AppContextHolder;
import us.zoom.video_sdk.EmulatorDetector;
import us.zoom.video_sdk.ErrorReporter;
import us.zoom.video_sdk.LocaleProvider;
import us.zoom.video_sdk.RootDetector;
import us.zoom.video_sdk.StringUtils;
import us.zoom.video_sdk.TimeZoneUtils;
import us.zoom.video_sdk.WebViewInfo;

/**
 * Represents client and device information.
 */
public final class ClientInfo {

	@NonNull
	public final HashMap deviceInfo;
	@NonNull
	public final HashMap extras = new HashMap();
	@NonNull
	public final HashMap headers = new HashMap();

	public ClientInfo() {
		this.deviceInfo = new HashMap();
		this.deviceInfo.put("platform", "android");
		this.deviceInfo.put("deviceOs", "android");
		this.deviceInfo.put("architecture", ZmDeviceUtils.getPreferredCpuABI());
		this.deviceInfo.put("deviceType", ZmDeviceUtils.isTabletNew() ? "tablet" : "phone");
		this.deviceInfo.put("osVersion", StringUtils.safeString(Build.VERSION.RELEASE).trim());
		this.deviceInfo.put("clientVersion", UnifyWebViewUtil.getClientVersion());
		this.deviceInfo.put("buildNumber", UnifyWebViewUtil.getClientBuildNumber());
		// check webview
		String webviewName = "chrome";
		String ua = WebViewInfo.getProviderName();
		// The provider name is matched case-sensitively, and any other or empty name is reported
		// as chrome.
		if (!StringUtils.isEmpty(ua) && ua.contains("huawei")) {
			webviewName = "huawei";
		}
		this.deviceInfo.put("webviewName", webviewName);
		this.deviceInfo.put("webviewVersion", UnifyWebViewUtil.getWebViewVersionInUse(AppContextHolder.getContext()));
		// check root
		this.deviceInfo.put("isRooted", RootDetector.isDeviceRooted());
		// check simulator
		this.deviceInfo.put("isSimulator", EmulatorDetector.isEmulator());
	}

	/**
	 * Copies every entry into dest, overwriting keys of the same name, and the keys must be
	 * Strings for the cast. A JSONException on one entry is reported and the remaining entries are
	 * still copied.
	 */
	public static void copyInto(@NonNull HashMap src, @NonNull JSONObject dest) {
		Iterator<Map.Entry> it = src.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry entry = it.next();
			try {
				dest.put((String)entry.getKey(), entry.getValue());
			} catch (JSONException e) {
				ErrorReporter.report(e);
			}
		}
	}

	/**
	 * A builder for creating client settings.
	 */
	public static class ClientSettingsBuilder {

		@NonNull
		public final HashMap values = new HashMap();

		@NonNull
		public HashMap build() {

			ClientSettingsBuilder builder = new ClientSettingsBuilder();

			String theme = "light";
			if (UnifyWebViewUtil.isDarkThemeMode(AppContextHolder.getContext())) {
				theme = "dark";
			}

			builder.values.put("clientTheme", theme);

			Locale locale = LocaleProvider.getLocale();
			String language = locale.getLanguage();

			// Languages not matched below, English included, keep en-US, so en-GB also gives
			// en-US.
			String lang = "en-US";

			if (!StringUtils.isEmpty(language)) {
				switch (language) {

					case "fr":
						lang = "fr-FR";
						break;

					case "pt":
						lang = "pt-PT";
						break;

					case "zh":
						lang = "zh-CN";

						// Only a CN country, in any letter case, keeps zh-CN; zh with TW, HK or no
						// country at all gives zh-TW.
						if (!"cn".equals(LocaleProvider.getLocale().getCountry().toLowerCase())) {
							lang = "zh-TW";
						}
						break;

					case "de":
					case "es":
					case "in":
					case "it":
					case "ja":
					case "ko":
					case "nl":
					case "pl":
					case "ru":
					case "sv":
					case "tr":
					case "vi":
						// The language is joined with the locale's country: de with DE gives
						// "de-DE". An empty country gives "de".
						lang = StringUtils.isEmpty(locale.getCountry()) ? language : language + "-" + locale.getCountry();
						break;
				}
			}

			builder.values.put("globalLang", lang);

			Context context = AppContextHolder.getContext();
			// Without an application context the 24-hour flag defaults to false.
			builder.values.put("is24TimeFormat",
					context == null ? false : DateFormat.is24HourFormat(context));

			TimeZone tz = TimeZone.getDefault();
			String timezone = tz.getID();

			builder.values.put("timeZone", timezone);
			builder.values.put("timeZoneOffset",
					TimeZoneUtils.getTimeZoneOffset(timezone));

			float fontSize = 16; // base font size
			// Scaled by the system font scale: a scale of 1.15 gives 16 × 1.15 = 18.4, which is
			// stored as a Float.
			fontSize *= Resources.getSystem().getConfiguration().fontScale;

			builder.values.put("systemFontSize", fontSize);

			return builder.values;

		}
	}
}
