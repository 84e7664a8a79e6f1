/*
 * Masks a name child of a dom4j element when the account named by a sibling id child has customer
 * type "1" or "2". mask_exp gives "idChild,nameChild". A first pass reads the id, and
 * getAcctCustType resolves its type from the MaskInfo maskMap in the request context. A second
 * pass sends the first matching name child's text to NameMaskImpl and writes the result back. The
 * element is edited in place and returned, non-Element data passes through unchanged, and
 * MASK_FLAG is not consulted.
 */
package com.ai.common.mask.service.impl.custcenter;

import com.ai.aif.csf.mask.cache.bean.MaskConf;
import com.ai.common.esb.util.TempInfo;
import com.ai.common.mask.pojo.MaskInfo;
import com.ai.common.mask.service.impl.IndivAndFamilyAcctNameMaskImpl;
import com.ai.common.mask.service.impl.NameMaskImpl;

import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.dom4j.Element;

/**
 * 客户新模糊化接口，根据入参acctId取名称进行模糊化
 */
public class MoreAcctNameMaskImpl extends NameMaskImpl {
    private static final Logger log = Logger.getLogger(IndivAndFamilyAcctNameMaskImpl.class);

    @Override

    public Object mask(MaskConf maskConf, Object data) throws Exception {
        String maskExp = maskConf.mask_exp;
        // mask_exp must hold at least two comma-separated names, since both parts are read without
        // a length check.
        String[] value = maskExp.split(",");
        String idExp = value[0];
        String nameExp = value[1];
        String acctId = "";
        if (data instanceof Element) {
            Element el = (Element) data;
            Iterator<Element> it = el.elementIterator();
            while (it.hasNext()) {
                Element child = it.next();
                // The last matching id child wins, because the loop keeps overwriting acctId.
                if (idExp.equals(child.getName())) {
                    acctId = child.getStringValue();
                    continue;
                }
            }
            String custType = getAcctCustType(acctId);
            // 仅对客户类型为1或2的数据进行脱敏
            if (StringUtils.isNotBlank(custType) && ("1".equals(custType) || "2".equals(custType))
                    && data != null) {
                Iterator<Element> it2 = el.elementIterator();
                while (it2.hasNext()) {
                    Element child = it2.next();
                    if (nameExp.equals(child.getName())) {
                        child.setText((String) super.mask(maskConf, child.getStringValue()));
                        break;
                    }
                }

            }
        }

        return data;
    }

    private String getAcctCustType(String acctId) {
        if (StringUtils.isBlank(acctId)) {
            return null;
        }
        TempInfo tempInfo = TempInfo.getTempInfo();
        if (null != tempInfo) {
            MaskInfo maskInfo = (MaskInfo) tempInfo.getInfo("MASK_INFO");
            if (null != maskInfo) {
                Map<Long, String> maskMap = maskInfo.getMaskMap();
                if (null == maskMap) {
                    return null;
                }
                log.debug("maskInfo------>" + maskInfo + "and maskMap ---------------------> "
                        + maskMap + "acctId------>" + acctId + "custType------>"
                        + maskMap.get(acctId));

                // Map keys are Long, so acctId is parsed with Long.valueOf and compared entry by
                // entry; e.g. "1001" matches key 1001L. A non-numeric id throws
                // NumberFormatException.
                for (Map.Entry<Long, String> entry : maskMap.entrySet()) {
                    if (Long.valueOf(acctId).equals(entry.getKey())) {
                        return entry.getValue();
                    }
                }
            }
        }
        return null;
    }
}
