/*
 * Masks account numbers by length: values of nine characters or fewer are fully replaced with
 * tildes; longer ones keep the first five and last four characters.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;

public class BankAccountMaskImpl extends ICsfMaskFunc{
	@Override
	public Object mask(MaskConf maskConf, Object param) {

		String oldvalue = (String) param;
		if(null == oldvalue || StringUtils.isBlank(oldvalue))
		{
			return oldvalue;
		}
		int len = oldvalue.length();
		StringBuilder sb = new StringBuilder(len);
		if(len<=9)
		{
			for(int i=0;i<len;i++)
			{
				sb.append("~");
			}
		}
		else
		{
			for(int i=0;i<len;i++)
			{
				// Example: "1234567890" (length 10) masks only index 5, giving "12345~7890".
				if(i>=5&&i<len-4)
				{
					sb.append("~");
				}
				else
				{
					sb.append(oldvalue.charAt(i));
				}
			}
		}
		return sb.toString();
	}	
}
