/*
 * Handles values of the form "name|flag". When the flag equals "Y", ignoring case, the name part
 * is masked with the NameMaskImpl rules. Any other flag returns the bare name with the flag
 * dropped.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 对“姓名|脱敏开关”格式的值进行处理：
 * 开关为Y时模糊化姓名部分，否则返回原姓名
 */
public class NameMaskByChannelIdImpl extends ICsfMaskFunc {
	
	private static transient Log log = LogFactory.getLog(NameMaskByChannelIdImpl.class);
	
	 public Object mask(MaskConf conf, Object data) throws Exception {
		 // Logs the configuration at error level on every call.
		 if(log.isErrorEnabled()){
			 log.error("NameMaskByChannelIdImpl.mask" +
				 		"conf=" +conf);
		 }
		  String oldvalue = (String) data;
		  if(null == oldvalue || StringUtils.isBlank(oldvalue))
		   {
		    return oldvalue;
		   }
		  // The pipe is escaped because split takes a regular expression; segments after the
		  // second are ignored.
		  String[] value = oldvalue.split("\\|");
		  // A value with no pipe, or with an empty flag such as "abc|" (split drops the trailing
		  // empty segment), is returned unchanged, pipe included.
		  if(null == value || value.length <= 1 ){
			  return oldvalue;
		  }
		  /*当脱敏开关打开时才真正执行脱敏*/
		  if("Y".equalsIgnoreCase(value[1])){
			  
			  // Example: "ABCD|y" gives "AB~~". "|Y" has an empty name and gives "".
			  int len = value[0].length();
			  StringBuilder sb = new StringBuilder(len);
			  if(len == 1)
			  {
			   sb.append(value[0].charAt(0));
			  }
			  if(len == 2)
			  {
			   sb.append(value[0].charAt(0));
			   sb.append("~");
			  }
			  if(len == 3)
			  {
			   sb.append(value[0].charAt(0));
			   sb.append("~");
			   sb.append("~");
			  }
			  else if(len>=4)
			  {
			   for(int i = 0;i<len;i++)
			   {
			    if(i == 0||i == 1)
			    {
			     sb.append(value[0].charAt(i));
			    }
			    else
			    {
			     sb.append("~");
			    }
			   }
			  }
			  return sb.toString();
		  }else{
			  if(log.isErrorEnabled()){
				  log.error("模糊化校验开关没有通过");
			  }
			  // Example: "ABCD|N" returns "ABCD".
			  return value[0];
		  }  
	 }
}
