/*
 * Masks a string with tildes according to its length. Masking is skipped entirely when
 * TempInfoUtil reports MASK_FLAG set, and null or blank input is returned as is.
 */
package com.ai.common.mask.service.impl.check;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;

/**
 * 银行账号脱敏
 * <p>
 * 总长不超过9位，全部以~替换
 * <p>
 * 总长9位以上，保留前5位和后4位，中间以~替换
 * <p>
 * 例：1234567890 脱敏后 12345~7890
 */
public class BankAccountIfMaskImpl extends ICsfMaskFunc {

	@Override
	public Object mask(MaskConf conf, Object data) {
		
		String oldvalue = (String) data;
		if(TempInfoUtil.getMaskFlag())
			return oldvalue;
		
		if (oldvalue == null || StringUtils.isBlank(oldvalue))
			return oldvalue;
		
		int len = oldvalue.length();
		
		StringBuilder sb = new StringBuilder(len);

		// At nine characters or fewer nothing is kept, so "123456789" becomes nine tildes. Longer
		// values keep indices below 5 and the last four characters.
		if (len <= 9) {
			for (int i = 0; i < len; i++) {
				sb.append("~");
			}
		} else {
			for (int i = 0; i < len; i++) {
				if (i < 5 || i >= (len - 4))
					sb.append(oldvalue.charAt(i));
				else
					sb.append("~");
			}
		}
		return sb.toString();

	}
}
