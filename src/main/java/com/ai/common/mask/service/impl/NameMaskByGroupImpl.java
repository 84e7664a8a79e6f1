/*
 * Masks a name by keeping only its last character and replacing every earlier one with "x"; null
 * or blank input comes back unchanged.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 姓名模糊化：仅保留最后一位字符，其余替换为x
 */
public class NameMaskByGroupImpl extends ICsfMaskFunc {

	private static final transient Log log = LogFactory.getLog(NameMaskByGroupImpl.class);
	
	public Object mask(MaskConf conf, Object data) throws Exception {
		String oldvalue = (String) data;
		if(null == oldvalue || StringUtils.isBlank(oldvalue))
		{
			return oldvalue;
		}
		int len = oldvalue.length();
		StringBuilder sb = new StringBuilder(len);
		// Only the last character is kept and the rest become "x" rather than "~": "abc" gives
		// "xxc"; a single character is kept unchanged.
		if(len == 1)
		{
			sb.append(oldvalue.charAt(0));
		}
		// Example: "AB" becomes "xB".
		if(len == 2)
		{
			sb.append("x");
			sb.append(oldvalue.charAt(1));
		}
		if(len == 3)
		{
			sb.append("x");
			sb.append("x");
			sb.append(oldvalue.charAt(2));
		}
		else if(len>=4)
		{
			// Example: "ABCDE" becomes "xxxxE".
			for(int i = 0;i<len;i++)
			{
				if(i == len - 1)
				{
					sb.append(oldvalue.charAt(i));
				}
				else
				{
					sb.append("x");
				}
			}
		}
		// Logs at error level on every successful call.
		log.error("模糊化调用！");
		return sb.toString();
	}
	
}
