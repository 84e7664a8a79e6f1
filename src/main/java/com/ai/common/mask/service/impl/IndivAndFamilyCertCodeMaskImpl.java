/*
 * Applies the CertCodeMaskImpl rules only when the custType of the MaskInfo in the TempInfo
 * context is "1" or "2". Unlike the name maskers, it does not require a String, because the parent
 * works on a dom4j Element. In every other case the data is returned unchanged.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 
 *  5、客户类型如果是个人或家庭用户，那么按照原方案中的方式对证件号码进行模糊化；否则，不进行模糊化操作。
 */
public class IndivAndFamilyCertCodeMaskImpl extends CertCodeMaskImpl {
	
	private static final Logger log = Logger.getLogger(IndivAndFamilyCertCodeMaskImpl.class);
	
	@Override
	public Object mask(MaskConf maskConf, Object data) throws Exception {
		log.debug("调用模糊化实现方法 mask， 实现类为 --> : IndivAndFamilyNameMaskImpl");
		log.debug("上下文变量--> " + TempInfo.getTempInfo());
		String custType = getCustType();
		// A null or blank custType, or null data, skips masking.
		if(StringUtils.isNotBlank(custType) && ("1".equals(custType) || "2".equals(custType))
				&& data != null) {
			return super.mask(maskConf, data);
		} 
		return data;
	}

	
	/**
	 * Returns null when there is no TempInfo or no object stored under "MASK_INFO".
	 */
	private String getCustType() {
		// 从上下文中获取归属信息，判断如果是个人或家庭用户，那么按照原方案中的方式对证件号码进行模糊化；否则，不进行模糊化操作
		TempInfo tempInfo = TempInfo.getTempInfo();
		if(null != tempInfo) {
			log.debug("上下文中MASKINFO--> " + tempInfo.getInfo("MASK_INFO"));
			MaskInfo maskInfo = (MaskInfo) tempInfo.getInfo("MASK_INFO");
			if(null != maskInfo) {
				log.debug("maskInfo------>" + maskInfo + "custType ---------------------> " + maskInfo.getCustType());
				return maskInfo.getCustType();
			}
		}
		return null;
	}	
}
