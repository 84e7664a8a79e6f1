/*
 * Masks a certificate code held in a child element of a dom4j Element. mask_exp is
 * "typeName,codeName". A first pass over the direct children reads the type and the code. A second
 * pass rewrites the code element's text according to the type, and the same Element is returned,
 * changed in place.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Element;

/**
 * 1、模糊化证件号码-可配置证件类型字段名和证件号码字段名
 * 
 */
public class CertCodeMaskImpl extends ICsfMaskFunc {

	@Override
	public Object mask(MaskConf conf, Object data) throws Exception {
		String certType = "";
		String certCode = "";
		String maskExp = conf.mask_exp;
		String typeName = "";
		String codeName = "";
		// Without a comma in mask_exp, both names stay empty.
		if (maskExp.indexOf(",") > -1) {

			String[] expItem = maskExp.split(",");

			typeName = expItem[0];

			codeName = expItem[1];
		}
		// Data that is not an Element is returned untouched.
		if (data instanceof Element) {
			Element element = (Element) data;
			Iterator<Element> iterator = element.elementIterator();
			// If several children share a name, the last one's value wins.
			while (iterator.hasNext()) {
				Element child = iterator.next();
				if (typeName.equals(child.getName())) {
					certType = child.getStringValue();
				} else if (codeName.equals(child.getName())) {
					certCode = child.getStringValue();
				}

			}

			Iterator<Element> iterator2 = element.elementIterator();
			// Both values must be non-blank, otherwise nothing is rewritten.
			if (StringUtils.isNotBlank(certType) && StringUtils.isNotBlank(certCode)) {
				while (iterator2.hasNext()) {
					Element child = iterator2.next();
					String oldvalue = child.getStringValue();
					int len = child.getStringValue().length();
					StringBuilder sb = new StringBuilder(len);
					if (codeName.equals(child.getName())) {

						// For type "1", only lengths 15 and 18 are fully masked; any other length
						// is written back as it was.
						if (certType.equals("1"))// 证件类型为1时，15位或18位号码全部脱敏
						{

							if (len == 15 || len == 18) {
								for (int i = 0; i < len; i++) {
									sb.append("~");
								}
							} else {
								sb.append(oldvalue);
							}
						} else {

							// For other types, four characters or fewer are fully masked; longer
							// codes have their last four replaced, e.g. "AB123456" becomes
							// "AB12~~~~".
							if (len <= 4) {
								for (int i = 0; i < len; i++) {
									sb.append("~");
								}
							} else {
								oldvalue = oldvalue.substring(0, len - 4);
								sb.append(oldvalue);
								sb.append("~");
								sb.append("~");
								sb.append("~");
								sb.append("~");
							}
						}
						child.setText(sb.toString());
						// Only the first child named codeName is rewritten.
						break;
					}
				}
			}
		}
		return data;
	}
}
