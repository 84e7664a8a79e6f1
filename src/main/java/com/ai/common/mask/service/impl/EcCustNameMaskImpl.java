/*
 * Masks a customer name inside a dom4j Element. A first pass checks whether any direct child is
 * named EC_CUST_NAME. If so, only that child is masked; otherwise the first CUST_NAME child is.
 * Both branches use the NameMaskImpl rules and change the Element in place before returning it.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dom4j.Element;

/**
 * 4、报文中存在EC_CUST_NAME字段时模糊化EC_CUST_NAME，
 *    否则模糊化CUST_NAME字段
 */
public class EcCustNameMaskImpl extends ICsfMaskFunc{
	private static transient Log log = LogFactory.getLog(EcCustNameMaskImpl.class);
	@Override
	public Object mask(MaskConf conf, Object data) throws Exception {

		boolean isEc = false;
		
		if (data instanceof Element) {
			Element element = (Element) data;
			Iterator<Element> iterator = element.elementIterator();
			while (iterator.hasNext()) {
				Element child = iterator.next();
				if ("EC_CUST_NAME".equals(child.getName())) 
				{
					// Only the name is checked, so an EC_CUST_NAME child selects this branch even
					// when its text is empty; CUST_NAME is then left untouched.
					isEc = true;
					break;
				} 
			}

			Iterator<Element> iterator2 = element.elementIterator();
			if (isEc) {
				while (iterator2.hasNext())
				{
					Element child = iterator2.next();
					String oldvalue = child.getStringValue();
					int len = child.getStringValue().length();
					StringBuilder sb = new StringBuilder(len);
					log.debug("yyyyyyyyyyyyyyyyyyyyyyyyy++++++++++++++++++++++++++++++++++++++++"+child.getName());
					if ("EC_CUST_NAME".equals(child.getName())) 
					{
						// Length 1 keeps the character; 2 gives "A~"; 3 gives "A~~". Four or more
						// keep the first two, e.g. "ABCDE" becomes "AB~~~". An empty text stays
						// empty.
						if (len == 1) {
							sb.append(oldvalue.charAt(0));
						}
						if (len == 2) {
							sb.append(oldvalue.charAt(0));
							sb.append("~");
						}
						if (len == 3) {
							sb.append(oldvalue.charAt(0));
							sb.append("~");
							sb.append("~");
						} else if (len >= 4) {
							for (int i = 0; i < len; i++) {
								if (i == 0 || i == 1) {
									sb.append(oldvalue.charAt(i));
								} else {
									sb.append("~");
								}
							}
						}
						child.setText(sb.toString());
						log.debug("ec++++++++++++++++++++++++++++++++++++++++"+sb.toString());
					
						// Only the first EC_CUST_NAME child is rewritten.
						break;
					} 
				}
			} else {
				// If neither EC_CUST_NAME nor CUST_NAME exists, nothing is changed.
				while (iterator2.hasNext()) {
					Element child = iterator2.next();
					String oldvalue = child.getStringValue();
					int len = child.getStringValue().length();
					StringBuilder sb = new StringBuilder(len);
					
					log.debug("zzzzzzzzzzzzzzzzzzz++++++++++++++++++++++++++++++++++++++++"+child.getName());
					if ("CUST_NAME".equals(child.getName())) 
					{
						if (len == 1) {
							sb.append(oldvalue.charAt(0));
						}
						if (len == 2) {
							sb.append(oldvalue.charAt(0));
							sb.append("~");
						}
						if (len == 3) {
							sb.append(oldvalue.charAt(0));
							sb.append("~");
							sb.append("~");
						} else if (len >= 4) {
							for (int i = 0; i < len; i++) {
								if (i == 0 || i == 1) {
									sb.append(oldvalue.charAt(i));
								} else {
									sb.append("~");
								}
							}
						}
						child.setText(sb.toString());
						
						log.debug("cust++++++++++++++++++++++++++++++++++++++++"+sb.toString());
						
						break;
					} 
				}
			}

		}
		// Non-Element data is returned as given.
		return data;
	}

}
