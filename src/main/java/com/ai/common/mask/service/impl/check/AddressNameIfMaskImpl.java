/*
 * Replaces any non-blank string with a fixed run of eight tildes. Null, empty or blank input comes
 * back unchanged, and so does every value when TempInfoUtil reports the MASK_FLAG context entry as
 * true.
 */
package com.ai.common.mask.service.impl.check;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class AddressNameIfMaskImpl extends ICsfMaskFunc {

	private static final Logger log = Logger.getLogger(AddressNameIfMaskImpl.class);

	private static final String ADDRESS_MASK_SYMBOL = "~~~~~~~~";
	
	@Override
	public Object mask(MaskConf conf, Object data) throws Exception {

		String oldvalue = (String) data;
		if(TempInfoUtil.getMaskFlag())
			return oldvalue;
		
		if (oldvalue == null || StringUtils.isBlank(oldvalue))
			return oldvalue;
		
		return ADDRESS_MASK_SYMBOL;
	}
}
