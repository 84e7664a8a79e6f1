package com.ai.aif.csf.mask;

import com.ai.aif.csf.mask.cache.bean.MaskConf;

/**
 * Stand-in for the host's base type of a mask function (the service framework supplies the
 * real one). The host creates a subclass by name from its masking configuration and calls mask.
 */
public abstract class ICsfMaskFunc {

	public abstract Object mask(MaskConf conf, Object data) throws Exception;
}
