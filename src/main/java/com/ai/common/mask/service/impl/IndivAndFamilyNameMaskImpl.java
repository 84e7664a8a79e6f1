/*
 * Applies the NameMaskImpl rules only when the custType of the MaskInfo in the TempInfo context is
 * "1" or "2" and the data is a non-null String. This differs from the account variant, which reads
 * acctCustType instead. Otherwise the data is returned unchanged.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * <p>Title: 个人家庭客户模糊化实现</p>
 * <p>Description: 根据上下文中MASK_INFO的客户类型判断是否按姓名规则模糊化</p>
 */
public class IndivAndFamilyNameMaskImpl extends NameMaskImpl {

	private static final Logger log = Logger.getLogger(IndivAndFamilyNameMaskImpl.class);
	
	@Override
	public Object mask(MaskConf maskConf, Object data) throws Exception {
		log.debug("调用模糊化实现方法 mask， 实现类为 --> : IndivAndFamilyNameMaskImpl");
		log.debug("上下文变量--> " + TempInfo.getTempInfo());
		String custType = getCustType();
		// A null type from getCustType fails this check, so the data passes through unmasked.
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
	private String getCustType() {
		// 从上下文中获取归属信息，判断如果是个人或家庭用户，那么按照原方案中的方式对客户名称进行模糊化；否则，不进行模糊化操作
		TempInfo tempInfo = TempInfo.getTempInfo();
		if(null != tempInfo) {
			log.debug("上下文中MASKINFO-->" + tempInfo.getInfo("MASK_INFO"));
			MaskInfo maskInfo = (MaskInfo) tempInfo.getInfo("MASK_INFO");
			if(null != maskInfo) {
				log.debug("maskInfo------>" + maskInfo + "and custType ---------------------> " + maskInfo.getCustType());
				return maskInfo.getCustType();
			}
		}
		return null;
	}	
}
