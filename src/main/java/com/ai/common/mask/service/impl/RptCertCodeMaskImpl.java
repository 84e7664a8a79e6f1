/*
 * Masks certificate codes by length. A 15-character code keeps the first six and indexes 12–13. An
 * 18-character code keeps the first six and indexes 14–16. Other lengths have their last four
 * replaced, or are fully masked at four characters or fewer.
 */
package com.ai.common.mask.service.impl;

import com.ai.aif.csf.mask.ICsfMaskFunc;
import com.ai.aif.csf.mask.cache.bean.MaskConf;

import org.apache.commons.lang.StringUtils;

public class RptCertCodeMaskImpl  extends ICsfMaskFunc
{

	@Override
	public Object mask(MaskConf maskconf, Object obj) {
		String oldvalue = (String)obj;
		if(null == oldvalue || StringUtils.isBlank(oldvalue))
		{
			return oldvalue;
		}
		int len = oldvalue.length();
		StringBuilder sb = new StringBuilder(len);
		if(len==15)
		{
			for(int i=0;i < len;i++)
			{
				// Indexes 6–11 and the last one (14) are masked, e.g. "123456789012345" becomes
				// "123456~~~~~~34~".
				if(( i>=6 && i<=11 ) || i ==14)
				{
					sb.append("~");
				}
				else
				{
					sb.append(oldvalue.charAt(i));
				}
			}
		}
		else if(len==18)
		{
			for(int i=0;i < len;i++)
			{
				// Indexes 6–13 and the last one (17) are masked, leaving characters 14–16 visible.
				if(( i>=6 && i<=13 ) || i ==17)
				{
					sb.append("~");
				}
				else
				{
					sb.append(oldvalue.charAt(i));
				}
			}
		} 
		else
		{
			if(len<=4)
			{
				for(int i=0;i<len;i++)
				{
					sb.append("~");
				}
			}
			else
			{
				// Example: "AB123456" becomes "AB12~~~~".
				oldvalue = oldvalue.substring(0,len-4);
				sb.append(oldvalue);
				sb.append("~");
				sb.append("~");
				sb.append("~");
				sb.append("~");
			}
		}
		
		return sb.toString();				 
	}	
}
