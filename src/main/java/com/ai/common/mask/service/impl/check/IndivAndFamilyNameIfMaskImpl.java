/*
 * Masks a string name through NameMaskImpl only for customer type "1" or "2" taken from the
 * request context. It reads custType rather than the account customer type. Non-strings, null,
 * other types and a set MASK_FLAG all leave data unchanged.
 */
package com.ai.common.mask.service.impl.check;

import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;
import com.ai.common.mask.service.impl.NameMaskImpl;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class IndivAndFamilyNameIfMaskImpl extends NameMaskImpl{

	private static final Logger log = Logger.getLogger(IndivAndFamilyNameIfMaskImpl.class);
	

	@Override
	public Object mask(MaskConf maskConf, Object data) throws Exception {
		
		// The debug logs run before the MASK_FLAG check, so they are written even when masking is
		// skipped.
		log.debug("调用模糊化实现方法 mask， 实现类为 --> : IndivAndFamilyNameMaskImpl");
		log.debug("上下文变量--> " + TempInfo.getTempInfo());
		
		if(TempInfoUtil.getMaskFlag())
			return data;
		
		// 获取上下文中的客户信息
		String custType =  getCustType();
		
		// 仅对客户类型为1或2的数据进行脱敏
		if (StringUtils.isNotBlank(custType) && ("1".equals(custType) || "2".equals(custType)) ){
			if(null != data && data instanceof String)
				return super.mask(maskConf, data);
		}

		return data;
	}

	
	
	/**
	 * Returns custType from the MaskInfo held under MASK_INFO in TempInfo, or null when the
	 * context or the MaskInfo is absent.
	 */
	private String getCustType() {
		TempInfo tempInfo = TempInfo.getTempInfo();
		if (null != tempInfo) {
			
			log.debug("上下文中MASKINFO-->" + tempInfo.getInfo("MASK_INFO"));
			
			MaskInfo maskInfo = (MaskInfo) tempInfo.getInfo("MASK_INFO");
			
			if (null != maskInfo) {
				
				log.debug("maskInfo------>" + maskInfo + "and custType ---------------------> " + maskInfo.getCustType());
				
				return maskInfo.getCustType();
			}
		}
		return null;
	}

}
