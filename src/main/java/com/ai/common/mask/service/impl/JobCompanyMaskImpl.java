/*
 * Replaces any non-blank string with a fixed eight-tilde symbol; null or blank input comes back
 * unchanged.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;

public class JobCompanyMaskImpl extends ICsfMaskFunc
{
	private static final String JOB_COMPANY_MASK_SYMBOL = "~~~~~~~~";
	public Object mask(MaskConf maskconf, Object obj) {
		String oldvalue = (String)obj;
		if(null == oldvalue || StringUtils.isBlank(oldvalue))
		{
			return oldvalue;
		}
		return JOB_COMPANY_MASK_SYMBOL;		
	}
	
}
