/*
 * Replaces any non-blank string with a fixed eight-tilde symbol, so the output never reveals the
 * input's length; null or blank input comes back unchanged.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;

public class AddressNameMaskImpl extends ICsfMaskFunc {

	private static final String ADDRESS_MASK_SYMBOL ="~~~~~~~~";
	@Override
	public Object mask(MaskConf maskConf, Object data) throws Exception {
		// The cast throws ClassCastException if the data is not a String.
		String oldvalue = (String) data;
		if (null == oldvalue || StringUtils.isBlank(oldvalue))
		{
			return oldvalue;
		}
		return ADDRESS_MASK_SYMBOL;
	}

}
