/*
 * Serializable holder for the masking context shared between maskers: the IndivAndFamily maskers
 * read it from TempInfo under the key "MASK_INFO". They take custType or acctCustType from it and
 * mask only when that value is "1" or "2".
 */
package com.ai.common.mask.pojo;

import java.io.Serializable;
import java.util.Map;

/**
 * <p>Title: 模糊化上下文信息类</p>
 * <p>Description: 用于模糊化方案实现中的上下文共享</p>
 */
public class MaskInfo implements Serializable {

	/**
	* 客户类型
	*/
	private String custType;
	
	/**
	 * 账户归属客户类型
	 */
	private String acctCustType;
	
	/**
	 * Keyed by Long; no masker shown reads it.
	 */
	private Map<Long,String> maskMap;
	
	/**
	 * Keyed by String; no masker shown reads it.
	 */
	private Map<String,String>  custMaskMap;

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public String getAcctCustType() {
		return acctCustType;
	}

	public void setAcctCustType(String acctCustType) {
		this.acctCustType = acctCustType;
	}

	public Map<Long, String> getMaskMap() {
		return maskMap;
	}

	public void setMaskMap(Map<Long, String> maskMap) {
		this.maskMap = maskMap;
	}

	public Map<String, String> getCustMaskMap() {
		return custMaskMap;
	}

	public void setCustMaskMap(Map<String, String> custMaskMap) {
		this.custMaskMap = custMaskMap;
	}
	
	
}
