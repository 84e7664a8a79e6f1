/*
 * Applies the NameMaskImpl name rules only when the acctCustType of the MaskInfo in the TempInfo
 * context is "1" or "2" and the data is a String. In every other case, including a missing context
 * or MaskInfo, the data is returned unchanged.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 账户归属客户类型为个人或家庭时，按姓名规则模糊化；否则不模糊化
 */
public class IndivAndFamilyAcctNameMaskImpl extends NameMaskImpl {
	
	private static final Logger log = Logger.getLogger(IndivAndFamilyAcctNameMaskImpl.class);
	
	@Override
	public Object mask(MaskConf maskConf, Object data) throws Exception {
		
		String custType = getAcctCustType();
		// A null type from getAcctCustType fails this check, so the data passes through unmasked.
		if(StringUtils.isNotBlank(custType) && ("1".equals(custType) || "2".equals(custType))
				&& data != null && data instanceof String) {
			return super.mask(maskConf, data);
		}
		return data;
	}
	
	/**
	 * Returns null when there is no TempInfo or no object under "MASK_INFO"; a non-MaskInfo object
	 * there makes the cast throw.
	 */
	private String getAcctCustType() {
		// 从上下文中获取归属信息，判断如果是个人或家庭用户，那么按照原方案中的方式对客户名称进行模糊化；否则，不进行模糊化操作
		TempInfo tempInfo = TempInfo.getTempInfo();
		if(null != tempInfo) {
			MaskInfo maskInfo = (MaskInfo) tempInfo.getInfo("MASK_INFO");
			if(null != maskInfo) {
				log.debug("maskInfo------>" + maskInfo + "and acctCustType ---------------------> " + maskInfo.getAcctCustType());
				return maskInfo.getAcctCustType();
			}
		}
		return null;
	}	
}
