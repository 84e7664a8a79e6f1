/*
 * Masks one field of a JSON object string when the customer whose id sits in another field has
 * type "1" or "2" in the context's custMaskMap. mask_exp names the id field and then the name
 * field. The name masked by NameMaskImpl is put back and the object is re-serialized. MASK_FLAG is
 * not consulted.
 */
package com.ai.common.mask.service.impl.custcenter;

import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;
import com.ai.common.mask.service.impl.NameMaskImpl;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * 客户新模糊化接口，根据入参中的客户编号取名称进行模糊化
 */
public class MoreCustNameMaskImpl extends NameMaskImpl{

	private static final Logger log = Logger.getLogger(MoreCustNameMaskImpl.class);
	
	@Override
	public Object mask(MaskConf maskConf, Object data) throws Exception {
		// maskExp格式：编号字段名,名称字段名
		String maskExp = maskConf.mask_exp;
		// mask_exp needs a comma, since value[1] is read without a length check.
		String[] value=maskExp.split(",");
		String idExp=value[0];
		String nameExp=value[1];
		String id="";
		String val=(String)data;
		log.debug("模糊化前的数据------>"+val);
		// Null or blank strings are returned as given. Otherwise the returned string is always the
		// re-serialized object, whether masked or not.
		if (data != null&& !"".equals(val.trim())) {
			JSONObject json=JSON.parseObject(val);
			// The id field is cast to String, so the id must be a JSON string value.
			id=(String)json.get(idExp);
			String custType = getCustType(id);
			// 仅对客户类型为1或2的数据进行脱敏
			if (StringUtils.isNotBlank(custType) && ("1".equals(custType) || "2".equals(custType))) {	
				json.put(nameExp, super.mask(maskConf, json.get(nameExp).toString()));
			}
			log.debug("模糊化后的数据------>"+json.toJSONString());
			val=json.toJSONString();
		}
		return val;
	}

	private String getCustType(String id) {
		// A blank or missing id gives null, so no masking is applied.
		if(StringUtils.isBlank(id)){
			return null;
		}
		TempInfo tempInfo = TempInfo.getTempInfo();
		if (null != tempInfo) {
			MaskInfo maskInfo = (MaskInfo) tempInfo.getInfo("MASK_INFO");
			if (null != maskInfo) {
				log.debug("maskInfo------>" + maskInfo + "and custType ---------------------> "+ maskInfo.getCustMaskMap());
				Map<String,String> maskMap =maskInfo.getCustMaskMap();
				return maskMap.get(id);
			}
		}
		return null;
	}
}
