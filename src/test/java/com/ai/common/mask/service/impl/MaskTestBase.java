package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.junit.After;

/**
 * Calls mask functions as the host does: a MaskConf with mask_exp, and the call's TempInfo context.
 */
public abstract class MaskTestBase {

	@After
	public void clearContext() {
		TempInfo.setTempInfo(null);
	}

	protected static Object mask(ICsfMaskFunc func, String maskExp, Object data) throws Exception {
		MaskConf conf = new MaskConf();
		conf.mask_exp = maskExp;
		return func.mask(conf, data);
	}

	/** Masks the root element of a message and gives it back as XML. */
	protected static String maskXml(ICsfMaskFunc func, String maskExp, String xml) throws Exception {
		Element element = DocumentHelper.parseText(xml).getRootElement();
		return ((Element) mask(func, maskExp, element)).asXML();
	}

	/** Sets a context with MASK_FLAG and an empty MaskInfo under MASK_INFO, and returns the MaskInfo. */
	protected static MaskInfo context(boolean maskFlag) {
		TempInfo tempInfo = new TempInfo();
		MaskInfo maskInfo = new MaskInfo();
		tempInfo.setInfo("MASK_INFO", maskInfo);
		tempInfo.setInfo("MASK_FLAG", maskFlag);
		TempInfo.setTempInfo(tempInfo);
		return maskInfo;
	}
}
