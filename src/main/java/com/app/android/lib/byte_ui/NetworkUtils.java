/*
 * Answers connectivity questions using the ConnectivityManager and TelephonyManager of
 * LibApplication.sInstance, which the lazily built singleton captures once along with the default
 * SharedPreferences. Queries on the active network return -1, "unknown" or null rather than
 * throwing when nothing is connected. updateNetworkState stores a connected or disconnected value
 * under NETWORK_STATE_KEY, and other components watch that key through the register and unregister
 * listener methods. The APN proxy lookup reads the telephony carriers provider, using URI and
 * column constants pulled from Telephony.Carriers by reflection.
 */
package com.app.android.lib.byte_ui;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.app.android.lib.application.LibApplication;

import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

/**
 * 网络状态 操作类
 *
 *         更多接口：ConnectivityManager、NetworkInfo
 */
public class NetworkUtils {

	/**
	 * Lazily created singleton. The constructor reads LibApplication.sInstance, so that must be set
	 * first.
	 */
	private static volatile NetworkUtils instance;
	public static NetworkUtils getInstance() {
		if(instance == null) {
			synchronized (NetworkUtils.class) {
				if(instance == null) {
					instance = new NetworkUtils();
				}
			}
		}
		return instance;
	}

	/**
	 * Values that saveNetworkState stores under NETWORK_STATE_KEY.
	 */
	public static final int NETWORK_DISCONNECTED = 0;
	public static final int NETWORK_CONNECTED = 1;
	public static final String NETWORK_STATE_KEY = "new_work_state_";

	private  ConnectivityManager connectivityManager = null;
	private   TelephonyManager telephonyManager = null;
	private Application mApplication;
	private SharedPreferences preferences;

	private NetworkUtils() {
		mApplication = LibApplication.sInstance;
		preferences = PreferenceManager.getDefaultSharedPreferences(mApplication);
		connectivityManager = (ConnectivityManager) mApplication.getSystemService(Context.CONNECTIVITY_SERVICE);
		telephonyManager = (TelephonyManager) mApplication.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * Returns a ConnectivityManager TYPE_* constant such as TYPE_WIFI, or -1 when there is no
	 * active network or it is neither connected nor connecting.
	 */
	public int getActiveNetworkType() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			return networkInfo.getType();
		}
		return -1;
	}

	/**
	 * Returns the active network's extra info, which for mobile networks is typically the APN name
	 * and may itself be null. Returns "unknown" when nothing is active.
	 */
	public String getExtraInfo() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			return networkInfo.getExtraInfo();
		}
		return "unknown";
	}

	public int getApnType() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			String proxyHost = networkInfo.getExtraInfo();
			if (proxyHost != null && !proxyHost.equals("cmnet") && !proxyHost.equals("cmwap")
					&& !proxyHost.equals("3gwap") && !proxyHost.equals("3gnet") && !proxyHost.equals("uniwap")) {
				proxyHost.equals("uninet");
			}
		}

		return -1;
	}

	/**
	 *
	 * 检查网络是否可用
	 *
	 */
	public boolean isNetworkAvailable() {
		boolean isConnected = isNetworkConnected();
		if (!isConnected) {
			isConnected = isNetworkConnected();
		}
		return isConnected;
	}

	public boolean isNetworkConnected() {
		// Unlike getActiveNetworkType, this counts a network that is still connecting as not
		// connected.
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	public boolean isWifiConnected() {
		if (connectivityManager != null) {
			NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
			if (infos != null) {
				for (int i = 0; i < infos.length; i++) {
					// Scans every network, not just the active one, and matches on the type name
					// "WIFI", so Wi-Fi connected in the background also returns true.
					if (infos[i].getTypeName().equals("WIFI") && infos[i].isConnected()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	public String getApnProxy() {
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo != null) {
			try {
				String info = networkInfo.getExtraInfo();
				if (info != null) {
					// Returns the proxy of the first carrier row whose uppercased APN contains the
					// uppercased extra info; for example, extra info "internet" matches an APN
					// "INTERNET".
					try (Cursor cursor = mApplication.getContentResolver().query(
							getCarrierContentUri(), null,
							null, null, null)) {

						// A null cursor makes moveToFirst throw. That, a refused query or a failed
						// reflection lookup lands in the catch below and returns null without
						// trying the preferred APN.
						if (cursor.moveToFirst()) {
							do {
								String apn = cursor.getString(cursor.getColumnIndex(getApnColumnName())).toUpperCase();
								String proxy = cursor.getString(cursor.getColumnIndex(getProxyColumnName()));
								if (apn.contains(info.toUpperCase()))
									return proxy;

							} while (cursor.moveToNext());
						}
					}
				}
			} catch (Exception e) {
				return null;
			}
		}
		// Reached when there is no active network, no extra info, or no matching row. A refused
		// query or no cursor gives null.
		try (Cursor cursor = mApplication.getContentResolver().query(Uri.parse("content://telephony/carriers/preferapn"), null, null, null, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				try {
					return cursor.getString(cursor.getColumnIndex(getProxyColumnName()));
				} catch (Exception e) {
					return null;
				}
			}
		} catch (SecurityException e) {
			return null;
		}
		return null;
	}

	/**
	 * Returns true for the listed 3G types and also for HSPA+ and LTE; any other or unknown type
	 * gives false.
	 */
	public boolean is3GNetwork() {
		switch (telephonyManager.getNetworkType()) {
			// 3G
			case TelephonyManager.NETWORK_TYPE_UMTS:
			case TelephonyManager.NETWORK_TYPE_EVDO_0:
			case TelephonyManager.NETWORK_TYPE_EVDO_A:
			case TelephonyManager.NETWORK_TYPE_EVDO_B:
			case TelephonyManager.NETWORK_TYPE_EHRPD:
			case TelephonyManager.NETWORK_TYPE_HSDPA:
			case TelephonyManager.NETWORK_TYPE_HSPA:
			case TelephonyManager.NETWORK_TYPE_HSUPA:
			// 4G
			case TelephonyManager.NETWORK_TYPE_HSPAP:
			case TelephonyManager.NETWORK_TYPE_LTE:
				return true;
		default:
			return false;
		}
	}

	/***
	 * 更新并保存网络状态
	 */
	public int updateNetworkState() {
		int state;
		// Stores NETWORK_DISCONNECTED (0) when isNetworkConnected is false and NETWORK_CONNECTED
		// (1) otherwise, whichever network type is active.
		if (!isNetworkConnected()) {
			state = NETWORK_DISCONNECTED;
		} else {
			if (getActiveNetworkType() == ConnectivityManager.TYPE_WIFI) {
				state = NETWORK_CONNECTED;
			} else if (getActiveNetworkType() == ConnectivityManager.TYPE_MOBILE) {
				state = is3GNetwork() ? NETWORK_CONNECTED : NETWORK_CONNECTED;
			} else {
				state = NETWORK_CONNECTED;
			}
		}
		// Persisting the value is what lets listeners registered through
		// registerPreferenceListener see the new state.
		saveNetworkState(state);
		return state;
	}

	public static Uri getCarrierContentUri() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
		return (Uri) getStaticField("android.provider.Telephony$Carriers", "CONTENT_URI");
	}

	public static String getApnColumnName() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
		return (String) getStaticField("android.provider.Telephony$Carriers", "APN");
	}

	public static String getProxyColumnName() throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
		return (String) getStaticField("android.provider.Telephony$Carriers", "PROXY");
	}

	/**
	 * The field must be static, because get receives null, and public, because setAccessible is
	 * never called. Otherwise reflection throws, and the checked exceptions are declared so
	 * callers must handle them.
	 */
	public static Object getStaticField(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
		Class carrier = Class.forName(className);
		Field classField = carrier.getDeclaredField(fieldName);
		return classField.get(null);
	}


	public void saveNetworkState(int state) {
		// apply() updates the in-memory value at once and writes to disk asynchronously.
		preferences.edit().putInt(NETWORK_STATE_KEY, state).apply();
	}


	/**
	 * These are the app's default preferences, so listeners also hear changes to other keys and
	 * need to filter on NETWORK_STATE_KEY.
	 */
	public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
		preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
		preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}


	/**
	 * Treats any interface named tun0 or ppp0 that is up and has at least one address as a VPN.
	 * Any exception is printed and false is returned.
	 */
	public static boolean isVpnConnected() {
		try {
			Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
			if(niList != null) {
				for (NetworkInterface intf : Collections.list(niList)) {
					if(!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
						continue;
					}
					if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
						return true; // The VPN is up
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return false;
	}

	@SuppressWarnings("deprecation")
	public boolean isProxySet(Context context) {
		String host;
		int port;
		// From ICS on, the JVM properties http.proxyHost and http.proxyPort are read, and a
		// missing port becomes -1. The context is used only below ICS.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			host = System.getProperty("http.proxyHost");
			String portStr = System.getProperty("http.proxyPort");
			port = Integer.parseInt(portStr != null ? portStr : "-1");
		}else {
			host = Proxy.getHost(context);
			port = Proxy.getPort(context);
		}
		// True only when a host is set and the port is not -1; for example, host "proxy" with port
		// 8080 gives true, and a host with no port property gives false.
		return !(TextUtils.isEmpty(host) || (port == -1));
	}
}
