/*
 * Extends CommonResult with a code, payment type, price and preferential price for both a deposit
 * and an out option, plus deposit price strategies.
 */
package com.alrelio.cloud.bean.rsp;

import com.alrelio.cloud.bean.CommonResult;

import java.math.BigDecimal;
import java.util.List;

public class EvidencePrice extends CommonResult {


    public DataBean data;

    public static class DataBean {

        public String depositPriceCode;
        public String evidenceTypeCode;
        public int depositPaymentType;
        /**
         * BigDecimal keeps money values exact and avoids binary floating-point rounding.
         */
        public BigDecimal depositEvidencePrice;
        public BigDecimal depositEvidencePreferentialPrice;
        public String outPriceCode;
        public BigDecimal outEvidencePrice;
        public BigDecimal outEvidencePreferentialPrice;
        public int outPaymentType;
        public List<StrategiesBean> depositPriceStrategies;
    }

    /**
     * Nested in EvidencePrice beside DataBean rather than inside it; depositPriceStrategies holds
     * its instances.
     */
    public static class StrategiesBean {

        public long extraUnit;
        public long extraSize;
        public long extraMeasure;
        public BigDecimal exceedPartPrice;
    }

}
