/*
 * Replaces any non-blank string with a fixed eight-tilde symbol, hiding both the content and the
 * length; null or blank input comes back unchanged.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;

public class EmailMaskImpl extends ICsfMaskFunc {

	private static final String EMAIL_MASK_SYMBOL="~~~~~~~~";
	
	@Override
	public Object mask(MaskConf maskconf, Object obj) {
		String oldvalue = (String)obj;
		if(null == oldvalue || StringUtils.isBlank(oldvalue))
		{
			return oldvalue;
		}
		return EMAIL_MASK_SYMBOL;		
	}
	
}
