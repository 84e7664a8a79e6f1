/*
 * Applies the CertCodeMaskImpl rules to several type/code pairs given in mask_exp as
 * "type1,code1;type2,code2". Each pair is handled on its own against the same Element: a scan for
 * both values, then a rewrite of the code child. The Element is changed in place and returned.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;

/**
 * 2、模糊化证件号码-可配置多组证件类型字段名和证件号码字段名
 * 
 */
public class CertCodesMaskImpl extends ICsfMaskFunc {

	private static final transient  Log log = LogFactory.getLog(CertCodesMaskImpl.class); 
	
	@Override
	public Object mask(MaskConf conf, Object data) throws Exception {
		String certType = "";
		String certCode = "";
		String maskExpStr = conf.mask_exp;
		// Without a semicolon, no pair is processed at all, so a single pair must be written with
		// a trailing ";" (e.g. "A,B;"), which split turns into one entry.
		if (maskExpStr.indexOf(";") > -1) {
			log.debug("===========maskExpStr"+ maskExpStr);
			String[] maskExps = maskExpStr.split(";");
			for (String maskExp : maskExps) {
				log.debug("================maskExp" + maskExp);
				// Entries without a comma are skipped.
				if (maskExp.indexOf(",") > -1) {
					String[] expItem = maskExp.split(",");
					String typeName = expItem[0];
					String codeName = expItem[1];
					// Resetting both values for each pair keeps a value found for one pair from
					// satisfying the check for the next.
					certType = "";
					certCode = "";
					log.debug("================expItem[0]" + typeName);
					log.debug("================expItem[1]" + codeName);

					if (data instanceof Element) {
						Element element = (Element) data;
						Iterator<Element> iterator = element.elementIterator();
						// If several children share a name, the last one's value is kept.
						while (iterator.hasNext()) {
							Element child = iterator.next();
							if (typeName.equals(child.getName())) {
								certType = child.getStringValue();
							} else if (codeName.equals(child.getName())) {
								certCode = child.getStringValue();
							}
						}

						Iterator<Element> iterator2 = element.elementIterator();

						// Both fields of this pair must be found non-blank, or its code is left as is.
						if (StringUtils.isNotBlank(certType) && StringUtils.isNotBlank(certCode)) {
							while (iterator2.hasNext()) {
								Element child = iterator2.next();
								String oldvalue = child.getStringValue();
								int len = child.getStringValue().length();
								StringBuilder sb = new StringBuilder(len);
								if (codeName.equals(child.getName())) {

									// Type "1" fully masks only 15- or 18-character codes. Other
									// types keep all but the last four characters, e.g. "AB123456"
									// becomes "AB12~~~~"; codes of four characters or fewer become
									// all tildes.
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
									log.debug("================" + child.getName() + ":" + sb);
									child.setText(sb.toString());
									// The break leaves only the child loop for this pair; the
									// remaining pairs are still processed.
									break;
								}
							}
						}
					}
				}
			}
		}
		// Non-Element data, or a mask_exp with no semicolon, is returned unchanged.
		return data;
	}
}
