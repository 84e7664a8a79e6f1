package com.ai.aif.csf.mask;

import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Stand-in for the host's masking step: the example that plays the host's part. It creates a
 * mask function by class name, sets its MaskConf and the call's TempInfo context, calls it and
 * prints the result on one line.
 * Arguments: CLASS MASK_EXP DATA [KEY=VALUE ...]
 */
public class MaskExample {

	public static void main(String[] args) throws Exception {
		if (args.length < 3) {
			throw new IllegalArgumentException("arguments: CLASS MASK_EXP DATA [KEY=VALUE ...]");
		}
		ICsfMaskFunc func = (ICsfMaskFunc) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		MaskConf conf = new MaskConf();
		conf.mask_exp = args[1];
		// A message is passed as its root Element, anything else as the String it is.
		Object data = args[2].startsWith("<") ? DocumentHelper.parseText(args[2]).getRootElement() : args[2];
		if (args.length > 3) {
			TempInfo tempInfo = new TempInfo();
			MaskInfo maskInfo = new MaskInfo();
			for (int i = 3; i < args.length; i++) {
				String key = args[i].substring(0, args[i].indexOf('='));
				String value = args[i].substring(args[i].indexOf('=') + 1);
				if ("MASK_FLAG".equals(key)) {
					tempInfo.setInfo("MASK_FLAG", Boolean.valueOf(value));
					continue;
				}
				tempInfo.setInfo("MASK_INFO", maskInfo);
				if ("custType".equals(key)) {
					maskInfo.setCustType(value);
				} else if ("acctCustType".equals(key)) {
					maskInfo.setAcctCustType(value);
				} else if ("maskMap".equals(key)) {
					Map<Long, String> maskMap = new HashMap<Long, String>();
					for (Map.Entry<String, String> entry : pairs(value).entrySet()) {
						maskMap.put(Long.valueOf(entry.getKey()), entry.getValue());
					}
					maskInfo.setMaskMap(maskMap);
				} else if ("custMaskMap".equals(key)) {
					maskInfo.setCustMaskMap(pairs(value));
				} else {
					throw new IllegalArgumentException("unknown context key: " + key);
				}
			}
			TempInfo.setTempInfo(tempInfo);
		}
		Object result = func.mask(conf, data);
		System.out.println(result instanceof Element ? ((Element) result).asXML() : result);
	}

	/** "ID:TYPE[,ID:TYPE...]" as a map of id to type. */
	private static Map<String, String> pairs(String value) {
		Map<String, String> map = new HashMap<String, String>();
		for (String pair : value.split(",")) {
			map.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
		}
		return map;
	}
}
