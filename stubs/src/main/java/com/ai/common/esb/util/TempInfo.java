package com.ai.common.esb.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the host's context of the current call (the service framework supplies the real
 * one). It holds the entries of the calling thread's context, such as "MASK_INFO" and "MASK_FLAG".
 */
public class TempInfo {

	private static final ThreadLocal<TempInfo> CURRENT = new ThreadLocal<TempInfo>();

	private final Map<String, Object> infos = new HashMap<String, Object>();

	/** The calling thread's context, or null where none was set. */
	public static TempInfo getTempInfo() {
		return CURRENT.get();
	}

	/** Sets the calling thread's context; null clears it. */
	public static void setTempInfo(TempInfo tempInfo) {
		CURRENT.set(tempInfo);
	}

	public Object getInfo(String key) {
		return infos.get(key);
	}

	public void setInfo(String key, Object value) {
		infos.put(key, value);
	}
}
