/*
 * Masks a string name through NameMaskImpl only when the account customer type in the request
 * context is "1" or "2". Otherwise, or when MASK_FLAG is set, data is returned unchanged.
 */
package com.ai.common.mask.service.impl.check;

import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;
import com.ai.common.mask.service.impl.NameMaskImpl;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IndivAndFamilyAcctNameIfMaskImpl extends NameMaskImpl {

	private static final Logger log = Logger.getLogger(IndivAndFamilyAcctNameIfMaskImpl.class);
	
	@Override
	public Object mask(MaskConf maskConf, Object data) throws Exception {
		
		if(TempInfoUtil.getMaskFlag())
			return data;
		
		// 获取上下文中的客户信息
		String custType =  getAcctCustType();
		
		// 仅对客户类型为1或2的数据进行脱敏
		if (StringUtils.isNotBlank(custType) && ("1".equals(custType) || "2".equals(custType)) ){
			// Null or non-string data is not passed to the parent mask, even for a matching type.
			if(null != data && data instanceof String)
				return super.mask(maskConf, data);
		}
		return data;
	}
	
	/**
	 * Reads acctCustType from the MaskInfo stored under MASK_INFO in TempInfo. It returns null
	 * when the context or the MaskInfo is absent, which the caller treats as no masking.
	 */
	private String getAcctCustType() {
		TempInfo tempInfo = TempInfo.getTempInfo();
		if (null != tempInfo) {
			MaskInfo maskInfo = (MaskInfo) tempInfo.getInfo("MASK_INFO");
			
			if (null != maskInfo) {
				
				log.debug("maskInfo------>" + maskInfo + "and acctCustType ---------------------> " + maskInfo.getAcctCustType());
				
				return maskInfo.getAcctCustType();
			}
		}
		return null;
	}
}
