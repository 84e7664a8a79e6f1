/*
 * Masks the certificate code child of a dom4j element using the value of a sibling type child.
 * mask_exp names both children as "typeName,codeName". One pass reads their values, a second
 * rewrites the first code child, and the same element is returned edited in place. Nothing is
 * masked when MASK_FLAG is set or either value is blank.
 */
package com.ai.common.mask.service.impl.check;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.dom4j.Element;

/**
 * 证件号脱敏
 * 
 *
 */
public class CertCodeIfMaskImpl extends ICsfMaskFunc {

	public Object mask(MaskConf conf, Object data) throws Exception {
		if(TempInfoUtil.getMaskFlag())
			return data;
		String certType = "";
		String certCode = "";
		String maskExp = conf.mask_exp;
		String typeName = "";
		String codeName = "";
		// Without a comma both names stay empty, so no child matches and data comes back
		// unchanged.
		if(maskExp.indexOf(",")>-1){
		  String[] expItem = maskExp.split(",");
		  typeName = expItem[0]; 
		  codeName = expItem[1]; 
		}
		
		if(data instanceof Element){
			Element el = (Element)data;
			Iterator<Element> it = el.elementIterator();
			// If several children share a name, the last one's value is kept.
			while(it.hasNext()){
				Element child=it.next();
				if(typeName.equals(child.getName()))
				{					
				  certType = child.getStringValue();
				 continue;
				}else if(codeName.equals(child.getName()))
				{
				  certCode = child.getStringValue();
				  continue;
				}
			}
		}
		
			if(data instanceof Element){
			Element el = (Element)data;
			Iterator<Element> it = el.elementIterator();
			if(StringUtils.isNotBlank(certType) && StringUtils.isNotBlank(certCode)){
			while(it.hasNext()){
				Element child=it.next();
			    String oldvalue = child.getStringValue();
			    int len = child.getStringValue().length();
				StringBuilder sb = new StringBuilder(len);
			    if(codeName.equals(child.getName()))
				{
			    	// Type "1" blanks 15- or 18-character codes completely and leaves other
			    	// lengths alone. Other types turn four or fewer characters into tildes, and
			    	// otherwise replace the last four, e.g. "AB123456" becomes "AB12~~~~".
			    	if (certType.equals("1")) {
						if (len == 15 || len == 18) {
							for (int i = 0; i < len; i++) {
								sb.append("~");
							}
						} else {
							sb.append(oldvalue);
						}
					} else if (len <= 4) {
						for (int i = 0; i < len; i++) {
							sb.append("~");
						}
					} else {
						oldvalue = oldvalue.substring(0, len-4);
						sb.append(oldvalue);
						sb.append("~");
						sb.append("~");
						sb.append("~");
						sb.append("~");
					}
			    	child.setText(sb.toString());
					break;
				}
			}}
	  }
			return data;
	}
	
	
	
	

}
