package com.ai.aif.csf.mask.cache.bean;

/**
 * Stand-in for the host's masking configuration of one field (the service framework supplies
 * the real one). mask_exp names the fields that a mask function works on.
 */
public class MaskConf {

	public String mask_exp;
}
