/*
 * Reads the MASK_FLAG context entry that lets mask implementations skip masking.
 */
package com.ai.common.mask.service.impl.check;

import com.ai.common.esb.util.TempInfo;

public class TempInfoUtil {


	/**
	 * 获取临时变量中的MASK_FLAG标志，为true时不做脱敏
	 */
	public static Boolean getMaskFlag() {
		
		Boolean result = false;
		TempInfo tempInfo = TempInfo.getTempInfo();
		if (null != tempInfo) {
			Object obj = tempInfo.getInfo("MASK_FLAG");
			
			// A missing context, a missing entry or a non-Boolean value yields false, so masking
			// goes ahead.
			if(obj instanceof Boolean){
				return (Boolean) obj;
			}
		}
		return result;
	}
}
