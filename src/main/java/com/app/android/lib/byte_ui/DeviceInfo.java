/*
 * Lazily created singleton that reads device identifiers: IMEI with a SIM serial fallback, IMSI,
 * the wlan0 MAC address and a display device name. Each getter caches a value only when it is
 * non-empty and otherwise returns a placeholder, so a failed lookup is tried again on the next
 * call. Telephony reads happen only when READ_PHONE_STATE is granted, and exceptions are
 * swallowed. Two static helpers URL-encode a string and normalise a version label.
 */
package com.app.android.lib.byte_ui;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.app.android.lib.application.LibApplication;

import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

/**
 * 设备相关信息帮助类
 */
public class DeviceInfo {
	private String mImei = "";

	private String mImsi = "";

	private String MANUFACTURER = "";
	private String MODEL = "";
	private String mSerialNumber = "";

	private String mMacAddress = "";

	private String mDeviceName = "";


	/**
	 * Captured when the singleton is first built, so getInstance must come after
	 * LibApplication.onCreate.
	 */
	private Application mApplication = LibApplication.sInstance;
	private static volatile DeviceInfo sInstance;

	private DeviceInfo() {
	}

	public static DeviceInfo getInstance() {
		if (sInstance == null) {
			synchronized (DeviceInfo.class) {
				if (sInstance == null) {
					sInstance = new DeviceInfo();
				}
			}
		}
		return sInstance;
	}


	public String getImei() {
		// Only a non-empty value counts as cached; placeholders are never stored in mImei.
		if (!TextUtils.isEmpty(mImei)) {
			return mImei;
		}

		TelephonyManager telephonyManager = (TelephonyManager) mApplication.getSystemService(Context.TELEPHONY_SERVICE);
		if (ContextCompat.checkSelfPermission(mApplication, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED) {
			try {
				if (telephonyManager != null) {
					mImei = telephonyManager.getDeviceId();
				}

				// The SIM serial is tried only when the device id came back null or empty.
				if (telephonyManager != null && TextUtils.isEmpty(mImei)) {
					mImei = telephonyManager.getSimSerialNumber();
				}
			} catch (Exception e) {
			}
		}

		// The placeholder is returned but not stored, so a later call, for example after the
		// permission is granted, tries again.
		if (TextUtils.isEmpty(mImei)) {
			return "0000000000000000";
		}

		return mImei;
	}


	public String getImsi() {
		if (!TextUtils.isEmpty(mImsi)) {
			return mImsi;
		}

		TelephonyManager telephonyManager = (TelephonyManager) mApplication.getSystemService(Context.TELEPHONY_SERVICE);

		if (ContextCompat.checkSelfPermission(mApplication, Manifest.permission.READ_PHONE_STATE)
				== PackageManager.PERMISSION_GRANTED) {
			try {
				mImsi = (telephonyManager != null) ? telephonyManager.getSubscriberId() : null;
			} catch (Exception e) {
			}
		}

		if (TextUtils.isEmpty(mImsi)) {
			// Returns the text "null", not a null reference, so callers can concatenate it
			// directly.
			return "null";
		}

		return mImsi;
	}


	public String getMacAddress() {
		if (!TextUtils.isEmpty(mMacAddress)) {
			return mMacAddress;
		}

		try {
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				// Only the interface named wlan0 is read; a null hardware address ends the search.
				if (intf.getName().equalsIgnoreCase("wlan0")) {
					byte[] mac = intf.getHardwareAddress();
					if (mac == null) {
						break;
					}
					StringBuilder buf = new StringBuilder();
					for (byte aMac : mac) {
						// %02X prints each byte as two upper-case hex digits, for example bytes
						// 0x0A and 0x1B build "0A:1B:", and the trailing colon is then removed to
						// give "0A:1B".
						buf.append(String.format("%02X:", aMac));
					}
					if (buf.length() > 0) {
						buf.deleteCharAt(buf.length() - 1);
					}
					mMacAddress = buf.toString();
				}
			}
		} catch (Exception ex) {
		} // for now eat exceptions

		if (TextUtils.isEmpty(mMacAddress)) {
			return "null";
		}

		return mMacAddress;
	}


	public static String encodeUrl(String s) {
		if (TextUtils.isEmpty(s)) {
			return "null";
		}
		// The input is trimmed first; empty input yields the text "null".
		return URLEncoder.encode(s.trim());
	}

	public String getDeviceName() {
		if (!TextUtils.isEmpty(mDeviceName)) {
			return mDeviceName;
		}

		try {
			String manufacturer = Build.MANUFACTURER;

			String model = Build.MODEL;
			// With manufacturer "abc" and model "abc 5" the model alone is used, so the
			// manufacturer does not appear twice; otherwise it becomes manufacturer, a space, then
			// model.
			if (model.startsWith(manufacturer)) {
				mDeviceName = StringUtils.capitalize(model);
			} else {
				mDeviceName = StringUtils.capitalize(manufacturer) + " " + model;
			}
		} catch (Exception e) {
		}


		if (TextUtils.isEmpty(mDeviceName)) {
			return "null";
		}

		return mDeviceName;
	}


	public static String formatVersion(String version) {
		if (TextUtils.isEmpty(version)) {
			version = "V1.0";
		} else {
			// The check ignores case, so "v3" stays as it is while "2.1" becomes "V2.1"; empty
			// input gives "V1.0".
			if (!version.toUpperCase().startsWith("V")) {
				version = "V" + version;
			}
		}
		return version;
	}
}
