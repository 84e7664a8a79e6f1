/*
 * Masks names by length and is the parent of the IndivAndFamily name maskers. Null or blank input
 * is returned unchanged.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;

/**
 * <p>
 * Title: 姓名模糊化
 * </p>
 * <p>
 * Description: 姓名模糊化，三位及以下保留首位，四位及以上保留前两位，其余替换成~
 * </p>
 */
public class NameMaskImpl extends ICsfMaskFunc {

	@Override
	public Object mask(MaskConf conf, Object data) throws Exception {
		String oldvalue = (String) data;
		if (null == oldvalue || StringUtils.isBlank(oldvalue)) {
			return oldvalue;
		}
		int len = oldvalue.length();
		StringBuilder sb = new StringBuilder(len);
		// Lengths 1 and 2 are handled by separate ifs; the chain below covers 3 and then 4 or
		// more.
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
			// Example: "ABCDE" keeps indexes 0 and 1, giving "AB~~~".
			for (int i = 0; i < len; i++) {
				if (i == 0 || i == 1) {
					sb.append(oldvalue.charAt(i));
				} else {
					sb.append("~");
				}
			}
		}
		return sb.toString();
	}

}
